package teldevik.com.tap.commons;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.ServiceGenerator;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.BaseResponseModel;

/**
 * Base of the managers that wrap one Retrofit API interface for one screen.
 */
public class BaseManager<API> {

    private Class<API> serviceClass;
    private ActivityContainer container;

    public void setServiceClass(Class<API> serviceClass) {
        this.serviceClass = serviceClass;
    }

    public void setReference(BaseActivity activity) {
        container = new ActivityContainer(activity);
    }

    public BaseActivity getActivity() throws CustomException {
        if (container == null) {
            throw new CustomException("No activity set");
        }
        return container.getActivity();
    }

    /**
     * The Retrofit service, with CustomRestApiHandler as its error handler.
     */
    public API get() throws CustomException {
        return ServiceGenerator.createService(serviceClass, getActivity());
    }

    public String getCloudSiteId() throws CustomException {
        return getActivity().getString(R.string.cloud_site_id);
    }

    /**
     * Offline, shows the retry dialog for the handler and returns false; the call is then made
     * again from onRetryClicked.
     */
    public boolean isOnline(RetryView.RetryInterfaceHandler handler) throws CustomException {
        BaseActivity activity = getActivity();
        if (Utils.isNetworkAvailable(activity)) {
            return true;
        }
        if (handler != null) {
            new RetryView(handler, activity);
        }
        return false;
    }

    /**
     * Passes a response's result on, or the failure as a CustomException.
     */
    protected static <T> Callback<BaseObjectResponseModel<T>> result(final ApiCallBack<T, CustomException> apiCallBack) {
        return new Callback<BaseObjectResponseModel<T>>() {
            @Override
            public void success(BaseObjectResponseModel<T> model, Response response) {
                apiCallBack.onSuccess(model.result);
            }

            @Override
            public void failure(RetrofitError error) {
                apiCallBack.onError(new CustomException(error));
            }
        };
    }

    /**
     * Passes the whole response on, or the failure as a CustomException.
     */
    protected static <T> Callback<T> whole(final ApiCallBack<T, CustomException> apiCallBack) {
        return new Callback<T>() {
            @Override
            public void success(T model, Response response) {
                apiCallBack.onSuccess(model);
            }

            @Override
            public void failure(RetrofitError error) {
                apiCallBack.onError(new CustomException(error));
            }
        };
    }

    /**
     * Passes a list response's rows on, or the failure as a CustomException.
     */
    protected static <T> Callback<BaseResponseModel<T>> list(final ApiCallBack<List<T>, CustomException> apiCallBack) {
        return new Callback<BaseResponseModel<T>>() {
            @Override
            public void success(BaseResponseModel<T> model, Response response) {
                apiCallBack.onSuccess(model.result);
            }

            @Override
            public void failure(RetrofitError error) {
                apiCallBack.onError(new CustomException(error));
            }
        };
    }
}
