/*
 * A Dagger module that creates the order-online presenters on the activity it was built with. Most
 * of them are @ScreenScope, so within one scoped component each of those is built once and shared
 * by every injection, including the bottom sheets of FragmentModule.
 */
package teldevik.com.tap.modules;

import dagger.Module;
import dagger.Provides;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.Views.CustomAlertDialogBuilder;
import teldevik.com.tap.components.ScreenScope;
import teldevik.com.tap.orderonline.presentor.CartPreviewPresenter;
import teldevik.com.tap.orderonline.presentor.CheckoutPresenter;
import teldevik.com.tap.orderonline.presentor.DeliverySearchCityPresenter;
import teldevik.com.tap.orderonline.presentor.LoginPresenter;
import teldevik.com.tap.orderonline.presentor.PickupPresenter;
import teldevik.com.tap.orderonline.presentor.PickupSearchCityPresenter;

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

    // location (order online)
    @Provides
    @ScreenScope
    DeliverySearchCityPresenter provideDeliverySearchCityPresenter() {
        return new DeliverySearchCityPresenter(activity);
    }

    @Provides
    @ScreenScope
    PickupSearchCityPresenter providePickupSearchCityPresenter() {
        return new PickupSearchCityPresenter(activity);
    }

    /**
     * PickupPresenter has no scope annotation, so every request builds a fresh one, and no two
     * injection points share its state.
     */
    @Provides
    PickupPresenter providePickupPresenter() {
        return new PickupPresenter(activity);
    }

    // menu and cart
    @Provides
    @ScreenScope
    CheckoutPresenter provideCheckoutPresenter() {
        return new CheckoutPresenter(activity);
    }

    // checkout
    @Provides
    @ScreenScope
    CartPreviewPresenter provideCartPreviewPresenter() {
        return new CartPreviewPresenter(activity);
    }
}
