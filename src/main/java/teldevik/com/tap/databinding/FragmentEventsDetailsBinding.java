/*
 * Connects the event-details layout's views to an event model and a button handler, and copies the
 * model's name, description, place, price, time and invite-only flag onto them. Each setter stores
 * its object, sets one bit in mDirtyFlags and asks for a rebind. executeBindings later takes a
 * snapshot of those bits and updates only the views whose inputs changed. A model registered
 * through updateRegistration also reports its own changes back through onFieldChange, which sets
 * the same dirty bits.
 */
package teldevik.com.tap.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import teldevik.com.tap.R;

public class FragmentEventsDetailsBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots 8 to 16 of the bindings array, so the constructor can find
     * views that take part only by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.event_detail_pricing_headline, 8);
        sViewsWithIds.put(R.id.ll2, 9);
        sViewsWithIds.put(R.id.add_to_calendar, 10);
        sViewsWithIds.put(R.id.ll3, 11);
        sViewsWithIds.put(R.id.directions, 12);
        sViewsWithIds.put(R.id.event_description_headline, 13);
        sViewsWithIds.put(R.id.d1, 14);
        sViewsWithIds.put(R.id.d2, 15);
        sViewsWithIds.put(R.id.d3, 16);
    }
    // views
    public final android.widget.ImageView addToCalendar;
    public final android.view.View d1;
    public final android.view.View d2;
    public final android.view.View d3;
    public final android.widget.ImageView directions;
    public final teldevik.com.tap.commons.Views.CustomFontTextView eventDescription;
    public final teldevik.com.tap.commons.Views.CustomFontTextView eventDescriptionHeadline;
    public final teldevik.com.tap.commons.Views.CustomFontTextView eventDetailPrice;
    public final teldevik.com.tap.commons.Views.CustomFontTextView eventDetailPricingHeadline;
    public final teldevik.com.tap.commons.Views.CustomFontTextView eventName;
    public final teldevik.com.tap.commons.Views.CustomFontTextView eventPlace;
    public final teldevik.com.tap.commons.Views.CustomFontTextView eventTime;
    public final teldevik.com.tap.commons.Views.CustomFontTextView invitee;
    public final android.widget.LinearLayout ll1;
    public final android.widget.LinearLayout ll2;
    public final android.widget.LinearLayout ll3;
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private teldevik.com.tap.events.fragments.EventsDetailsActivityFragment.EventsDetailsFragmentHelper mButtonHandler;
    private teldevik.com.tap.events.presenter.EventsModelPresenter mModel;
    private teldevik.com.tap.events.presenter.MyEventsPresentor mMyEventsModel;
    /**
     * Dirty bits: 0x1 is the model, 0x2 is the my-events model's change callback, 0x4 is the
     * button handler and 0x8 is invalidateAll. It starts at -1 with every bit set, so
     * hasPendingBindings reports true until the first binding pass clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentEventsDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable local fields this binding can watch, ids 0 and 1,
        // which onFieldChange switches on.
        super(bindingComponent, root, 2);
        // The array has 17 slots. Indexes 0 to 7 come from binding tags in the layout. Indexes 8
        // to 16 are the id-only views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.addToCalendar = (android.widget.ImageView) bindings[10];
        this.d1 = (android.view.View) bindings[14];
        this.d1.setTag(null);
        this.d2 = (android.view.View) bindings[15];
        this.d2.setTag(null);
        this.d3 = (android.view.View) bindings[16];
        this.d3.setTag(null);
        this.directions = (android.widget.ImageView) bindings[12];
        this.eventDescription = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[7];
        this.eventDescription.setTag(null);
        this.eventDescriptionHeadline = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[13];
        this.eventDetailPrice = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[3];
        this.eventDetailPrice.setTag(null);
        this.eventDetailPricingHeadline = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[8];
        this.eventName = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[2];
        this.eventName.setTag(null);
        this.eventPlace = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[6];
        this.eventPlace.setTag(null);
        this.eventTime = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[5];
        this.eventTime.setTag(null);
        this.invitee = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[4];
        this.invitee.setTag(null);
        this.ll1 = (android.widget.LinearLayout) bindings[1];
        this.ll1.setTag(null);
        this.ll2 = (android.widget.LinearLayout) bindings[9];
        this.ll3 = (android.widget.LinearLayout) bindings[11];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing these tags leaves the layout's binding markers out of the live views.
        // setRootTag then links the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every bound view, even when no
        // variable has been set yet.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced. 0x8 alone still
                // passes both the 0x9 and 0xd checks in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a numeric variable id to the matching typed setter, using the same ids the
     * setters pass to notifyPropertyChanged. It returns false for an unknown id. A variable of the
     * wrong type makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (20 == variableId) {
            setButtonHandler((teldevik.com.tap.events.fragments.EventsDetailsActivityFragment.EventsDetailsFragmentHelper) variable);
        }
        else if (113 == variableId) {
            setModel((teldevik.com.tap.events.presenter.EventsModelPresenter) variable);
        }
        else if (118 == variableId) {
            setMyEventsModel((teldevik.com.tap.events.presenter.MyEventsPresentor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setButtonHandler(teldevik.com.tap.events.fragments.EventsDetailsActivityFragment.EventsDetailsFragmentHelper ButtonHandler) {
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            // 0x4 is part of mask 0xd but not 0x9. So a new handler refreshes only the price and
            // time text, which depend on its context.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public teldevik.com.tap.events.fragments.EventsDetailsActivityFragment.EventsDetailsFragmentHelper getButtonHandler() {
        return mButtonHandler;
    }
    public void setModel(teldevik.com.tap.events.presenter.EventsModelPresenter Model) {
        // Registers this binding as a listener on the model under local field 0. Later change
        // notifications from the model then arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    public teldevik.com.tap.events.presenter.EventsModelPresenter getModel() {
        return mModel;
    }
    public void setMyEventsModel(teldevik.com.tap.events.presenter.MyEventsPresentor MyEventsModel) {
        this.mMyEventsModel = MyEventsModel;
    }
    public teldevik.com.tap.events.presenter.MyEventsPresentor getMyEventsModel() {
        return mMyEventsModel;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change notification from a watched object by the local field id it was
        // registered under. An id other than 0 or 1 is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((teldevik.com.tap.events.presenter.EventsModelPresenter) object, fieldId);
            case 1 :
                return onChangeMyEventsModel((teldevik.com.tap.events.presenter.MyEventsPresentor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(teldevik.com.tap.events.presenter.EventsModelPresenter model, int fieldId) {
        // Only field id 0 marks the model dirty and returns true. Other field ids return false and
        // schedule nothing.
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
    private boolean onChangeMyEventsModel(teldevik.com.tap.events.presenter.MyEventsPresentor MyEventsModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // Each local starts at null or 0, so a missing model or handler binds empty text and an
        // invite-only value of 0, which gives GONE.
        long dirtyFlags = 0;
        int modelGetInviteOnlyEventsModelEVENTISINVITEONLYViewVISIBLEViewGONE = 0;
        java.lang.String modelGetEventTimeButtonHandlerContext = null;
        String modelGetName = null;
        int modelGetInviteOnly = 0;
        android.content.Context buttonHandlerContext = null;
        teldevik.com.tap.events.fragments.EventsDetailsActivityFragment.EventsDetailsFragmentHelper buttonHandler = mButtonHandler;
        teldevik.com.tap.events.presenter.EventsModelPresenter model = mModel;
        java.lang.String modelGetDescription = null;
        java.lang.String modelGetPriceFormattedButtonHandlerContext = null;
        java.lang.String modelGetPlace = null;

        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // therefore sets fresh bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0xd means the model, handler or invalidateAll bit. Example: after only setButtonHandler,
        // dirtyFlags is 0x4, and 0x4 & 0xd is 0x4, so the price and time are read again.
        if ((dirtyFlags & 0xdL) != 0) {
            // If the handler is null, buttonHandlerContext stays null and is still passed to the
            // model's price and time methods.
            if(buttonHandler != null) {
                // read buttonHandler.context
                buttonHandlerContext = buttonHandler.getContext();
            }
            if(model != null) {
                // read model.getPriceFormatted(buttonHandlerContext)
                modelGetPriceFormattedButtonHandlerContext = model.getPriceFormatted(buttonHandlerContext);
                // read model.getEventTime(buttonHandlerContext)
                modelGetEventTimeButtonHandlerContext = model.getEventTime(buttonHandlerContext);
            }
        }
        // 0x9 means the model or invalidateAll bit. Example: with dirtyFlags 0x4, 0x4 & 0x9 is 0,
        // so the name, description, place and invitee views keep their current values.
        if ((dirtyFlags & 0x9L) != 0) {
            if(model != null) {
                // read model.getName()
                modelGetName = model.getName();
                // read model.getDescription()
                modelGetDescription = model.getDescription();
                // read model.getPlace()
                modelGetPlace = model.getPlace();
                // read model.getInviteOnly()
                modelGetInviteOnly = model.getInviteOnly();
            }
            // read model.getInviteOnly() == 1
            boolean modelGetInviteOnlyEventsModelEVENTISINVITEONLY = (modelGetInviteOnly) == (1);
            if((dirtyFlags & 0x9L) != 0) {
                if(modelGetInviteOnlyEventsModelEVENTISINVITEONLY) {
                        // Records which visibility branch was chosen: 0x20 for invite-only and
                        // 0x10 otherwise. Only this local copy changes, not mDirtyFlags.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // A value of exactly 1 shows the invitee view; any other value, such as 0 or 2, hides
            // it with GONE, which also frees its layout space.
            if(modelGetInviteOnlyEventsModelEVENTISINVITEONLY) {
                    modelGetInviteOnlyEventsModelEVENTISINVITEONLYViewVISIBLEViewGONE = android.view.View.VISIBLE;
            }
            else {
                    modelGetInviteOnlyEventsModelEVENTISINVITEONLYViewVISIBLEViewGONE = android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The same 0x9 test as the read step guarantees these values were read in this pass
            // and are not just their defaults.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventDescription, modelGetDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventName, modelGetName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventPlace, modelGetPlace);
            this.invitee.setVisibility(modelGetInviteOnlyEventsModelEVENTISINVITEONLYViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The same 0xd test as the read step means the texts written here were computed with
            // the handler context that was current in this pass.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventDetailPrice, modelGetPriceFormattedButtonHandlerContext);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventTime, modelGetEventTimeButtonHandlerContext);
        }
    }
    public static FragmentEventsDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent that was set on DataBindingUtil, if one was.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEventsDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentEventsDetailsBinding>inflate(inflater, R.layout.fragment_events_details, root, attachToRoot, bindingComponent);
    }
    public static FragmentEventsDetailsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEventsDetailsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates and binds the new root
        // through bind.
        return bind(inflater.inflate(R.layout.fragment_events_details, null, false), bindingComponent);
    }
    public static FragmentEventsDetailsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentEventsDetailsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The layout root carries this tag only when it was inflated from this layout. Any other
        // view fails here with a RuntimeException that includes the actual tag, even before the
        // constructor runs.
        if (!"layout/fragment_events_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEventsDetailsBinding(bindingComponent, view);
    }
}
