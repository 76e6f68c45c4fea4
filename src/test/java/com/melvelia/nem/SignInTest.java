package com.melvelia.nem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import com.melvelia.nem.network.http.AuthRepository;
import com.melvelia.nem.ui.homepage.HomeActivity;
import com.melvelia.nem.ui.login.LoginActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppTestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void signingInOpensTheHomeScreen() {
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_username)).setText("camille.durand");
        ((EditText) login.findViewById(R.id.edt_password)).setText("demo1234");
        ((SwitchCompat) login.findViewById(R.id.chk_remember_me)).setChecked(true);
        Button signIn = login.findViewById(R.id.btn_sign_in);
        assertTrue(signIn.isEnabled());
        signIn.performClick();

        // The first sign-in on a device with a fingerprint reader offers it, then goes on to the products.
        View fingerprintOffer = login.findViewById(R.id.lay_authorize_finger_print);
        AppTestSupport.waitUntil(() -> fingerprintOffer.getVisibility() == View.VISIBLE);
        login.findViewById(R.id.btn_go_to_product_list_screen).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        ListView products = home.findViewById(R.id.lv_products);
        AppTestSupport.waitUntil(() -> products.getAdapter() != null && products.getAdapter().getCount() > 0);
        System.out.println("DBG count=" + products.getAdapter().getCount());
        assertTrue(AuthRepository.getInstance().isUserKeptLoggedIn());
    }
}
