/*
 * Dagger component that fills the @Inject fields of the listed presenters, fragments, LocationApi
 * and CustomRestApiHandler from four modules. Injection happens only when an object calls the
 * matching inject method on a built component, so its fields are null until then. Bindings marked
 * @ScreenScope are created once per component instance and shared by every object injected from
 * it.
 */
package teldevik.com.tap.components;

import dagger.Component;
import teldevik.com.tap.commons.CustomRestApiHandler;
import teldevik.com.tap.commons.LocationApi;
import teldevik.com.tap.orderonline.fragments.PickupFragment;
import teldevik.com.tap.orderonline.fragments.menu.MenuTabsContainerFragment;
import teldevik.com.tap.orderonline.presentor.OrderOnlinePaymentPresenter;
import teldevik.com.tap.orderonline.presentor.DeliveryPresenter;
import teldevik.com.tap.orderonline.presentor.PickupPresenter;
import teldevik.com.tap.orderonline.presentor.SearchCityPresenter;
import teldevik.com.tap.modules.AppModule;
import teldevik.com.tap.modules.FragmentModule;
import teldevik.com.tap.modules.PresenterModule;
import teldevik.com.tap.modules.UserModule;
import teldevik.com.tap.orderonline.presentor.ForgotPasswordPresenter;
import teldevik.com.tap.orderonline.presentor.LoginPresenter;
import teldevik.com.tap.orderonline.presentor.OtpVerifyPresentor;
import teldevik.com.tap.orderonline.presentor.ProfilePresenter;
import teldevik.com.tap.orderonline.presentor.RegisterPresentor;
import teldevik.com.tap.orderonline.presentor.SendOtpPresenter;

@ScreenScope
@Component(modules = {PresenterModule.class, AppModule.class, FragmentModule.class, UserModule.class})
public interface AppComponent {
    // Each overload takes a concrete type; injecting a subclass through it fills only the fields
    // this type declares.
    void inject(CustomRestApiHandler handler);

    void inject(LoginPresenter presenter);

    // location (order online)
    void inject(LocationApi locationApi);

    void inject(DeliveryPresenter presenter);

    void inject(PickupPresenter presenter);

    void inject(PickupFragment fragment);

    void inject(SearchCityPresenter presenter);
    void inject(RegisterPresentor presenter);

    void inject(OtpVerifyPresentor presenter);

    void inject(SendOtpPresenter presenter);

    void inject(ForgotPasswordPresenter presenter);

    void inject(ProfilePresenter presenter);

    // menu and cart
    void inject(MenuTabsContainerFragment fragment);

    // checkout
    void inject(OrderOnlinePaymentPresenter presenter);
}
