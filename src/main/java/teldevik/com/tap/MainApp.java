/*
 * Builds the Dagger application component once in onCreate, over an ApplicationModule given this
 * app, and hands that component out to the rest of the app.
 */
package teldevik.com.tap;

import android.app.Application;

import teldevik.com.tap.components.ApplicationComponent;
import teldevik.com.tap.components.DaggerApplicationComponent;
import teldevik.com.tap.modules.ApplicationModule;

public class MainApp extends Application {

    private ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    /**
     * Returns null if called before onCreate has run.
     */
    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }
}
