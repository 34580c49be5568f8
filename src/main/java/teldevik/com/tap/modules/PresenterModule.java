package teldevik.com.tap.modules;

import dagger.Module;
import dagger.Provides;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.Views.CustomAlertDialogBuilder;
import teldevik.com.tap.components.ScreenScope;
import teldevik.com.tap.orderonline.presentor.LoginPresenter;

@Module
public class PresenterModule {

    private final BaseActivity activity;

    public PresenterModule(BaseActivity activity) {
        this.activity = activity;
    }

    @Provides
    @ScreenScope
    LoginPresenter provideLoginPresenter(CustomAlertDialogBuilder dialogBuilder) {
        return new LoginPresenter(activity, dialogBuilder);
    }
}
