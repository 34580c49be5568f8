/*
 * Binds a profile screen layout to a ProfilePresenter, a Context and an item click listener
 * through the Android data binding library. Setters and observable change events only set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads those bits, pulls fresh values
 * from the presenter and from two ModuleViewItem instances, and pushes them into the card views,
 * the loyalty block and two included list item bindings. Each observed object sits in one of four
 * registration slots, and onFieldChange routes its change events by slot to a flag bit. The
 * password and logout cards get presenter-backed listener objects, while the loyalty block uses a
 * numbered callback that reaches _internalCallbackOnClick.
 */
package teldevik.com.tap.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import teldevik.com.tap.R;

/**
 * The class is also the listener target for the numbered click callback built in the constructor.
 */
public class ContentProfileBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve view slots are used. Slot 1, the content layout, hosts two includes of
        // profile_list_item whose bindings land in slots 9 and 10.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1,
                new String[] {"profile_list_item", "profile_list_item"},
                new int[] {9, 10},
                new int[] {teldevik.com.tap.R.layout.profile_list_item, teldevik.com.tap.R.layout.profile_list_item});
        sViewsWithIds = new android.util.SparseIntArray();
        // bc1 is found by its id and stored in slot 11 rather than through a binding tag, so it is
        // not untagged in the constructor like the others.
        sViewsWithIds.put(teldevik.com.tap.R.id.bc1, 11);
    }
    // views
    public final teldevik.com.tap.commons.BaseCardView bc1;
    public final teldevik.com.tap.commons.BaseCardView bc2;
    public final teldevik.com.tap.commons.BaseCardView bc3;
    public final teldevik.com.tap.commons.Views.CustomImageView icon;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @Nullable
    private final teldevik.com.tap.databinding.ProfileListItemBinding listItem1Binding;
    @Nullable
    private final teldevik.com.tap.databinding.ProfileListItemBinding listItem2Binding;
    @NonNull
    private final android.widget.RelativeLayout loyaltyLayout;
    @NonNull
    private final teldevik.com.tap.commons.Views.CustomFontTextView pointsText;
    @NonNull
    private final android.widget.FrameLayout loyaltyFrame;
    public final teldevik.com.tap.commons.Views.CustomFontTextView title;
    // variables
    @Nullable
    private OnClickListenerImpl mLogoutClickListener;
    @Nullable
    private OnClickListenerImpl1 mChangePasswordClickListener;
    private teldevik.com.tap.orderonline.presentor.ProfilePresenter mProfileModel;
    private android.content.Context mContextModel;
    private teldevik.com.tap.commons.ListViewModel.OnItemClickListener mItemClickListener;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public ContentProfileBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 reserves registration slots 0 to 3, the same local field ids handled in
        // onFieldChange: the presenter, the loyalty item, the addresses item and the orders item.
        super(bindingComponent, root, 4);
        // Returns an array of 12 entries whose indexes match the casts below. The included layouts
        // come back as their own binding objects, not as views.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.bc1 = (teldevik.com.tap.commons.BaseCardView) bindings[11];
        this.bc2 = (teldevik.com.tap.commons.BaseCardView) bindings[7];
        // Tags used only to locate views during mapping are cleared, so the views keep no leftover
        // tag.
        this.bc2.setTag(null);
        this.bc3 = (teldevik.com.tap.commons.BaseCardView) bindings[8];
        this.bc3.setTag(null);
        this.icon = (teldevik.com.tap.commons.Views.CustomImageView) bindings[3];
        this.icon.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.listItem1Binding = (teldevik.com.tap.databinding.ProfileListItemBinding) bindings[9];
        // Registering the included binding as contained ties it to this binding.
        // hasPendingBindings and executeBindings below also consult it directly.
        setContainedBinding(this.listItem1Binding);
        this.listItem2Binding = (teldevik.com.tap.databinding.ProfileListItemBinding) bindings[10];
        setContainedBinding(this.listItem2Binding);
        this.loyaltyLayout = (android.widget.RelativeLayout) bindings[2];
        this.loyaltyLayout.setTag(null);
        this.pointsText = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[5];
        this.pointsText.setTag(null);
        this.loyaltyFrame = (android.widget.FrameLayout) bindings[6];
        this.loyaltyFrame.setTag(null);
        this.title = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[4];
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets the initial dirty state so that the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask tested in executeBindings, so it forces each branch
                // to run on the next pass. Assigning instead of OR-ing loses nothing, since 0x100
                // already reaches every branch.
                mDirtyFlags = 0x100L;
        }
        // The included list items are invalidated too, so their own views rebind along with this
        // one.
        listItem1Binding.invalidateAll();
        listItem2Binding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag set means this binding still has work. The included bindings are
            // checked only when this one is clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (listItem1Binding.hasPendingBindings()) {
            return true;
        }
        if (listItem2Binding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (166 == variableId) {
                setProfileModel((teldevik.com.tap.orderonline.presentor.ProfilePresenter) variable);
            }
            else if (41 == variableId) {
                setContextModel((android.content.Context) variable);
            }
            else if (87 == variableId) {
                setItemClickListener((teldevik.com.tap.commons.ListViewModel.OnItemClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setProfileModel(@Nullable teldevik.com.tap.orderonline.presentor.ProfilePresenter ProfileModel) {
        // Slot 0 is re-registered so that change events now come from the new presenter instead of
        // the previous one.
        updateRegistration(0, ProfileModel);
        this.mProfileModel = ProfileModel;
        synchronized(this) {
            // Bit 0x1 is in every presenter-related mask, so a new presenter refreshes the click
            // listeners, the loyalty item, the loyalty visibility and the points text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }
    @Nullable
    public teldevik.com.tap.orderonline.presentor.ProfilePresenter getProfileModel() {
        return mProfileModel;
    }
    public void setContextModel(@Nullable android.content.Context ContextModel) {
        // The context is not observed. It is only fed into the two ModuleViewItem.getInstance
        // calls.
        this.mContextModel = ContextModel;
        synchronized(this) {
            // Bit 0x10 makes both list item models be rebuilt with the new context.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Nullable
    public android.content.Context getContextModel() {
        return mContextModel;
    }
    public void setItemClickListener(@Nullable teldevik.com.tap.commons.ListViewModel.OnItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Bit 0x20 only triggers pushing the listener into the two included bindings.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Nullable
    public teldevik.com.tap.commons.ListViewModel.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot, so a change event from the object in slot N goes
        // to the matching handler. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileModel((teldevik.com.tap.orderonline.presentor.ProfilePresenter) object, fieldId);
            case 1 :
                return onChangeLoyaltyViewItem((teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem) object, fieldId);
            case 2 :
                return onChangeMyAddressesItem((teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem) object, fieldId);
            case 3 :
                return onChangeMyOrdersItem((teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileModel(teldevik.com.tap.orderonline.presentor.ProfilePresenter ProfileModel, int fieldId) {
        // Field id 0 marks a change to the whole object and is handled like a new presenter with
        // bit 0x1. The other ids set narrower bits: 105 sets 0x2 to re-read the loyalty item, 97
        // sets 0x40 to re-read the loyalty flag, and 102 sets 0x80 to re-read the points.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 102) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Other field ids return false, so no rebind is scheduled for properties this layout does
        // not show.
        return false;
    }
    private boolean onChangeLoyaltyViewItem(teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem LoyaltyViewItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A change on the loyalty item shares bit 0x2 with presenter field 105, so
                    // both paths re-read its name and drawable.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyAddressesItem(teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem MyAddressesItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 rebuilds the addresses item and pushes it into the second list row.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyOrdersItem(teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem MyOrdersItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 rebuilds the orders item and pushes it into the first list row.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed in one locked step. A setter that runs while this pass
            // is in progress sets fresh bits, which survive for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String profileModelLoyaltyViewItemName = null;
        android.view.View.OnClickListener profileModelOnChangePasswordAndroidViewViewOnClickListener = null;
        java.lang.String profileModelLoyaltyPoints = null;
        teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem profileModelLoyaltyViewItem = null;
        teldevik.com.tap.orderonline.presentor.ProfilePresenter profileModel = mProfileModel;
        android.view.View.OnClickListener profileModelLogoutAndroidViewViewOnClickListener = null;
        boolean profileModelIsLoyaltyEnabled = false;
        android.content.Context contextModel = mContextModel;
        teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem MyOrdersItem = null;
        teldevik.com.tap.commons.ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem MyAddressesItem = null;
        android.graphics.drawable.Drawable profileModelLoyaltyViewItemDrawable = null;

        // 0x1c3 is the union of bits 0x1, 0x2, 0x40, 0x80 and 0x100, covering every change that
        // needs the presenter read.
        if ((dirtyFlags & 0x1c3L) != 0) {


            if ((dirtyFlags & 0x101L) != 0) {

                    // With no presenter the two listener locals stay null, so bc2 and bc3 lose
                    // their click listeners further down.
                    if (profileModel != null) {
                        // read ProfileModel.onChangePassword(android.view.View)
                        if (mChangePasswordClickListener == null) {
                            mChangePasswordClickListener = new OnClickListenerImpl1();
                        }
                        // The listener object is reused across passes and only retargeted.
                        // setValue returns null for a null presenter.
                        profileModelOnChangePasswordAndroidViewViewOnClickListener = mChangePasswordClickListener.setValue(profileModel);
                        // read ProfileModel.logout(android.view.View)
                        if (mLogoutClickListener == null) {
                            mLogoutClickListener = new OnClickListenerImpl();
                        }
                        profileModelLogoutAndroidViewViewOnClickListener = mLogoutClickListener.setValue(profileModel);
                    }
            }
            if ((dirtyFlags & 0x103L) != 0) {

                    if (profileModel != null) {
                        // read ProfileModel.getLoyaltyViewItem()
                        profileModelLoyaltyViewItem = profileModel.getLoyaltyViewItem();
                    }
                    // Registration in slot 1 moves to the current loyalty item, or is cleared when
                    // it is null, so later changes on the item reach onChangeLoyaltyViewItem.
                    updateRegistration(1, profileModelLoyaltyViewItem);


                    if (profileModelLoyaltyViewItem != null) {
                        // read ProfileModel.loyaltyViewItem.name
                        profileModelLoyaltyViewItemName = profileModelLoyaltyViewItem.getName();
                        // read ProfileModel.loyaltyViewItem.drawable
                        profileModelLoyaltyViewItemDrawable = profileModelLoyaltyViewItem.getDrawable();
                    }
            }
            // For example, presenter field 97 sets only 0x40. Then 0x40 & 0x141 is nonzero but
            // 0x40 & 0x103 is zero, so only the loyalty visibility is refreshed.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (profileModel != null) {
                        // read ProfileModel.isLoyaltyEnabled
                        profileModelIsLoyaltyEnabled = profileModel.isLoyaltyEnabled();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (profileModel != null) {
                        // read ProfileModel.loyaltyPoints
                        profileModelLoyaltyPoints = profileModel.getLoyaltyPoints();
                    }
            }
        }
        // 0x11c covers bits 0x4, 0x8, 0x10 and 0x100, the ones that rebuild the two list item
        // models.
        if ((dirtyFlags & 0x11cL) != 0) {


            if ((dirtyFlags & 0x114L) != 0) {

                    // read teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem.getInstance(int, java.lang.String, android.content.Context, boolean)
                    MyAddressesItem = teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem.getInstance(2, "My Addresses", contextModel, false);
                // Slot 2 now watches the freshly obtained addresses item, so its own changes set
                // bit 0x4 through onChangeMyAddressesItem.
                updateRegistration(2, MyAddressesItem);
            }
            if ((dirtyFlags & 0x118L) != 0) {

                    // read teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem.getInstance(int, java.lang.String, android.content.Context)
                    MyOrdersItem = teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem.getInstance(1, "My Orders", contextModel);
                // Slot 3 likewise watches the orders item and feeds bit 0x8.
                updateRegistration(3, MyOrdersItem);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x101L) != 0) {

            this.bc2.setOnClickListener(profileModelOnChangePasswordAndroidViewViewOnClickListener);
            this.bc3.setOnClickListener(profileModelLogoutAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            teldevik.com.tap.commons.util.BindAdapterMethods.setDrawable(this.icon, profileModelLoyaltyViewItemDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, profileModelLoyaltyViewItemName);
        }
        // Bit 0x100 is set only by invalidateAll, so the tint and the loyalty click callback are
        // applied once per full invalidation rather than on each property change.
        if ((dirtyFlags & 0x100L) != 0) {

            teldevik.com.tap.commons.util.BindAdapterMethods.setTintColor(this.icon, getColorFromResource(this.icon, R.color.buttonIconColorSelected));
            this.loyaltyLayout.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            // Both included rows receive the same listener.
            this.listItem1Binding.setItemClickListener(itemClickListener);
            this.listItem2Binding.setItemClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0x118L) != 0) {

            this.listItem1Binding.setModuleModel(MyOrdersItem);
        }
        if ((dirtyFlags & 0x114L) != 0) {

            this.listItem2Binding.setModuleModel(MyAddressesItem);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // Both loyalty views follow the same flag. With no presenter the flag stays false.
            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.loyaltyLayout, profileModelIsLoyaltyEnabled);
            teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.loyaltyFrame, profileModelIsLoyaltyEnabled);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.pointsText, profileModelLoyaltyPoints);
        }
        // The included bindings run after their variables were set above, so they show the new
        // values in this same pass.
        executeBindingsOn(listItem1Binding);
        executeBindingsOn(listItem2Binding);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // profileModel != null
        boolean profileModelJavaLangObjectNull = false;
        // itemClickListener
        teldevik.com.tap.commons.ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        // profileModelLoyaltyViewItem != null
        boolean profileModelLoyaltyViewItemJavaLangObjectNull = false;
        // profileModelLoyaltyViewItem
        teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem profileModelLoyaltyViewItem = null;
        // profileModel
        teldevik.com.tap.orderonline.presentor.ProfilePresenter profileModel = mProfileModel;



        // The presenter is read at click time rather than cached, so a click follows the presenter
        // that is currently set. sourceId is not consulted because only callback 1 exists.
        profileModelJavaLangObjectNull = (profileModel) != (null);
        if (profileModelJavaLangObjectNull) {


            // read ProfileModel.getLoyaltyViewItem()
            profileModelLoyaltyViewItem = profileModel.getLoyaltyViewItem();

            profileModelLoyaltyViewItemJavaLangObjectNull = (profileModelLoyaltyViewItem) != (null);
            if (profileModelLoyaltyViewItemJavaLangObjectNull) {


                // Nothing happens when either the presenter or its loyalty item is null. The
                // current item click listener is forwarded as it stands, even when null.
                profileModelLoyaltyViewItem.onClick(callbackArg_0, itemClickListener);
            }
        }
    }
    @NonNull
    public static ContentProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContentProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which adds the view to root when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ContentProfileBinding>inflate(inflater, teldevik.com.tap.R.layout.content_profile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ContentProfileBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContentProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds through the tag check in bind.
        return bind(inflater.inflate(teldevik.com.tap.R.layout.content_profile, null, false), bindingComponent);
    }
    @NonNull
    public static ContentProfileBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContentProfileBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. A view from any other layout is rejected
        // with a RuntimeException that shows the tag found.
        if (!"layout/content_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentProfileBinding(bindingComponent, view);
    }
    // callback impls
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private teldevik.com.tap.orderonline.presentor.ProfilePresenter value;
        public OnClickListenerImpl1 setValue(teldevik.com.tap.orderonline.presentor.ProfilePresenter value) {
            this.value = value;
            // Returning null for a null presenter lets the caller set a null listener, which
            // clears the view's click handler, while the same instance is kept for reuse.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates to the presenter's password change handler with the clicked view. It is
            // attached only after setValue returned this for a non-null presenter.
            this.value.onChangePassword(arg0); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private teldevik.com.tap.orderonline.presentor.ProfilePresenter value;
        public OnClickListenerImpl setValue(teldevik.com.tap.orderonline.presentor.ProfilePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates to the presenter's logout handler with the clicked view, under the same
            // attachment rule as the password listener.
            this.value.logout(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
