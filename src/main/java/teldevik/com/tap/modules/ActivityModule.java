/*
 * A Dagger module that holds the activity passed to it and declares no providers.
 */
package teldevik.com.tap.modules;

import dagger.Module;
import teldevik.com.tap.commons.BaseActivity;

@Module
public class ActivityModule {

    private final BaseActivity activity;

    public ActivityModule(BaseActivity activity) {
        this.activity = activity;
    }
}
