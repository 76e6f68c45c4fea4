/*
 * Checks that choosing the disconnect menu entry from the home screen ends the session. The test
 * asserts a live session first, then expects the login activity as the next screen and both
 * AuthRepository flags cleared.
 */
package com.melvelia.nem;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melvelia.nem.network.http.AuthRepository;
import com.melvelia.nem.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void loggingOutFromTheMenuClearsTheSessionAndShowsSignIn() {
        Activity home = AppTestSupport.signInToHome(true);
        // Precondition: without a live session here, the two false checks at the end would pass
        // without proving anything.
        assertTrue(AuthRepository.getInstance().isUserLoggedIn());

        AppTestSupport.openMenu(home, R.string.menu_deconnect);

        assertTrue(AppTestSupport.nextScreen() instanceof LoginActivity);
        assertFalse(AuthRepository.getInstance().isUserLoggedIn());
        assertFalse(AuthRepository.getInstance().isUserKeptLoggedIn());
    }
}
