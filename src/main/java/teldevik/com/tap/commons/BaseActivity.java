/*
 * Base activity for the app's screens. onCreate fixes portrait orientation, starts the UXCam
 * session, builds the Dagger activity component from the application's component and injects this
 * activity. Subclasses set their flags and then call setContentViewBase. That call lays out the
 * shared toolbar and tab frame and fills the child_view stub with a plain layout or a presenter
 * fragment's layout. Shared state includes a string-keyed event registry, a nesting count for the
 * loader, a stack of retry views torn down in onStop, and one registered fragment that receives
 * activity results.
 */
package teldevik.com.tap.commons;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;

import com.uxcam.UXCam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;

import teldevik.com.tap.MainApp;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomAlertDialogBuilder;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.components.ActivityComponent;
import teldevik.com.tap.components.AppComponent;
import teldevik.com.tap.components.ApplicationComponent;
import teldevik.com.tap.components.DaggerActivityComponent;
import teldevik.com.tap.components.DaggerAppComponent;
import teldevik.com.tap.feedback.fragments.ThankYouFeedbackPrompt;
import teldevik.com.tap.modules.ActivityModule;
import teldevik.com.tap.modules.AppModule;
import teldevik.com.tap.modules.FragmentModule;
import teldevik.com.tap.modules.PresenterModule;
import teldevik.com.tap.modules.UserModule;
import teldevik.com.tap.orderonline.presentor.LoginPresenter;

public class BaseActivity extends AppCompatActivity {


    private static final String TAG = "BaseActivity";
    private Toolbar toolbar;

    private ViewStub childView;


    /**
     * Read in onResume; set it to false before then to keep the Up arrow off the toolbar.
     */
    public boolean showBackNavigation = true;


    public boolean isChildViewEnabled = false;
    protected TabLayout tableLayout;
    /**
     * Read only by initTabActivity during preSetContentView, so it must be set before
     * setContentViewBase; true shows the tab strip and false hides it.
     */
    public boolean isTabActivity = false;
    /**
     * Read by initTabFragmentActivity in postSetContentView, so it must also be set before
     * setContentViewBase; true hides the whole app bar.
     */
    public boolean isTabFragmentActivity = false;
    ProgressBarHandler progressBarHandler;

    /**
     * Holds one entry per showLoader call not yet matched by hideLoader; only its size matters,
     * and the pushed strings are empty.
     */
    private Stack<String> progressbarStack = new Stack<String>();

    ActivityComponent component;
    ApplicationComponent applicationComponent;
    SharedPreferenceUtil sharedPreferenceUtil;
    private Stack<BasePresenterFragment> basePresenterFragments = new Stack<BasePresenterFragment>();
    /**
     * Filled through addRetryView; onStop pops every entry and destroys it.
     */
    private Stack<RetryView> retryViews = new Stack<RetryView>();
    /**
     * Holds the most recent dialog from the instance showConfirm methods, so onDestroy cleans up
     * only that one.
     */
    CustomAlertDialogBuilder alertBuilder;
    /**
     * Set by registerBaseFragment, where a later registration replaces an earlier one;
     * onActivityResult forwards every result to it.
     */
    private BaseFragment fragment;
    public PermissionCallback permissionCallback;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Enabled before super.onCreate so views inflated later can load vector drawables from
        // resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        super.onCreate(savedInstanceState);
        UXCam.startWithKey("UXCAM_APP_KEY");

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        progressBarHandler = new ProgressBarHandler(this);

        applicationComponent = getApplicationComponent();

        // The activity component depends on the application component held by MainApp, so that
        // component is fetched first; inject then fills this activity's injected fields.
        component = DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .applicationComponent(applicationComponent)
                .build();

        sharedPreferenceUtil = applicationComponent.util();

