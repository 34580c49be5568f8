/*
 * Base presenter for a bottom sheet with its own toolbar, whose title and optional menu the
 * subclass supplies. show keeps the sheet fragment, then loader and dismiss calls go to it and do
 * nothing until a sheet has been shown.
 */
package teldevik.com.tap.commons;

import android.support.design.widget.BottomSheetDialogFragment;

public abstract class BottomSheetWithActionBarPresentor extends BasePresentor {
    public BottomSheetDialogFragment fragment;
    BottomSheetWithActionBar bottomSheetWithActionBar;

    public BottomSheetWithActionBarPresentor(BaseActivity context) {
        super(context);
    }
    @Override
    public void showLoader(boolean showLoader) {
        if(bottomSheetWithActionBar!=null){
            bottomSheetWithActionBar.showLoader(showLoader);
        }
    }
    public abstract String getTitle();

    /**
     * The sheet toolbar's menu, 0 for none; a presenter with a menu takes its clicks as a
     * Toolbar.OnMenuItemClickListener.
     */
    public int getMenu() {
        return 0;
    }

    public BottomSheetWithActionBar getBottomSheetWithActionBar() {
        return bottomSheetWithActionBar;
    }
    public void setBottomSheetWithActionBar(BottomSheetWithActionBar bottomSheetWithActionBar) {
        this.bottomSheetWithActionBar = bottomSheetWithActionBar;
    }

    public void show(BottomSheetDialogFragment fragment, BaseActivity context) {
        // The fragment must also be a BottomSheetWithActionBar, or this cast throws before
        // anything is shown.
        setBottomSheetWithActionBar((BottomSheetWithActionBar) fragment);
        this.fragment=fragment;
        // The fragment's own tag is reused as the transaction tag.
        fragment.show(context.getSupportFragmentManager(), fragment.getTag());
    }

    public BottomSheetWithActionBar getFragment() {
        return (BottomSheetWithActionBar) fragment;
    }
    public abstract void onClose();
    public void dismiss() {
        try{
            if(bottomSheetWithActionBar!=null){
                // Dismissing with state loss allowed lets this run even after the activity has
                // saved its state; any failure is only printed.
                bottomSheetWithActionBar.dismissAllowingStateLoss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
