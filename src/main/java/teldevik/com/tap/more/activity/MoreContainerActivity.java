package teldevik.com.tap.more.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseBottomNavigationViewActivity;

/**
 * A module opened from the More list: the module's screen under a toolbar titled with its name.
 * Extras: "moduleId" (int), "moduleName" (String).
 */
public class MoreContainerActivity extends BaseActivity {

    public static void startMoreActivity(Integer moduleId, String moduleName, BaseActivity activity) {
        Intent intent = new Intent(activity, MoreContainerActivity.class);
        intent.putExtra("moduleId", moduleId);
        intent.putExtra("moduleName", moduleName);
        activity.startMyActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewBase(R.layout.activity_more_container);
        setTitle(getIntent().getStringExtra("moduleName"));
        // A module whose screen is not in the app shows only the title.
        Fragment fragment = BaseBottomNavigationViewActivity.getFragment(getIntent().getIntExtra("moduleId", 0));
        if (fragment != null && savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.more_container, fragment).commit();
        }
    }
}
