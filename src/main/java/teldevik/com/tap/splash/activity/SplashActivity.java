/*
 * Startup screen that fetches the configuration through OrderOnlineManager. On success, the
 * response's result object is parsed both as Configurations and as HomeScreens and saved through
 * the shared preference util, and HomeActivity replaces the splash. On failure a RetryView appears
 * with this activity as its handler, and its retry calls loadConfig again, so the request repeats
 * until it succeeds.
 */
package teldevik.com.tap.splash.activity;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.home.models.HomeScreens;
import teldevik.com.tap.home.models.appconfiguration.Configurations;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;

/**
 * Loads the brand's configuration, stores it with the home banners, then opens HomeActivity.
 */
public class SplashActivity extends BaseActivity implements RetryView.RetryInterfaceHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBackNavigation = false;
        setContentView(R.layout.activity_splash);
        loadConfig();
    }

    @Override
    public void onRetryClicked() {
        loadConfig();
    }

    private void loadConfig() {
        try {
            OrderOnlineManager.getInstance(this).getConfig(new ApiCallBack<Object, CustomException>() {
                @Override
                public void onSuccess(Object data) {
                    Gson gson = new Gson();
                    // The untyped response is turned back into a JSON tree and its result member
                    // is read, so the same JSON can be mapped onto two classes; a response that is
                    // not a JSON object makes getAsJsonObject throw.
                    JsonElement config = gson.toJsonTree(data).getAsJsonObject().get("result");
                    getSharedPreferenceUtil().saveConfigurations(gson.fromJson(config, Configurations.class),
                            gson.fromJson(config, HomeScreens.class));
                    Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                    startMyActivity(intent);
                    // finish takes the splash off the back stack, so Back from Home does not
                    // return here.
                    finish();
                }

                @Override
                public void onError(CustomException error) {
                    // Posted, so that the retry dialog of a failed Retry has gone and the new one shows.
                    getWindow().getDecorView().post(new Runnable() {
                        @Override
                        public void run() {
                            new RetryView(SplashActivity.this, SplashActivity.this);
                        }
                    });
                }
            }, this);
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }
}
