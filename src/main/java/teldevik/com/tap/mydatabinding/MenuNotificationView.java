/*
 * Keeps the loyalty notification views in step with a MenuNotificationPresenter. The presenter is
 * set through setLoyaltyNotificationModel, which registers it for change observation and asks for
 * a full rebind. bindAll then copies the presenter's state into the views. Clicks go the other
 * way: the close icon and both action buttons call back into the presenter.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.databinding.RebindAllBinding;
import teldevik.com.tap.loyalty.presenter.MenuNotificationPresenter;

/**
 * Binds loyaly_notificatoin_menu, the loyalty card above the menu, to a MenuNotificationPresenter:
 * shown while show holds, its title and subtitle, a close icon when it may be closed, and two
 * buttons tagged "action1" and "action2".
 */
public class MenuNotificationView extends RebindAllBinding {

    public final View loyaltyNotification;
    private final View card;
    private final CustomFontTextView title;
    private final CustomFontTextView subtitle;
    private final View close;
    private final CustomFontButton action1;
    private final CustomFontButton action2;
    private MenuNotificationPresenter mModel;

    public MenuNotificationView(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        loyaltyNotification = root;
        card = root.findViewById(R.id.loyalty_card);
        title = (CustomFontTextView) root.findViewById(R.id.loyalty_title);
        subtitle = (CustomFontTextView) root.findViewById(R.id.loyalty_subtitle);
        close = root.findViewById(R.id.loyalty_close);
        action1 = (CustomFontButton) root.findViewById(R.id.loyalty_action1);
        action2 = (CustomFontButton) root.findViewById(R.id.loyalty_action2);
        // Clears the root's layout tag before setRootTag marks the root as belonging to this
        // binding.
        root.setTag(null);
        // The tags let the presenter tell the two buttons apart, because the shared listener hands
        // it the clicked view.
        action1.setTag("action1");
        action2.setTag("action2");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model may not be set yet, so a click before setLoyaltyNotificationModel does
                // nothing.
                if (mModel != null) mModel.onHide(v);
            }
        });
        View.OnClickListener action = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mModel != null) mModel.onActionClicked(v);
            }
        };
        // One listener serves both buttons, and onActionClicked receives the clicked view together
        // with its tag.
        action1.setOnClickListener(action);
        action2.setOnClickListener(action);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled, so the presenter can only be set through
        // setLoyaltyNotificationModel.
        return false;
    }

    public void setLoyaltyNotificationModel(MenuNotificationPresenter model) {
        // Slot 0 observes the presenter, so its change notifications lead to a rebind; a new
        // presenter replaces the earlier one in that slot.
        updateRegistration(0, model);
        mModel = model;
        invalidateAll();
    }

    @Override
    protected void bindAll() {
        MenuNotificationPresenter model = mModel;
        card.setVisibility(model != null && model.isShow() ? View.VISIBLE : View.GONE);
        // Without a model the card is hidden, and the other views keep whatever they last showed.
        if (model == null) return;
        title.setText(model.getTitle());
        subtitle.setText(model.getSubstring());
        close.setVisibility(model.isCancellable() ? View.VISIBLE : View.GONE);
        action1.setText(model.getAction1Text());
        // A null action text hides its button, so a notification can show zero, one or two
        // actions.
        action1.setVisibility(model.getAction1Text() == null ? View.GONE : View.VISIBLE);
        action2.setText(model.getAction2Text());
        action2.setVisibility(model.getAction2Text() == null ? View.GONE : View.VISIBLE);
    }
}
