/*
 * Binds one profile list row to a ModuleViewItem and an item click listener. The setters store a
 * variable, set a dirty bit and request a rebind, and observable changes on the model reach
 * onFieldChange, which sets bits too. executeBindings later takes and clears the bits under the
 * object lock. It pushes only the affected values into the views: icon drawable, title, and the
 * visibility of the row, anchor, no-data view and divider. Row clicks go through one callback,
 * which forwards to the model's onClick together with the listener current at click time.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem;

/**
 * Implements the click callback interface so that mCallback2 can route row clicks back into
 * _internalCallbackOnClick with source id 1.
 */
public class ProfileListItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mClickableRow;
    @NonNull
    private final CustomImageView mAnchorIcon;
    @NonNull
    private final FrameLayout mContainer;
    @NonNull
    private final FrameLayout mDivider;
    @NonNull
    private final FrameLayout mNoDataView;
    /**
     * A single listener instance for the clickable row, created once in the constructor and
     * attached only when bit 0x8 is dirty, so later rebinds never replace it.
     */
    private final View.OnClickListener mCallback2;

    @Nullable
    public final CustomImageView icon;
    @Nullable
    public final CustomFontTextView title;
    // variables
    @Nullable
    private ModuleViewItem mModuleModel;
    @Nullable
    private ListViewModel.OnItemClickListener mItemClickListener;
    // runtime
    private long mDirtyFlags = -1;

    /**
     * Casts the seven views that mapBindings found by index (0 container, 1 row, 2 icon, 3 title,
     * 4 anchor, 5 divider, 6 no-data), clears their tags and tags the root. The super call
     * reserves one observable slot, used for the module model. mDirtyFlags starts at -1 and
     * invalidateAll then sets it to 0x8, so the first executeBindings runs the one-time steps as
     * well as every model-driven step.
     */
    public ProfileListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.icon = (CustomImageView) bindings[2];
        this.icon.setTag(null);
        this.mContainer = (FrameLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mClickableRow = (LinearLayout) bindings[1];
        this.mClickableRow.setTag(null);
        this.mAnchorIcon = (CustomImageView) bindings[4];
        this.mAnchorIcon.setTag(null);
        this.mDivider = (FrameLayout) bindings[5];
        this.mDivider.setTag(null);
        this.mNoDataView = (FrameLayout) bindings[6];
        this.mNoDataView.setTag(null);
        this.title = (CustomFontTextView) bindings[3];
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bit 0x8 means a full rebind: it lies inside both the 0x9 and 0xd masks, so every view step
     * runs, plus the tint and click listener setup that only this bit triggers.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the listener-only bit 0x2.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 114 selects the module model and id 87 the click listener; any other id leaves state
        // unchanged and returns false.
        boolean variableSet = true;
        if (114 == variableId) {
            setModuleModel((ModuleViewItem) variable);
        } else if (87 == variableId) {
            setItemClickListener((ListViewModel.OnItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModuleModel(@Nullable ModuleViewItem ModuleModel) {
        // Moves observation slot 0 onto the new model so its property changes arrive in
        // onFieldChange; bit 0x1 then marks every model-derived view as stale.
        updateRegistration(0, ModuleModel);
        this.mModuleModel = ModuleModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Nullable
    public ModuleViewItem getModuleModel() {
        return mModuleModel;
    }

    public void setItemClickListener(@Nullable ListViewModel.OnItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized (this) {
            // Bit 0x2 drives no view update in executeBindings; the listener is read again in
            // _internalCallbackOnClick, so a new listener takes effect on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Nullable
    public ListViewModel.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 (the module model) is observed; changes from any other slot are reported as
        // unhandled.
        switch (localFieldId) {
            case 0:
                return onChangeModuleModel((ModuleViewItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModuleModel(ModuleViewItem ModuleModel, int fieldId) {
        // Field id 0 means the whole object changed and sets 0x1; field id 196 sets bit 0x4, which
        // only re-reads showDivider. Other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 196) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean moduleModelHasData = false;
        boolean moduleModelHasNoData = false;
        boolean moduleModelShowDivider = false;
        boolean moduleModelShowAnchor = false;
        Drawable moduleModelDrawable = null;
        ModuleViewItem moduleModel = mModuleModel;
        String moduleModelName = null;
        ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;

        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                // With a null model every value keeps its default: drawable and name null, anchor
                // false, hasData false, so showHide receives false for the row and true for the
                // no-data view.
                if (moduleModel != null) {
                    // read moduleModel.hasData
                    moduleModelHasData = moduleModel.hasData();
                    // read moduleModel.showAnchor
                    moduleModelShowAnchor = moduleModel.showAnchor;
                    // read moduleModel.drawable
                    moduleModelDrawable = moduleModel.getDrawable();
                    // read moduleModel.name
                    moduleModelName = moduleModel.getName();
                }

                // read !moduleModel.hasData
                moduleModelHasNoData = !moduleModelHasData;
            }

            if (moduleModel != null) {
                // read moduleModel.showDivider
                moduleModelShowDivider = moduleModel.isShowDivider();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            BindAdapterMethods.setDrawable(this.icon, moduleModelDrawable);
            BindAdapterMethods.showHide(this.mClickableRow, moduleModelHasData);
            BindAdapterMethods.showHide(this.mAnchorIcon, moduleModelShowAnchor);
            BindAdapterMethods.showHide(this.mNoDataView, moduleModelHasNoData);
            TextViewBindingAdapter.setText(this.title, moduleModelName);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Tint colour and click listener do not depend on the model, so they are applied only
            // on a full rebind (bit 0x8).
            BindAdapterMethods.setTintColor(this.icon, getColorFromResource(this.icon, R.color.buttonIconColorSelected));
            this.mClickableRow.setOnClickListener(mCallback2);
        }
        // Uses the wider 0xd mask so that a divider-only change (0x4) updates this view without
        // touching the others.
        if ((dirtyFlags & 0xdL) != 0) {
            BindAdapterMethods.showHide(this.mDivider, moduleModelShowDivider);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        ModuleViewItem moduleModel = mModuleModel;
        // moduleModel != null
        boolean moduleModelJavaLangObjectNull = false;

        // A click before any model is set is dropped; otherwise the model receives the clicked
        // view and the listener copied above.
        moduleModelJavaLangObjectNull = (moduleModel) != (null);
        if (moduleModelJavaLangObjectNull) {
            moduleModel.onClick((callbackArg_0), itemClickListener);
        }
    }

    @NonNull
    public static ProfileListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Without a component argument, the default DataBindingComponent is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProfileListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        return (ProfileListItemBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.profile_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ProfileListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProfileListItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        // Inflates with no parent and then hands the root to bind, which checks its layout tag.
        return bind(inflater.inflate(R.layout.profile_list_item, null, false), bindingComponent);
    }

    @NonNull
    public static ProfileListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProfileListItemBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other tag, including null,
        // throws RuntimeException before any view is cast.
        if (!"layout/profile_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileListItemBinding(bindingComponent, view);
    }
}
