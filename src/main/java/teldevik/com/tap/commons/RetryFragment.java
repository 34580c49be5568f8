/*
 * Shows a full-screen retry dialog with a retry button and a progress bar. A retry click shows
 * progress for two seconds, then, if the network is available, calls the retry handler and
 * dismisses the dialog; otherwise the button returns for another try. The static isShowing flag,
 * set in onCreate, show and onStart and cleared in onStop, stops a second instance from being
 * shown while one is visible. Back is captured: two presses within three seconds return to
 * HomeActivity and finish the host activity.
 */
package teldevik.com.tap.commons;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.mydatabinding.RetryLayout;
import teldevik.com.tap.orderonline.activities.HomeActivity;

public class RetryFragment extends AppCompatDialogFragment {

    /**
     * Shared by all instances, so any visible retry dialog blocks show() on every other one until
     * its onStop runs.
     */
    public static boolean isShowing = false;
    RetryView retryView;
    RetryLayout viewBinding;
    CountDownTimer countDownTimer;

    /**
     * The framework recreates fragments with the no-argument constructor; such an instance has no
     * retryView, so a retry only dismisses it.
     */
    public RetryFragment() {
    }

    public RetryFragment(RetryView retryView) {
        this.retryView = retryView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_FRAME, R.style.DialogFragment);
        isShowing = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = (RetryLayout) DataBindingUtil.inflate(inflater, R.layout.retry_layout, container, false);

        viewBinding.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countDown();
            }
        });
        return viewBinding.getRoot();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void onClick() throws Exception {
        if (retryView != null && retryView.handler != null) {
            retryView.handler.onRetryClicked();
        }
        // Allows dismissal after state is saved, since the timer can finish while the activity is
        // stopping.
        this.dismissAllowingStateLoss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The flag is set before super.show, so a second call made before onCreate runs is still
        // ignored.
        if (!isShowing) {
            isShowing = true;
            super.show(manager, tag);
        }
    }

    public void countDown() {
        viewBinding.retryButton.setVisibility(View.GONE);
        viewBinding.progressBar.setVisibility(View.VISIBLE);

        // After 2000 ms onFinish restores the button; the one-second ticks do nothing.
        countDownTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                viewBinding.retryButton.setVisibility(View.VISIBLE);
                viewBinding.progressBar.setVisibility(View.GONE);

                if (Utils.isNetworkAvailable(getContext())) {
                    try {
                        onClick();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Every key is consumed; only the release of back does anything, so a press
                    // and its release give one onBackPressed call.
                    if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                        if (event.getAction() == KeyEvent.ACTION_UP) {
                            return onBackPressed();
                        }
                        return true; // Capture onKey but do nothing.
                    }
                    return true;
                }
            });
        }
    }

    private long onRecentBackPressedTime;

    /**
     * onRecentBackPressedTime starts at 0, so the first press always shows the toast. A press at
     * t=0 then one at t=2000 exits, as 2000 is not above 3000; a second press at t=4000 only
     * toasts again and restarts the window. Returning false on exit leaves the key unconsumed.
     */
    public boolean onBackPressed() {
        boolean returnflag = true;

        if (System.currentTimeMillis() - onRecentBackPressedTime > 3000) {
            onRecentBackPressedTime = System.currentTimeMillis();
            Utils.toast(getContext(), "Please press again to exit");
        } else {
            Intent i = new Intent(getContext(), HomeActivity.class);
            // Clears activities above an existing HomeActivity and passes the "Exit me" extra
            // before the host activity finishes.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.putExtra("Exit me", true);
            startActivity(i);
            getActivity().finish();
            returnflag = false;
        }

        return returnflag;
    }


    @Override
    public void onStop() {
        super.onStop();
        // Clearing the flag here lets a later show() display the dialog again.
        isShowing = false;
    }

    @Override
    public void onDestroy() {
        // Cancelling stops onFinish from touching views or calling the handler after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (retryView != null) {
            retryView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        isShowing = true;
        Dialog dialog = getDialog();
        if (dialog != null) {
            // A transparent background and match-parent layout make the frameless dialog cover the
            // whole screen.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }


}
