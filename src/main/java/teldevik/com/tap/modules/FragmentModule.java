package teldevik.com.tap.modules;

import android.support.design.widget.BottomSheetDialogFragment;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BottomSheetWithActionBar;
import teldevik.com.tap.components.ScreenScope;
import teldevik.com.tap.orderonline.presentor.LoginPresenter;

/**
 * The bottom sheets, each already holding its presenter.
 */
@Module
public class FragmentModule {

    private final BaseActivity activity;

    public FragmentModule(BaseActivity activity) {
        this.activity = activity;
    }

    @Provides
    @ScreenScope
    @Named("login_bottom_sheet")
    BottomSheetDialogFragment provideLoginSheet(LoginPresenter presenter) {
        return BottomSheetWithActionBar.newInstance(presenter);
    }
}
