/*
 * Dagger component that injects BaseActivity from ActivityModule and what ApplicationComponent
 * exposes, such as SharedPreferenceUtil.
 */
package teldevik.com.tap.components;

import dagger.Component;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.modules.ActivityModule;

@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    void inject(BaseActivity activity);
}
