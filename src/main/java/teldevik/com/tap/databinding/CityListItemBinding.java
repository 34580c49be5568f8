/*
 * Binds a city list row to a city view model, a filter string and an item click listener. Each
 * setter stores its value, sets a dirty bit and requests a rebind. executeBindings later does only
 * the work those bits call for. The root LinearLayout gets one click listener that forwards to the
 * city model's onClick along with the current item listener. The text view shows the city name
 * highlighted by the filter string. Only the city model is registered for change notifications, so
 * the other two values cause a rebind only through their setters.
 */
package teldevik.com.tap.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Implements OnClickListener.Listener so that clicks routed through mCallback9 (source id 1)
 * arrive at _internalCallbackOnClick on this object.
 */
public class CityListItemBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Created once in the constructor and attached to the root only when bit 0x10 is set, so it is
     * never replaced afterwards.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final teldevik.com.tap.commons.Views.CustomFontTextView mboundView1;
    // variables
    @Nullable
    private teldevik.com.tap.orderonline.viewmodels.item.CityViewModel mCityModel;
    @Nullable
    private java.lang.String mFilterByString;
    @Nullable
    private teldevik.com.tap.commons.ListViewModel.OnItemClickListener mItemClickListener;
    /**
     * Bits follow the flag mapping at the end of the class, and every access is inside
     * synchronized(this). Starting at -1 marks everything dirty until the constructor's
     * invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public CityListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot is reserved; slot 0 is the city model, registered in setCityModel.
        super(bindingComponent, root, 1);
        // Two views are mapped: index 0 is the root LinearLayout and index 1 is the text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 1);
        // Sets bit 0x10 so that the first executeBindings pass attaches the click listener and
        // computes the highlighted text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone satisfies both masks checked in
                // executeBindings (0x10 and 0x1b).
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including 0x4 from the item listener, which executeBindings only
            // clears.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known variable id goes to its setter. A value of the wrong type throws
        // ClassCastException from the cast. An unknown id returns false and changes nothing.
        switch (variableId) {
            case 37 :{
                setCityModel((teldevik.com.tap.orderonline.viewmodels.item.CityViewModel) variable);
                break;
            }
            case 69 :{
                setFilterByString((java.lang.String) variable);
                break;
            }
            case 87 :{
                setItemClickListener((teldevik.com.tap.commons.ListViewModel.OnItemClickListener) variable);
                break;
            }
            default  :{
                variableSet = false;
            }
        };
        return variableSet;
    }

    public void setCityModel(@Nullable teldevik.com.tap.orderonline.viewmodels.item.CityViewModel CityModel) {
        // Moves observation slot 0 to the new model, so that model's property changes reach
        // onFieldChange as localFieldId 0.
        updateRegistration(0, CityModel);
        this.mCityModel = CityModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public teldevik.com.tap.orderonline.viewmodels.item.CityViewModel getCityModel() {
        return mCityModel;
    }
    /**
     * This value is not observed, so only this setter's bit 0x2 triggers a new highlight.
     */
    public void setFilterByString(@Nullable java.lang.String FilterByString) {
        this.mFilterByString = FilterByString;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getFilterByString() {
        return mFilterByString;
    }
    /**
     * Bit 0x4 is outside masks 0x1b and 0x10, so no view changes here; the listener is read fresh
     * at click time instead.
     */
    public void setItemClickListener(@Nullable teldevik.com.tap.commons.ListViewModel.OnItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // Only slot 0 exists. Any other slot returns false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCityModel((teldevik.com.tap.orderonline.viewmodels.item.CityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCityModel(teldevik.com.tap.orderonline.viewmodels.item.CityViewModel CityModel, int fieldId) {
        // fieldId 0 (the whole model) sets 0x1, and 38 sets 0x8, which the flag mapping labels
        // cityModel.cityName. Both fall in 0x1b, so the text is recomputed; other fields are
        // ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 38: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the bits under the lock, so changes that arrive during binding set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        teldevik.com.tap.orderonline.viewmodels.item.CityViewModel cityModel = mCityModel;
        java.lang.String filterByString = mFilterByString;
        teldevik.com.tap.commons.ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        java.lang.String cityModelCityName = null;

        // 0x1b is 0x1|0x2|0x8|0x10. For example, a filter change alone (0x2) still re-reads the
        // city name, because highlightText needs both values. A null model leaves the name null.
        if ((dirtyFlags & 0x1bL) != 0) {



                if (cityModel != null) {
                    // read CityModel.cityName
                    cityModelCityName = cityModel.getCityName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback9);
        }
        // Uses the same mask as the read above, so the text is updated exactly when the name was
        // recomputed.
        if ((dirtyFlags & 0x1bL) != 0) {
            // api target 1

            teldevik.com.tap.commons.util.BindAdapterMethods.highlightText(this.mboundView1, filterByString, cityModelCityName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemClickListener
        teldevik.com.tap.commons.ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        // cityModel
        teldevik.com.tap.orderonline.viewmodels.item.CityViewModel cityModel = mCityModel;
        // cityModel != null
        boolean cityModelJavaLangObjectNull = false;



        // Fields are read at click time, so the latest listener is used even before a rebind. A
        // click with no model does nothing.
        cityModelJavaLangObjectNull = (cityModel) != (null);
        if (cityModelJavaLangObjectNull) {
            cityModel.onClick(callbackArg_0, itemClickListener);
        }
    }
    @NonNull
    public static teldevik.com.tap.databinding.CityListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static teldevik.com.tap.databinding.CityListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Inflates city_list_item through DataBindingUtil, which creates this binding for the
        // inflated root.
        return android.databinding.DataBindingUtil.<CityListItemBinding>inflate(inflater, teldevik.com.tap.R.layout.city_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static teldevik.com.tap.databinding.CityListItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static teldevik.com.tap.databinding.CityListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the tag check applies.
        return bind(inflater.inflate(teldevik.com.tap.R.layout.city_list_item, null, false), bindingComponent);
    }
    @NonNull
    public static teldevik.com.tap.databinding.CityListItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static teldevik.com.tap.databinding.CityListItemBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view throws RuntimeException instead of
        // being mapped with wrong casts.
        if (!"layout/city_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CityListItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): cityModel
        flag 1 (0x2L): filterByString
        flag 2 (0x4L): itemClickListener
        flag 3 (0x8L): cityModel.cityName
        flag 4 (0x10L): null
    flag mapping end*/
}
