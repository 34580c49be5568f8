/*
 * Binds a layout whose root is a single ViewPager to a CardPresenter, and feeds the pager an item
 * list and an item-binding rule taken from the presenter's cardImageModel. Setters and change
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and pushes values into the pager. Three observable registration
 * slots (presenter, its cardImageModel, that model's items) let a change at any level mark the
 * binding dirty. Instances come from the static inflate or bind factories, which check the root
 * view's tag first.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.R;
import teldevik.com.tap.cards.presenter.CardPresenter;
import teldevik.com.tap.cards.viewmodels.item.CardImageViewModel;
import teldevik.com.tap.cards.viewmodels.list.CardImageListView;
import teldevik.com.tap.commons.util.BindAdapterMethods;

public class CardsContainerBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both tables are null, so mapBindings collects only the tagged view and nothing is reached by
     * id alone.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    public final android.support.v4.view.ViewPager pager2;
    // variables
    private CardPresenter mCardDataPresenter;

    public CardsContainerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable registration slots, matching the localFieldIds 0 to 2
        // that onFieldChange handles.
        super(bindingComponent, root, 3);
        // One bound view is mapped, at index 0, so the root view itself is the ViewPager.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        pager2 = (android.support.v4.view.ViewPager) bindings[0];
        // Clearing the tag after mapping removes the marker used to locate the view during
        // binding.
        this.pager2.setTag(null);
        setRootTag(root);
        // The first executeBindings pass then runs the margin and adapter steps.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, replacing pending bits with 0x8 alone. Every check in
            // executeBindings masks with 0xf or 0x8, so this one bit forces both the margin and
            // the adapter to be applied.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 22 returns false, which tells the caller the variable does not belong
        // to this layout.
        boolean variableSet = true;
        switch (variableId) {
            case 22:
                setCardDataPresenter((CardPresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setCardDataPresenter(CardPresenter CardDataPresenter) {
        // Re-registering slot 0 moves the change listener to the new presenter, so its
        // notifications reach onChangeCardDataPresenter. A null presenter just empties the slot.
        updateRegistration(0, CardDataPresenter);
        this.mCardDataPresenter = CardDataPresenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public CardPresenter getCardDataPresenter() {
        return mCardDataPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardDataPresenter((CardPresenter) object, fieldId);
            case 1 :
                return onChangeCardDataPresenterCardImageModel((CardImageListView) object, fieldId);
            case 2 :
                return onChangeCardDataPresenterCardImageModelItems((android.databinding.ObservableArrayList<CardImageViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardDataPresenter(CardPresenter CardDataPresenter, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a whole-object change, marks the presenter dirty. Notifications for
            // a specific property return false and cause no rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCardDataPresenterCardImageModel(CardImageListView CardImageModel, int fieldId) {
        switch (fieldId) {
            // Bit 0x2 makes executeBindings re-read onItemBind and items from the current
            // cardImageModel.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCardDataPresenterCardImageModelItems(android.databinding.ObservableArrayList<CardImageViewModel> CardDataPresenterCardImageModelItems, int fieldId) {
        switch (fieldId) {
            // Bit 0x4 for the items list also falls inside the 0xf mask, so the adapter is handed
            // the list again.
            case 0: {
                synchronized (this) {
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
        // Taking and clearing the bits together under the lock means a change that arrives during
        // binding sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableArrayList<CardImageViewModel> CardDataPresenterCardImageModelItems = null;
        CardPresenter cardDataPresenter = mCardDataPresenter;
        me.tatarka.bindingcollectionadapter2.OnItemBind<CardImageViewModel> CardDataPresenterCardImageModelItemBinding = null;
        teldevik.com.tap.cards.viewmodels.list.CardImageListView CardDataPresenterCardImageModel = null;

        // Any of the four bits re-reads the whole chain. For example, a presenter change (0x1)
        // fetches cardImageModel, onItemBind and items together, because the later reads depend on
        // the earlier ones.
        if ((dirtyFlags & 0xfL) != 0) {

                if (cardDataPresenter != null) {
                    CardDataPresenterCardImageModel = cardDataPresenter.cardImageModel;
                }
                // Slot 1 is re-pointed at whichever model the presenter now holds; it is null when
                // the presenter or its model is null.
                updateRegistration(1, CardDataPresenterCardImageModel);

                if (CardDataPresenterCardImageModel != null) {
                    // read CardDataPresenter.cardImageModel.onItemBind
                    CardDataPresenterCardImageModelItemBinding = CardDataPresenterCardImageModel.onItemBind;
                    // read CardDataPresenter.cardImageModel.items
                    CardDataPresenterCardImageModelItems = CardDataPresenterCardImageModel.items;
                }
                // Slot 2 follows the current items list in the same way, so list changes keep
                // reaching onFieldChange after the model is replaced.
                updateRegistration(2, CardDataPresenterCardImageModelItems);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // This runs only on the first pass or after invalidateAll, since nothing else sets bit
            // 0x8. The margin comes from the view_pager_spacing integer resource.
            BindAdapterMethods.setViewPagerPageMargin(this.pager2, this.pager2.getResources().getInteger(R.integer.view_pager_spacing));
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // The pager gets the items and item binding whenever any bit is set. With a null
            // presenter both are null. No explicit adapter or page-title provider is passed.
            me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.pager2, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(CardDataPresenterCardImageModelItemBinding), CardDataPresenterCardImageModelItems, (me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter.PageTitles) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static CardsContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CardsContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CardsContainerBinding) DataBindingUtil.inflate(inflater, R.layout.cards_container, root, attachToRoot, bindingComponent);
    }
    public static CardsContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CardsContainerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent and unattached, then checked and wrapped by
        // bind.
        return bind(inflater.inflate(R.layout.cards_container, null, false), bindingComponent);
    }
    public static CardsContainerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CardsContainerBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/cards_container_0. Any other tag, or no tag, throws
        // RuntimeException instead of building a binding.
        if (!"layout/cards_container_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardsContainerBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): cardDataPresenter
        flag 1 (0x2L): cardDataPresenter.cardImageModel
        flag 2 (0x4L): cardDataPresenter.cardImageModel.items
        flag 3 (0x8L): null
    flag mapping end*/
}
