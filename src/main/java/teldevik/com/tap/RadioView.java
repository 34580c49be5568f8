/*
 * Binds one radio-list row layout to a RadioViewItem and an item click listener, using the data
 * binding runtime's dirty-flag scheme. The setters and the model's property changes set bits in
 * mDirtyFlags and request a rebind. executeBindings later copies and clears those bits, then
 * updates only the views whose bits were set. Clicks on the row container and on the radio button
 * both arrive through _internalCallbackOnClick, which passes them to the current model together
 * with the current listener. Instances come from the static inflate and bind factories, which
 * require the root view to carry this layout's tag.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.Views.viewmodels.item.RadioViewItem;
import teldevik.com.tap.commons.util.BindAdapterMethods;

public class RadioView extends ViewDataBinding implements
        OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final CustomImageView image;
    public final CustomFontTextView subtitle;
    public final CustomFontTextView title;
    public final AppCompatRadioButton radio;
    private RadioViewItem mRadioModel;
    private ListViewModel.OnItemClickListener mItemClickListener;
    private final LinearLayout container;
    private final View.OnClickListener radioClickListener;
    private final View.OnClickListener containerClickListener;
    /**
     * Bit set of pending work: 0x1 means the model was replaced or fully changed, 0x2 the click
     * listener was replaced, 0x4 model property 184 changed, and 0x8 a full invalidation. The
     * constructor's invalidateAll overwrites the initial value before any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public RadioView(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Finds the layout's 5 views by their binding tags, then clears each tag.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes,
                sViewsWithIds);
        this.image = (CustomImageView) bindings[2];
        this.image.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.radio = (AppCompatRadioButton) bindings[1];
        this.radio.setTag(null);
        this.subtitle = (CustomFontTextView) bindings[4];
        this.subtitle.setTag(null);
        this.title = (CustomFontTextView) bindings[3];
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        this.radioClickListener = new OnClickListener(this, 2);
        this.containerClickListener = new OnClickListener(this, 1);
        // Sets bit 0x8 so the first binding pass fills every view and attaches both click
        // listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so other pending bits are dropped. That is harmless because
            // 0x8 lies inside both masks 0x9 and 0xd, so the next pass redoes every view anyway.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by binding variable id: 172 goes to setRadioModel and 87 to setItemClickListener.
     * Any other id returns false, so the caller knows this binding does not own it. A value of the
     * wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 172:
                setRadioModel((RadioViewItem) variable);
                break;
            case 87:
                setItemClickListener((ListViewModel.OnItemClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setRadioModel(RadioViewItem RadioModel) {
        // Registers the new model under local field id 0, the id onFieldChange switches on, so the
        // model's property changes come back to this binding.
        updateRegistration(0, RadioModel);
        this.mRadioModel = RadioModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    public RadioViewItem getRadioModel() {
        return mRadioModel;
    }

    public void setItemClickListener(ListViewModel.OnItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized (this) {
            // Bit 0x2 is in neither mask that executeBindings tests. The listener is read only
            // when a click arrives, so replacing it needs no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    public ListViewModel.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    /**
     * Returns true only for changes on local field 0, the registered radio model. The result tells
     * the runtime whether a rebind is needed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean ret = true;
        switch (localFieldId) {
            case 0:
                ret = onChangeRadioModel((RadioViewItem) object, fieldId);
                break;
            default:
                ret = false;
                break;
            }
        return ret;
    }

    /**
     * Field id 0 marks the whole model changed (bit 0x1), so every model-driven view is redone.
     * Field id 184 sets only bit 0x4, which is in mask 0xd but not 0x9, so only the radio's
     * checked state is refreshed. Other ids return false and cause no rebind.
     */
    private boolean onChangeRadioModel(RadioViewItem RadioModel, int fieldId) {
        boolean ret = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 184:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            default:
                ret = false;
                break;
            }
        return ret;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock, so changes flagged during this pass set fresh bits and
        // schedule another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean subtitleEquals = false;
        boolean imageHasImage = false;
        boolean RadioModelSelected = false;
        String RadioModelImage = null;
        String RadioModelSubtitle = null;
        String RadioModelTitle = null;
        boolean showSubtitle = false;

        RadioViewItem RadioModel = mRadioModel;

        boolean RadioModelHasImage = false;
        // Mask 0xd (bits 0x1, 0x4 and 0x8) covers every change that can alter the selected state.
        // Mask 0x9 (0x1 and 0x8) covers the image, title and subtitle. Example: with only bit 0x4
        // set, 0x4 & 0x9 is 0, so only the checked state is read and applied.
        if ((dirtyFlags & 0xdL) != 0) {
            if (RadioModel != null) {
                // read RadioModel.selected
                RadioModelSelected = RadioModel.getSelected();
            }
            if ((dirtyFlags & 0x9L) != 0) {

                // With no model the defaults stay in place: the image is hidden, the title and
                // image URL are null, and the subtitle stays visible.
                if (RadioModel != null) {
                    // read RadioModel.hasImage()
                    RadioModelHasImage = RadioModel.hasImage();
                    // read RadioModel.image
                    RadioModelImage = RadioModel.getImage();
                    // read RadioModel.title
                    RadioModelTitle = RadioModel.getTitle();
                    // read RadioModel.subtitle
                    RadioModelSubtitle = RadioModel.getSubtitle();
                }

                imageHasImage = RadioModelHasImage;

                // The subtitle is hidden only when it is exactly "0.0". For "0.0", subtitleEquals
                // is true and showSubtitle false. A value of "2.50", or null, leaves showSubtitle
                // true.
                if (RadioModelSubtitle != null) {
                    // read RadioModel.subtitle == '0.0'
                    subtitleEquals = RadioModelSubtitle.contentEquals("0.0");
                }

                showSubtitle = !subtitleEquals;

            }
        }

        if ((dirtyFlags & 0x9L) != 0) {

            BindAdapterMethods.showHide(this.image, imageHasImage);
            BindAdapterMethods.setImageUrl(this.image, RadioModelImage,
                    (Drawable) null);
            BindAdapterMethods.setPriceText(this.subtitle, RadioModelSubtitle);
            BindAdapterMethods.showHide(this.subtitle, showSubtitle);

            TextViewBindingAdapter.setText(this.title, RadioModelTitle);

        }
        // Listeners are attached only on full invalidation. They look up the model and listener at
        // click time, so swapping the model later does not require reattaching them.
        if ((dirtyFlags & 0x8L) != 0) {

            this.container.setOnClickListener(containerClickListener);
            this.radio.setOnClickListener(radioClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.radio,
                    RadioModelSelected);
        }

    }

    /**
     * Source 1 is the row container and source 2 the radio button. Both pass the clicked view and
     * the current listener to the model's onClick, and a click with no model set is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {

                ListViewModel.OnItemClickListener ItemClickListener = mItemClickListener;

                RadioViewItem RadioModel = mRadioModel;

                boolean RadioModelNotNull = RadioModel != null;
                if (RadioModelNotNull) {

                    RadioModel.onClick(callbackArg_0, ItemClickListener);

                }
                break;
            }
            case 2: {

                ListViewModel.OnItemClickListener ItemClickListener = mItemClickListener;

                RadioViewItem RadioModel = mRadioModel;

                boolean RadioModelNotNull = RadioModel != null;
                if (RadioModelNotNull) {

                    RadioModel.onClick(callbackArg_0, ItemClickListener);

                }
                break;
            }
            }

    }

    /**
     * Inflates through DataBindingUtil, which creates this binding for the layout's root. The
     * overloads without a component use the default binding component.
     */
    public static RadioView inflate(LayoutInflater inflater,
                                              ViewGroup root,
                                              boolean attachToRoot) {
        return inflate(inflater, root,
                attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static RadioView inflate(LayoutInflater inflater,
                                              ViewGroup root,
                                              boolean attachToRoot,
                                              DataBindingComponent bindingComponent) {

        return (RadioView) DataBindingUtil.inflate(inflater, R.layout.radio_item, root, attachToRoot, bindingComponent);

    }

    public static RadioView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }

    /**
     * Inflates with no parent, so no parent layout params are applied, then binds the result
     * through the tag-checked bind.
     */
    public static RadioView inflate(LayoutInflater inflater,
                                              DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.radio_item, null,
                false), bindingComponent);

    }

    public static RadioView bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RadioView bind(android.view.View view,
                                           DataBindingComponent bindingComponent) {

        // The layout writes this tag on its root. Any other view, including one with no tag,
        // throws RuntimeException before the constructor runs.
        if (!"layout/radio_item_0".equals(view.getTag())) {
            throw new RuntimeException(
                    "view tag isn't correct on view:" + view.getTag());
        }
        return new RadioView(bindingComponent, view);

    }

}
