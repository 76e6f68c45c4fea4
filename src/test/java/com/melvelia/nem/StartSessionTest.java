package com.melvelia.nem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.melvelia.nem.network.http.AuthRepository;
import com.melvelia.nem.ui.login.LoginActivity;
import com.melvelia.nem.ui.productlist.ProductViewModel;
import com.melvelia.nem.ui.splash.UpdateScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Sign-in, part 2: the store page of an update, the forgotten password, the end of a session.
 */
@RunWith(RobolectricTestRunner.class)
public class StartSessionTest {

    private static final String WEB_PAGE_URL = "com.melvelia.nem.helper.webcontainer.webview.WebViewActivity.EXTRA_URL";
    private static final String STORE_PAGE = "market://details?id=com.melvelia.nem";

    @Before
    public void newDevice() {
        AppTestSupport.backend();
        AuthRepository.getInstance().deleteData();
    }

    @After
    public void currentRelease() {
        AppTestSupport.backend().publishAppVersion("4.15.0");
    }

    @Test
    public void aNewMajorVersionShowsTheUpdateScreenWhoseButtonOpensTheStore() {
        AppTestSupport.backend().publishAppVersion("5.0.0");
        AppTestSupport.launch();
        Activity update = AppTestSupport.nextScreen();
        assertTrue(update instanceof UpdateScreenActivity);

        update.findViewById(R.id.btnUpdateApp).performClick();

        Intent store = nextStartedIntent();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE_PAGE, store.getDataString());
    }

    @Test
    public void aNewMinorVersionOffersTheUpdateOnTheHomeScreen() {
        AppTestSupport.backend().publishAppVersion("4.16.0");
        Activity home = AppTestSupport.signInToHome(false);
        View popup = home.findViewById(R.id.minor_update);
        AppTestSupport.waitUntil(() -> popup.getVisibility() == View.VISIBLE);

        home.findViewById(R.id.btn_update_now).performClick();

        Intent store = nextStartedIntent();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE_PAGE, store.getDataString());
        AppTestSupport.waitUntil(() -> popup.getVisibility() == View.GONE);
        assertEquals("4.16.0", AuthRepository.getInstance().getLastVersionShowUpdateDialog());
    }

    @Test
    public void forgottenPasswordOpensTheAddressOfTheStaticData() {
        AppTestSupport.launch();
        LoginActivity login = (LoginActivity) AppTestSupport.nextScreen();

        login.findViewById(R.id.txt_recover_password).performClick();

        Intent page = nextStartedIntent();
        assertEquals("https://client.provider.example/nem/mot-de-passe-oublie", page.getStringExtra(WEB_PAGE_URL));
    }

    @Test
    public void aSessionTheServerEndedBringsBackTheSignInScreen() {
        Activity home = AppTestSupport.signInToHome(true);
        ListView products = home.findViewById(R.id.lv_products);
        AppTestSupport.waitUntil(() -> products.getAdapter() != null && products.getAdapter().getCount() == 16);
        AppTestSupport.backend().endSessions();
        pause();

        int row = 15;
        assertEquals("Hébergement web", ((ProductViewModel) products.getAdapter().getItem(row)).getClientLabel());
        products.performItemClick(products.getAdapter().getView(row, null, products), row, row);

        AppTestSupport.waitUntil(() -> AppTestSupport.dialogMessage() != null);
        assertEquals("Votre session a expiré. Veuillez vous reconnecter.", AppTestSupport.dialogMessage());
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppTestSupport.findText(dialog.getWindow().getDecorView(), "OK").performClick();
        assertTrue(AppTestSupport.nextScreen() instanceof LoginActivity);
        assertFalse(AuthRepository.getInstance().isUserKeptLoggedIn());
    }

    private static Intent nextStartedIntent() {
        // Lets the tapped button take taps again (ButterKnife's guard against double taps).
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void pause() {
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
