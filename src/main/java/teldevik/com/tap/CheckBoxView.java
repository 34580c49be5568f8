/*
 * Binds a RadioViewItem to a checkbox row made of a container layout, a checkbox, an image, a
 * title and a subtitle. Setters and observed model changes set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views each bit affects. Clicks on the row and on the checkbox both reach
 * _internalCallbackOnClick, which forwards them to the model with whichever item click listener is
 * set at that moment. The static inflate and bind methods build an instance from the checkbox_item
 * layout.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatCheckBox;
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

public class CheckBoxView extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Bit set of pending work: 0x1 means the model was replaced or changed as a whole, 0x2 the
     * click listener was replaced, 0x4 model property 184 changed, and 0x8 a full rebind. It
     * starts with every bit set, and the constructor's invalidateAll narrows it to 0x8. Every
     * access is guarded by synchronized(this).
     */
    private long mDirtyFlags = -1;

    /**
     * Reports source id 1 to _internalCallbackOnClick and is attached to the container on the
     * first full rebind.
     */
    private final View.OnClickListener callbackRoot;

    /**
     * Reports source id 2 to _internalCallbackOnClick and is attached to the checkbox on the first
     * full rebind.
     */
    private final View.OnClickListener callbackCheckBox;

    private RadioViewItem mCheckBoxModel;

    private ListViewModel.OnItemClickListener mItemClickListener;

    public final AppCompatCheckBox checkbox;
    public final CustomImageView image;

    public final CustomFontTextView subtitle;
    public final CustomFontTextView title;
    private final LinearLayout container;

    public CheckBoxView(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots this binding can watch; slot 0 holds the model
        // registered in setCheckBoxModel.
        super(bindingComponent, root, 1);

        // mapBindings collects the layout's 5 tagged views into an array. The index casts below
        // must match the layout: 0 is the container, 1 the checkbox, 2 the image, 3 the title and
        // 4 the subtitle.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.checkbox = (AppCompatCheckBox) bindings[1];
        this.checkbox.setTag(null);
        this.image = (CustomImageView) bindings[2];
        this.image.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.subtitle = (CustomFontTextView) bindings[4];
        this.subtitle.setTag(null);
        this.title = (CustomFontTextView) bindings[3];
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        callbackRoot = new OnClickListener(this, 1);
        callbackCheckBox = new OnClickListener(this, 2);
        // The first executeBindings must see the 0x8 bit, because only that bit attaches the two
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. 0x8 alone is enough because each mask in executeBindings
            // (0xd, 0x8 and 0x9) contains it, so every branch runs.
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
        boolean variableSet = true;
        // An unknown id returns false and changes nothing. Id 35 goes to the model setter and id
        // 87 to the listener setter.
        switch (variableId) {
            case 35:
                setCheckBoxModel((RadioViewItem) variable);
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

    public void setCheckBoxModel(RadioViewItem CheckBoxModel) {
        // Moves change observation in slot 0 to the new model, or drops it for null. Later
        // property changes on this model then arrive through onFieldChange.
        updateRegistration(0, CheckBoxModel);
        this.mCheckBoxModel = CheckBoxModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    public RadioViewItem getCheckBoxModel() {
        return mCheckBoxModel;
    }

    public void setItemClickListener(ListViewModel.OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
        synchronized (this) {
            // 0x2 is in none of the masks in executeBindings, so no view is touched. The click
            // handler reads mItemClickListener at click time, so the next click still uses the new
            // listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    public ListViewModel.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the model, is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeCheckBoxModel((RadioViewItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCheckBoxModel(RadioViewItem CheckBoxModel, int fieldId) {
        // A change to all of the model's properties is treated like replacing the model (0x1), so
        // text, image and checked state are all refreshed.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 184) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset in one locked step. Changes made while binding runs then
        // set fresh bits for another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean checkBoxModelHasImage = false;
        java.lang.String checkBoxModelImage = null;
        java.lang.String checkBoxModelSubtitle = null;
        boolean checkBoxModelSelected = false;
        boolean checkBoxModelSubtitleContentEqualsStrContentEqualsStr = false;
        RadioViewItem checkBoxModel = mCheckBoxModel;
        java.lang.String checkBoxModelTitle = null;
        boolean checkBoxModelSubtitleContentEqualsStr = false;
        ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;

        if ((dirtyFlags & 0xdL) != 0) {


            // Text and image values are read only when the model was replaced or everything is
            // rebound.
            if ((dirtyFlags & 0x9L) != 0) {

                if (checkBoxModel != null) {
                    // read CheckBoxModel.title
                    checkBoxModelTitle = checkBoxModel.getTitle();
                    // read CheckBoxModel.hasImage
                    checkBoxModelHasImage = checkBoxModel.hasImage();
                    // read CheckBoxModel.subtitle
                    checkBoxModelSubtitle = checkBoxModel.getSubtitle();
                    // read CheckBoxModel.image
                    checkBoxModelImage = checkBoxModel.getImage();
                }


                // read CheckBoxModel.subtitle.contentEquals("0.0")
                checkBoxModelSubtitleContentEqualsStr = false;
                // A null subtitle leaves the flag false, so the subtitle stays visible. Only an
                // exact "0.0" hides it: "0.0" makes contentEquals true and visibility false, while
                // "12.5" gives visibility true.
                if (checkBoxModelSubtitle != null) {
                    // read CheckBoxModel.subtitle.contentEquals("0.0")
                    checkBoxModelSubtitleContentEqualsStr = checkBoxModelSubtitle.contentEquals("0.0");
                }
                // read !CheckBoxModel.subtitle.contentEquals("0.0")
                checkBoxModelSubtitleContentEqualsStrContentEqualsStr = !checkBoxModelSubtitleContentEqualsStr;
            }
            // The checked state is read under 0xd, which includes the case where only property 184
            // changed. A null model leaves it false, so the checkbox is cleared.
            if (checkBoxModel != null) {
                // read CheckBoxModel.selected
                checkBoxModelSelected = checkBoxModel.getSelected();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkbox, checkBoxModelSelected);
        }
        // Listeners are set only on a full rebind. They need no resetting when the model or
        // listener changes, because the callback reads both fields on each click.
        if ((dirtyFlags & 0x8L) != 0) {

            this.checkbox.setOnClickListener(callbackCheckBox);
            this.container.setOnClickListener(callbackRoot);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            BindAdapterMethods.showHide(this.image, checkBoxModelHasImage);
            // A null model or image passes a null URL with no placeholder drawable.
            BindAdapterMethods.setImageUrl(this.image, checkBoxModelImage, (Drawable) null);
            BindAdapterMethods.setPriceText(this.subtitle, checkBoxModelSubtitle);
            BindAdapterMethods.showHide(this.subtitle, checkBoxModelSubtitleContentEqualsStrContentEqualsStr);
            TextViewBindingAdapter.setText(this.title, checkBoxModelTitle);
        }
    }

    /**
     * Source 1 is the row container and source 2 the checkbox, and both do the same thing. Each
     * reads the current model and listener and hands the clicked view to the model's onClick. With
     * no model bound the click is ignored, while a null listener is still passed on.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {

                ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;

                // CheckBoxModel != null
                boolean CheckBoxModelJavaLangObjectNull = false;
                // CheckBoxModel
                RadioViewItem CheckBoxModel = mCheckBoxModel;


                CheckBoxModelJavaLangObjectNull = (CheckBoxModel) != (null);
                if (CheckBoxModelJavaLangObjectNull) {


                    CheckBoxModel.onClick(callbackArg_0, itemClickListener);
                }
                break;
            }
            case 2: {

                ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;

                // CheckBoxModel != null
                boolean CheckBoxModelJavaLangObjectNull = false;
                // CheckBoxModel
                RadioViewItem CheckBoxModel = mCheckBoxModel;


                CheckBoxModelJavaLangObjectNull = (CheckBoxModel) != (null);
                if (CheckBoxModelJavaLangObjectNull) {


                    CheckBoxModel.onClick(callbackArg_0, itemClickListener);
                }
                break;
            }
        }
    }

    /**
     * Inflates checkbox_item through DataBindingUtil, which creates this binding for the inflated
     * root. The shorter overloads fill in the default binding component.
     */
    public static CheckBoxView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CheckBoxView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CheckBoxView>inflate(inflater, teldevik.com.tap.R.layout.checkbox_item, root, attachToRoot, bindingComponent);
    }

    public static CheckBoxView inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and then goes through bind, so the root tag check applies.
     */
    public static CheckBoxView inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(teldevik.com.tap.R.layout.checkbox_item, null, false), bindingComponent);
    }

    public static CheckBoxView bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CheckBoxView bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Accepts only the root of the checkbox_item layout, recognised by its tag. Any other
        // view, including one with a null tag, makes this throw RuntimeException.
        if (!"layout/checkbox_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CheckBoxView(bindingComponent, view);
    }
}
