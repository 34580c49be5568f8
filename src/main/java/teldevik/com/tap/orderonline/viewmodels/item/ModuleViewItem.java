/*
 * Backs one list row by wrapping a Module, which the static factories build from an id and a name
 * for the fixed entries. getName and getDrawable read that module, picking the icon by id, and
 * both return null for a row with no module. A tap passes the row to the list's listener, and a
 * null listener makes the tap do nothing.
 */
package teldevik.com.tap.orderonline.viewmodels.item;

import android.content.Context;
import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.home.models.appconfiguration.Module;

/**
 * One row of the More and Profile lists: a configured module, or one of the fixed entries with a
 * negative id (-7 Profile, -9 Share, -10 Rate us, -14 loyalty). A row with no module is the
 * separator.
 */
public class ModuleViewItem extends BaseViewModel<Module> {

    public boolean showAnchor;
    private boolean showDivider;

    /**
     * Rows built through this constructor show the divider.
     */
    public ModuleViewItem(Module data, Context context) {
        this(data, context, true);
    }

    private ModuleViewItem(Module data, Context context, boolean showDivider) {
        super(data, context);
        this.showDivider = showDivider;
    }

    /**
     * A fixed entry, named by its id.
     */
    public static ModuleViewItem getInstance(int id, Context context, boolean showDivider) {
        // Fixed names exist only for -7, -9 and -10; -14 and any other id get a null name here.
        return getInstance(id, fixedName(id, context), context, showDivider);
    }

    public static ModuleViewItem getInstance(int id, String name, Context context) {
        return getInstance(id, name, context, true);
    }

    /**
     * All factories end here, wrapping a new Module built from the given id and name.
     */
    public static ModuleViewItem getInstance(int id, String name, Context context, boolean showDivider) {
        return new ModuleViewItem(new Module(id, name), context, showDivider);
    }

    private static String fixedName(int id, Context context) {
        switch (id) {
            case -7:
                return context.getString(R.string.title_profile);
            case -9:
                return context.getString(R.string.title_share);
            case -10:
                return context.getString(R.string.title_rate_us);
            default:
                return null;
        }
    }

    public boolean hasData() {
        return data != null;
    }

    public String getName() {
        return data == null ? null : data.getModuleName();
    }

    /**
     * Returns null for the separator; ids -7, -9, -10 and -14 have their own icons, and every
     * other id gets the generic module icon.
     */
    public Drawable getDrawable() {
        if (data == null) return null;
        int icon;
        switch (data.getModuleId()) {
            case -7:
                icon = R.drawable.ic_profile;
                break;
            case -9:
                icon = R.drawable.ic_share;
                break;
            case -10:
                icon = R.drawable.ic_rate_us;
                break;
            case -14:
                icon = R.drawable.ic_loyalty;
                break;
            default:
                icon = R.drawable.ic_tab_module;
        }
        return ContextCompat.getDrawable(getContext(), icon);
    }

    @Bindable
    public boolean isShowDivider() {
        return showDivider;
    }

    public void onClick(View view, ListViewModel.OnItemClickListener listener) {
        if (listener != null) {
            listener.onItemClick(this);
        }
    }
}