        component.inject(this);
        alertBuilder = new CustomAlertDialogBuilder(this);

    }


    /**
     * Maps an event name to its callbacks, kept in registration order.
     */
    private HashMap<String, ArrayList<EventListener.EventCallback>> eventsHandler = new HashMap<>();

    /**
     * Appends rather than replaces, so registering the same callback twice makes callEvent run it
     * twice; an unknown event gets a new list stored under its name.
     */
    public void registerEvent(String event, EventListener.EventCallback eventCallback) {
        ArrayList<EventListener.EventCallback> list = new ArrayList<EventListener.EventCallback>();
        if (eventsHandler.containsKey(event)) {
            list = eventsHandler.get(event);
        }
        list.add(eventCallback);
        eventsHandler.put(event, list);

    }

    public void addRetryView(RetryView retryView) {
        retryViews.add(retryView);
    }

    /**
     * Builds a dialog with the app's action_yes and action_no labels, and each button dismisses
     * the dialog before calling back. The new builder replaces the alertBuilder field, so
     * onDestroy reaches only the latest one.
     */
    public CustomAlertDialogBuilder showConfirm(String title, String message, ConfirmAlertCallback confirmAlertCallback) {

        alertBuilder = new CustomAlertDialogBuilder(this);
        alertBuilder.setTitle(title);
        alertBuilder.setMessage(message);
        String positiveText = getString(R.string.action_yes);
        alertBuilder.setPositiveButton(positiveText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        confirmAlertCallback.onPositiveButtonClicked();
                    }
                });
        String negativeText = getString(R.string.action_no);
        alertBuilder.setNegativeButton(negativeText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        confirmAlertCallback.onNegativeButtonClicked();
                    }
                });

        alertBuilder.show();

        return alertBuilder;
    }

    /**
     * Same dialog as the yes/no version, but with button labels supplied by the caller.
     */
    public CustomAlertDialogBuilder showConfirm(String title, String message, String positiveAction, String negativeAction, ConfirmAlertCallback confirmAlertCallback) {

        alertBuilder = new CustomAlertDialogBuilder(this);
        alertBuilder.setTitle(title);
        alertBuilder.setMessage(message);
        String positiveText = positiveAction;
        alertBuilder.setPositiveButton(positiveText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        confirmAlertCallback.onPositiveButtonClicked();
                    }
                });
        String negativeText = negativeAction;
        alertBuilder.setNegativeButton(negativeText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        confirmAlertCallback.onNegativeButtonClicked();
                    }
                });
        alertBuilder.show();
        return alertBuilder;
    }

    /**
     * Static variant for any Context: the labels come through Utils.getString, and the builder is
     * stored in no field, so no onDestroy cleanup reaches it.
     */
    public static CustomAlertDialogBuilder showConfirm(Context context, String title, String message, ConfirmAlertCallback confirmAlertCallback) {

        CustomAlertDialogBuilder alertBuilder = new CustomAlertDialogBuilder(context);
        alertBuilder.setTitle(title);
        alertBuilder.setMessage(message);
        String positiveText = Utils.getString(context, R.string.action_yes);
        alertBuilder.setPositiveButton(positiveText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        confirmAlertCallback.onPositiveButtonClicked();
                    }
                });
        String negativeText = Utils.getString(context, R.string.action_no);
        alertBuilder.setNegativeButton(negativeText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        confirmAlertCallback.onNegativeButtonClicked();
                    }
                });

        alertBuilder.show();

        return alertBuilder;
    }

    public void setPermissionCallback(PermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    /**
     * Takes a color resource id, not a color value, and does nothing below API 21. The flag lets
     * the window draw the status bar background so that setStatusBarColor takes effect.
     */
    public void setStatusBarColor(@ColorRes int color) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Utils.getColor(color, this));
        }
    }


    public SharedPreferenceUtil getSharedPreferenceUtil() {
        return sharedPreferenceUtil;
    }

    /**
     * The tinted Up arrow is set only when a support action bar exists, which means after
     * setupActionBar has run. Callbacks registered under activity:resume then fire on each resume.
     */
    protected void onResume() {
        super.onResume();
        if (showBackNavigation && getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(BindAdapterMethods.getTintDrawable(this, R.drawable.ic_icon_back, R.color.buttonIconColorSelected));
        }

        callEvent("activity:resume");
    }

    /**
     * Runs the callbacks synchronously in registration order, passing them the event name; an
     * event with no registrations does nothing.
     */
    public void callEvent(String event) {
        if (eventsHandler.containsKey(event)) {
            ArrayList<EventListener.EventCallback> list = eventsHandler.get(event);

            for (EventListener.EventCallback callback : list) {
                callback.onEvent(event);
            }
        }
    }


    // Loader calls may nest; the loader shows on the first call and hides after the last matching hide.
    public void showLoader() {
        // Example: two showLoader calls show the loader once and leave the stack at size 2. The
        // first hideLoader drops it to 1 and the loader stays; the second reaches 0 and hides it.
        if (progressbarStack.isEmpty()) {
            if (progressBarHandler != null) progressBarHandler.show();
        }
        progressbarStack.push("");
    }

    public void hideLoader() {

        // Guards against popping an empty stack, so an extra hideLoader only calls hide again
        // instead of throwing.
        if (!progressbarStack.isEmpty()) {
            progressbarStack.pop();
        }
        if (progressbarStack.isEmpty()) {
            if (progressBarHandler != null) progressBarHandler.hide();
        }
    }


    public void startMyActivity(Intent intent) {
        startActivity(intent);
        // The transition is set straight after startActivity so it applies to that launch.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public void startMyActivity(Class activity) {
        Intent i = new Intent(this, activity);
        startMyActivity(i);
    }

    public void startMyActivityForResult(Class activity, int code) {
        Intent i = new Intent(this, activity);
        startActivityForResult(i, code);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public void startMyActivityForResult(Intent intent, int code) {
        startActivityForResult(intent, code);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * A context that is not a BaseActivity gets a plain start with no slide animation.
     */
    public static void startMyActivity(Intent intent, Context context) {

        if (context instanceof BaseActivity) {
            ((BaseActivity) context).startMyActivity(intent);
        } else {
            context.startActivity(intent);
        }

    }

    public void initTabActivity() {
        // Needs the activity_base layout to be set already, because tab_layout comes from it.
        tableLayout = (TabLayout) findViewById(R.id.tab_layout);
        if (isTabActivity) {
            tableLayout.setVisibility(View.VISIBLE);
        } else {
            tableLayout.setVisibility(View.GONE);
        }
    }

    public void initTabFragmentActivity() {
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar_layout);
        if (isTabFragmentActivity) {
            appBarLayout.setVisibility(View.GONE);
        } else {
            appBarLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Zero scroll flags keep the toolbar fixed while content scrolls; before setupActionBar this
     * does nothing.
     */
    public void disableScrollBehaviour() {
        if (toolbar != null){
            ((AppBarLayout.LayoutParams) toolbar.getLayoutParams()).setScrollFlags(0);
        }
    }

    /**
     * Removes the coordinator behaviour attached to frameLayout, and requestLayout makes the
     * change take effect.
     */
    public void disableFrameLayoutBehaviour() {
        if (findViewById(R.id.frameLayout) != null) {
            View view = findViewById(R.id.frameLayout);
            ((CoordinatorLayout.LayoutParams) view.getLayoutParams()).setBehavior(null);
            view.requestLayout();
        }

    }

    /**
     * Needs setupActionBar to have run first, because the support action bar is null until then.
     */
    public void setTitle(String title) {
        getSupportActionBar().setTitle(title);

    }

    public void setTitle(int title) {
        getSupportActionBar().setTitle(title);

    }


    /**
     * Order matters here: the base layout and toolbar come first, the subclass layout then fills
     * child_view, and the app bar visibility is applied last.
     */
    public void setContentViewBase(int layout) {
        preSetContentView();

        childView = inflateViewStubById(R.id.child_view, layout);

        postSetContentView();

    }

    public void preSetContentView() {
        isChildViewEnabled = true;
        setContentView(R.layout.activity_base);
        initTabActivity();
        setupActionBar();
    }

    public void postSetContentView() {
        initTabFragmentActivity();
    }

    /**
     * The inflate listener is attached before inflate() so that bindToStub receives the freshly
     * inflated layout.
     */
    public void setContentViewBase(final BasePresenterFragment fragment) {
        preSetContentView();

        childView = (ViewStub) findViewById(R.id.child_view);
        childView.setLayoutResource(fragment.getLayout());
        childView.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub viewStub, View view) {
                fragment.bindToStub(view);

            }
        });


        childView.inflate();

        postSetContentView();
    }

    /**
     * Returns the stub itself, not the inflated view; once inflated, the stub is replaced in the
     * hierarchy by its layout.
     */
    public ViewStub inflateViewStubById(int id, int layout) {
        ViewStub t = (ViewStub) findViewById(id);



        t.setLayoutResource(layout);
        t.inflate();

        return t;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the loader and the last dialog tied to this activity once it is destroyed.
        if (progressBarHandler != null) progressBarHandler.clear();
        if (alertBuilder != null) {
            alertBuilder.onDestroy();
            alertBuilder = null;
        }

    }

    @Override
    protected void onStart() {
        super.onStart();


    }

    /**
     * Logged in means the flag is set, the full name is non-empty, and the email is non-null and
     * non-empty. Otherwise the listener goes to a login prompt, and false is returned as soon as
     * promptLogin returns.
     */
    public boolean checkLoggedIn(final LoginPresenter.LoginChangeListener listener) {
        SharedPreferenceUtil utils = getSharedPreferenceUtil();

        if (utils.isUserLoggedIn() == true && !utils.getUserFullName().contentEquals("") && utils.getUserEmail() != null && !utils.getUserEmail().contentEquals("")) {
            return true;
        } else {

            new CustomRestApiHandler(this).promptLogin(listener);

        }
        return false;
    }


    public void setupActionBar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void registerBaseFragment(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    public void registerBasePresenterFragment(BasePresenterFragment basePresenterFragment) {
        basePresenterFragments.push(basePresenterFragment);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public ApplicationComponent getApplicationComponent() {
        // Relies on the Application being MainApp; the cast fails for any other Application class.
        return ((MainApp) getApplication()).getApplicationComponent();
    }

    /**
     * Each call builds a new component, with new modules bound to this activity.
     */
    public AppComponent getAppComponent() {
        return DaggerAppComponent.builder()
                .presenterModule(new PresenterModule(this))
                .appModule(new AppModule(this))
                .fragmentModule(new FragmentModule(this))
                .userModule(new UserModule())
                .build();
    }

    protected void onStop() {
        super.onStop();
        // Pops and destroys each registered retry view and leaves the stack empty, so views must
        // be added again after a restart.
        if (retryViews != null && !retryViews.isEmpty()) {
            while (!retryViews.isEmpty()) {
                MyLogger.debug("loop ...");
                RetryView view = retryViews.pop();
                view.onDestroy();
            }
        }

    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded only to the single callback last set through setPermissionCallback.
        if (permissionCallback != null)
            permissionCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result for request code 1 that is OK and carries an order_id extra opens the thank-you
        // feedback prompt for that order. The registered fragment still receives every result
        // afterwards.
        if(requestCode == 1  &&  resultCode == RESULT_OK && data != null && data.hasExtra("order_id")) {
            String OrderId = data.getStringExtra("order_id");
            ThankYouFeedbackPrompt.start(BaseActivity.this, OrderId);
        }
        if (fragment != null) fragment.onActivityResultFromBaseActivity(requestCode, resultCode, data);
    }
}
