/*
 * Covers what happens around a session beyond the plain password sign-in, checking what the app
 * shows or starts against the version, session and customer data the backend serves. Before each
 * test the backend is reset, the AuthRepository is emptied with fingerprint use off, and
 * DeviceKeyStore.install() runs; after each test the published version goes back to 4.15.0.
 * Started intents are read through nextStartedIntent and dialogs are closed through tapOk, while
 * the two fingerprint tests begin with signInOnAFingerprintDevice.
 */
package com.melvelia.nem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.melvelia.nem.network.http.AuthRepository;
import com.melvelia.nem.ui.homepage.HomeActivity;
import com.melvelia.nem.ui.login.LoginActivity;
import com.melvelia.nem.ui.productlist.ProductViewModel;
import com.melvelia.nem.ui.splash.UpdateScreenActivity;
import com.melvelia.nem.ui.welcome.TutorialActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;

/**
 * Sign-in, part 2: the fingerprint, the store page of an update, the forgotten password, the end
 * of a session, the welcome tutorial.
 */
@RunWith(RobolectricTestRunner.class)
public class StartSessionTest {

    /**
     * Extra key under which the forgotten-password test finds the web page address.
     */
    private static final String WEB_PAGE_URL = "com.melvelia.nem.helper.webcontainer.webview.WebViewActivity.EXTRA_URL";
    /**
     * Store page of the app's own package, expected as the data of the update intent.
     */
    private static final String STORE_PAGE = "market://details?id=com.melvelia.nem";

    @Before
    public void newDevice() {
        AppTestSupport.backend();
        AuthRepository.getInstance().deleteData();
        AuthRepository.getInstance().setUsingFingerPrint(false);
        DeviceKeyStore.install();
    }

    @After
    public void currentRelease() {
        // Sets the version back to 4.15.0 after each test, undoing the 5.0.0 or 4.16.0 some tests
        // publish.
        AppTestSupport.backend().publishAppVersion("4.15.0");
    }

    @Test
    public void aNewMajorVersionShowsTheUpdateScreenWhoseButtonOpensTheStore() {
        // 5.0.0 differs from 4.15.0 in its first number, and the launch then opens the update
        // screen instead of the sign-in screen.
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
        // 4.16.0 differs only in the second number, so the user still reaches the home screen and
        // is offered the update there.
        AppTestSupport.backend().publishAppVersion("4.16.0");
        Activity home = AppTestSupport.signInToHome(false);
        View popup = home.findViewById(R.id.minor_update);
        AppTestSupport.waitUntil(() -> popup.getVisibility() == View.VISIBLE);

        home.findViewById(R.id.btn_update_now).performClick();

        Intent store = nextStartedIntent();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE_PAGE, store.getDataString());
        AppTestSupport.waitUntil(() -> popup.getVisibility() == View.GONE);
        // Taking the update hides the popup and records 4.16.0 as the last version offered.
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
        // The server ends the sessions after the product list has loaded, so the request made by
        // the next tap is refused.
        AppTestSupport.backend().endSessions();
        AppTestSupport.pause();

        // Row 15 is the last of the 16 products; its label is checked first so a change in list
        // order fails plainly.
        int row = 15;
        assertEquals("Hébergement web", ((ProductViewModel) products.getAdapter().getItem(row)).getClientLabel());
        products.performItemClick(products.getAdapter().getView(row, null, products), row, row);

