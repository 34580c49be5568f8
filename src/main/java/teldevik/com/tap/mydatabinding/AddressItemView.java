/*
 * Binds one address card layout to an AddressViewModel and an item click listener. Setters and
 * model change notifications OR bits into mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the lock, then pushes into the views only the text, colour,
 * visibility, alpha and click state those bits cover. A tap on the card goes through mCallback
 * into _internalCallbackOnClick, which hands the view and the current listener to model.onClick,
 * while the edit button gets an OnClickListenerImpl that forwards to model.Edit. Instances come
 * from the static inflate and bind methods, and bind refuses a view whose tag does not match this
 * layout.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.view.View;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.viewmodels.item.AddressViewModel;

public class AddressItemView extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final teldevik.com.tap.commons.Views.CustomFontTextView addressType;
    private final teldevik.com.tap.commons.BaseCardView cardView;
    private final android.widget.RelativeLayout container;
    private final teldevik.com.tap.commons.Views.CustomFontTextView stateText;
    private final teldevik.com.tap.commons.Views.CustomFontTextView zipcodeText;
    private final teldevik.com.tap.commons.Views.CustomImageView editButton;
    private final android.widget.LinearLayout detailsLayout;
    private final teldevik.com.tap.commons.Views.CustomFontTextView headingText;
    private final teldevik.com.tap.commons.Views.CustomFontTextView address2Text;
    private final teldevik.com.tap.commons.Views.CustomFontTextView locationNameText;
    private final teldevik.com.tap.commons.Views.CustomFontTextView cityText;
    public final android.widget.ImageView selectedIcon;
    // variables
    private AddressViewModel mAddressModel;
    private ListViewModel.OnItemClickListener mItemClickListener;
    // listeners
    private OnClickListenerImpl mAddressModelEditClickListener;
    /**
     * Pending-update bits, always read and written under synchronized(this): 0x1 model replaced or
     * field 0 changed, 0x2 listener replaced, 0x4 model field 53 changed, 0x8 model field 184
     * changed, 0x10 full refresh. It starts as -1, but the constructor's invalidateAll narrows it
     * to 0x10.
     */
    private long mDirtyFlags = -1;
    // callbacks
    private final android.view.View.OnClickListener mCallback;

    public AddressItemView(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The casts below must line up with the view indexes mapBindings returns for this layout's
        // 12 views; a wrong index would fail the cast or bind text to the wrong view.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.addressType = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[4];
        this.addressType.setTag(null);
        this.cardView = (teldevik.com.tap.commons.BaseCardView) bindings[0];
        this.cardView.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[1];
        this.container.setTag(null);
        this.stateText = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[10];
        this.stateText.setTag(null);
        this.zipcodeText = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[11];
        this.zipcodeText.setTag(null);
        this.editButton = (teldevik.com.tap.commons.Views.CustomImageView) bindings[2];
        this.editButton.setTag(null);
        this.detailsLayout = (android.widget.LinearLayout) bindings[3];
        this.detailsLayout.setTag(null);
        this.headingText = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[6];
        this.headingText.setTag(null);
        this.address2Text = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[7];
        this.address2Text.setTag(null);
        this.locationNameText = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[8];
        this.locationNameText.setTag(null);
        this.cityText = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[9];
        this.cityText.setTag(null);
        this.selectedIcon = (android.widget.ImageView) bindings[5];
        this.selectedIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Forces a first pass that refreshes every view, because 0x10 falls inside every mask that
        // executeBindings tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x10 alone already matches every mask, so any
                // narrower pending bits are covered by it.
                mDirtyFlags = 0x10L;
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
        // Routes a variable by its id, and returns false for any other id so the caller can tell
        // this layout does not use that variable.
        if (8 == variableId) {
            setAddressModel((AddressViewModel) variable);
        }
        else if (87 == variableId) {
            setItemClickListener((ListViewModel.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddressModel(AddressViewModel addressModel) {
        // Moves observer slot 0 to the new model, so that model's later property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, addressModel);
        this.mAddressModel = addressModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public AddressViewModel getAddressModel() {
        return mAddressModel;
    }
    public void setItemClickListener(ListViewModel.OnItemClickListener itemClickListener) {
        // The listener needs no view update, because _internalCallbackOnClick reads it at click
        // time; bit 0x2 therefore matches none of the masks in executeBindings.
        this.mItemClickListener = itemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    public ListViewModel.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so changes from any other slot are ignored; returning true
        // tells the library that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeAddressModel((AddressViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each recognised field id marks its own group: 0 sets 0x1 and refreshes every model-driven
     * view, 53 sets 0x4 for the enabled, alpha and click group only, and 184 sets 0x8 for the
     * selection group only. Any other id returns false and causes no rebind.
     */
    private boolean onChangeAddressModel(AddressViewModel AddressModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 184) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared inside one lock, so a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        teldevik.com.tap.orderonline.viewmodels.item.AddressViewModel model = mAddressModel;
        // model.getData()
        teldevik.com.tap.orderonline.models.BrandUserAddressResponseDTO modelData = null;
        // model.isDisabled()
        boolean modelIsDisabled = false;
        // !model.isDisabled()
        boolean modelIsEnabled = false;
        // model.isSelected()
        boolean modelIsSelected = false;
        // model.Edit
        android.view.View.OnClickListener modelEditAndroidViewView = null;
        // model.isDisabled() ? 0.5 : 1.0
        float alphaFloat = 0f;
        // model.getAddressType()
        String modelAddressType = null;
        // model.getAddressHeading()
        String modelAddressHeading = null;
        // data.getAddress2()
        String dataAddress2 = null;
        // data.getLocationName()
        String dataLocationName = null;
        // data.getCity()
        String dataCity = null;
        // data.getZipcode()
        String dataZipcode = null;
        // data.getState()
        String dataState = null;
        // model.isSelected() ? colorPrimary : menu_text_color
        int modelIsSelectedColorColorPrimaryColorColorMenuTextColor = 0;

        // 0x1d is 0x1|0x4|0x8|0x10, which is every bit that needs model values read; a pass
        // carrying only 0x2 skips all reads.
        if ((dirtyFlags & 0x1dL) != 0) {
            // Enabled group, 0x15 = 0x1|0x4|0x10. With a null model modelIsDisabled stays false,
            // so the card ends up enabled at alpha 1.0 with a null edit listener.
            if ((dirtyFlags & 0x15L) != 0) {
                // The edit listener object is created once and then reused, with only its model
                // swapped on each pass.
                if (model != null) {
                    // model.isDisabled()
                    modelIsDisabled = model.isDisabled();
                    // read model.Edit
                    modelEditAndroidViewView = ((mAddressModelEditClickListener == null) ? (mAddressModelEditClickListener = new OnClickListenerImpl()) : mAddressModelEditClickListener).setValue(model);
                }
                dirtyFlags |= modelIsDisabled ? 0x100L : 0x80L;
                modelIsEnabled = !modelIsDisabled;
                // For example, a disabled model gives alpha 0.5 and turns the card click and the
                // edit button off.
                alphaFloat = modelIsDisabled ? 0.5f : 1.0f;
            }
            // Text group, 0x11 = 0x1|0x10, so only a new model, field 0 or a full refresh reloads
            // the strings; changes to field 53 or 184 leave the text untouched.
            if ((dirtyFlags & 0x11L) != 0) {

                if (model != null) {
                    // read model.getAddressType()
                    modelAddressType = model.getAddressType();
                    // read model.getData()
                    modelData = model.getData();
                    // read model.getAddressHeading()
                    modelAddressHeading = model.getAddressHeading();
                }
                // A model without data leaves the five detail strings null, while the heading and
                // address type still show.
                if (modelData != null) {
                    dataAddress2 = modelData.getAddress2();
                    dataLocationName = modelData.getLocationName();
                    dataCity = modelData.getCity();
                    dataZipcode = modelData.getZipcode();
                    dataState = modelData.getState();
                }
            }
            // Selection group, 0x19 = 0x1|0x8|0x10. A null model counts as not selected.
            if ((dirtyFlags & 0x19L) != 0) {
                if (model != null) {
                    // model.isSelected()
                    modelIsSelected = model.isSelected();
                }
                dirtyFlags |= modelIsSelected ? 0x40L : 0x20L;
                // Both colours are resolved through addressType's resources: colorPrimary when the
                // address is selected, and menu_text_color otherwise.
                modelIsSelectedColorColorPrimaryColorColorMenuTextColor = modelIsSelected ? getColorFromResource(addressType, R.color.colorPrimary) : getColorFromResource(addressType, R.color.menu_text_color);
            }
        }
        // This uses the same mask as the text-read step, so every string written here was loaded
        // earlier in this same pass.
        if ((dirtyFlags & 0x11L) != 0) {
                TextViewBindingAdapter.setText(addressType, modelAddressType);
                TextViewBindingAdapter.setText(stateText, dataState);
                BindAdapterMethods.setText(stateText, dataState);
                TextViewBindingAdapter.setText(zipcodeText, dataZipcode);
                BindAdapterMethods.setText(zipcodeText, dataZipcode);
                TextViewBindingAdapter.setText(headingText, modelAddressHeading);
                BindAdapterMethods.setText(headingText, modelAddressHeading);
                TextViewBindingAdapter.setText(address2Text, dataAddress2);
                BindAdapterMethods.setText(address2Text, dataAddress2);
                TextViewBindingAdapter.setText(locationNameText, dataLocationName);
                BindAdapterMethods.setText(locationNameText, dataLocationName);
                TextViewBindingAdapter.setText(cityText, dataCity);
                BindAdapterMethods.setText(cityText, dataCity);
        }
        // The label colour and the visibility of selectedIcon both follow the single isSelected
        // value read above, so they cannot disagree.
        if ((dirtyFlags & 0x19L) != 0) {
                BindAdapterMethods.setTextColor(addressType, modelIsSelectedColorColorPrimaryColorColorMenuTextColor);
                BindAdapterMethods.showHide(selectedIcon, modelIsSelected);
        }
        if ((dirtyFlags & 0x15L) != 0) {
                // clicks and the edit button only work while the address is enabled
                ViewBindingAdapter.setOnClick(cardView, mCallback, modelIsEnabled);
                // When the address is disabled the whole container is dimmed, and the edit button
                // is both hidden and unclickable.
                BindAdapterMethods.setAlpha(container, alphaFloat);
                BindAdapterMethods.showHide(editButton, modelIsEnabled);
                ViewBindingAdapter.setOnClick(editButton, modelEditAndroidViewView, modelIsEnabled);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // itemClickListener
        teldevik.com.tap.commons.ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        // model
        teldevik.com.tap.orderonline.viewmodels.item.AddressViewModel model = mAddressModel;

        // The listener is passed on even if it is null, and a click with no model does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.onClick(callbackArg_0, itemClickListener);
        }
    }
    // Listener Impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private AddressViewModel value;
        /**
         * Returns null for a null model, so the edit button gets no listener instead of one that
         * would call Edit on null.
         */
        public OnClickListenerImpl setValue(AddressViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.Edit(arg0);
        }
    }
    /**
     * The overloads without a component use the default DataBindingComponent. The two-argument
     * form inflates the layout detached from any parent and goes through bind, so the tag check
     * applies there.
     */
    public static AddressItemView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AddressItemView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AddressItemView>inflate(inflater, teldevik.com.tap.R.layout.address_item, root, attachToRoot, bindingComponent);
    }
    public static AddressItemView inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AddressItemView inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(teldevik.com.tap.R.layout.address_item, null, false), bindingComponent);
    }
    public static AddressItemView bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AddressItemView bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; a view from any other layout throws instead
        // of being wrongly cast.
        if (!"layout/address_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddressItemView(bindingComponent, view);
    }
}
