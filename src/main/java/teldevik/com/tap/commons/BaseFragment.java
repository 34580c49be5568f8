/*
 * Base fragment that draws on its host BaseActivity: login checks, preference access and the
 * Dagger app component all go through that activity, so the host must be a BaseActivity. Each
 * fragment keeps its own ProgressBarHandler and alert dialog builder, and both are rebuilt once
 * its view exists. Visibility-hint changes are turned into the onVisible and onInVisible hooks
 * that subclasses override.
 */
package teldevik.com.tap.commons;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;

import teldevik.com.tap.commons.Views.CustomAlertDialogBuilder;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.components.AppComponent;
import teldevik.com.tap.orderonline.presentor.LoginPresenter;

public class BaseFragment extends Fragment {
    public static final String TAG="BaseFragment";
    CustomAlertDialogBuilder alertBuilder;


    ProgressBarHandler progressBarHandler;
    public ViewStub childView;

    View view;

    public void onVisible() throws Exception {

    }

    public void onInVisible() {

    }

    /**
     * Registers this fragment with the activity first, so the activity's onActivityResult forwards
     * later results to it; this replaces any fragment registered before.
     */
    public boolean checkLoggedIn(LoginPresenter.LoginChangeListener loginChangeListener) throws Exception {
        ((BaseActivity) getActivity()).registerBaseFragment(this);
        return getParentActivity().checkLoggedIn(loginChangeListener);
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built from the activity alone; onViewCreated swaps it for a handler tied to the
        // fragment's view.
        progressBarHandler = new ProgressBarHandler(getActivity());
        alertBuilder = new CustomAlertDialogBuilder(getActivity());

    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBarHandler = new ProgressBarHandler(getActivity(), view);
        alertBuilder = new CustomAlertDialogBuilder(getActivity());


    }

    /**
     * Example: for a shown fragment, a hint of true calls onVisible, printing any exception it
     * throws, and a hint of false calls onInVisible. When the fragment is not visible, onInVisible
     * runs whatever the hint.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisible()) {
            if (!isVisibleToUser) {
                onInVisible();

            } else {
                try {
                    onVisible();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            onInVisible();
        }

    }

    public void onResume() {
        super.onResume();

    }

    /**
     * Calls the handler directly, without the activity's nesting count, so onCreate must have run
     * first.
     */
    public void showLoader() {
        progressBarHandler.show();
    }

    public void hideLoader() {

        progressBarHandler.hide();
    }

    /**
     * Called by BaseActivity.onActivityResult for the registered fragment, and routes the result
     * into the fragment's own onActivityResult.
     */
    public void onActivityResultFromBaseActivity(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "on activityResult");
        onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows a single OK button that only dismisses the dialog; the new builder replaces the field.
     */
    public CustomAlertDialogBuilder showAlert(String title, String message) {

        alertBuilder = new CustomAlertDialogBuilder(getActivity());
        alertBuilder.setTitle(title);
        alertBuilder.setMessage(message);
        String positiveText = getString(android.R.string.ok);
        alertBuilder.setPositiveButton(positiveText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
        alertBuilder.show();
        return alertBuilder;
    }

    /**
     * Uses the platform OK and Cancel labels, unlike the activity's yes/no ones.
     */
    public CustomAlertDialogBuilder showConfirm(String title, String message, ConfirmAlertCallback confirmAlertCallback) {

        alertBuilder = new CustomAlertDialogBuilder(getActivity());
        alertBuilder.setTitle(title);
        alertBuilder.setMessage(message);
        String positiveText = getString(android.R.string.ok);
        alertBuilder.setPositiveButton(positiveText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        confirmAlertCallback.onPositiveButtonClicked();
                    }
                });
        String negativeText = getString(android.R.string.cancel);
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
     * Delegates to the host activity, which builds a new component on each call.
     */
    public AppComponent getAppComponent() {
        return ((BaseActivity) getActivity()).getAppComponent();
    }

    public SharedPreferenceUtil getSharedPrefUtils() throws Exception {
        return getParentActivity().getSharedPreferenceUtil();
    }

    /**
     * The cast assumes the host is a BaseActivity; a null activity comes back as null.
     */
    public BaseActivity getParentActivity() throws Exception {
        return (BaseActivity) getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressBarHandler != null) progressBarHandler.clear();

    }
}
