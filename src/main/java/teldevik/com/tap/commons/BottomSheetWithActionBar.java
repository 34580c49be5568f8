/*
 * Bottom sheet that frames a presenter's layout under a toolbar with the presenter's title, an
 * optional menu and a close button. onCreateView links the sheet and the presenter both ways,
 * inflates the presenter's layout into the content frame and binds it. onDismiss clears isShowing
 * and calls the presenter's onClose. The presenter lives in a field set by newInstance, so a sheet
 * built any other way shows only its frame.
 */
package teldevik.com.tap.commons;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.util.BindAdapterMethods;

/**
 * A bottom sheet with its own toolbar (the presenter's title and a close button), a loader and an
 * optional shadow. It holds one presenter, inflates the presenter's layout and tells it when the
 * sheet closes.
 */
public class BottomSheetWithActionBar extends BottomSheetDialogFragment {

    /**
     * True from onStart until onDismiss.
     */
    public boolean isShowing = false;
    private BottomSheetWithActionBarPresentor presenter;
    private Toolbar toolbar;
    private View loader;
    private View shadow;
    /**
     * Kept so that a setShowShadow call made before the view exists still applies when
     * onCreateView runs.
     */
    private boolean showShadow = false;

    public static BottomSheetWithActionBar newInstance(BottomSheetWithActionBarPresentor presenter) {
        BottomSheetWithActionBar sheet = new BottomSheetWithActionBar();
        sheet.presenter = presenter;
        return sheet;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_with_action_bar, container, false);
        toolbar = (Toolbar) view.findViewById(R.id.sheet_toolbar);
        loader = view.findViewById(R.id.sheet_loader);
        shadow = view.findViewById(R.id.sheet_shadow);
        shadow.setVisibility(showShadow ? View.VISIBLE : View.GONE);
        toolbar.setNavigationIcon(BindAdapterMethods.getTintDrawable(getContext(), R.drawable.ic_icon_close, R.color.buttonIconColorSelected));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopup();
            }
        });
        if (presenter != null) {
            // A sheet shown without the presenter's show (the payment screen's login) still takes
            // the presenter's loader and dismiss calls.
            presenter.setBottomSheetWithActionBar(this);
            toolbar.setTitle(presenter.getTitle());
            // A menu id of 0 means no menu; item clicks reach the presenter only if it implements
            // the toolbar's click listener.
            if (presenter.getMenu() != 0) {
                toolbar.inflateMenu(presenter.getMenu());
                if (presenter instanceof Toolbar.OnMenuItemClickListener) {
                    toolbar.setOnMenuItemClickListener((Toolbar.OnMenuItemClickListener) presenter);
                }
            }
            FrameLayout content = (FrameLayout) view.findViewById(R.id.sheet_content);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, presenter.getLayout(), content, false);
            // Index 0 puts the presenter's view beneath any children the frame already has, so
            // they draw over it.
            content.addView(binding.getRoot(), 0);
            presenter.bindData(binding);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        isShowing = true;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        isShowing = false;
        // Runs on every dismissal of the dialog, not only after closePopup.
        if (presenter != null) {
            presenter.onClose();
        }
    }

    public void showLoader(boolean show) {
        // Null before onCreateView, so early calls do nothing.
        if (loader != null) {
            loader.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void closePopup() {
        // Allowing state loss lets the sheet close even after the host has saved its state.
        dismissAllowingStateLoss();
    }

    public void setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
        // Before the view exists, only the flag is stored.
        if (shadow != null) {
            shadow.setVisibility(showShadow ? View.VISIBLE : View.GONE);
        }
    }
}
