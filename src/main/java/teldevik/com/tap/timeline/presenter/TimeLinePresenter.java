/*
 * Loads a timeline in pages of 10 through HomeManager, wraps each page's entries into a
 * TimelineListView, and tells an optional callback when a non-empty page arrives. bindData keeps
 * the binding and calls onInit, which clears the list and restarts from page 1. onLoadMore, called
 * by the endless scroll listener, loads a later page. The loading flag is shared by these paths:
 * it blocks onInit from restarting while a request is pending, and both success and error clear
 * it. The retry view reloads whatever page is current.
 */
package teldevik.com.tap.timeline.presenter;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.ApiOnUiCallback;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.EndlessRecyclerOnScrollListener;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.home.managers.HomeManager;
import teldevik.com.tap.mydatabinding.TimelineView;
import teldevik.com.tap.timeline.models.TimelineResponseModel;
import teldevik.com.tap.timeline.viewmodels.item.TimelineViewModel;
import teldevik.com.tap.timeline.viewmodels.list.TimelineListView;

public class TimeLinePresenter extends BasePresenterFragment implements EndlessRecyclerOnScrollListener.EndlessRecylerviewHelper {
    public TimelineHelperInterface timelineCallback;

    public interface TimelineHelperInterface {
        void onItemTouch();

        void onTimelineLoaded();
    }

    /**
     * Read by the layout through the bindable getter below.
     */
    public int margin = 0;

    public void setTimelineCallback(TimelineHelperInterface timelineCallback) {
        this.timelineCallback = timelineCallback;
    }

    public TimelineView binding;

    /**
     * Starts at 1; onInit resets it, and onLoadMore replaces it with the page number the scroll
     * listener supplies.
     */
    public int page = 1;
    public boolean loading = false;

    public TimelineListView listView;

    public TimeLinePresenter(BaseActivity baseActivity) {
        super(baseActivity);
        listView = new TimelineListView(baseActivity);
    }

    /**
     * Only items already in the list are changed; items added by later pages keep
     * TimelineViewModel's default of 4f.
     */
    public void setCardRadius(float radius) {
        if (listView != null) {
            for (TimelineViewModel model : listView.items)
                model.setCardRadius(radius);
        }
    }

    @Bindable
    public int getMargin() {
        return margin;
    }

    public void setMargin(int margin) {
        this.margin = margin;
        // data-binding id of the margin property
        notifyPropertyChanged(106);
    }

    @Override
    public void onInit() throws CustomException {
        super.onInit();
        // While a request is pending this does nothing, so the list is neither cleared nor
        // reloaded.
        if (!loading) {
            listView.clear();
            page = 1;
            loadData();
            loading = true;
        }
    }

    public void loadData() throws CustomException {
        showLoader(true);
        // Passes the current page with a page size of 10; the retry handler re-runs this same
        // method.
        HomeManager.with(getActivity()).getTimeLine(page, 10,
                new ApiOnUiCallback<>(new ApiCallBack<TimelineResponseModel, CustomException>() {
                    @Override
                    public void onSuccess(TimelineResponseModel data) {
                        showLoader(false);
                        loading = false;
                        // Results are appended, never replacing earlier pages; a null response or
                        // null timeline leaves the list unchanged.
                        if (data != null && data.getTimeline() != null)
                            listView.addList(data.getTimeline());
                        // The callback fires only for a page with at least one entry, so an empty
                        // last page stays silent.
                        if (data != null && data.getTimeline() != null && data.getTimeline().size() > 0 && timelineCallback != null)
                            timelineCallback.onTimelineLoaded();
                    }

                    @Override
                    public void onError(CustomException error) {
                        // Clearing the flag on failure lets a later onInit start again.
                        showLoader(false);
                        loading = false;
                    }
                }), new RetryView.RetryInterfaceHandler() {
            @Override
            public void onRetryClicked() {
                // Retry reuses the page field as it stands, so it repeats the request that failed.
                try {
                    loadData();
                } catch (CustomException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public int getLayout() {
        return R.layout.timeline_fragment;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        // The binding must come from the timeline layout, or the cast throws ClassCastException.
        this.binding = (TimelineView) binding;
        try {
            onInit();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onLoadMore(int page) {
        // Setting loading here makes an onInit that arrives during the request skip clearing the
        // list.
        this.page = page;
        loading = true;
        try {
            loadData();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getScrollInstance(EndlessRecyclerOnScrollListener instance) {

    }
}
