/*
 * Shows a DialogFragment with a title, an optional subtitle, a close icon and a container filled
 * with a caller's fragment. show builds the dialog, links a listener child to it and shows it
 * under a fixed tag. onCreateView then fills in the texts, and onViewCreated places the child.
 */
package teldevik.com.tap.commons.Views;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;

/**
 * A dialog with a title, a subtitle and a close icon around a child fragment; a child that is a
 * FragmentChangesListener is given the dialog so it can close it.
 */
public class CustomDialogWithTitleSubtitleClose extends DialogFragment {

    private String title;
    private String subtitle;
    private Fragment child;

    /**
     * Unlike the two texts, the child is held only in a field and is not put in the arguments.
     */
    public static CustomDialogWithTitleSubtitleClose show(BaseActivity activity, String title, String subtitle, Fragment child) {
        CustomDialogWithTitleSubtitleClose dialog = new CustomDialogWithTitleSubtitleClose();
        dialog.title = title;
        dialog.subtitle = subtitle;
        dialog.child = child;
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("subtitle", subtitle);
        dialog.setArguments(args);
        if (child instanceof FragmentChangesListener) {
            ((FragmentChangesListener) child).setParentFragment(dialog);
        }
        dialog.show(activity.getSupportFragmentManager(), "dialog_title_subtitle_close");
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments outlive recreation of the dialog, so the title and subtitle are read back
        // from them rather than from the fields.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            subtitle = getArguments().getString("subtitle");
        }
        View view = inflater.inflate(R.layout.dialog_title_subtitle_close, container, false);
        ((TextView) view.findViewById(R.id.dialog_title)).setText(title);
        TextView subtitleView = (TextView) view.findViewById(R.id.dialog_subtitle);
        subtitleView.setText(subtitle);
        // A null subtitle hides its line; an empty one stays visible.
        subtitleView.setVisibility(subtitle == null ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child is added only on first creation. After recreation the child field is null, and
        // the child fragment manager restores its fragments from saved state.
        if (child != null && savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.dialog_container, child).commitNowAllowingStateLoss();
        }
    }

    @Override
    public void dismiss() {
        // Every dismiss, including the one from the close icon, uses the state-loss variant, so
        // closing works even after state is saved.
        dismissAllowingStateLoss();
    }

    public interface FragmentChangesListener {
        void setParentFragment(CustomDialogWithTitleSubtitleClose fragment);
    }
}
