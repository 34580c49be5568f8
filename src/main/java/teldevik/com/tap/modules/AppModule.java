/*
 * A Dagger module that puts one activity into the graph, both as itself and as the base of a
 * CustomAlertDialogBuilder.
 */
package teldevik.com.tap.modules;

import dagger.Module;
import dagger.Provides;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.Views.CustomAlertDialogBuilder;

@Module
public class AppModule {

    private final BaseActivity activity;

    public AppModule(BaseActivity activity) {
        this.activity = activity;
    }

    @Provides
    BaseActivity provideActivity() {
        return activity;
    }

    @Provides
    CustomAlertDialogBuilder provideAlertDialogBuilder() {
        return new CustomAlertDialogBuilder(activity);
    }
}
