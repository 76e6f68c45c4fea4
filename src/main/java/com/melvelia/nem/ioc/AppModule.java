package com.melvelia.nem.ioc;

import android.app.Application;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Supplies the Application to the other modules of the component.
 */
@dagger.Module(includes = {ModelModule.class, NetModule.class})
public class AppModule {

    private final Application mApplication;

    public AppModule(Application application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return mApplication;
    }
}
