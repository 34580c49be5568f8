/*
 * Binds one tax row layout to a TaxesViewModel, deriving the row's name, amount text, divider
 * visibility, font weight and amount color from that model. Changes reach the views through a bit
 * mask of dirty flags: setters and observable-change callbacks set bits and request a rebind, and
 * executeBindings later consumes the mask and refreshes only the views whose bits are set. Bit 0x1
 * stands for the whole model, 0x2 and 0x4 for two of its observed fields, and 0x8 for a full
 * invalidation. Instances come from the static inflate and bind factories, which require the root
 * view to carry the tax_item layout tag.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.commons.util.BindAdapterMethods;

public class TaxItemView extends ViewDataBinding {
    /**
     * This row has no included layouts and no views found by id alone, so mapBindings receives
     * null for both tables.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewsWithIds = null;
    // views
    public final android.widget.FrameLayout divider;
    private final android.widget.RelativeLayout container;
    private final teldevik.com.tap.commons.Views.CustomFontTextView nameView;
    private final teldevik.com.tap.commons.Views.CustomFontTextView amountView;
    // variables
    private teldevik.com.tap.orderonline.viewmodels.item.TaxesViewModel mTaxModel;

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * The 1 passed to the base class is the number of observer slots, matching the single slot 0
     * used for the model. mapBindings walks the root for 4 bound views: index 0 is the container,
     * 1 the divider, 2 the name and 3 the amount. invalidateAll at the end schedules the first
     * full bind.
     */
    public TaxItemView(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.divider = (android.widget.FrameLayout) bindings[1];
        this.divider.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.nameView = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[2];
        this.nameView.setTag(null);
        this.amountView = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[3];
        this.amountView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x8 alone. Every mask tested in executeBindings (0x9, 0xb,
     * 0xf) contains 0x8, so the next pass refreshes every view.
     */
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit means executeBindings has work to do. The mask is read under the same lock
     * the setters and callbacks use.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 212 is accepted and routed to setTaxModel, and its value must be a
     * TaxesViewModel or the cast throws ClassCastException. Any other id returns false and leaves
     * the binding untouched.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 212 :
                setTaxModel((teldevik.com.tap.orderonline.viewmodels.item.TaxesViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }
            return variableSet;
        }

        /**
         * Registers the new model in observer slot 0, so its property changes come back through
         * onFieldChange with localFieldId 0. Bit 0x1 marks every model-derived view dirty. Null is
         * allowed: the next pass then binds null name and amount, a hidden divider, regular fonts
         * and the primary text color.
         */
        public void setTaxModel(teldevik.com.tap.orderonline.viewmodels.item.TaxesViewModel taxModel) {
            updateRegistration(0, taxModel);
            this.mTaxModel = taxModel;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(212);
            super.requestRebind();
        }
        public teldevik.com.tap.orderonline.viewmodels.item.TaxesViewModel getTaxModel() {
            return mTaxModel;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Only slot 0 is ever registered, so any other slot returns false and no rebind is
            // requested.
            switch (localFieldId) {
        case 0 :
            return onChangeTaxModel((teldevik.com.tap.orderonline.viewmodels.item.TaxesViewModel) object, fieldId);
            }
            return false;
        }
        /**
         * Maps the changed field to a dirty bit: a whole-object change sets 0x1, field 123 sets
         * 0x4 and field 222 sets 0x2. For example, 0x4 matches only the 0xf masks, so a change to
         * 123 refreshes just the amount color, while 0x2 also matches 0xb and refreshes both fonts
         * as well. Returning true makes the base class schedule a rebind; unknown fields return
         * false.
         */
        private boolean onChangeTaxModel(teldevik.com.tap.orderonline.viewmodels.item.TaxesViewModel TaxModel, int fieldId) {
            switch (fieldId) {
        case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        case 123: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        case 222: {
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
            // Snapshots and clears the mask under the lock, so a change that arrives during this
            // pass sets fresh bits that are kept for the next pass instead of being lost.
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }

            boolean taxModelShowDivider = false;
            boolean taxModelNegative = false;
            teldevik.com.tap.orderonline.viewmodels.item.TaxesViewModel taxModel = mTaxModel;
            java.lang.String taxModelTaxName = null;
            java.lang.String taxModelTaxAmount = null;
            boolean taxModelIsTotal = false;
            boolean taxModelNotTotal = false;
            int amountviewColorNegativeTaxColorAmountviewColorPrimaryTextColor = 0;
            java.lang.String conditionRobotoBoldRobotoRegular = null;
            java.lang.String conditionRobotoBoldRobotoRegular1 = null;
            boolean conditionNegativeConditionIsTotal = false;

            if ((dirtyFlags & 0xfL) != 0) {
                // The total flag feeds both fonts, so it is read whenever bit 0x1, 0x2 or 0x8 is
                // set.
                if ((dirtyFlags & 0xbL) != 0) {
                        if (taxModel != null) {
                            taxModelIsTotal = taxModel.isTotal();
                        }
                    if ((dirtyFlags & 0xbL) != 0) {
                        // Bits from 0x10 upward live only in this local copy and record which
                        // branch each condition took; they are never written back to mDirtyFlags.
                        if(taxModelIsTotal) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // A total row gets the bold font string for both name and amount, and any
                        // other row gets the regular one. Each string is looked up through its own
                        // view's resources.
                        if (taxModelIsTotal) {
                            conditionRobotoBoldRobotoRegular = nameView.getResources().getString(R.string.font_roboto_bold_full);
                        } else {
                            conditionRobotoBoldRobotoRegular = nameView.getResources().getString(R.string.font_roboto_regular_full);
                        }

                        if (taxModelIsTotal) {
                            conditionRobotoBoldRobotoRegular1 = amountView.getResources().getString(R.string.font_roboto_bold_full);
                        } else {
                            conditionRobotoBoldRobotoRegular1 = amountView.getResources().getString(R.string.font_roboto_regular_full);
                        }
                }
            }
            // Name, amount text and divider visibility depend only on the whole model (0x1) or on
            // a full invalidation (0x8).
            if ((dirtyFlags & 0x9L) != 0) {

                        if (taxModel != null) {
                            taxModelShowDivider = taxModel.showDivider;
                            taxModelTaxName = taxModel.getTaxName();
                            taxModelTaxAmount = taxModel.getTaxAmount();
                        }
            }
            // Negativity is read for any of the four bits, because the amount color below depends
            // on it.
            if ((dirtyFlags & 0xfL) != 0) {

                        if (taxModel != null) {
                            taxModelNegative = taxModel.isNegative();
                        }
                if ((dirtyFlags & 0xfL) != 0) {
                    if(taxModelNegative) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
            // Bit 0x20 is set just above only when the amount is negative, so the not-total flag
            // is computed only in that case. For a non-negative amount, taxModelNotTotal stays
            // false, and the condition below does not read it.
            if ((dirtyFlags & 0x20L) != 0) {

                        if (taxModel != null) {
                            taxModelIsTotal = taxModel.isTotal();
                        }

                if ((dirtyFlags & 0xbL) != 0) {
                    if(taxModelIsTotal) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }
                taxModelNotTotal = !taxModelIsTotal;
            }

            if ((dirtyFlags & 0xfL) != 0) {
                // negative amounts are highlighted unless the row is the total
                conditionNegativeConditionIsTotal = taxModelNegative ? taxModelNotTotal : false;
                if ((dirtyFlags & 0xfL) != 0) {
                    if(conditionNegativeConditionIsTotal) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // Worked cases: a negative amount on a row that is not the total gives true and
                // negativeTaxColor. A negative total, or any non-negative amount, gives
                // primaryTextColor. The color is resolved through amountView's resources.
                amountviewColorNegativeTaxColorAmountviewColorPrimaryTextColor = conditionNegativeConditionIsTotal ? getColorFromResource(amountView, R.color.negativeTaxColor) : getColorFromResource(amountView, R.color.primaryTextColor);
            }
            // Views are written only after all values are computed. Each group is guarded by the
            // same mask that decided whether its values were read, so each view is set only from
            // values read in this pass.
            if ((dirtyFlags & 0x9L) != 0) {
                // Divider visibility and the amount text go through the BindAdapterMethods
                // helpers, while the name uses the stock TextViewBindingAdapter.
                BindAdapterMethods.showHide(this.divider, taxModelShowDivider);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, taxModelTaxName);
                BindAdapterMethods.setPriceText(this.amountView, taxModelTaxAmount);
            }
            if ((dirtyFlags & 0xbL) != 0) {
                BindAdapterMethods.setStyle(this.nameView, conditionRobotoBoldRobotoRegular);
                BindAdapterMethods.setStyle(this.amountView, conditionRobotoBoldRobotoRegular1);
            }
            if ((dirtyFlags & 0xfL) != 0) {

                this.amountView.setTextColor(amountviewColorNegativeTaxColorAmountviewColorPrimaryTextColor);
            }
        }

    /**
     * Overloads without a component fall back to DataBindingUtil's default component.
     */
    public static TaxItemView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates R.layout.tax_item and creates the binding for that layout; the cast
     * assumes it is a TaxItemView.
     */
    public static TaxItemView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TaxItemView)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.tax_item, root, attachToRoot, bindingComponent);
    }
    public static TaxItemView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout detached from any parent, then binds its root through the tag check
     * below.
     */
    public static TaxItemView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.tax_item, null, false), bindingComponent);
    }

    public static TaxItemView bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Any view whose tag is not exactly this string, including a null tag, throws RuntimeException
     * naming the tag found.
     */
    public static TaxItemView bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/tax_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TaxItemView(bindingComponent, view);
    }
}
