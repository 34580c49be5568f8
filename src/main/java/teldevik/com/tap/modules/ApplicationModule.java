/*
 * A Dagger module giving the graph SharedPreferenceUtil for the application passed at
 * construction.
 */
package teldevik.com.tap.modules;

import android.app.Application;

import dagger.Module;
import dagger.Provides;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;

@Module
public class ApplicationModule {

    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    /**
     * The method is unscoped, so each injection calls getInstance again; whether that returns one
     * shared object is decided there.
     */
    @Provides
    SharedPreferenceUtil provideSharedPreferenceUtil() {
        return SharedPreferenceUtil.getInstance(application);
    }
}
