/*
 * onCreateView builds the views once and binds the history RecyclerView to an initially empty list
 * view model; onViewCreated then fetches only when checkLoggedIn passes. The fetch lives in
 * onRetryClicked, which is also the retry action and the post-login action, so all three paths
 * reach LoyaltyManager with this fragment as both result callback and retry handler. onSuccess
 * rewrites the name, points, rows and empty view from each answer.
 */
package teldevik.com.tap.loyalty.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.loyalty.LoyaltyUtils;
import teldevik.com.tap.loyalty.managers.LoyaltyManager;
import teldevik.com.tap.loyalty.models.LoyaltyHistoryResponseModel;
import teldevik.com.tap.loyalty.viewmodels.list.LoyaltyHistoryListViewModel;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;
import teldevik.com.tap.orderonline.presentor.LoginPresenter;

/**
 * The loyalty profile: the programme's name, the user's points and their history from the
 * server. A user who is not logged in is asked to log in first.
 */
public class LoyaltyProfileFragment extends BaseFragment implements LoginPresenter.LoginChangeListener,
        ApiCallBack<LoyaltyHistoryResponseModel, CustomException>, RetryView.RetryInterfaceHandler {

    /**
     * The adapter is handed this model's items list once in onCreateView; each refresh changes
     * that same list rather than binding a new one.
     */
    private LoyaltyHistoryListViewModel listViewModel;
    private TextView name;
    private TextView points;
    private View emptyHistory;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_loyalty_profile, container, false);
        name = (TextView) view.findViewById(R.id.loyalty_name);
        name.setText(LoyaltyUtils.getInstance(inflater.getContext()).getLoyaltyName());
        points = (TextView) view.findViewById(R.id.loyalty_points);
        emptyHistory = view.findViewById(R.id.empty_history);
        listViewModel = new LoyaltyHistoryListViewModel(null, inflater.getContext());
        RecyclerView history = (RecyclerView) view.findViewById(R.id.loyalty_history);
        BindingRecyclerViewAdapters.setLayoutManager(history, LayoutManagers.linear());
        // The null adapter, item-id and view-holder arguments leave those choices to the binding
        // library's defaults.
        BindingRecyclerViewAdapters.setAdapter(history, listViewModel.getItemView(), listViewModel.items, null, null, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // This fragment is passed as the LoginChangeListener, so a login made from the prompt
            // comes back through onUserLoggedIn, which fetches then.
            if (checkLoggedIn(this)) {
                onRetryClicked();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRetryClicked() {
        try {
            // Any exception on the way, including the CustomException the manager declares, is
            // only printed, and the screen keeps what it last showed.
            int brandUserId = getParentActivity().getSharedPreferenceUtil().getUserData().getBrandUserId();
            // The fragment goes in twice: as ApiCallBack it receives the answer, and as the retry
            // handler given to the online check its onRetryClicked repeats this call.
            LoyaltyManager.getInstance(getParentActivity()).getTransactionHistory(brandUserId, this, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(LoyaltyHistoryResponseModel history) {
        // Answers that arrive after the fragment is detached, or that have no body, are dropped,
        // because getString and the views need an attached fragment.
        if (!isAdded() || history == null) return;
        // Logging in on this screen brings the programme's name.
        name.setText(LoyaltyUtils.getInstance(getContext()).getLoyaltyName());
        // The long points value fills the loyalty_points string; an answer of 120 points shows
        // that string with 120.
        points.setText(getString(R.string.loyalty_points, history.getPoints()));
        // Cleared first, so a retry or a second login replaces the rows instead of adding to them.
        listViewModel.clear();
        if (history.getTransactions() != null) {
            listViewModel.addList(history.getTransactions(), true);
        }
        // Checked after the rows are added, so a null list and an empty list both show the
        // empty-history view.
        emptyHistory.setVisibility(listViewModel.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(CustomException error) {
    }

    /**
     * After a login on this screen the history is fetched at once, and onSuccess then refreshes
     * the programme's name as well.
     */
    @Override
    public void onUserLoggedIn(UserVerifiedModel token) {
        onRetryClicked();
    }

    @Override
    public void onClose() {
    }
}
