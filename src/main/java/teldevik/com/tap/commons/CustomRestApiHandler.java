/*
 * Turns every Retrofit failure into app reactions: an analytics event, then on the UI thread a
 * session action chosen by the server's developer code and a toast. Its activity holder, injected
 * login sheet and preference helper are filled in asynchronously on the UI thread, so errors
 * arriving before that skip all UI handling. Login prompts reuse one injected LoginPresenter,
 * reset for each prompt. The original RetrofitError is always returned, so Retrofit rethrows it to
 * the caller unchanged.
 */
package teldevik.com.tap.commons;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.BottomSheetDialogFragment;

import javax.inject.Inject;
import javax.inject.Named;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;
import teldevik.com.tap.orderonline.presentor.LoginPresenter;
import teldevik.com.tap.splash.activity.SplashActivity;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

public class CustomRestApiHandler implements ErrorHandler {

    ActivityContainer container;
    @Inject @Named("login_bottom_sheet")
    BottomSheetDialogFragment loginFragment;
    @Inject
    LoginPresenter loginPresenter;
    SharedPreferenceUtil util;
    private static final Handler MAIN_LOOPER_HANDLER = new Handler(Looper.getMainLooper());
    Context context;
    public CustomRestApiHandler(final BaseActivity context) {
        this.context = context;
        // A finishing activity gets no injection, so container stays null and handleError skips
        // its UI work.
        if(!context.isFinishing()){
            // Injection and field setup are posted to the UI thread; a caller on that thread sees
            // them only after the current task finishes.
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    context.getAppComponent().inject(CustomRestApiHandler.this);
                    container = new ActivityContainer(context);
                    util = context.getSharedPreferenceUtil();
                }
            });
        }
    }

    /**
     * Resets the shared login presenter so listeners from an earlier prompt are dropped, then
     * shows the injected login sheet; exceptions other than CustomException are dropped without
     * printing.
     */
    public void promptLogin(final LoginPresenter.LoginChangeListener loginChangeListener) {
        try {
            if (container != null) {
                loginPresenter.reset();
                loginPresenter.setLoginChangeListener(loginChangeListener);
                loginPresenter.show(loginFragment, container.getActivity());
            } else {
                return;
            }
        } catch (CustomException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
    }

    @Override
    public Throwable handleError(final RetrofitError error) {
        error.getResponse();
        // The CustomException parses the server error body that the developer-code checks below
        // read.
        final CustomException exception = new CustomException(error);

        MyLogger.debug("API Error");

        try {
            // With container still null this throws, is caught, and no event is submitted.
            LogEvent logEvent = LogEvent.with(container.getActivity().getApplicationContext()).name("LT Api error");
            if (error != null) {
                // Keeps what follows the first "v1", so a URL ending in "v1/orders" logs
                // "/orders"; a URL without "v1" throws here and the event is lost.
                logEvent.data("url", error.getUrl().split("v1")[1]);
                logEvent.data("message", error.getMessage());
                if (error.getResponse() != null) {
                    logEvent.data("status_code", "" + error.getResponse().getStatus());
                }
                logEvent.data("data", error.toString());
            }
            logEvent.submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (container != null) {
                container.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Response timeouts (408) are ignored
                        if (context == null) return;
                        if (error != null && error.getResponse() != null && error.getResponse().getStatus() == 408) {
                            return;
                        }
                        // Session actions run only for a 401 whose parsed body carries a developer
                        // code.
                        if (error != null && error.getResponse() != null && error.getResponse().getStatus() == 401
                                && exception.getError() != null && exception.getError().error != null
                                && exception.getError().error.getDeveloperCode() != null) {
                            switch (exception.getError().error.getDeveloperCode()) {
                                case "AUTH101":
                                    // Clears stored configuration and restarts at the splash
                                    // screen in a fresh task; the return skips the toast logic
                                    // below.
                                    util.removeConfig();
                                    try {
                                        Intent intent = new Intent(container.getActivity(), SplashActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        container.getActivity().startMyActivity(intent);
                                        container.getActivity().finish();
                                    } catch (CustomException e) {
                                        e.printStackTrace();
                                    }
                                    return;
                                case "AUTH102":
                                    // Logs the user out and asks for login again; closing the
                                    // sheet while still logged out finishes the current activity.
                                    util.logOutUser();
                                    promptLogin(new LoginPresenter.LoginChangeListener() {
                                        @Override
                                        public void onUserLoggedIn(UserVerifiedModel userVerifiedModel) {
                                        }

                                        @Override
                                        public void onClose() {
                                            if (!util.isUserLoggedIn()) {
                                                try {
                                                    container.getActivity().finish();
                                                } catch (CustomException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    });
                                    break;
                                case "AUTH103":
                                    try {
                                        // Restarts at the home screen in a fresh task, then falls
                                        // through to the toast logic.
                                        Intent intent = new Intent(container.getActivity(), HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        container.getActivity().startMyActivity(intent);
                                        container.getActivity().finish();
                                    } catch (CustomException e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                        // A server error with both a message and a developer code shows that
                        // message; any other error shows the generic text unless the device is
                        // offline.
                        if (exception != null && exception.getError() != null && exception.getError().error != null
                                && exception.getError().error.getMessage() != null
                                && exception.getError().error.getDeveloperCode() != null) {
                            // The 1 is passed through as Utils.toast's third argument.
                            Utils.toast(context, exception.getError().error.getMessage(), 1);
                            // F001 logs the user out and prompts login; whether or not they log
                            // in, closing the sheet refreshes the cart.
                            if (exception.getError().error.getDeveloperCode().equalsIgnoreCase("F001")) {
                                util.logOutUser();
                                promptLogin(new LoginPresenter.LoginChangeListener() {
                                    @Override
                                    public void onUserLoggedIn(UserVerifiedModel userVerifiedModel) {
                                    }

                                    @Override
                                    public void onClose() {
                                        updateCart();
                                    }
                                });
                            }
                        } else {
                            // Offline failures stay silent here, but the 500 check below is
                            // skipped as well.
                            if (!Utils.isNetworkAvailable(context)) {
                                return;
                            }
                            Utils.toast(context, "Oops Something went wrong.");
                        }
                        // A 500 shows the generic toast, possibly after one was already shown
                        // above.
                        if (error != null && error.getResponse() != null && error.getResponse().getStatus() == 500) {
                            Utils.toast(context, "Oops Something went wrong.");
                        }

                    }
                });
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }
        return error;
    }

    /**
     * Reloads the cart only when the current activity implements ServiceFragmentHelper; otherwise
     * nothing happens.
     */
    public void updateCart() {
        try {
            if (container.getActivity() instanceof ServiceFragment.ServiceFragmentHelper) {
                ServiceFragment.ServiceFragmentHelper serviceFragmentHelper = (ServiceFragment.ServiceFragmentHelper) container.getActivity();
                serviceFragmentHelper.getCartServiceFragment().getCart(true);
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

}
