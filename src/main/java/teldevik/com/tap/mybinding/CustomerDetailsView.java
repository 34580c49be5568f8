/*
 * Binds a CustomerDetailsPresenter to the customer details layout: name, phone and email texts,
 * plus four views whose visibility follows the presenter's showAddress value, three of which also
 * show the delivery address, location name and city. Setting the model, or a change notice from it
 * with field id 0, sets a dirty bit and requests a rebind. executeBindings later reads every
 * getter at once and writes all seven child views. The dirty flags are shared between those
 * callers and the binding pass, and every access to them is inside a synchronized block.
 */
package teldevik.com.tap.mybinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.CustomerDetailsPresenter;

public class CustomerDetailsView extends ViewDataBinding  {

    /**
     * Both are null because the layout has no included layouts and no views mapped by id, so
     * mapBindings fills the eight slots from the layout's binding tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    private CustomerDetailsPresenter mCustomerDetailsModel;
    /**
     * Bit 0x1 marks a new or changed model and bit 0x2 marks a full invalidation; the starting
     * value -1 is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    private final CustomFontTextView mboundView1;
    private final CustomFontTextView mboundView2;
    private final CustomFontTextView mboundView3;
    private final CustomFontTextView mboundView4;
    private final CustomFontTextView mboundView5;
    private final CustomFontTextView mboundView6;
    private final CustomFontTextView mboundView7;

    public CustomerDetailsView(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Index 0 is the root LinearLayout and indexes 1 to 7 are the text views, so the array
        // needs 8 slots for bindings[7] to exist.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view's tag is cleared once it has been mapped, so no binding tag is left on it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CustomFontTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CustomFontTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (CustomFontTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (CustomFontTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (CustomFontTextView) bindings[7];
        this.mboundView7.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Schedules the first bind, so the views are filled even before a model is set: 0x2 passes
        // the 0x3 test in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed, which is fine because 0x2 alone
                // already makes executeBindings read and write everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only id 46 is recognised; any other id returns false without touching the binding,
            // and a value of the wrong type for 46 makes the cast throw ClassCastException.
            case 46 :
                setCustomerDetailsModel((CustomerDetailsPresenter) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setCustomerDetailsModel(CustomerDetailsPresenter CustomerDetailsModel) {
        // Watches the new model as local field 0, the id that onFieldChange switches on.
        updateRegistration(0, CustomerDetailsModel);
        this.mCustomerDetailsModel = CustomerDetailsModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under the same id 46 that setVariable accepts, then requests the
        // rebind that consumes bit 0x1.
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public CustomerDetailsPresenter getCustomerDetailsModel() {
        return mCustomerDetailsModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCustomerDetailsModel((CustomerDetailsPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to field id 0, a notice that the whole presenter changed; any other field id
     * returns false and leaves the views as they are until the model is set again or invalidateAll
     * runs.
     */
    private boolean onChangeCustomerDetailsModel(CustomerDetailsPresenter CustomerDetailsModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String customerDetailsModelPhoneNo = null;
        java.lang.String customerDetailsModelAddressLocationName = null;
        java.lang.String customerDetailsModelName = null;
        java.lang.String customerDetailsModelDeliveryAddress = null;
        teldevik.com.tap.orderonline.presentor.CustomerDetailsPresenter customerDetailsModel = mCustomerDetailsModel;
        java.lang.String customerDetailsModelAddressCity = null;
        boolean customerDetailsModelShowAddress = false;
        java.lang.String customerDetailsModelEmail = null;

        // With no model, every local keeps its default, so the texts are set to null and showHide
        // receives false.
        if ((dirtyFlags & 0x3L) != 0 && customerDetailsModel != null) {
            // read customerDetailsModel.phoneNo
            customerDetailsModelPhoneNo = customerDetailsModel.getPhoneNo();
            // read customerDetailsModel.addressLocationName
            customerDetailsModelAddressLocationName = customerDetailsModel.getAddressLocationName();
            // read customerDetailsModel.name
            customerDetailsModelName = customerDetailsModel.getName();
            // read customerDetailsModel.deliveryAddress
            customerDetailsModelDeliveryAddress = customerDetailsModel.getDeliveryAddress();
            // read customerDetailsModel.addressCity
            customerDetailsModelAddressCity = customerDetailsModel.getAddressCity();
            // read customerDetailsModel.showAddress
            customerDetailsModelShowAddress = customerDetailsModel.showAddress();
            // read customerDetailsModel.email
            customerDetailsModelEmail = customerDetailsModel.getEmail();
        }
        // Runs for either bit. For example, after setCustomerDetailsModel the flags are 0x1, and
        // 0x1 & 0x3 = 1, so all seven views are written from the values read above.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, customerDetailsModelName);
            TextViewBindingAdapter.setText(this.mboundView2, customerDetailsModelPhoneNo);
            TextViewBindingAdapter.setText(this.mboundView3, customerDetailsModelEmail);
            // The fourth view only has its visibility set; views 5 to 7 get both their text and
            // their visibility from the same showAddress value.
            BindAdapterMethods.showHide(this.mboundView4, customerDetailsModelShowAddress);
            TextViewBindingAdapter.setText(this.mboundView5, customerDetailsModelDeliveryAddress);
            BindAdapterMethods.showHide(this.mboundView5, customerDetailsModelShowAddress);
            TextViewBindingAdapter.setText(this.mboundView6, customerDetailsModelAddressLocationName);
            BindAdapterMethods.showHide(this.mboundView6, customerDetailsModelShowAddress);
            TextViewBindingAdapter.setText(this.mboundView7, customerDetailsModelAddressCity);
            BindAdapterMethods.showHide(this.mboundView7, customerDetailsModelShowAddress);
        }
    }

    /**
     * Inflates customer_details_layout with the default binding component; the next overload takes
     * an explicit component.
     */
    public static CustomerDetailsView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CustomerDetailsView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<CustomerDetailsView>inflate(inflater, R.layout.customer_details_layout, root, attachToRoot, bindingComponent);
    }
    public static CustomerDetailsView inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and then goes through bind, which checks the root tag before the
     * binding is built.
     */
    public static CustomerDetailsView inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.customer_details_layout, null, false), bindingComponent);
    }
    public static CustomerDetailsView bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CustomerDetailsView bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's root tag, throwing a RuntimeException that
        // includes the tag actually found.
        if (!"layout/customer_details_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomerDetailsView(bindingComponent, view);
    }
}
