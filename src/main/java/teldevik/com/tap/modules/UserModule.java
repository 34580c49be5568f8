/*
 * A Dagger module supplying the order-online managers; it holds no state and takes the activity
 * from the graph, such as AppModule's provideActivity.
 */
package teldevik.com.tap.modules;

import dagger.Module;
import dagger.Provides;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.orderonline.manager.LoginManager;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;

@Module
public class UserModule {

    /**
     * The method is unscoped, so every injection calls getInstance again.
     */
    @Provides
    LoginManager provideLoginManager(BaseActivity activity) {
        return LoginManager.getInstance(activity);
    }

    @Provides
    OrderOnlineManager provideOrderOnlineManager(BaseActivity activity) {
        return OrderOnlineManager.getInstance(activity);
    }
}
