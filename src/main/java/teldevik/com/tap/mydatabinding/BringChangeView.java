package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.R;

/**
 * Binds a RequestChangePresenter to the bring_change layout: the title text, a footer click that
 * calls onSkip, and the presenter's listViewModel items shown in a RecyclerView.
 */
public class BringChangeView extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // btnClose is found by its id at index 4 and has no binding tag, so its tag is left
        // untouched below.
        sViewsWithIds.put(R.id.btn_close, 4);
    }
    // views
    public final android.support.v7.widget.RecyclerView bringChangeRv;
    public final teldevik.com.tap.commons.Views.CustomImageView btnClose;
    public final teldevik.com.tap.commons.Views.CustomFontTextView footer;
    private final android.widget.RelativeLayout mboundView0;
    public final teldevik.com.tap.commons.Views.CustomFontTextView title;
    // variables
    private teldevik.com.tap.orderonline.presentor.RequestChangePresenter mRequestChangeModel;
    // listeners
    private OnClickListenerImpl mRequestChangeModelOnSkipAndroidViewViewOnClickListener;

    public BringChangeView(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 for the presenter, 1 for listViewModel.items and 2 for
        // listViewModel. onFieldChange uses the same indexes.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.bringChangeRv = (android.support.v7.widget.RecyclerView) bindings[2];
        this.bringChangeRv.setTag(null);
        this.btnClose = (teldevik.com.tap.commons.Views.CustomImageView) bindings[4];
        this.footer = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[3];
        this.footer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the rebind-all flag. It is part of every mask below (0x11, 0x19, 0x17,
            // 0x1f), so this one bit refreshes all views and sets the layout manager.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 178 : // requestChangeModel
                setRequestChangeModel((teldevik.com.tap.orderonline.presentor.RequestChangePresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setRequestChangeModel(teldevik.com.tap.orderonline.presentor.RequestChangePresenter requestChangeModel) {
        // Only slot 0 is updated here. Slots 1 and 2 are re-registered in executeBindings after
        // the nested objects are read from the new presenter.
        updateRegistration(0, requestChangeModel);
        this.mRequestChangeModel = requestChangeModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    public teldevik.com.tap.orderonline.presentor.RequestChangePresenter getRequestChangeModel() {
        return mRequestChangeModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRequestChangeModel((teldevik.com.tap.orderonline.presentor.RequestChangePresenter) object, fieldId);
            case 1 :
                return onChangeRequestChangeModelListViewModelItems((android.databinding.ObservableArrayList) object, fieldId);
            case 2 :
                return onChangeRequestChangeModelListViewModel((teldevik.com.tap.orderonline.viewmodels.list.BringChangeListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRequestChangeModel(teldevik.com.tap.orderonline.presentor.RequestChangePresenter RequestChangeModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // A change to property 221 (title) marks only 0x8, so only the title text is read and
            // set again.
            case 221: { // title
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Any change to the items list (fieldId 0) sets 0x2, which rebuilds the adapter through the
     * 0x17 mask.
     */
    private boolean onChangeRequestChangeModelListViewModelItems(android.databinding.ObservableArrayList RequestChangeModelListViewModelItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRequestChangeModelListViewModel(teldevik.com.tap.orderonline.viewmodels.list.BringChangeListViewModel RequestChangeModelListViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        android.view.View.OnClickListener requestChangeModelOnSkipAndroidViewViewOnClickListener = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding requestChangeModelListViewModelItemView = null;
        android.databinding.ObservableArrayList requestChangeModelListViewModelItems = null;
        teldevik.com.tap.orderonline.presentor.RequestChangePresenter requestChangeModel = mRequestChangeModel;
        java.lang.String requestChangeModelTitle = null;
        teldevik.com.tap.orderonline.viewmodels.list.BringChangeListViewModel requestChangeModelListViewModel = null;

        // 0x1f covers all five flags, so the block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {
                // 0x11 is the presenter bit (0x1) or rebind-all (0x10).
                if ((dirtyFlags & 0x11L) != 0) {
                    if (requestChangeModel != null) {
                        // read requestChangeModel.onSkip

                        if (mRequestChangeModelOnSkipAndroidViewViewOnClickListener == null) {
                            // One listener object is kept and pointed at the current presenter, so
                            // later rebinds do not allocate a new one.
                            mRequestChangeModelOnSkipAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // setValue returns null for a null presenter. The footer's listener is
                        // then cleared rather than left calling onSkip on null.
                        requestChangeModelOnSkipAndroidViewViewOnClickListener = mRequestChangeModelOnSkipAndroidViewViewOnClickListener.setValue(requestChangeModel);
                    }
                }






                // 0x19 is the presenter bit, the title bit (0x8) or rebind-all.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (requestChangeModel != null) {
                            // read requestChangeModel.title
                            requestChangeModelTitle = requestChangeModel.getTitle();
                        }
                }

                // 0x17 is the presenter bit, items (0x2), listViewModel (0x4) or rebind-all. Any
                // of these reads the list and item layout afresh.
                if ((dirtyFlags & 0x17L) != 0) {

                        if (requestChangeModel != null) {
                            // read requestChangeModel.listViewModel
                            requestChangeModelListViewModel = requestChangeModel.listViewModel;
                        }
                    // Registering even a null listViewModel moves observation off the previous
                    // one, so a stale model no longer raises 0x4.
                    updateRegistration(2, requestChangeModelListViewModel);


                        if (requestChangeModelListViewModel != null) {
                            // read requestChangeModel.listViewModel.items
                            requestChangeModelListViewModelItems = requestChangeModelListViewModel.items;
                            // read requestChangeModel.listViewModel.itemView
                            requestChangeModelListViewModelItemView = requestChangeModelListViewModel.getItemView();
                        }
                    // The items list is observed in slot 1 so that additions and removals raise
                    // 0x2. A null list here drops the previous list's observer.
                    updateRegistration(1, requestChangeModelListViewModelItems);
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The linear layout manager does not depend on the presenter, so it is set only on a
            // full rebind.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.bringChangeRv, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        // Item layout and items are handed over together. With no presenter or no listViewModel,
        // both are null.
        if ((dirtyFlags & 0x17L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.bringChangeRv, requestChangeModelListViewModelItemView, requestChangeModelListViewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.footer.setOnClickListener(requestChangeModelOnSkipAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {


            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, requestChangeModelTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private teldevik.com.tap.orderonline.presentor.RequestChangePresenter value;
        public OnClickListenerImpl setValue(teldevik.com.tap.orderonline.presentor.RequestChangePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // When reached through the footer, value is not null, because setValue hands back null
            // instead of this for a null presenter.
            this.value.onSkip(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): requestChangeModel
        flag 1 (0x2L): requestChangeModel.listViewModel.items
        flag 2 (0x4L): requestChangeModel.listViewModel
        flag 3 (0x8L): requestChangeModel.title
        flag 4 (0x10L): null
    flag mapping end*/

    /**
     * Inflates a view hierarchy from the specified XML resource. Throws
     * {@link InflateException} if there is an error.
     *
     * @param inflater
     * @return The binding for the inflated hierarchy.
     */
    @NonNull
    public static BringChangeView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates a view hierarchy from the specified XML resource. Throws
     * {@link InflateException} if there is an error.
     *
     * @param inflater
     * @param bindingComponent The DataBindingComponent to use.
     * @return The binding for the inflated hierarchy.
     */
    @NonNull
    public static BringChangeView inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.bring_change, null, false), bindingComponent);
    }
    /**
     * Inflates a view hierarchy from the specified XML resource. Throws
     * {@link InflateException} if there is an error.
     *
     * @param inflater
     * @param root
     *            Optional view to be the parent of the generated hierarchy.
     * @param attachToRoot
     *            Whether the inflated hierarchy should be attached to the
     *            root parameter? If false, root is only used to create the
     *            correct subclass of LayoutParams for the root view in the XML.
     * @return The binding for the inflated hierarchy.
     */
    @NonNull
    public static BringChangeView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates a view hierarchy from the specified XML resource. Throws
     * {@link InflateException} if there is an error.
     *
     * @param inflater
     * @param root
     *            Optional view to be the parent of the generated hierarchy.
     * @param attachToRoot
     *            Whether the inflated hierarchy should be attached to the
     *            root parameter? If false, root is only used to create the
     *            correct subclass of LayoutParams for the root view in the XML.
     * @param bindingComponent The DataBindingComponent to use.
     * @return The binding for the inflated hierarchy.
     */
    @NonNull
    public static BringChangeView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (BringChangeView)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.bring_change, root, attachToRoot, bindingComponent);
    }
    /**
     * Creates a binding for an already inflated view.
     *
     * @param view A view containing data to be bound
     * @return A new BringChangeView binding for the view
     */
    @NonNull
    public static BringChangeView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Creates a binding for an already inflated view; throws if the view's tag
     * does not match this layout.
     *
     * @param view A view containing data to be bound
     * @param bindingComponent The DataBindingComponent to use.
     * @return A new BringChangeView binding for the view
     */
    @NonNull
    public static BringChangeView bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from bring_change carries this tag. Any other view is rejected, and
        // its actual tag is put in the message.
        if (!"layout/bring_change_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BringChangeView(bindingComponent, view);
    }
}
