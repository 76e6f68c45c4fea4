/*
 * Checks what the launcher does against the local backend. A new user sees the splash image and
 * then the sign-in screen, and a newer major version published on the server sends the app to the
 * update screen.
 */
package com.melvelia.nem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;

import com.melvelia.nem.application.MelveliaApp;
import com.melvelia.nem.ui.login.LoginActivity;
import com.melvelia.nem.ui.splash.UpdateScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherLoadsStaticDataAndShowsSignInToANewUser() {
        AppTestSupport.backend();
        assertEquals(MelveliaApp.class, RuntimeEnvironment.getApplication().getClass());
        Activity splash = AppTestSupport.launch();
        assertNotNull(((ImageView) splash.findViewById(R.id.imgSplash)).getDrawable());

        Activity next = AppTestSupport.nextScreen();
        assertTrue(next instanceof LoginActivity);
    }

    @Test
    public void aNewMajorVersionForcesTheUpdateScreen() {
        // The server keeps the published version for later tests, so finally puts the build's own
        // version back.
        AppTestSupport.backend().publishAppVersion("5.0.0");
        try {
            AppTestSupport.launch();

            assertTrue(AppTestSupport.nextScreen() instanceof UpdateScreenActivity);
        } finally {
            AppTestSupport.backend().publishAppVersion(BuildConfig.VERSION_NAME);
        }
    }
}
