/*
 * Holds the menu filter choice for a bottom-sheet filter layout and pushes it to the cart service
 * fragment that the hosting activity exposes. Taps go through filterBy, which toggles the choice,
 * swaps the menu icon and dismisses the sheet. setFilterBy logs an event, stores the value,
 * notifies bound views and forwards the value.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.MenuItem;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;

public class FilterPresenter extends BasePresentor {
    /**
     * 0 means no filter, 2 is logged as "Non Veg" and any other nonzero value is logged as "Veg".
     */
    public int filterBy = 0;
    ServiceFragment.ServiceFragmentHelper serviceFragmentHelper;
    MenuItem filterMenuItem;

    public FilterPresenter(BaseActivity context) {
        super(context);
        // The activity must implement ServiceFragmentHelper, otherwise this cast throws
        // ClassCastException.
        this.serviceFragmentHelper = (ServiceFragment.ServiceFragmentHelper) context;

    }

    @Bindable
    public int getFilterBy() {
        return filterBy;
    }

    public void setFilterBy(int filterBy) {
        String filterTypeString = "Veg";
        if (filterBy == 2)
            filterTypeString = "Non Veg";
        else if (filterBy == 0) {
            try {
                LogEvent.with(getContext()).name("LT filter removed").submit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Logging failures are caught and printed, so they never stop the value from being stored
        // and forwarded below.
        if (filterBy != 0)
            try {
                LogEvent.with(getContext()).name("LT filter applied")
                        .data("filerBy", filterTypeString).submit();
            } catch (Exception e) {
                e.printStackTrace();
            }

        this.filterBy = filterBy;
        notifyPropertyChanged(68);
        serviceFragmentHelper.getCartServiceFragment().setFilterBy(filterBy);
    }

    public void setFilterMenuItem(MenuItem filterMenuItem) {
        this.filterMenuItem = filterMenuItem;
    }

    BottomSheetDialogFragment fragment;


    public void setFragment(BottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.filter_layout;
    }

    @Override
    public void bindData(ViewDataBinding binding) {

    }

    /**
     * Tapping the active filter again clears it. With filterBy at 2, filterBy(2) calls
     * setFilterBy(0) and restores the default icon, while filterBy(1) switches to 1 and shows the
     * applied icon. setFilterMenuItem must be called first, because the icon is set on
     * filterMenuItem.
     */
    public void filterBy(int type) {

        if (getFilterBy() != type) {
            setFilterBy(type);

            filterMenuItem.setIcon(R.drawable.ic_filter_applied);
        } else {
            setFilterBy(0);
            filterMenuItem.setIcon(R.drawable.dynamic_filter_icon);


        }

        // The sheet is dismissed only when setFragment has supplied one.
        if (fragment != null)
            fragment.dismissAllowingStateLoss();
    }
}
