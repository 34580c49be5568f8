/*
 * Inflates cart_layout into the given ViewStub in the constructor and binds itself as the layout's
 * variable, so the bar shows as soon as the presenter exists. Each setter stores its value and
 * notifies the binding under that property's id so the view redraws. onClick is the layout's
 * action and forwards to the listener when one is set.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewStub;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.ListViewModel;

/**
 * The cart bar (cart_layout) put into a ViewStub: the item count, a label with the total, the
 * minimum order amount and an action button that tells the listener.
 */
public class CartLayoutPresenter extends BasePresentor {

    private boolean hasMinAmount;
    private String minAmount;
    private String actionMessage;
    private String actionType;
    private String total;
    private int count;
    /**
     * There is no setter for this, so the cart icon always stays shown.
     */
    private boolean showCartIcon = true;
    private ListViewModel.OnItemClickListener<CartLayoutPresenter> listener;

    public CartLayoutPresenter(BaseActivity context, ViewStub stub) {
        super(context);
        // The stub must not have been inflated already: ViewStub.inflate removes the stub from its
        // parent, so a second inflate on the same stub throws IllegalStateException.
        stub.setLayoutResource(getLayout());
        View view = stub.inflate();
        // bindData runs inside the constructor before any setter, so the bar starts from the
        // defaults, with count 0 and the cart icon shown.
        bindData(DataBindingUtil.bind(view));
    }

    @Bindable
    public boolean isHasMinAmount() {
        return hasMinAmount;
    }

    public void setHasMinAmount(boolean hasMinAmount) {
        this.hasMinAmount = hasMinAmount;
        notifyPropertyChanged(79);
    }

    @Bindable
    public String getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
        notifyPropertyChanged(112);
    }

    @Bindable
    public String getActionMessage() {
        return actionMessage;
    }

    public void setActionMessage(String actionMessage) {
        this.actionMessage = actionMessage;
        notifyPropertyChanged(2);
    }

    @Bindable
    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
        notifyPropertyChanged(3);
    }

    @Bindable
    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
        notifyPropertyChanged(222);
    }

    @Bindable
    public String getCount() {
        // The count is exposed as text, so 1 becomes "1".
        return String.valueOf(count);
    }

    public void setCount(int count) {
        this.count = count;
        notifyPropertyChanged(42);
    }

    @Bindable
    public boolean isShowCartIcon() {
        return showCartIcon;
    }

    public void setListener(ListViewModel.OnItemClickListener<CartLayoutPresenter> listener) {
        this.listener = listener;
    }

    public void onClick() {
        // Taps made before setListener do nothing.
        if (listener != null) listener.onItemClick(this);
    }

    @Override
    public int getLayout() {
        return R.layout.cart_layout;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(31, this);
    }
}
