/*
 * Loads the brand's outlet galleries and shows them as cards. onInit shows the loader and requests
 * the galleries through OrderOnlineManager, and on success the list view model is emptied and
 * refilled. The presenter is also the list's click listener, opening GalleryActivity for a card,
 * and the request's retry handler, rerunning onInit.
 */
package teldevik.com.tap.gallery.presenter;

import android.databinding.ViewDataBinding;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.gallery.activity.GalleryActivity;
import teldevik.com.tap.gallery.models.GalleryResponseModel;
import teldevik.com.tap.gallery.viewmodels.item.GalleryOutletViewModel;
import teldevik.com.tap.gallery.viewmodels.list.GalleryOutletListViewModel;
import teldevik.com.tap.mydatabinding.GalleryOutletView;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;

/**
 * The gallery module: a card per outlet from the server; a card opens that outlet's images.
 */
public class GalleryOutletPresenter extends BasePresenterFragment implements ListViewModel.OnItemClickListener<GalleryOutletViewModel>, RetryView.RetryInterfaceHandler {

    /**
     * Public so the layout can reach it through the presenter that bindData sets on the binding.
     */
    public GalleryOutletListViewModel listViewModel;

    public GalleryOutletPresenter(BaseActivity activity) {
        super(activity);
        // The list gets this presenter as its click listener, so card clicks land in onItemClick.
        listViewModel = new GalleryOutletListViewModel(this, activity);
    }

    @Override
    public int getLayout() {
        return R.layout.content_outlet_gallery;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        ((GalleryOutletView) binding).setGalleryModel(this);
    }

    @Override
    public void onInit() throws CustomException {
        super.onInit();
        showLoader(true);
        // This presenter is passed as the retry handler, so a retry comes back to onRetryClicked.
        OrderOnlineManager.getInstance(getActivity()).getGallery(new ApiCallBack<GalleryResponseModel, CustomException>() {
            @Override
            public void onSuccess(GalleryResponseModel galleryResponseModel) {
                showLoader(false);
                // Cleared before adding so a retry or a repeated load does not duplicate cards; a
                // null response or null gallery list leaves the list empty.
                listViewModel.clear();
                if (galleryResponseModel != null && galleryResponseModel.getGalleries() != null) {
                    listViewModel.addList(galleryResponseModel.getGalleries());
                }
            }

            @Override
            public void onError(CustomException error) {
                // On error the existing cards are kept and only the loader is hidden.
                showLoader(false);
            }
        }, this);
    }

    @Override
    public void onRetryClicked() {
        try {
            // Retry reruns the whole load, including super.onInit and showing the loader.
            onInit();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(GalleryOutletViewModel data) {
        try {
            // Passes the outlet's Gallery model itself, which GalleryActivity sends on as a
            // serializable extra.
            GalleryActivity.start(getActivity(), data.getData());
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }
}
