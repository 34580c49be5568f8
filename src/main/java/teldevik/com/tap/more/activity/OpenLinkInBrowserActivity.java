package teldevik.com.tap.more.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;

/**
 * Shows a web page inside the app. Extra: "url" (String).
 */
public class OpenLinkInBrowserActivity extends BaseActivity {

    public static void openInBrowser(BaseActivity activity, String url) {
        Intent intent = new Intent(activity, OpenLinkInBrowserActivity.class);
        intent.putExtra("url", url);
        activity.startMyActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewBase(R.layout.activity_open_link);
        WebView webView = (WebView) findViewById(R.id.web_view);
        // Links and redirects open in this screen rather than in another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
