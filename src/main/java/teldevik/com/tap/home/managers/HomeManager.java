/*
 * Binds HomeApi to the calling activity and fetches timeline pages. with creates a new manager for
 * each use, and getTimeLine does nothing when offline; otherwise it requests the page and adapts
 * the callback through result.
 */
package teldevik.com.tap.home.managers;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseManager;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.home.apis.HomeApi;
import teldevik.com.tap.timeline.models.TimelineResponseModel;

/**
 * Wraps HomeApi calls.
 */
public class HomeManager extends BaseManager<HomeApi> {

    /**
     * Sets the service class and activity before returning, so the manager is ready for
     * getTimeLine.
     */
    public static HomeManager with(BaseActivity activity) {
        HomeManager homeManager = new HomeManager();
        homeManager.setServiceClass(HomeApi.class);
        homeManager.setReference(activity);
        return homeManager;
    }

    /**
     * One page (from 1) of the timeline.
     */
    public void getTimeLine(int page, int size, final ApiCallBack<TimelineResponseModel, CustomException> apiCallBack, RetryView.RetryInterfaceHandler retry) throws CustomException {
        // Offline, no request is sent and apiCallBack is not called; the retry handler is handed
        // to isOnline.
        if (!isOnline(retry)) return;
        get().getTimeLine(page, size, result(apiCallBack));
    }
}
