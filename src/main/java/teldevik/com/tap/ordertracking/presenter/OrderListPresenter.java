/*
 * Loads the user's orders page by page into listViewModel, which the bound layout shows. bindData
 * binds the presenter and requests page 1; later pages come through onLoadMore, which the endless
 * scroll helper calls with the next page number. A loading flag and the loader bracket each
 * request. refreshOrder replaces a single row with a freshly fetched copy, and a row tap opens
 * OrderDetailActivity for that order.
 */
package teldevik.com.tap.ordertracking.presenter;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.ApiOnUiCallback;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.EndlessRecyclerOnScrollListener;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;
import teldevik.com.tap.orderonline.models.responsemodel.BaseResponseModel;
import teldevik.com.tap.ordertracking.activity.OrderDetailActivity;
import teldevik.com.tap.ordertracking.models.OrderDetailResponseModel;
import teldevik.com.tap.ordertracking.models.OrdersResponseModel;
import teldevik.com.tap.ordertracking.viewmodels.item.OrderMetaDataViewModel;
import teldevik.com.tap.ordertracking.viewmodels.list.OrderMetaDataListViewModel;

/**
 * The user's orders, a page of PAGE_SIZE at a time as the list is scrolled; "details" opens an
 * order.
 */
public class OrderListPresenter extends BasePresenterFragment implements EndlessRecyclerOnScrollListener.EndlessRecylerviewHelper, ListViewModel.OnItemClickListener<OrderMetaDataViewModel> {

    /**
     * The number of orders requested per page; the same size is passed on every page request.
     */
    public static final int PAGE_SIZE = 10;

    public OrderMetaDataListViewModel listViewModel;
    /**
     * Starts true, so the layout sees the list as loading before the first answer arrives.
     */
    private boolean loading = true;

    public OrderListPresenter(BaseActivity activity) {
        super(activity);
        listViewModel = new OrderMetaDataListViewModel(this, activity);
    }

    @Bindable
    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        // Notifies bound views that the flag changed.
        notifyPropertyChanged(92);
    }

    @Override
    public int getLayout() {
        return R.layout.content_order_tracking;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        // Binds this presenter into the layout, then requests the first page.
        binding.setVariable(140, this);
        onLoadMore(1);
    }

    @Override
    public void onLoadMore(final int page) {
        setLoading(true);
        showLoader(true);
        try {
            OrderOnlineManager.getInstance(getActivity()).getOrders(page, PAGE_SIZE,
                    new ApiOnUiCallback<>(new ApiCallBack<BaseResponseModel<OrdersResponseModel>, CustomException>() {
                        @Override
                        public void onSuccess(BaseResponseModel<OrdersResponseModel> data) {
                            // Appends the page to the rows already shown; a null answer or result
                            // adds nothing but still ends the loading state.
                            if (data != null && data.result != null) listViewModel.addList(data.result);
                            showLoader(false);
                            setLoading(false);
                        }

                        @Override
                        public void onError(CustomException error) {
                            // An error only ends the loading state; the retry handler asks for the
                            // same page again.
                            showLoader(false);
                            setLoading(false);
                        }
                    }), new RetryView.RetryInterfaceHandler() {
                        @Override
                        public void onRetryClicked() {
                            onLoadMore(page);
                        }
                    });
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads one order (after feedback on it) in its row.
     */
    public void refreshOrder(final String orderId) {
        try {
            OrderOnlineManager.getInstance(getActivity()).getOrder(orderId,
                    new ApiOnUiCallback<>(new ApiCallBack<OrderDetailResponseModel, CustomException>() {
                        @Override
                        public void onSuccess(OrderDetailResponseModel data) {
                            // Every row whose ltOrderId equals orderId is replaced by a new row
                            // built from the fetched order, so duplicate rows are all updated; no
                            // match leaves the list unchanged.
                            for (int i = 0; i < listViewModel.items.size(); i++) {
                                if (listViewModel.items.get(i).getData().getLtOrderId().equals(orderId)) {
                                    listViewModel.items.set(i, new OrderMetaDataViewModel(data.getOrder(), getContext()));
                                }
                            }
                        }

                        // A failed refresh is ignored, and because no retry handler is passed, it
                        // is not repeated.
                        @Override
                        public void onError(CustomException error) {
                        }
                    }), null);
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getScrollInstance(EndlessRecyclerOnScrollListener instance) {
    }

    @Override
    public void onItemClick(OrderMetaDataViewModel data) {
        try {
            // Opens the detail screen keyed by the row's ltOrderId, the same key the detail screen
            // fetches the order by.
            OrderDetailActivity.start(getActivity(), data.getData().getLtOrderId());
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }
}
