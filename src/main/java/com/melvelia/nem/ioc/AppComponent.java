package com.melvelia.nem.ioc;

import com.melvelia.nem.ui.common.AbsActivity;
import com.melvelia.nem.ui.common.fragment.AbsFragment;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton-scoped Dagger component built from AppModule. It fills injected fields on the base
 * fragment and base activity classes, and its singletons live as long as the component instance.
 */
@Singleton
@Component(modules = {
        AppModule.class
})
public interface AppComponent {

    void inject(AbsFragment fragment);

    void inject(AbsActivity activity);
}
