/*
 * Binds the home screen layout: a CoordinatorLayout tree holding an app bar, toolbars, a ViewPager
 * of banner images, a recycler inside a swipe-refresh, a bottom sheet and two included layouts
 * with bindings of their own. The only variable is a HomePresenter, whose bannerImageModel
 * supplies the pager's items and item binding. Changes from the presenter, the banner model, its
 * items list or either included binding set bits in mDirtyFlags. executeBindings consumes those
 * bits, refreshes the pager when its inputs changed, and then lets both included bindings run
 * their pending work. Instances come from the static inflate and bind factories.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import teldevik.com.tap.R;
import teldevik.com.tap.home.viewmodels.list.BannerImageListView;
import teldevik.com.tap.orderonline.presentor.HomePresenter;

public class HomeFragmentView extends ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 18 is the total number of binding indices, the same count passed to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(18);
        // The view at index 1 includes cards_container, whose binding lands at index 4. Index 3
        // includes timeline_fragment at index 5 in the same way.
        sIncludes.setIncludes(1, 
            new String[] {"cards_container"},
            new int[] {4},
            new int[] {teldevik.com.tap.R.layout.cards_container});
        sIncludes.setIncludes(3, 
            new String[] {"timeline_fragment"},
            new int[] {5},
            new int[] {teldevik.com.tap.R.layout.timeline_fragment});
        // Views known only by their id are placed at indices 6 to 17. This fills the fields for
        // the app bar, toolbars, recycler, bottom sheet and headings even though they have no
        // bound expression.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(teldevik.com.tap.R.id.appbar_layout, 6);
        sViewsWithIds.put(teldevik.com.tap.R.id.timeline_toolbar, 7);
        sViewsWithIds.put(teldevik.com.tap.R.id.toolbar, 8);
        sViewsWithIds.put(teldevik.com.tap.R.id.imageIcon, 9);
        sViewsWithIds.put(teldevik.com.tap.R.id.home_fragment_container, 10);
        sViewsWithIds.put(teldevik.com.tap.R.id.ct1, 11);
        sViewsWithIds.put(teldevik.com.tap.R.id.drop_shadow, 12);
        sViewsWithIds.put(teldevik.com.tap.R.id.my_swipeRefreshLayout, 13);
        sViewsWithIds.put(teldevik.com.tap.R.id.my_recyclerView, 14);
        sViewsWithIds.put(teldevik.com.tap.R.id.design_bottom_sheet, 15);
        sViewsWithIds.put(teldevik.com.tap.R.id.timeline_heading_container, 16);
        sViewsWithIds.put(teldevik.com.tap.R.id.timeline_heading, 17);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appbarLayout;
    @NonNull
    private final android.widget.RelativeLayout boundView3;
    @NonNull
    public final teldevik.com.tap.databinding.CardsContainerBinding cardsContainer;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final teldevik.com.tap.commons.Views.CustomFontTextView ct1;
    @NonNull
    public final android.widget.FrameLayout designBottomSheet;
    @NonNull
    public final android.view.View dropShadow;
    @NonNull
    public final android.widget.RelativeLayout homeContainer;
    @NonNull
    public final android.support.v4.widget.NestedScrollView homeFragmentContainer;
    @NonNull
    public final android.widget.ImageView imageIcon;
    @NonNull
    public final android.support.v7.widget.RecyclerView myRecyclerView;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout mySwipeRefreshLayout;
    @NonNull
    public final android.support.v4.view.ViewPager pager;
    @NonNull
    public final TimelineView timeLineContainerView;
    @NonNull
    public final teldevik.com.tap.commons.Views.CustomFontTextView timelineHeading;
    @NonNull
    public final android.widget.FrameLayout timelineHeadingContainer;
    @NonNull
    public final teldevik.com.tap.commons.Views.CustomToolbar timelineToolbar;
    @NonNull
    public final teldevik.com.tap.commons.Views.CustomToolbar toolbar;

    // variables
    private HomePresenter mHomeModel;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public HomeFragmentView(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 matches local slots 0 to 4, which onFieldChange handles.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.appbarLayout = ((android.support.design.widget.AppBarLayout) bindings[6]);
        this.cardsContainer = ((teldevik.com.tap.databinding.CardsContainerBinding) bindings[4]);
        // Links the included binding to this one as its parent; the timeline binding below is
        // linked the same way.
        setContainedBinding(this.cardsContainer);
        this.coordinatorLayout = ((android.support.design.widget.CoordinatorLayout) bindings[0]);
        // Only the views at indices 0 to 3 have their tags cleared. Id-only and included views are
        // left as they are.
        this.coordinatorLayout.setTag(null);
        this.ct1 = ((teldevik.com.tap.commons.Views.CustomFontTextView) bindings[11]);
        this.designBottomSheet = ((android.widget.FrameLayout) bindings[15]);
        this.dropShadow = ((android.view.View) bindings[12]);
        this.homeContainer = ((android.widget.RelativeLayout) bindings[1]);
        this.homeContainer.setTag(null);
        this.homeFragmentContainer = ((android.support.v4.widget.NestedScrollView) bindings[10]);
        this.imageIcon = ((android.widget.ImageView) bindings[9]);
        this.boundView3 = ((android.widget.RelativeLayout) bindings[3]);
        this.boundView3.setTag(null);
        this.myRecyclerView = ((android.support.v7.widget.RecyclerView) bindings[14]);
        this.mySwipeRefreshLayout = ((android.support.v4.widget.SwipeRefreshLayout) bindings[13]);
        this.pager = ((android.support.v4.view.ViewPager) bindings[2]);
        this.pager.setTag(null);
        this.timeLineContainerView = ((TimelineView) bindings[5]);
        setContainedBinding(this.timeLineContainerView);
        this.timelineHeading = ((teldevik.com.tap.commons.Views.CustomFontTextView) bindings[17]);
        this.timelineHeadingContainer = ((android.widget.FrameLayout) bindings[16]);
        this.timelineToolbar = ((teldevik.com.tap.commons.Views.CustomToolbar) bindings[7]);
        this.toolbar = ((teldevik.com.tap.commons.Views.CustomToolbar) bindings[8]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit. It then invalidates both included bindings
                // too, so they rebind completely in the same pass.
                mDirtyFlags = 0x20L;
        }
        cardsContainer.invalidateAll();
        timeLineContainerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, because executeBindings
        // runs it.
        if (cardsContainer.hasPendingBindings()) {
            return true;
        }
        if (timeLineContainerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // 84 is the id this binding accepts for the homeModel variable. Any other id returns
            // false.
            case 84 :
                setHomeModel((HomePresenter) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setHomeModel(@Nullable HomePresenter HomeModel) {
        // Moves slot 1's listener onto the new presenter before storing it. A null presenter
        // leaves the pager with null items and a null item binding on the next pass.
        updateRegistration(1, HomeModel);
        this.mHomeModel = HomeModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    public HomePresenter getHomeModel() {
        return mHomeModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots are 0 cardsContainer, 1 presenter, 2 banner items, 3 banner model and 4 timeline.
        // Each handler sets its own bit only for fieldId 0 and returns false for any other id.
        switch (localFieldId) {
            case 0 :
                return onChangeCardsContainer((teldevik.com.tap.databinding.CardsContainerBinding) object, fieldId);
            case 1 :
                return onChangeHomeModel((HomePresenter) object, fieldId);
            case 2 :
                return onChangeBannerImageItems((android.databinding.ObservableArrayList<teldevik.com.tap.home.viewmodels.item.BannerImageViewModel>) object, fieldId);
            case 3 :
                return onChangeBannerImageModel((BannerImageListView) object, fieldId);
            case 4 :
                return onChangeTimeLineContainerView((TimelineView) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardsContainer(teldevik.com.tap.databinding.CardsContainerBinding CardsContainer, int fieldId) {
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
    private boolean onChangeHomeModel(HomePresenter HomeModel, int fieldId) {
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
    private boolean onChangeBannerImageItems(android.databinding.ObservableArrayList<teldevik.com.tap.home.viewmodels.item.BannerImageViewModel> BannerImageItems, int fieldId) {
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
    private boolean onChangeBannerImageModel(BannerImageListView BannerImageModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTimeLineContainerView(TimelineView TimeLineContainerView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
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
            // Flags are copied and zeroed under the lock, so changes made during this pass set
            // bits for the next one.
            mDirtyFlags = 0;
        }
        android.databinding.ObservableArrayList<teldevik.com.tap.home.viewmodels.item.BannerImageViewModel> itemsHomeModelBannerImageModelItems = null;
        teldevik.com.tap.home.viewmodels.list.BannerImageListView homeModelBannerImageModel = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding itemsHomeModelBannerImageModelGetItemView = null;
        teldevik.com.tap.orderonline.presentor.HomePresenter homeModel = mHomeModel;

        // 0x2e is 0x20 | 0x8 | 0x4 | 0x2, which covers full invalidation, banner model, banner
        // items and presenter. The included-binding bits 0x1 and 0x10 are left out. With
        // dirtyFlags 0x10, the test 0x10 & 0x2e gives zero, so the pager is untouched while the
        // timeline binding is still run at the end.
        if ((dirtyFlags & 0x2eL) != 0) {



                if (homeModel != null) {
                    // read homeModel.bannerImageModel
                    homeModelBannerImageModel = homeModel.bannerImageModel;
                }
                // Slot 3 follows the banner model now reachable, or nothing when the presenter is
                // null.
                updateRegistration(3, homeModelBannerImageModel);


                if (homeModelBannerImageModel != null) {
                    // read homeModel.bannerImageModel.items
                    itemsHomeModelBannerImageModelItems = homeModelBannerImageModel.items;
                    // read homeModel.bannerImageModel.getItemView()
                    itemsHomeModelBannerImageModelGetItemView = homeModelBannerImageModel.getItemView();
                }
                // Slot 2 follows the current items list, so edits to it set 0x4.
                updateRegistration(2, itemsHomeModelBannerImageModelItems);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The page margin and the page transform both take the same integer resource, and both
            // are applied only on full invalidation.
            teldevik.com.tap.commons.util.BindAdapterMethods.setViewPagerPageMargin(this.pager, this.pager.getResources().getInteger(R.integer.view_pager_rotating_spacing));
            teldevik.com.tap.commons.util.BindAdapterMethods.transformViewPager(this.pager, this.pager.getResources().getInteger(R.integer.view_pager_rotating_spacing));
        }
        if ((dirtyFlags & 0x2eL) != 0) {
            // Gives the pager its item binding and items, with the adapter and page-titles
            // arguments null. Both inputs are null when the presenter or banner model is missing.
            me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.pager, itemsHomeModelBannerImageModelGetItemView, itemsHomeModelBannerImageModelItems, (me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter.PageTitles)null);
        }
        // Each pass then gives the included bindings the chance to run their pending work, cards
        // first and timeline second, even when none of this binding's own bits was set.
        executeBindingsOn(cardsContainer);
        executeBindingsOn(timeLineContainerView);
    }
    @NonNull
    public static HomeFragmentView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use the default DataBindingComponent. The parented form
        // inflates home_fragment through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeFragmentView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<HomeFragmentView>inflate(inflater, teldevik.com.tap.R.layout.home_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeFragmentView inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeFragmentView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated directly and passed to bind, which checks the
        // root's tag.
        return bind(inflater.inflate(teldevik.com.tap.R.layout.home_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static HomeFragmentView bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeFragmentView bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without this tag fails with a RuntimeException that shows the tag found.
        if (!"layout/home_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeFragmentView(bindingComponent, view);
    }
}
