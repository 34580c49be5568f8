package teldevik.com.tap.feedback.apis;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import teldevik.com.tap.commons.DynamicFormModel;
import teldevik.com.tap.feedback.models.OrderFeedback;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.BaseResponseModel;
import teldevik.com.tap.ordertracking.models.OrderMetaData;

/**
 * Retrofit declarations of the two feedback calls: a GET of the question list wrapped in
 * BaseResponseModel, and a POST of one order's rating and answers as the request body, with the
 * order id in the path, answered with the order's metadata.
 */
public interface FeedbackApi {

    @GET("/v1.1/feedback/questions")
    void getQuestions(Callback<BaseResponseModel<DynamicFormModel>> callback);

    @POST("/v1.1/order/{orderId}/feedback")
    void submitFeedback(@Path("orderId") String orderId, @Body OrderFeedback feedback, Callback<BaseObjectResponseModel<OrderMetaData>> callback);
}
