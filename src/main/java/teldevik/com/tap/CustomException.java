/*
 * Exception that carries either a plain message or, for a failed Retrofit call, the HTTP status
 * and the JSON error body parsed into a BaseObjectResponseModel.
 */
package teldevik.com.tap;

import com.google.gson.Gson;

import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;

import retrofit.RetrofitError;
import retrofit.mime.TypedByteArray;

public class CustomException extends Exception {

    public BaseObjectResponseModel<Object> error;
    /**
     * Stays 0 when there was no response, for example when the call failed before getting any
     * reply.
     */
    int status = 0;
    public static final String NOT_DELIVER_AT_SELECTED_LOCATION = "We don't deliver at this locoation";
    public CustomException(String detailMessage) {
        super(detailMessage);
    }


    /**
     * The body is decoded to a string and parsed with Gson only when it is not empty, and the raw
     * text is logged. Any failure here is printed and leaves error null, such as a body that is
     * not a TypedByteArray or JSON that does not parse.
     */
    public CustomException(RetrofitError retrofitError) {
        super(retrofitError);
        if(retrofitError != null)
            retrofitError.printStackTrace();
        if(retrofitError != null && retrofitError.getResponse() != null)
            status = retrofitError.getResponse().getStatus();
        try {
            if(retrofitError != null && retrofitError.getResponse() != null && retrofitError.getResponse().getBody() != null){
                String data = new String(((TypedByteArray) retrofitError.getResponse().getBody()).getBytes());
                if(!data.isEmpty()) {
                    Gson gson = new Gson();
                    error = gson.fromJson(data,BaseObjectResponseModel.class);
                }
                MyLogger.error(data);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public int getStatus() {
        return status;
    }

    public BaseObjectResponseModel getError() {
        return error;
    }
}
