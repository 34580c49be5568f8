/*
 * Binds the fragment_more layout to a MorePresenter: it pulls the views out of the inflated tree
 * by index, records changed inputs as bits in a dirty mask, and on each binding pass routes clicks
 * on the four social icon images to the presenter's onSocialIconsClick and feeds the presenter's
 * list view model items and item layout into the RecyclerView adapter. Setting the presenter sets
 * bit 2 and observes it in slot 1. Each pass then reads listViewModel and its items and
 * re-observes them in slots 0 and 2, so later changes set bits 1 or 4 and trigger another pass.
 * The context and item click listener are only held for their getters and set no dirty bit. Static
 * inflate and bind methods build instances, and bind rejects views without this layout's root tag.
 */
package teldevik.com.tap.mydatabinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.more.presenter.MorePresenter;
import teldevik.com.tap.more.viewmodels.list.MoreListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class MoreView extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps ids of views that carry no binding expression to their slots in the bindings array, so
     * mapBindings puts bc1, version_name and social_icons_container at indexes 6, 7 and 8; slots 0
     * to 5 come from the tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bc1, 6);
        sViewsWithIds.put(R.id.version_name, 7);
        sViewsWithIds.put(R.id.social_icons_container, 8);
    }


    public final BaseCardView bc1;

    public final ImageView facebook;

    public final ImageView googleplus;

    public final ImageView instagram;

    public final RecyclerView listContainer;

    public final LinearLayout socialIconsContainer;

    public final ImageView twitter;

    public final CustomFontTextView versionName;

    private final ScrollView rootScrollView;

    private Context mContextModel;

    private ListViewModel.OnItemClickListener mItemClickListener;

    private MorePresenter mMoreFragmentModel;

    private OnClickListenerImpl mMoreFragmentModelOnSocialIconsClickAndroidViewViewOnClickListener;

    /**
     * Bit 1 marks a list view model change, bit 2 a presenter change, bit 4 an items change and
     * bit 32 a full refresh; -1 keeps every bit set until invalidateAll assigns 32.
     */
    private long mDirtyFlags = -1L;

    public MoreView(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observed slots: 0 for the list view model, 1 for the presenter
        // and 2 for the items. These match the updateRegistration indexes and the onFieldChange
        // cases.
        super(bindingComponent, root, 3);
        // Gathers the layout's 9 views into one array indexed by slot, which the casts below rely
        // on.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.bc1 = (BaseCardView) bindings[6];
        this.facebook = (ImageView) bindings[2];
        // Clears the lookup tag that was used to find this view, freeing its tag once the view is
        // stored in a field.
        this.facebook.setTag(null);
        this.googleplus = (ImageView) bindings[4];
        this.googleplus.setTag(null);
        this.instagram = (ImageView) bindings[5];
        this.instagram.setTag(null);
        this.listContainer = (RecyclerView) bindings[1];
        this.listContainer.setTag(null);
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.socialIconsContainer = (LinearLayout) bindings[8];
        this.twitter = (ImageView) bindings[3];
        this.twitter.setTag(null);
        this.versionName = (CustomFontTextView) bindings[7];
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 32 rather than ORing it. Every mask tested in executeBindings (0x27, 0x22,
            // 0x20) contains 0x20, so the next pass runs every branch.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any change until executeBindings copies the mask and resets it to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown variable ids fall to default and return false, so the caller can tell that the
        // variable isn't part of this layout.
        boolean variableSet = true;
        switch (variableId) {
            case 41:
                setContextModel((Context) variable);
                break;
            case 87:
                setItemClickListener((ListViewModel.OnItemClickListener) variable);
                break;
            case 115:
                setMoreFragmentModel((MorePresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setContextModel(Context contextModel) {
        this.mContextModel = contextModel;
    }

    public Context getContextModel() {
        return mContextModel;
    }

    public void setMoreFragmentModel(MorePresenter moreFragmentModel) {
        // Moves the slot 1 observer onto the new presenter; its change callbacks arrive in
        // onFieldChange case 1.
        updateRegistration(1, moreFragmentModel);
        this.mMoreFragmentModel = moreFragmentModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        // Tells listeners of this binding that variable 115 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    public MorePresenter getMoreFragmentModel() {
        return mMoreFragmentModel;
    }

    public void setItemClickListener(ListViewModel.OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public ListViewModel.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. A true result asks the base class
        // for a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeMoreFragmentModelListViewModel((MoreListViewModel) object, fieldId);
            case 1:
                return onChangeMoreFragmentModel((MorePresenter) object, fieldId);
            case 2:
                return onChangeMoreFragmentModelListViewModelItems((ObservableArrayList) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMoreFragmentModelListViewModel(MoreListViewModel MoreFragmentModelListViewModel, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a change to the whole object, sets the bit. Any other property id
            // returns false and causes no rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeMoreFragmentModel(MorePresenter MoreFragmentModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeMoreFragmentModelListViewModelItems(ObservableArrayList MoreFragmentModelListViewModelItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener moreFragmentModelOnSocialIconsClickAndroidViewViewOnClickListener = null;
        MoreListViewModel moreFragmentModelListViewModel = null;
        MorePresenter moreFragmentModel = mMoreFragmentModel;
        android.databinding.ObservableArrayList moreFragmentModelListViewModelItems = null;
        ItemBinding moreFragmentModelListViewModelItemView = null;

        // 0x27 is 32|4|2|1. For example, if only the items changed (mask 4), this block runs, but
        // 4 & 0x22 is 0, so the click listeners stay as they are and only the adapter is
        // refreshed.
        if ((dirtyFlags & 0x27L) != 0) {


                // Reuses one listener instance across passes. With a null presenter the local
                // stays null, so the icons get a null listener below.
                if ((dirtyFlags & 0x22L) != 0 && moreFragmentModel != null) {
                    // read moreFragmentModel.onSocialIconsClick(android.view.View)
                    moreFragmentModelOnSocialIconsClickAndroidViewViewOnClickListener = (((mMoreFragmentModelOnSocialIconsClickAndroidViewViewOnClickListener == null) ? (mMoreFragmentModelOnSocialIconsClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMoreFragmentModelOnSocialIconsClickAndroidViewViewOnClickListener).setValue(moreFragmentModel));
                }


                if (moreFragmentModel != null) {
                    // read moreFragmentModel.listViewModel
                    moreFragmentModelListViewModel = moreFragmentModel.listViewModel;
                }
                // Registers even when the model is null, leaving slot 0 with nothing to watch.
                updateRegistration(0, moreFragmentModelListViewModel);


                if (moreFragmentModelListViewModel != null) {
                    // read moreFragmentModel.listViewModel.items
                    moreFragmentModelListViewModelItems = moreFragmentModelListViewModel.items;
                    // read moreFragmentModel.listViewModel.itemView
                    moreFragmentModelListViewModelItemView = moreFragmentModelListViewModel.getItemView();
                }
                updateRegistration(2, moreFragmentModelListViewModelItems);

        }
        // Runs on a presenter change or a full refresh, where the listener was rebuilt above.
        if ((dirtyFlags & 0x22L) != 0) {

            this.facebook.setOnClickListener(moreFragmentModelOnSocialIconsClickAndroidViewViewOnClickListener);
            this.googleplus.setOnClickListener(moreFragmentModelOnSocialIconsClickAndroidViewViewOnClickListener);
            this.instagram.setOnClickListener(moreFragmentModelOnSocialIconsClickAndroidViewViewOnClickListener);
            this.twitter.setOnClickListener(moreFragmentModelOnSocialIconsClickAndroidViewViewOnClickListener);
        }
        // The layout manager is set only on a full refresh, because bit 32 is set only by
        // invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.listContainer, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x27L) != 0) {

            // Passes the item layout and items, which are both null if the presenter or its list
            // view model is missing. The adapter, item ids and view holder factory are passed as
            // null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.listContainer, moreFragmentModelListViewModelItemView, moreFragmentModelListViewModelItems, (BindingRecyclerViewAdapter) null,(me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);        }
    }

    public static MoreView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MoreView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MoreView>inflate(inflater, R.layout.fragment_more, root, attachToRoot, bindingComponent);
    }
    public static MoreView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MoreView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.fragment_more, null, false), bindingComponent);
    }

    public static MoreView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MoreView bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's identifying tag; a view inflated from any other layout
        // fails here.
        if (!"layout/fragment_more_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MoreView(bindingComponent, view);
    }

    
    /**
     * Forwards View clicks to the presenter it holds, and one instance is kept per binding.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MorePresenter value;
        public OnClickListenerImpl setValue(MorePresenter value) {
            this.value = value;
            // Returning null for a null presenter lets the caller set no listener at all.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, since setValue returns null
            // instead of this for a null presenter.
            this.value.onSocialIconsClick(arg0); 
        }
    }
}
