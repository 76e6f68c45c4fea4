package com.melvelia.nem.ioc;

import android.app.Application;

import com.melvelia.nem.helper.TrackerHelper;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Dagger module that supplies one TrackerHelper per component, built from the Application and
 * published under the TRACKER_HELPER name.
 */
@dagger.Module
public class ModelModule {

    public static final String TRACKER_HELPER = "trackerHelper";

    @Provides
    @Singleton
    @Named(TRACKER_HELPER)
    TrackerHelper provideTrackerHelper(Application application) {
        return new TrackerHelper(application);
    }

}
