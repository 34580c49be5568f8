/*
 * Shows an order's outcome from a ThankYouPresenter set under variable id 216. setVariable
 * registers the presenter for observation and asks for a full rebind. bindAll then switches
 * between the success part and the included error view by isHasError, fills in the message and
 * connects the two buttons to the presenter.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import teldevik.com.tap.R;
import teldevik.com.tap.databinding.RebindAllBinding;
import teldevik.com.tap.orderonline.presentor.ThankYouPresenter;

/**
 * Binds fragment_thankyou to a ThankYouPresenter (216): the thanks with the points message (116),
 * Track and Home; after a failure the included error container instead.
 */
public class ThankYouView extends RebindAllBinding {
    public final ErrorView errorContainer;
    private final View success;
    private final TextView msg;
    private final View track;
    private final View home;
    private ThankYouPresenter mThankYouModel;

    public ThankYouView(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        success = root.findViewById(R.id.thankyou_success);
        msg = (TextView) root.findViewById(R.id.thankyou_msg);
        track = root.findViewById(R.id.btn_track);
        home = root.findViewById(R.id.btn_home);
        // The error container is an included layout with a binding of its own, and setIncluded
        // attaches that binding to this one.
        errorContainer = new ErrorView(bindingComponent, root.findViewById(R.id.error_container));
        setIncluded(errorContainer);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 216) {
            // Any other type under id 216 fails the cast with a ClassCastException; null clears
            // both the presenter and its registration.
            updateRegistration(0, (ThankYouPresenter) variable);
            mThankYouModel = (ThankYouPresenter) variable;
            invalidateAll();
            return true;
        }
        return false;
    }

    @Override
    protected void bindAll() {
        // With no presenter, the views keep whatever they last showed.
        if (mThankYouModel == null) return;
        final ThankYouPresenter presenter = mThankYouModel;
        boolean hasError = presenter.isHasError();
        success.setVisibility(hasError ? View.GONE : View.VISIBLE);
        errorContainer.getRoot().setVisibility(hasError ? View.VISIBLE : View.GONE);
        msg.setText(presenter.getMsg());
        // A null message hides its view rather than leaving an empty line.
        msg.setVisibility(presenter.getMsg() == null ? View.GONE : View.VISIBLE);
        // The listeners are made again on each rebind and capture that pass's presenter, so a
        // replaced presenter receives the clicks only after the next rebind.
        track.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onTrack(v);
            }
        });
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onHomeClicked(v);
            }
        });
    }
}
