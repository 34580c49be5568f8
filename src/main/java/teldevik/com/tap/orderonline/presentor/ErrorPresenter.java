/*
 * Shows the thank-you error layout and binds itself to it as a layout variable. Its retry handler
 * repeats no request; it finishes the hosting activity and prints any CustomException raised.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.ViewDataBinding;
import android.view.View;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;

public class ErrorPresenter extends BasePresentor {
    public ErrorPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * Finishing the activity is the whole of the retry.
     */
    public void retry(View view){
        try {
            this.getActivity().finish();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.thankyou_error;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(60,this);
    }
}
