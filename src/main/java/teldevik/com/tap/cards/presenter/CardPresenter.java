/*
 * Drives the Home cards strip. bindData starts a load through onInit, and each onInit asks
 * OrderOnlineManager for the cards and refills cardImageModel with the result. A retry handler
 * passed along with the same request runs onInit again.
 */
package teldevik.com.tap.cards.presenter;

import android.databinding.ViewDataBinding;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.cards.models.CardModel;
import teldevik.com.tap.cards.viewmodels.list.CardImageListView;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;
import teldevik.com.tap.orderonline.models.responsemodel.BaseResponseModel;

/**
 * The Home cards strip: loads the cards when bound, and again on each onInit (pull to refresh).
 */
public class CardPresenter extends BasePresenterFragment {

    /**
     * Created once in the constructor and refilled in place, so anything bound to it keeps the
     * same list object.
     */
    public CardImageListView cardImageModel;

    public CardPresenter(BaseActivity activity) {
        super(activity);
        cardImageModel = new CardImageListView(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.cards_container;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        // A CustomException from onInit is only printed, so a failed start leaves the strip empty
        // without stopping the binding.
        try {
            onInit();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInit() throws CustomException {
        super.onInit();
        OrderOnlineManager.getInstance(getActivity()).getCards(true, new ApiCallBack<BaseResponseModel<CardModel>, CustomException>() {
            @Override
            public void onSuccess(BaseResponseModel<CardModel> cards) {
                // Clearing first makes a refresh replace the cards instead of adding to them. A
                // null response or null result leaves the strip empty.
                cardImageModel.clear();
                if (cards != null && cards.result != null) {
                    cardImageModel.addList(cards.result);
                }
            }

            // Errors are ignored, so the cards shown before the failed call stay as they were.
            @Override
            public void onError(CustomException error) {
            }
        }, new RetryView.RetryInterfaceHandler() {
            @Override
            public void onRetryClicked() {
                // A retry repeats the whole load, including the call to super.onInit.
                try {
                    onInit();
                } catch (CustomException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
