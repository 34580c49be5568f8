/*
 * Declares the Retrofit timeline GET, which sends page and size as query parameters and returns
 * the timeline wrapped in BaseObjectResponseModel through the callback.
 */
package teldevik.com.tap.home.apis;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;
import teldevik.com.tap.timeline.models.TimelineResponseModel;

/**
 * Server calls of the Home tab.
 */
public interface HomeApi {

    @GET("/v1/core/timeline")
    void getTimeLine(@Query("page") int page, @Query("size") int size, Callback<BaseObjectResponseModel<TimelineResponseModel>> callback);
}
