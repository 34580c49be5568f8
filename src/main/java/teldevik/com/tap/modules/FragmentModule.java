/*
 * A Dagger module that builds each BottomSheetWithActionBar from a presenter Dagger injects, so
 * the component also needs providers for these presenters, such as PresenterModule's. Every sheet
 * is bound to the same BottomSheetDialogFragment type, and only the @Named string tells them apart
 * at an injection point. An injection point must repeat that string exactly, or Dagger finds no
 * binding and the component does not compile.
 */
package teldevik.com.tap.modules;

import android.support.design.widget.BottomSheetDialogFragment;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BottomSheetWithActionBar;
import teldevik.com.tap.components.ScreenScope;
import teldevik.com.tap.orderonline.presentor.CartPreviewPresenter;
import teldevik.com.tap.orderonline.presentor.CheckoutPresenter;
import teldevik.com.tap.orderonline.presentor.DeliverySearchCityPresenter;
import teldevik.com.tap.orderonline.presentor.LoginPresenter;
import teldevik.com.tap.orderonline.presentor.PickupSearchCityPresenter;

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

    // location (order online)
    @Provides
    @ScreenScope
    @Named("delivery_search_bottom_sheet")
    BottomSheetDialogFragment provideDeliverySearchSheet(DeliverySearchCityPresenter presenter) {
        // The delivery and pickup sheets have the same type and scope, so only their names keep
        // them apart.
        return BottomSheetWithActionBar.newInstance(presenter);
    }

    @Provides
    @ScreenScope
    @Named("pickup_search_bottom_sheet")
    BottomSheetDialogFragment providePickupSearchSheet(PickupSearchCityPresenter presenter) {
        return BottomSheetWithActionBar.newInstance(presenter);
    }

    // menu and cart
    @Provides
    @ScreenScope
    @Named("checkout_bottom_sheet")
    BottomSheetDialogFragment provideCheckoutSheet(CheckoutPresenter presenter) {
        // Each sheet gets the same scoped CheckoutPresenter instance that any other injection in
        // this component receives.
        return BottomSheetWithActionBar.newInstance(presenter);
    }

    // checkout
    @Provides
    @ScreenScope
    @Named("cart_preview_bottom_sheet")
    BottomSheetDialogFragment provideCartPreviewSheet(CartPreviewPresenter presenter) {
        // The preview sheet is built around the scoped CartPreviewPresenter, so state the
        // presenter holds is seen by both the sheet and the screen.
        return BottomSheetWithActionBar.newInstance(presenter);
    }
}
