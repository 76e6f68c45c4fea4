/*
 * Checks signing in from a fresh start. The remember-me choice decides whether the next launch
 * goes straight to the home screen, a wrong password leaves the user signed out with an error
 * dialog, and the sign-in button is enabled only while both fields hold text. Before each test the
 * backend is reset and the stored data of the shared AuthRepository instance is deleted, so no
 * test sees another's sign-in.
 */
package com.melvelia.nem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.melvelia.nem.network.http.AuthRepository;
import com.melvelia.nem.ui.homepage.HomeActivity;
import com.melvelia.nem.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void newDevice() {
        AppTestSupport.backend();
        AuthRepository.getInstance().deleteData();
    }

    @Test
    public void signingInWithRememberMeShowsTheProductsAndSkipsSignInOnTheNextStart() {
        Activity home = AppTestSupport.signInToHome(true);

        assertTrue(home instanceof HomeActivity);
        AppTestSupport.waitUntil(() -> {
            ListView products = home.findViewById(R.id.lv_products);
            // The signed-in account lists 16 products; the wait passes only when all of them are
            // in the adapter.
            return products != null && products.getAdapter() != null && products.getAdapter().getCount() == 16;
        });
        assertNotNull(AppTestSupport.findText(home.getWindow().getDecorView(), "Fibre 1 Gb/s"));
        assertTrue(AuthRepository.getInstance().isUserKeptLoggedIn());

        // A second launch with the session kept goes straight to the home screen.
        AppTestSupport.launch();
        assertTrue(AppTestSupport.nextScreen() instanceof HomeActivity);
    }

    @Test
    public void withoutRememberMeTheNextStartAsksToSignInAgain() {
        AppTestSupport.signInToHome(false);
        assertFalse(AuthRepository.getInstance().isUserKeptLoggedIn());

        AppTestSupport.launch();
        // Without remember me, the same launch stops at the sign-in screen.
        assertTrue(AppTestSupport.nextScreen() instanceof LoginActivity);
    }

    @Test
    public void aWrongPasswordShowsTheErrorOnTheSignInScreen() {
        AppTestSupport.launch();
        LoginActivity login = (LoginActivity) AppTestSupport.nextScreen();

        // false: the session is not kept even if the password were right.
        AppTestSupport.signIn(login, AppTestSupport.DEMO_LOGIN, "wrong-password", false);

        AppTestSupport.waitUntil(() -> AppTestSupport.dialogMessage() != null);
        assertEquals("Identifiant ou mot de passe incorrect.", AppTestSupport.dialogMessage());
        // The password field is emptied after the failure, while the user stays signed out.
        assertEquals("", ((EditText) login.findViewById(R.id.edt_password)).getText().toString());
        assertFalse(AuthRepository.getInstance().isUserLoggedIn());
    }

    @Test
    public void anEmptyFieldKeepsTheSignInButtonOff() {
        AppTestSupport.launch();
        LoginActivity login = (LoginActivity) AppTestSupport.nextScreen();

        ((EditText) login.findViewById(R.id.edt_username)).setText(AppTestSupport.DEMO_LOGIN);
        // The button stays off with a username alone, turns on with both fields, and turns off
        // again once the username is cleared.
        assertFalse(login.findViewById(R.id.btn_sign_in).isEnabled());
        ((EditText) login.findViewById(R.id.edt_password)).setText(AppTestSupport.DEMO_PASSWORD);
        assertTrue(login.findViewById(R.id.btn_sign_in).isEnabled());
        ((EditText) login.findViewById(R.id.edt_username)).setText("");
        assertFalse(login.findViewById(R.id.btn_sign_in).isEnabled());
    }
}
