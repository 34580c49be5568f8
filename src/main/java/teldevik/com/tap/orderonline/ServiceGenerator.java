package teldevik.com.tap.orderonline;

import com.google.gson.Gson;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.CustomRestApiHandler;

/**
 * Builds the Retrofit services. The server's address is a setting: the system property
 * "tap.base_url", by default this machine.
 */
public class ServiceGenerator {

    public static String BASE_URL = System.getProperty("tap.base_url", "http://localhost:8080");

    public static <S> S createService(Class<S> serviceClass, BaseActivity activity) {
        // The server keeps the login session in a cookie, set by login and OTP verification and
        // sent back on the account calls.
        if (CookieHandler.getDefault() == null) {
            CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
        }
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(BASE_URL)
                .setConverter(new GsonConverter(new Gson()))
                .setErrorHandler(new CustomRestApiHandler(activity))
                .build();
        return restAdapter.create(serviceClass);
    }
}
