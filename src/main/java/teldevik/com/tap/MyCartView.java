/*
 * Binds the checkout layout to a CheckoutPresenter with the Android Data Binding library, so the
 * cart list, the taxes panel, the coupon box and the loyalty-points controls show the presenter's
 * state. Setting the presenter or any observed change on it or its child models sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings then takes those bits, reads only the values
 * whose bits are set and pushes them into the views and the three included bindings. Clicks and
 * typed coupon text go back to the presenter through the listener classes,
 * _internalCallbackOnClick and the inverse text listener.
 */
package teldevik.com.tap;

import android.view.View;

public class MyCartView extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Tells mapBindings which positions hold included layouts: each setIncludes call names the
     * host position, the layout tags, the binding positions the included bindings take and their
     * layout ids.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(17);
        // The taxes layout is included inside position 10 (taxesContainerCardView), and its
        // binding lands at position 14 (mboundView10).
        sIncludes.setIncludes(10, 
            new String[] {"layout_taxes"},
            new int[] {14},
            new int[] {R.layout.layout_taxes});
        // Position 1 hosts two includes: the loyalty panel goes to position 12
        // (loyaltyPtsContainer) and the cart list to position 13 (mboundView11).
        sIncludes.setIncludes(1, 
            new String[] {"loyalty_points_pannel", "cart_list"},
            new int[] {12, 13},
            new int[] {R.layout.loyalty_points_pannel,
                R.layout.cart_list});
        // Views found by id instead of by binding tag; apply_code is mapped to position 15, which
        // is how applyCode is filled without being tagged.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.apply_code, 15);
    }
    // views
    public final teldevik.com.tap.commons.Views.CustomFontTextView appliedCode;
    public final android.widget.LinearLayout applyCode;
    public final teldevik.com.tap.commons.Views.CustomImageView clearCode;
    public final teldevik.com.tap.commons.Views.MaterialEditText coupoun;
    public final android.view.View divder;
    public final android.support.v7.widget.AppCompatCheckBox loyaltyApplied;
    public final teldevik.com.tap.databinding.LoyaltyPointsPannelBinding loyaltyPtsContainer;
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final teldevik.com.tap.databinding.LayoutTaxesBinding mboundView10;
    private final teldevik.com.tap.mydatabinding.CartListView mboundView11;
    private final teldevik.com.tap.commons.Views.CustomFontButton mboundView111;
    private final android.widget.RelativeLayout mboundView2;
    private final teldevik.com.tap.commons.Views.CustomFontButton mboundView6;
    private final android.widget.LinearLayout mboundView7;
    private final teldevik.com.tap.commons.Views.CustomFontTextView mboundView9;
    public final teldevik.com.tap.commons.BaseCardView taxesContainerCardView;
    // variables
    private teldevik.com.tap.orderonline.presentor.CheckoutPresenter mMycartview;
    // listeners
    private teldevik.com.tap.MyCartView.OnClickListenerImpl mMycartviewCheckoutAndroidViewViewOnClickListener;
    private teldevik.com.tap.MyCartView.OnClickListenerImpl1 mMycartviewClearCouponAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener coupounandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mycartview.offerApplied: writes the typed coupon text back to the presenter field
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(coupoun);
            // localize variables for thread safety
            // mycartview
            teldevik.com.tap.orderonline.presentor.CheckoutPresenter mycartview = mMycartview;
            // mycartview != null
            boolean mycartviewJavaLangObjectNull = false;

            // Reads the field once into a local so a presenter swapped on another thread can't
            // turn into null between the check and the write; with no presenter the typed text is
            // dropped.
            mycartviewJavaLangObjectNull = (mycartview) != (null);
            if (mycartviewJavaLangObjectNull) {

                mycartview.offerApplied = callbackArg_0;
            }
        }
    };
    // State
    private long mDirtyFlags = -1;

    public MyCartView(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 7 is the number of observable slots, matching localFieldId 0 to 6 handled in
        // onFieldChange.
        super(bindingComponent, root, 7);
        // Walks the 16 tagged or id-mapped views of the inflated tree into an array indexed by
        // binding position, creating the included bindings at their positions.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.appliedCode = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[4];
        this.appliedCode.setTag(null);
        this.applyCode = (android.widget.LinearLayout) bindings[15];
        this.clearCode = (teldevik.com.tap.commons.Views.CustomImageView) bindings[5];
        this.clearCode.setTag(null);
        this.coupoun = (teldevik.com.tap.commons.Views.MaterialEditText) bindings[3];
        this.coupoun.setTag(null);
        this.divder = (android.view.View) bindings[2];
        this.divder.setTag(null);
        this.loyaltyApplied = (android.support.v7.widget.AppCompatCheckBox) bindings[8];
        this.loyaltyApplied.setTag(null);
        this.loyaltyPtsContainer = (teldevik.com.tap.databinding.LoyaltyPointsPannelBinding) bindings[12];
        // Registering the included bindings as contained lets them be owned and refreshed by this
        // binding's lifecycle.
        setContainedBinding(this.loyaltyPtsContainer);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (teldevik.com.tap.databinding.LayoutTaxesBinding) bindings[14];
        setContainedBinding(this.mboundView10);
        this.mboundView11 = (teldevik.com.tap.mydatabinding.CartListView) bindings[13];
        setContainedBinding(this.mboundView11);
        this.mboundView111 = (teldevik.com.tap.commons.Views.CustomFontButton) bindings[11];
        this.mboundView111.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (teldevik.com.tap.commons.Views.CustomFontButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.taxesContainerCardView = (teldevik.com.tap.commons.BaseCardView) bindings[10];
        this.taxesContainerCardView.setTag(null);
        // Tags the root with this binding so the library can find it again for the same view.
        setRootTag(root);
        // listeners
        mCallback11 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback10 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Must run after all views and callbacks are assigned, since the first rebind touches
        // every one of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: 0x2000 is part of every mask tested in
                // executeBindings, so one bit forces every read and every view update.
                mDirtyFlags = 0x2000L;
        }
        // The included bindings are invalidated too, since their own state is not covered by this
        // binding's flags.
        loyaltyPtsContainer.invalidateAll();
        mboundView11.invalidateAll();
        mboundView10.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in any included binding also counts, so callers that wait on this get a
        // complete refresh.
        if (loyaltyPtsContainer.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 119 is the only variable id accepted; any other id returns false so the caller knows
            // the value was not taken.
            case 119 :
                setMycartview((teldevik.com.tap.orderonline.presentor.CheckoutPresenter) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setMycartview(teldevik.com.tap.orderonline.presentor.CheckoutPresenter Mycartview) {
        // Moves observation of slot 4 to the new presenter, so changes on a replaced presenter
        // stop marking this binding dirty.
        updateRegistration(4, Mycartview);
        this.mMycartview = Mycartview;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that its own variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    public teldevik.com.tap.orderonline.presentor.CheckoutPresenter getMycartview() {
        return mMycartview;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the observable slot that fired to the handler that sets its dirty bit; a true
        // result asks the library to rebind, false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeMycartviewTaxesLayoutPresenter((teldevik.com.tap.orderonline.presentor.TaxesLayoutPresenter) object, fieldId);
            case 1 :
                return onChangeMycartviewTaxesLayoutPresenterTaxesListViewModel((teldevik.com.tap.orderonline.viewmodels.list.TaxesListViewModel) object, fieldId);
            case 2 :
                return onChangeLoyaltyPtsContainer((teldevik.com.tap.databinding.LoyaltyPointsPannelBinding) object, fieldId);
            case 3 :
                return onChangeMycartviewCartListPresenterListViewModel((teldevik.com.tap.orderonline.viewmodels.list.CartListViewModel) object, fieldId);
            case 4 :
                return onChangeMycartview((teldevik.com.tap.orderonline.presentor.CheckoutPresenter) object, fieldId);
            case 5 :
                return onChangeMycartviewCartListPresenter((teldevik.com.tap.orderonline.presentor.CartListPresenter) object, fieldId);
            case 6 :
                return onChangeMycartviewCartOfferViewModel((teldevik.com.tap.orderonline.viewmodels.item.CartOfferViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMycartviewTaxesLayoutPresenter(teldevik.com.tap.orderonline.presentor.TaxesLayoutPresenter MycartviewTaxesLayoutPresenter, int fieldId) {
        switch (fieldId) {
            // Field id 0 means every property of the object may have changed, so the whole-object
            // bit is set.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMycartviewTaxesLayoutPresenterTaxesListViewModel(teldevik.com.tap.orderonline.viewmodels.list.TaxesListViewModel MycartviewTaxesLayoutPresenterTaxesListViewModel, int fieldId) {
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
    private boolean onChangeLoyaltyPtsContainer(teldevik.com.tap.databinding.LoyaltyPointsPannelBinding LoyaltyPtsContainer, int fieldId) {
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
    private boolean onChangeMycartviewCartListPresenterListViewModel(teldevik.com.tap.orderonline.viewmodels.list.CartListViewModel MycartviewCartListPresenterListViewModel, int fieldId) {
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
    private boolean onChangeMycartview(teldevik.com.tap.orderonline.presentor.CheckoutPresenter Mycartview, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets the same bit as a new presenter, which every presenter-dependent
            // mask contains.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // Each property id gets its own bit: 116 (0x80) drives the message, 97 (0x100) the
            // loyalty-enabled state, 78 (0x200) the has-points state and 161 (0x400) the points
            // text, as the masks in executeBindings show.
            case 116: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 97: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 78: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 161: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMycartviewCartListPresenter(teldevik.com.tap.orderonline.presentor.CartListPresenter MycartviewCartListPresenter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMycartviewCartOfferViewModel(teldevik.com.tap.orderonline.viewmodels.item.CartOfferViewModel MycartviewCartOfferViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // 129 (0x800) re-reads the offer flag and 12 (0x1000) the applied-coupon text; any
            // other field id is ignored.
            case 129: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case 12: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock so changes arriving during the rebind set
        // fresh bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            java.lang.String cartOfferViewModelAppliedCoupunText = null;
            boolean cartOfferViewModelOffer = false;
            teldevik.com.tap.orderonline.presentor.TaxesLayoutPresenter taxesLayoutPresenter = null;
            boolean mycartviewHasNoLoyaltyPointsToRedeem = false;
            android.view.View.OnClickListener mycartviewCheckoutAndroidViewViewOnClickListener = null;
            boolean loyaltyPointsVisible = false;
            java.lang.String mycartviewMsg = null;
            java.lang.String mycartviewOfferApplied = null;
            teldevik.com.tap.orderonline.viewmodels.list.TaxesListViewModel taxesListViewModel = null;
            teldevik.com.tap.orderonline.presentor.CheckoutPresenter mycartview = mMycartview;
            boolean cartOfferViewModelNotOffer = false;
            float loyaltyAndroidAlpha = 0f;
            teldevik.com.tap.orderonline.presentor.CartListPresenter cartListPresenter = null;
            boolean mycartviewIsLoyaltyEnabled = false;
            java.lang.String mycartviewPointsToRedeem = null;
            boolean mycartviewIsHasLoyaltyPointsToRedeem = false;
            teldevik.com.tap.orderonline.viewmodels.list.CartListViewModel cartListPresenterListViewModel = null;
            android.view.View.OnClickListener mycartviewClearCouponAndroidViewViewOnClickListener = null;
            teldevik.com.tap.orderonline.viewmodels.item.CartOfferViewModel cartOfferViewModel = null;

        // 0x3ffb is every bit from 0x1 to 0x2000 except 0x4, so a change reported only by the
        // loyalty panel binding skips all reads here.
        if (((dirtyFlags & 0x3ffbL) != 0)) {
                // The taxes chain is re-read when the presenter, the taxes presenter or its list
                // model changes, and each level is re-registered so the new objects are observed.
                if ((dirtyFlags & 0x2013L) != 0) {
                        // read mycartview.taxesLayoutPresenter
                        taxesLayoutPresenter = (mycartview != null) ? mycartview.getTaxesLayoutPresenter() : null;
                        updateRegistration(0, taxesLayoutPresenter);


                        if (taxesLayoutPresenter != null) {
                            // read mycartview.taxesLayoutPresenter.taxesListViewModel
                            taxesListViewModel = taxesLayoutPresenter.taxesListViewModel;
                        }
                        updateRegistration(1, taxesListViewModel);
                }
                if ((dirtyFlags & 0x2090L) != 0) {

                        if (mycartview != null) {
                            // read mycartview.msg
                            mycartviewMsg = mycartview.getMsg();
                        }
                }
                // Example: if only property 78 changed, dirtyFlags is 0x200, this block runs, and
                // a presenter with no points to redeem gives alpha 0.5, otherwise 1.0.
                if ((dirtyFlags & 0x2210L) != 0) {

                            if (mycartview != null) {
                                // read mycartview.isHasLoyaltyPointsToRedeem()
                                mycartviewIsHasLoyaltyPointsToRedeem = mycartview.isHasLoyaltyPointsToRedeem();
                            }


                            // read !mycartview.isHasLoyaltyPointsToRedeem()
                            mycartviewHasNoLoyaltyPointsToRedeem = !mycartviewIsHasLoyaltyPointsToRedeem;
                    // Bits 0x4000 and 0x8000 only record which side of the alpha choice was taken;
                    // they live in the local copy and are not tested afterwards.
                    if((dirtyFlags & 0x2210L) != 0) {
                        if(mycartviewHasNoLoyaltyPointsToRedeem) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                        // read !mycartview.isHasLoyaltyPointsToRedeem() ? 0.5f : 1.0f
                        loyaltyAndroidAlpha = ((mycartviewHasNoLoyaltyPointsToRedeem) ? (0.5f) : (1.0f));
                }
                // Re-registers slots 5 and 3 so the cart list presenter and its list model are
                // observed even after the presenter replaces them.
                if ((dirtyFlags & 0x2038L) != 0) {


                        if (mycartview != null) {
                            // read mycartview.cartListPresenter
                            cartListPresenter = mycartview.cartListPresenter;
                        }
                        updateRegistration(5, cartListPresenter);


                        if (cartListPresenter != null) {
                            // read mycartview.cartListPresenter.listViewModel
                            cartListPresenterListViewModel = cartListPresenter.listViewModel;
                        }
                        updateRegistration(3, cartListPresenterListViewModel);
                }
                // With a null presenter both listener locals stay null, so the views below get
                // their click listeners removed.
                if ((dirtyFlags & 0x2010L) != 0) {

                    if (mycartview != null) {
                        if (mMycartviewCheckoutAndroidViewViewOnClickListener == null) {
                            mMycartviewCheckoutAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // setValue returns the listener itself when the presenter is not null.
                        mycartviewCheckoutAndroidViewViewOnClickListener = mMycartviewCheckoutAndroidViewViewOnClickListener.setValue(mycartview);

                        if (mMycartviewClearCouponAndroidViewViewOnClickListener == null) {
                            mMycartviewClearCouponAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        mycartviewClearCouponAndroidViewViewOnClickListener = mMycartviewClearCouponAndroidViewViewOnClickListener.setValue(mycartview);

                        // read mycartview.offerApplied
                        mycartviewOfferApplied = mycartview.offerApplied;
                    }
                }
                if ((dirtyFlags & 0x2410L) != 0) {

                        if (mycartview != null) {
                            // read mycartview.pointsToRedeem
                            mycartviewPointsToRedeem = mycartview.getPointsToRedeem();
                        }
                }
                // Loyalty-enabled is read on a presenter change, a change of property 97 or 78, or
                // a full refresh.
                if ((dirtyFlags & 0x2310L) != 0) {

                        if (mycartview != null) {
                            // read mycartview.isLoyaltyEnabled
                            mycartviewIsLoyaltyEnabled = mycartview.isLoyaltyEnabled();
                        }
                    // Bit 0x20000 marks loyalty as enabled, and the block after the main branch
                    // uses it to re-read the points flag.
                    if((dirtyFlags & 0x2310L) != 0) {
                        if(mycartviewIsLoyaltyEnabled) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                }
                // The offer model is re-registered in slot 6 before either of its properties is
                // read, so later changes to a new offer model reach this binding.
                if ((dirtyFlags & 0x3850L) != 0) {


                        if (mycartview != null) {
                            // read mycartview.cartOfferViewModel
                            cartOfferViewModel = mycartview.cartOfferViewModel;
                        }
                        updateRegistration(6, cartOfferViewModel);

                    if ((dirtyFlags & 0x3050L) != 0) {

                        if (cartOfferViewModel != null) {
                            // read cartOfferViewModel.appliedCoupunText
                            cartOfferViewModelAppliedCoupunText = cartOfferViewModel.getAppliedCoupunText();
                        }
                    }
                    // With no offer model the offer flag is false, so the applied code and clear
                    // icon are hidden and the coupon field shown.
                    if ((dirtyFlags & 0x2850L) != 0) {

                        // read cartOfferViewModel.offer
                        cartOfferViewModelOffer = (cartOfferViewModel != null) ? cartOfferViewModel.isOffer() : false;


                        // read !cartOfferViewModel.offer
                        cartOfferViewModelNotOffer = !cartOfferViewModelOffer;
                    }
                }
        }
        // loyalty is enabled: the points flag is needed even if only the enabled state changed
        if ((dirtyFlags & 0x20000L) != 0) {

                if (mycartview != null) {
                    // read mycartview.isHasLoyaltyPointsToRedeem()
                    mycartviewIsHasLoyaltyPointsToRedeem = mycartview.isHasLoyaltyPointsToRedeem();
                }
        }
        // Points panel visibility needs both flags; with loyalty disabled it is false whatever the
        // points flag holds.
        if ((dirtyFlags & 0x2310L) != 0) {
                // read mycartview.isLoyaltyEnabled ? mycartview.isHasLoyaltyPointsToRedeem() : false
                loyaltyPointsVisible = ((mycartviewIsLoyaltyEnabled) ? (mycartviewIsHasLoyaltyPointsToRedeem) : (false));
        }

            // The applied code and clear icon show only when an offer is active, and the coupon
            // entry field only when none is.
            if (((dirtyFlags & 0x2850L)) != 0) {

                teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.appliedCode, cartOfferViewModelOffer);
                teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.clearCode, cartOfferViewModelOffer);
                teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.coupoun, cartOfferViewModelNotOffer);
            }
            if (((dirtyFlags & 0x3050L)) != 0) {

                teldevik.com.tap.commons.util.BindAdapterMethods.htmlText(this.appliedCode, cartOfferViewModelAppliedCoupunText);
            }
            if (((dirtyFlags & 0x2010L)) != 0) {

                this.clearCode.setOnClickListener(mycartviewClearCouponAndroidViewViewOnClickListener);
                // The two-way text: the presenter's offerApplied is pushed into the coupon field,
                // and the inverse listener copies typed text back.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.coupoun, mycartviewOfferApplied);
                this.mboundView111.setOnClickListener(mycartviewCheckoutAndroidViewViewOnClickListener);
            }
            // Only a full refresh attaches the text watcher and the two fixed click callbacks;
            // they look up the presenter when fired, so a new presenter needs no reattachment.
            if (((dirtyFlags & 0x2000L)) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.coupoun, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, coupounandroidTextAttrChanged);
                this.loyaltyApplied.setOnClickListener(mCallback11);
                this.mboundView6.setOnClickListener(mCallback10);
            }
            // Dims the checkbox and its text to the same alpha and makes the checkbox clickable
            // only when there are points to redeem.
            if (((dirtyFlags & 0x2210L)) != 0) {

                teldevik.com.tap.commons.util.BindAdapterMethods.setAlpha(this.loyaltyApplied, loyaltyAndroidAlpha);
                teldevik.com.tap.commons.util.BindAdapterMethods.isClickable(this.loyaltyApplied, mycartviewIsHasLoyaltyPointsToRedeem);
                teldevik.com.tap.commons.util.BindAdapterMethods.setAlpha(this.mboundView9, loyaltyAndroidAlpha);
            }
            if (((dirtyFlags & 0x2090L)) != 0) {

                this.loyaltyPtsContainer.setMsg(mycartviewMsg);
            }
            if (((dirtyFlags & 0x2013L)) != 0) {

                this.mboundView10.setTaxesListViewModel(taxesListViewModel);
            }
            if (((dirtyFlags & 0x2038L)) != 0) {

                this.mboundView11.setListViewModel(cartListPresenterListViewModel);
            }
            if (((dirtyFlags & 0x2310L)) != 0) {

                teldevik.com.tap.commons.util.BindAdapterMethods.showHide(this.mboundView7, loyaltyPointsVisible);
            }
            if (((dirtyFlags & 0x2410L)) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, mycartviewPointsToRedeem);
            }
        // Included bindings run their own pending updates after the values above were handed to
        // them.
        executeBindingsOn(loyaltyPtsContainer);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView10);
    }
    // Listener Stub Implementations
    // callback impl #1
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private teldevik.com.tap.orderonline.presentor.CheckoutPresenter value;
        /**
         * Returns null for a null presenter so the view gets no listener rather than one that
         * would call a missing presenter.
         */
        public OnClickListenerImpl1 setValue(teldevik.com.tap.orderonline.presentor.CheckoutPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clear-icon click to the presenter stored by the last setValue call.
            this.value.clearCoupon(arg0);
        }
    }
    // callback impl #2
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private teldevik.com.tap.orderonline.presentor.CheckoutPresenter value;
        public OnClickListenerImpl setValue(teldevik.com.tap.orderonline.presentor.CheckoutPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the checkout button click to the presenter stored by the last setValue
            // call.
            this.value.Checkout(arg0);
        }
    }

    // callback impls
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback10;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The presenter is read at click time, so clicks go to whatever presenter is current and
        // are dropped while none is set.
        switch(sourceId) {
            // Source 1 comes from mCallback10 on mboundView6 and asks the presenter for offers.
            case 1: {
                // localize variables for thread safety
                // mycartview
                teldevik.com.tap.orderonline.presentor.CheckoutPresenter mycartview = mMycartview;
                // mycartview != null
                boolean mycartviewJavaLangObjectNull = false;



                // mycartview != null
                mycartviewJavaLangObjectNull = (mycartview) != (null);
                if (mycartviewJavaLangObjectNull) {




                    mycartview.onClickGetOffers();
                }
                break;
            }
            // Source 2 comes from mCallback11 on the loyalty checkbox, which passes the clicked
            // view to toggleApplyPoints.
            case 2: {
                // localize variables for thread safety
                // mycartview
                teldevik.com.tap.orderonline.presentor.CheckoutPresenter mycartview = mMycartview;
                // mycartview != null
                boolean mycartviewJavaLangObjectNull = false;



                // mycartview != null
                mycartviewJavaLangObjectNull = (mycartview) != (null);
                if (mycartviewJavaLangObjectNull) {




                    mycartview.toggleApplyPoints(callbackArg_0);
                }
                break;
            }
        }
    }

    public static MyCartView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }    public static MyCartView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<MyCartView>inflate(inflater, R.layout.checkout_layout, root, attachToRoot, bindingComponent);
    }
    public static MyCartView inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }    public static MyCartView inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.checkout_layout, null, false), bindingComponent);
    }
    public static MyCartView bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }    public static MyCartView bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the layout tag for this layout; binding any other view fails with a
        // RuntimeException naming the tag that was found.
        if (!"layout/checkout_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyCartView(bindingComponent, view);
    }
}