        AppTestSupport.waitUntil(() -> AppTestSupport.dialogMessage() != null);
        assertEquals("Votre session a expiré. Veuillez vous reconnecter.", AppTestSupport.dialogMessage());
        tapOk();
        assertTrue(AppTestSupport.nextScreen() instanceof LoginActivity);
        // Although sign-in asked to keep the session, the expired session clears that choice.
        assertFalse(AuthRepository.getInstance().isUserKeptLoggedIn());
    }

    @Test
    public void authorizingTheFingerprintStoresThePasswordEncryptedAndTheNextStartSignsInWithIt() {
        LoginActivity login = signInOnAFingerprintDevice(AppTestSupport.DEMO_LOGIN);

        login.findViewById(R.id.btn_authorize).performClick();
        AppTestSupport.waitUntil(() -> AppTestSupport.dialogMessage() != null);
        assertEquals("Vous êtes maintenant identifié par votre empreinte digitale.", AppTestSupport.dialogMessage());
        tapOk();
        assertTrue(AppTestSupport.nextScreen() instanceof HomeActivity);
        // The first session's token is kept to compare with the one the fingerprint sign-in gets.
        String firstSession = AuthRepository.getInstance().getToken();
        String stored = AuthRepository.getInstance().getEncryptPassword();
        // The stored password must exist and must not contain the plain password.
        assertFalse(stored.isEmpty() || stored.contains(AppTestSupport.DEMO_PASSWORD));

        AppTestSupport.launch();
        LoginActivity next = (LoginActivity) AppTestSupport.nextScreen();
        // The next launch greets the saved customer by name, shows the fingerprint icon and brings
        // up a biometric prompt.
        assertEquals("Camille DURAND", ((TextView) next.findViewById(R.id.txt_firstname_lastname)).getText().toString());
        assertEquals(View.VISIBLE, next.findViewById(R.id.iv_finger_print).getVisibility());
        AppTestSupport.waitUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);

        // A successful prompt signs in by itself and yields a new, non-empty token.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertTrue(AppTestSupport.nextScreen() instanceof HomeActivity);
        String session = AuthRepository.getInstance().getToken();
        assertFalse(session.isEmpty() || session.equals(firstSession));
    }

    @Test
    public void cancellingTheFingerprintOfferKeepsThePasswordForm() {
        LoginActivity login = signInOnAFingerprintDevice("julien.lefevre");

        login.findViewById(R.id.btn_cancel).performClick();
        // Declining the offer still goes on to the home screen.
        assertTrue(AppTestSupport.nextScreen() instanceof HomeActivity);

        AppTestSupport.launch();
        LoginActivity next = (LoginActivity) AppTestSupport.nextScreen();
        // With the offer declined, the next launch shows the password form and no fingerprint
        // icon.
        assertEquals(View.VISIBLE, next.findViewById(R.id.btn_sign_in).getVisibility());
        assertEquals(View.GONE, next.findViewById(R.id.iv_finger_print).getVisibility());
    }

    @Test
    public void theWelcomeTutorialShowsItsSlidesUntilClosedAndOpensAgainFromTheProductList() {
        Activity home = AppTestSupport.signInToHome("sophie.martin", false);
        // A first sign-in for this customer opens the tutorial after the home screen.
        Activity tutorial = AppTestSupport.nextScreen();
        assertTrue(tutorial instanceof TutorialActivity);
        View welcome = tutorial.getWindow().getDecorView();
        assertNotNull(AppTestSupport.findText(welcome, "Bienvenue"));
        // Waits for the start slide's bottom image to be set before moving on.
        AppTestSupport.waitUntil(() -> ((ImageView) tutorial.findViewById(R.id.tutorialStartSlideImageViewBottom)).getDrawable() != null);

        AppTestSupport.tapText(tutorial, "Commencer");
        AppTestSupport.waitUntil(() -> AppTestSupport.findText(welcome, "Vos services") != null);
        ViewPager slides = tutorial.findViewById(R.id.viewPagerBase);
        // The pager holds three slides; setCurrentItem with smooth scrolling moves to the second.
        assertEquals(3, slides.getAdapter().getCount());
        slides.setCurrentItem(1, true);
        AppTestSupport.waitUntil(() -> AppTestSupport.findText(welcome, "Vos factures") != null);
        AppTestSupport.waitUntil(() -> slideImageLoaded(slides));
        tutorial.findViewById(R.id.closeTutorialSlideButton).performClick();
        // Closing finishes the tutorial and marks it viewed, which is what the last sign-in below
        // depends on.
        assertTrue(tutorial.isFinishing());
        assertTrue(AuthRepository.getInstance().isTutorialViewed());

        AppTestSupport.pause();
        ListView products = home.findViewById(R.id.lv_products);
        // The tutorial button is tapped only once the product list has its adapter and one footer
        // view.
        AppTestSupport.waitUntil(() -> products.getAdapter() != null && products.getFooterViewsCount() == 1);
        home.findViewById(R.id.tutorialButton).performClick();
        Activity again = AppTestSupport.nextScreen();
        AppTestSupport.waitUntil(() -> AppTestSupport.findText(again.getWindow().getDecorView(), "Vos services") != null);
        again.findViewById(R.id.closeTutorialSlideButton).performClick();

        AppTestSupport.signInToHome("sophie.martin", false);
        shadowOf(Looper.getMainLooper()).idle();
        // Signing in again, then idling the looper, must start no further activity because the
        // tutorial was viewed.
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }

    /**
     * True once the image of the slide on screen has come from the stand-in.
     */
    private static boolean slideImageLoaded(ViewPager slides) {
        // The pager holds as children only the pages it has created, so the slide is found by its
        // title; the result is false while that page is not there yet.
        for (int i = 0; i < slides.getChildCount(); i++) {
            View slide = slides.getChildAt(i);
            TextView title = slide.findViewById(R.id.tutorial_page_title);
            if (title != null && "Vos factures".contentEquals(title.getText())) {
                // Loaded means the progress bar is gone and the image view holds a bitmap.
                return slide.findViewById(R.id.imgLoadingProgressBar).getVisibility() == View.GONE
                        && ((ImageView) slide.findViewById(R.id.tutorial_page_image_view)).getDrawable() instanceof BitmapDrawable;
            }
        }
        return false;
    }

    /**
     * Signs in with the password on a device whose fingerprint reader has a finger enrolled, until
     * the offer to use the fingerprint shows.
     */
    private static LoginActivity signInOnAFingerprintDevice(String customer) {
        // The reader is set able to authenticate before launch, so after the password sign-in the
        // login screen offers the fingerprint.
        ShadowBiometricManager reader = Shadow.extract(app().getSystemService(BiometricManager.class));
        reader.setCanAuthenticate(true);
        AppTestSupport.launch();
        LoginActivity login = (LoginActivity) AppTestSupport.nextScreen();
        // false: the session isn't kept.
        AppTestSupport.signIn(login, customer, AppTestSupport.DEMO_PASSWORD, false);
        View offer = login.findViewById(R.id.lay_authorize_finger_print);
        AppTestSupport.waitUntil(() -> offer.getVisibility() == View.VISIBLE);
        return login;
    }

    private static void tapOk() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Clicks the view whose text is OK in the latest dialog; a dialog must be open, or
        // getWindow is called on null.
        AppTestSupport.findText(dialog.getWindow().getDecorView(), "OK").performClick();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static Intent nextStartedIntent() {
        // Lets the tapped button take taps again (ButterKnife's guard against double taps).
        shadowOf(Looper.getMainLooper()).idle();
        // peek leaves the intent queued while waiting; get then takes it off the queue.
        AppTestSupport.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
