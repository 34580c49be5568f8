/*
 * Dialog fragment showing a thank-you message that names an order. start creates it with the order
 * id in its arguments and shows it, and onCreateView formats the message from those arguments.
 * Both the action button and the dismiss view are wired to the same close listener.
 */
package teldevik.com.tap.feedback.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.mydatabinding.ThankYouFeedbackView;

/**
 * The thank-you popup shown when the feedback screen returns for an order.
 */
public class ThankYouFeedbackPrompt extends AppCompatDialogFragment {

    /**
     * Key of the order id in the fragment's arguments; read back in onCreateView.
     */
    private static final String ORDER_ID = "order_id";

    /**
     * The id goes through arguments rather than a field, so it is still there when the system
     * recreates the fragment.
     */
    public static void start(BaseActivity activity, String orderId) {
        ThankYouFeedbackPrompt prompt = new ThankYouFeedbackPrompt();
        Bundle arguments = new Bundle();
        arguments.putString(ORDER_ID, orderId);
        prompt.setArguments(arguments);
        prompt.show(activity.getSupportFragmentManager(), "thank_you_feedback");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ThankYouFeedbackView binding = ThankYouFeedbackView.inflate(inflater, container, false);
        // Depends on the arguments set in start; the order id is inserted into the formatted
        // thank-you string.
        binding.setMessage(getString(R.string.message_feedback_thank_you, getArguments().getString(ORDER_ID)));
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allowing state loss lets a tap close the dialog even after the host has saved
                // its state.
                dismissAllowingStateLoss();
            }
        };
        binding.actionButton.setOnClickListener(close);
        binding.dismiss.setOnClickListener(close);
        return binding.getRoot();
    }
}
