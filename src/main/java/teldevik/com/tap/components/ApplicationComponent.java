package teldevik.com.tap.components;

import dagger.Component;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.modules.ApplicationModule;

/**
 * Built once by MainApp; hands the app-wide preferences to every activity.
 */
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {
    SharedPreferenceUtil util();
}
