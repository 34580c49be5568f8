package teldevik.com.tap.commons;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.R;

/**
 * A bottom sheet showing a presenter's layout, with the presenter set as the layout's variable.
 * A btn_close view in the layout dismisses the sheet.
 */
public class CustomBottomSheetDialogFragment extends BottomSheetDialogFragment {

    private int layout;
    private int variableId;
    private BasePresentor presenter;

    public static BottomSheetDialogFragment getInstance(int layout, int variableId, BasePresentor presenter) {
        CustomBottomSheetDialogFragment fragment = new CustomBottomSheetDialogFragment();
        fragment.layout = layout;
        fragment.variableId = variableId;
        fragment.presenter = presenter;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (presenter == null) {
            // Recreated by the system: the layout and presenter given to getInstance are gone, so
            // the sheet closes.
            dismissAllowingStateLoss();
            return null;
        }
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, container, false);
        binding.setVariable(variableId, presenter);
        binding.executePendingBindings();
        View close = binding.getRoot().findViewById(R.id.btn_close);
        if (close != null) {
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        return binding.getRoot();
    }
}
