/*
 * Shows the content of the remove-item dialog. A RemoveMenuPresenter built for the given
 * MenuViewModel supplies the layout and binds it. The parent dialog can arrive before or after the
 * view exists: setParentFragment passes it on at once if the presenter exists, and otherwise
 * onCreateView passes the stored dialog. onDestroyView tells the presenter to stop following the
 * cart.
 */
package teldevik.com.tap.orderonline.fragments.menu;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.Views.CustomDialogWithTitleSubtitleClose;
import teldevik.com.tap.orderonline.presentor.RemoveMenuPresenter;
import teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel;

public class RemoveMenuItemFragment extends BaseFragment implements CustomDialogWithTitleSubtitleClose.FragmentChangesListener {
    RemoveMenuPresenter presenter;
    MenuViewModel menuViewModel;
    public CustomDialogWithTitleSubtitleClose dialogFragment;

    public RemoveMenuItemFragment() {

    }

    /**
     * menuViewModel is kept only in this field and is not put in the fragment arguments.
     */
    public RemoveMenuItemFragment(MenuViewModel menuViewModel) {
        this.menuViewModel = menuViewModel;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            presenter = new RemoveMenuPresenter(getParentActivity(), this, menuViewModel);
        } catch (Exception e) {
            e.printStackTrace();
            // If the presenter cannot be built, the fragment shows no view.
            return null;
        }
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, presenter.getLayout(), container, false);
        presenter.bindData(viewDataBinding);
        // The empty branch skips setDialog while no parent dialog has been set yet.
        if (dialogFragment == null) ;
        else presenter.setDialog(dialogFragment);
        return viewDataBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.stopFollowingCart();
    }


    @Override
    public void setParentFragment(CustomDialogWithTitleSubtitleClose fragment) {
        this.dialogFragment = fragment;
        if (presenter != null)
            presenter.setDialog(fragment);
    }
}
