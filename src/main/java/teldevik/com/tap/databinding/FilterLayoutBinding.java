/*
 * Binds the filter_layout screen to a FilterPresenter. Two cards, vegetarian and non-vegetarian,
 * show which product type the presenter's filterBy selects, and tapping a card asks the presenter
 * to filter by that type. Bits in mDirtyFlags record what changed: 0x1 the model, 0x2 its filterBy
 * property, 0x4 a full invalidate. executeBindings reads filterBy, picks colours for each card and
 * its container, and passes them to BindAdapterMethods. Clicks go through two callback objects
 * that call _internalCallbackOnClick with a source id, and that method reads the current model at
 * click time.
 */
package teldevik.com.tap.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.util.BindAdapterMethods;

public class FilterLayoutBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no bound expressions still need slots. btn_close takes index 5
        // and cft1 index 6, after the five bound views at 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(teldevik.com.tap.R.id.btn_close, 5);
        sViewsWithIds.put(teldevik.com.tap.R.id.cft1, 6);
    }
    // views
    public final teldevik.com.tap.commons.Views.CustomImageView btnClose;
    /**
     * btnClose and cft1 are public so callers can reach them directly. The views this class
     * updates itself stay private.
     */
    public final teldevik.com.tap.commons.Views.CustomFontTextView cft1;
    private final android.widget.RelativeLayout mRootLayout;
    private final teldevik.com.tap.commons.BaseCardView vegCard;
    private final android.widget.LinearLayout vegContainer;
    private final teldevik.com.tap.commons.BaseCardView NonVegCard;
    private final android.widget.LinearLayout NonVegContainer;
    // variables
    private teldevik.com.tap.orderonline.presentor.FilterPresenter mFilterModel;
    // listeners
    private final android.view.View.OnClickListener mCallback16;
    /**
     * Each callback forwards its click to _internalCallbackOnClick with its own source id: 2 for
     * the non-vegetarian card and 1 for the vegetarian card.
     */
    private final android.view.View.OnClickListener mCallback15;

    /** Used for invalidate method **/
    private long mDirtyFlags = -1;

    public FilterLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Seven slots: the root, the two cards and their two containers at 0 to 4, and the two
        // id-only views at 5 and 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnClose = (teldevik.com.tap.commons.Views.CustomImageView) bindings[5];
        this.cft1 = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[6];
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.vegCard = (teldevik.com.tap.commons.BaseCardView) bindings[1];
        this.vegCard.setTag(null);
        this.vegContainer = (android.widget.LinearLayout) bindings[2];
        this.vegContainer.setTag(null);
        this.NonVegCard = (teldevik.com.tap.commons.BaseCardView) bindings[3];
        this.NonVegCard.setTag(null);
        this.NonVegContainer = (android.widget.LinearLayout) bindings[4];
        this.NonVegContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback15 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs after the callbacks exist, because the first bind attaches them to the cards.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit. It is the only bit that attaches the click
                // listeners, since they never depend on the model.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 70: filterModel
            if (70 == variableId) {
                setFilterModel((teldevik.com.tap.orderonline.presentor.FilterPresenter) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFilterModel(teldevik.com.tap.orderonline.presentor.FilterPresenter FilterModel) {
        // Registers the presenter as observed local field 0 so its property notifications arrive
        // through onFieldChange.
        updateRegistration(0, FilterModel);
        this.mFilterModel = FilterModel;
        synchronized(this) { 
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    public teldevik.com.tap.orderonline.presentor.FilterPresenter getFilterModel() {
        return mFilterModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFilterModel((teldevik.com.tap.orderonline.presentor.FilterPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilterModel(teldevik.com.tap.orderonline.presentor.FilterPresenter FilterModel, int fieldId) {
        // Field id 0 means the whole object changed, and id 68 is filterBy. Both lead to a rebind;
        // any other property of the presenter is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // 68: filterBy
            case 68: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
            // Taking and clearing the flags under the lock lets changes made during this pass set
            // new bits and request a later rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        teldevik.com.tap.orderonline.presentor.FilterPresenter filterModel = mFilterModel;
        int filterModelFilterBy = 0;
        boolean filterModelFilterByNonVegetarian = false;
        boolean filterModelFilterByVegetarian = false;
        int vegCardBackgroundColor = 0;
        int vegContainerBackgroundColor = 0;
        int NonVegCardBackgroundColor = 0;
        int NonVegContainerBackgroundColor = 0;

        if ((dirtyFlags & 0x7L) != 0) {


                // A null model leaves filterBy at 0, which matches neither 1 nor 2, so both cards
                // are drawn as unselected.
                if (filterModel != null) {
                    // read filterModel.filterBy
                    filterModelFilterBy = filterModel.getFilterBy();
                }


                // read filterModel.filterBy == Constants.PRODUCT_TYPE_VEG
                filterModelFilterByVegetarian = (filterModelFilterBy) == (1);
                // read filterModel.filterBy == Constants.PRODUCT_TYPE_NON_VEG
                filterModelFilterByNonVegetarian = (filterModelFilterBy) == (2);
            if((dirtyFlags & 0x7L) != 0) {
                if(filterModelFilterByVegetarian) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(filterModelFilterByNonVegetarian) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // Example with filterBy 1: vegContainer gets windowBackgroundColor and vegCard
                // gets filter_border_color. The non-vegetarian pair takes the else branches,
                // windowBackgroundColor for NonVegCard and cardBackgroundColor for
                // NonVegContainer. So only the selected card shows the border colour.
                if (filterModelFilterByVegetarian) {
                    // read getColorFromResource(vegContainer, R.color.windowBackgroundColor)
                    vegContainerBackgroundColor = getColorFromResource(vegContainer, R.color.windowBackgroundColor);
                }
                else {
                    // read getColorFromResource(vegContainer, R.color.cardBackgroundColor)
                    vegContainerBackgroundColor = getColorFromResource(vegContainer, R.color.cardBackgroundColor);
                }
                if (filterModelFilterByVegetarian) {
                    // read getColorFromResource(vegCard, R.color.filter_border_color)
                    vegCardBackgroundColor = getColorFromResource(vegCard, R.color.filter_border_color);
                }
                else {
                    // read getColorFromResource(vegCard, R.color.windowBackgroundColor)
                    vegCardBackgroundColor = getColorFromResource(vegCard, R.color.windowBackgroundColor);
                }
                // The non-vegetarian pair follows the same rules as the vegetarian pair, keyed on
                // filterBy == 2.
                if (filterModelFilterByNonVegetarian) {
                    // read getColorFromResource(NonVegCard, R.color.filter_border_color)
                    NonVegCardBackgroundColor = getColorFromResource(NonVegCard, R.color.filter_border_color);
                }
                else {
                    // read getColorFromResource(NonVegCard, R.color.windowBackgroundColor)
                    NonVegCardBackgroundColor = getColorFromResource(NonVegCard, R.color.windowBackgroundColor);
                }
                if (filterModelFilterByNonVegetarian) {
                    // read getColorFromResource(NonVegContainer, R.color.windowBackgroundColor)
                    NonVegContainerBackgroundColor = getColorFromResource(NonVegContainer, R.color.windowBackgroundColor);
                }
                else {
                    // read getColorFromResource(NonVegContainer, R.color.cardBackgroundColor)
                    NonVegContainerBackgroundColor = getColorFromResource(NonVegContainer, R.color.cardBackgroundColor);
                }
        }
        // Only a full invalidate attaches the listeners. The callback objects are final and read
        // the model themselves, so model changes need no re-attach.
        if ((dirtyFlags & 0x4L) != 0) {

            this.vegCard.setOnClickListener(mCallback15);
            this.NonVegCard.setOnClickListener(mCallback16);
        }
        // Colours are pushed on any dirty bit, including the full invalidate, so the first bind
        // always sets them.
        if ((dirtyFlags & 0x7L) != 0) {

            BindAdapterMethods.setCardBackgroundColor(this.vegCard, vegCardBackgroundColor);
            BindAdapterMethods.setBackgroundColor(this.vegContainer, vegContainerBackgroundColor);
            BindAdapterMethods.setCardBackgroundColor(this.NonVegCard, NonVegCardBackgroundColor);
            BindAdapterMethods.setBackgroundColor(this.NonVegContainer, NonVegContainerBackgroundColor);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Runs on a card tap. The model is read from the field at that moment, so a presenter set
        // after binding is used without re-attaching, and with no model the tap does nothing.
        // Source 1 is the vegetarian card and selects type 1; source 2 selects type 2.
        switch(sourceId) {
            case 1: {
                teldevik.com.tap.orderonline.presentor.FilterPresenter filterModel = mFilterModel;
                // filterModel != null
                boolean filterModelJavaLangObjectNull = false;


                filterModelJavaLangObjectNull = (filterModel) != (null);
                if (filterModelJavaLangObjectNull) {


                    filterModel.filterBy(1);
                }
                break;
            }
            case 2: {
                teldevik.com.tap.orderonline.presentor.FilterPresenter filterModel = mFilterModel;
                // filterModel != null
                boolean filterModelJavaLangObjectNull = false;


                filterModelJavaLangObjectNull = (filterModel) != (null);
                if (filterModelJavaLangObjectNull) {


                    filterModel.filterBy(2);
                }
                break;
            }
        }
    }
    public static FilterLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FilterLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate filter_layout and build this binding for its root.
        return (FilterLayoutBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, teldevik.com.tap.R.layout.filter_layout, root, attachToRoot, bindingComponent);
    }
    public static FilterLayoutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FilterLayoutBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params apply, then binds the new root
        // through the tag check.
        return bind(inflater.inflate(teldevik.com.tap.R.layout.filter_layout, null, false), bindingComponent);
    }
    public static FilterLayoutBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FilterLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, throwing a RuntimeException
        // that includes the tag it found.
        if (!"layout/filter_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FilterLayoutBinding(bindingComponent, view);
    }
}
