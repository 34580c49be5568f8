/*
 * Shows a list of change amounts for a "bring change" prompt and hands the user's choice, or a
 * skip, to the listener given at construction. The list is filled once in the constructor from the
 * passed strings.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import java.util.ArrayList;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.orderonline.viewmodels.item.BringChangeItemViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.BringChangeListViewModel;

public class RequestChangePresenter extends BasePresentor implements ListViewModel.OnItemClickListener<BringChangeItemViewModel> {

    public ArrayList<String> changeModel;
    /**
     * Must be non-null, because both the item click and the skip call it directly.
     */
    public OnNextListener nextListener;
    public BringChangeListViewModel listViewModel;

    public RequestChangePresenter(BaseActivity context, ArrayList<String> change, OnNextListener nextListener) {
        super(context);
        this.changeModel = change;
        this.nextListener = nextListener;
        listViewModel = new BringChangeListViewModel(this, context);
        listViewModel.clear();
        listViewModel.addList(changeModel);
    }

    @Bindable
    public String getTitle() {
        return "Bring Change for (Optional)";
    }

    @Override
    public int getLayout() {
        return R.layout.bring_change;
    }

    @Override
    public void bindData(ViewDataBinding binding) {

        binding.setVariable(178, this);
    }

    @Override
    public void onItemClick(BringChangeItemViewModel item) {
        // The tapped item's string is passed unchanged to onNext.
        MyLogger.debug("clicked " + item);
        nextListener.onNext(item.getData());
    }

    public void onSkip(View view) {
        MyLogger.debug("on skip");
        nextListener.onSkip();
    }

    public interface OnNextListener {
        void onNext(String change);

        void onSkip();
    }
}
