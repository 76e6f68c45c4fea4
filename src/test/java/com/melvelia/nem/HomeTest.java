/*
 * Robolectric tests that sign in to the home screen through AppTestSupport, drive the product list
 * and the menu, and check which screen or web page each tap leads to. Each test starts from
 * newDevice, signs in, and then uses productList to wait until the list holds the account's exact
 * row count before tapProduct walks the adapter. Screens are identified by the fragment in the
 * fragment container, read through shownScreen. Web pages are identified by the URL extra of the
 * next started activity, read through nextPageUrl, and single sign-on pages are then downloaded
 * with fetch.
 */
package com.melvelia.nem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melvelia.nem.network.http.AuthRepository;
import com.melvelia.nem.ui.about.AboutFragment;
import com.melvelia.nem.ui.productdetail.adsl.ProductADSLFragment;
import com.melvelia.nem.ui.productdetail.box.InternetBoxMainFragment;
import com.melvelia.nem.ui.productdetail.emails.ListEmailFragment;
import com.melvelia.nem.ui.productdetail.fiber.viewinfo.FiberInfoFragment;
import com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.SatelliteMainScreenFragment;
import com.melvelia.nem.ui.productdetail.lte.LteProductFragment;
import com.melvelia.nem.ui.productdetail.mobile.MobileProductFragment;
import com.melvelia.nem.ui.productdetail.parentalcontrol.ParentalControlFragment;
import com.melvelia.nem.ui.productdetail.press.PressFragment;
import com.melvelia.nem.ui.productdetail.satkit.satkitmain.SatKitMainFragment;
import com.melvelia.nem.ui.productdetail.securitoo.SecuritooMainFragment;
import com.melvelia.nem.ui.productdetail.tvbox.ProductTVBoxFragment;
import com.melvelia.nem.ui.productdetail.voip.main.VoIPMainFragment;
import com.melvelia.nem.ui.productdetail.wifimax.ProductInternetWifiMaxFragment;
import com.melvelia.nem.ui.productdetail.wimax.ProductInternetWiMaxFragment;
import com.melvelia.nem.ui.productlist.ProductListFragment;
import com.melvelia.nem.ui.productlist.ProductViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The home screen: the product list and where each product leads, the internet boxes, the menu's
 * web links, the tablet layout.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Key of the intent extra that carries a web page's address; nextPageUrl reads it, so a page
     * is identified by this extra rather than by the class of the activity started.
     */
    private static final String WEB_PAGE_URL = "com.melvelia.nem.helper.webcontainer.webview.WebViewActivity.EXTRA_URL";

    /**
     * Runs before every test: calls AppTestSupport.backend() and then wipes the AuthRepository
     * singleton's data, so a sign-in left over from an earlier test in the same process does not
     * skip the sign-in flow.
     */
    @Before
    public void newDevice() {
        AppTestSupport.backend();
        AuthRepository.getInstance().deleteData();
    }

    /**
     * Each row of the table is tapped, checked and left with back, and the menu's products entry
     * is checked last.
     */
    @Test
    public void eachProductRowOpensTheScreenOfItsTypeAndTheMenuBringsTheListBack() {
        // Each row's product, the screen its type opens and that screen's title.
        Object[][] rows = {
                {"ADSL Essentiel", ProductADSLFragment.class, "ADSL Essentiel"},
                {"Fibre 1 Gb/s", FiberInfoFragment.class, "Fibre 1 Gb/s"},
                {"Téléphonie fixe", VoIPMainFragment.class, "Ligne 02 61 91 45 12"},
                {"Forfait mobile 100 Go", MobileProductFragment.class, "Forfait mobile 100 Go"},
                {"Internet par satellite", SatelliteMainScreenFragment.class, "Internet par satellite"},
                {"Kit satellite", SatKitMainFragment.class, "Kit satellite"},
                {"Décodeur TV", ProductTVBoxFragment.class, "Décodeur TV"},
                {"Messagerie", ListEmailFragment.class, "Messagerie"},
                {"Internet radio WiMAX", ProductInternetWiMaxFragment.class, "Internet radio WiMAX"},
                {"Internet radio WiFiMax", ProductInternetWifiMaxFragment.class, "Internet radio WiFiMax"},
                {"Internet 4G fixe", LteProductFragment.class, "Internet 4G fixe"},
                {"Sécurité Internet", SecuritooMainFragment.class, "Sécurité Internet"},
                {"Contrôle parental", ParentalControlFragment.class, "Contrôle parental"},
                {"Kiosque presse", PressFragment.class, "Presse"}};
        FragmentActivity home = (FragmentActivity) AppTestSupport.signInToHome(false);
        // The default account lists 16 products; the table covers 14 of them, and the remaining
        // two, web hosting and the internet box, are tapped in tests below.
        productList(home, 16);

        for (Object[] row : rows) {
            tapProduct(home, (String) row[0]);
            // Both the fragment class and the activity title must match in the same poll. The
            // third column is not always the row label: the fixed-line row opens a screen titled
            // with its line number, and the press row a screen titled "Presse".
            AppTestSupport.waitUntil(() -> ((Class<?>) row[1]).isInstance(shownScreen(home)) && row[2].equals(home.getTitle().toString()));
            home.onBackPressed();
            // tapProduct looks up lv_products in the activity, so the list must be back in the
            // container before the next row is tapped.
            AppTestSupport.waitUntil(() -> shownScreen(home) instanceof ProductListFragment);
        }

        tapProduct(home, "Forfait mobile 100 Go");
        AppTestSupport.waitUntil(() -> shownScreen(home) instanceof MobileProductFragment);
        AppTestSupport.openMenu(home, R.string.menu_products);
        // The productList call is made for its wait on the adapter; comparing its result with null
        // only turns it into a boolean for this condition.
        AppTestSupport.waitUntil(() -> shownScreen(home) instanceof ProductListFragment && productList(home, 16) != null);
        // The title becomes the long form of the menu label, not the short label of the entry that
        // was tapped.
        assertEquals(home.getString(R.string.menu_products_full), home.getTitle().toString());
    }

    @Test
    public void anotherCustomerSeesOnlyHisProductsWithTheInactiveOneGreyed() {
        // A second account with 5 products, of which only its own fibre product shows and the
        // default account's does not.
        FragmentActivity home = (FragmentActivity) AppTestSupport.signInToHome("julien.lefevre", false);
        ListView products = productList(home, 5);

        assertNotNull(AppTestSupport.findText(home.getWindow().getDecorView(), "Fibre Pro 1 Gb/s"));
        assertNull(AppTestSupport.findText(home.getWindow().getDecorView(), "Fibre 1 Gb/s"));
        // Position 3, the fourth row, is rendered anew from the adapter so that its enabled state
        // and its label can be read directly.
        View inactive = products.getAdapter().getView(3, null, products);
        assertFalse(inactive.isEnabled());
        assertNotNull(AppTestSupport.findText(inactive, "Inactif"));
        tapProduct(home, "ADSL Pro");
        // Running the queued main-looper tasks first means any navigation the tap triggered has
        // already happened when the list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownScreen(home) instanceof ProductListFragment);
    }

    @Test
    public void aWebManagedProductOpensItsSingleSignOnPage() throws Exception {
        FragmentActivity home = (FragmentActivity) AppTestSupport.signInToHome(false);
        productList(home, 16);

        tapProduct(home, "Hébergement web");

        String url = nextPageUrl();
        // The expected prefix comes from the backend's base URL, with the API segment replaced by
        // the hosting SSO path and ticket parameter; for example, ".../nem-api/" becomes
        // ".../sso/hebergement?ticket=".
        assertTrue(url, url.startsWith(AppTestSupport.backend().baseUrl().replace("/nem-api/", "/sso/hebergement?ticket=")));
        // The ticketed URL is fetched from the test backend, and the page must carry both the
        // hosting heading and the customer's name.
        String page = fetch(url);
        assertTrue(page, page.contains("Espace hebergement") && page.contains("Camille Durand"));
    }

    @Test
    public void severalBoxesShowTheBoxListWhoseRowsOpenTheirPagesOverWifiOnly() throws Exception {
        FragmentActivity home = (FragmentActivity) AppTestSupport.signInToHome(false);
        productList(home, 16);

        tapProduct(home, "Box internet");
        AppTestSupport.waitUntil(() -> shownScreen(home) instanceof InternetBoxMainFragment);
        assertEquals("Box internet", home.getTitle().toString());
        assertNotNull(AppTestSupport.findText(home.getWindow().getDecorView(), "Box du bureau"));

        // Over the mobile network the box's site is refused.
        AppTestSupport.tapText(home, "Box du salon");
        // Without a WiFi connection, the refusal arrives as a dialog rather than as a started
        // page.
        AppTestSupport.waitUntil(() -> AppTestSupport.dialogMessage() != null);
        assertEquals(home.getString(R.string.SSO_ask_to_use_wifi_box), AppTestSupport.dialogMessage());

        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow's active network becomes a connected WiFi network, after which the same tap
        // opens the box's SSO page.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        AppTestSupport.tapText(home, "Box du salon");
        String url = nextPageUrl();
        assertTrue(url, url.contains("/sso/box?ticket="));
        assertTrue(fetch(url).contains("Espace box"));

        // Pause before each tap, as tapProduct does; the two help rows open fixed assistance
        // addresses rather than ticketed ones.
        AppTestSupport.pause();
        AppTestSupport.tapText(home, "Identifier ma box");
        assertEquals("https://assistance.provider.example/box/identifier-ma-box", nextPageUrl());
        AppTestSupport.pause();
        AppTestSupport.tapText(home, "Informations et assistance");
        assertEquals("https://assistance.provider.example/box", nextPageUrl());
    }

    @Test
    public void aSingleBoxOpensTheBoxSiteAtOnce() throws Exception {
        FragmentActivity home = (FragmentActivity) AppTestSupport.signInToHome("julien.lefevre", false);
        productList(home, 5);

        tapProduct(home, "Box Pro");

        String url = nextPageUrl();
        assertTrue(url, url.contains("/sso/box?ticket="));
        assertTrue(fetch(url).contains("Julien Lefèvre"));
        // With a single box, no box-list screen is pushed, so the product list stays in the
        // container.
        assertTrue(shownScreen(home) instanceof ProductListFragment);
    }

    @Test
    public void theMenuWebLinksOpenTheAddressesOfTheStaticData() {
        Activity home = AppTestSupport.signInToHome(false);

        AppTestSupport.pause();
        AppTestSupport.openMenu(home, R.string.menu_offers);
        assertEquals("https://www.provider.example/", nextPageUrl());
        AppTestSupport.pause();
        AppTestSupport.openMenu(home, R.string.COMMON_information_and_assistance);
        assertEquals("https://assistance.provider.example/", nextPageUrl());
        AppTestSupport.pause();
        AppTestSupport.openMenu(home, R.string.menu_service_status);
        assertEquals("https://etat-du-reseau.provider.example/", nextPageUrl());
    }

    @Test
    @Config(qualifiers = "sw600dp-w600dp-h960dp")
    public void onATabletTheMenuStandsBesideTheContent() {
        FragmentActivity home = (FragmentActivity) AppTestSupport.signInToHome(false);
        productList(home, 16);
        // The sw600dp layout has no drawer and shows lay_menu permanently beside the content.
        assertNull(home.findViewById(R.id.lay_drawer));
        assertEquals(View.VISIBLE, home.findViewById(R.id.lay_menu).getVisibility());

        AppTestSupport.pause();
        // Menu entries are tapped by their text directly, because there is no drawer for openMenu
        // to open.
        AppTestSupport.tapText(home, home.getString(R.string.menu_about));
        AppTestSupport.waitUntil(() -> shownScreen(home) instanceof AboutFragment);
        AppTestSupport.pause();
        // The tablet menu shows the long form of the offers label.
        AppTestSupport.tapText(home, home.getString(R.string.menu_offers_full));
        assertEquals("https://www.provider.example/", nextPageUrl());
    }

    /**
     * Polls until the adapter is set and holds exactly count rows, so the count also checks how
     * many products the account has.
     */
    private static ListView productList(Activity home, int count) {
        ListView products = home.findViewById(R.id.lv_products);
        AppTestSupport.waitUntil(() -> products.getAdapter() != null && products.getAdapter().getCount() == count);
        return products;
    }

    /**
     * Taps the row of the product list that shows this product, after a person's pause.
     */
    private static void tapProduct(Activity home, String name) {
        // Looks up the row by its view model's client label rather than by rendered text; the
        // first matching row is clicked.
        AppTestSupport.pause();
        ListView products = home.findViewById(R.id.lv_products);
        for (int row = 0; row < products.getAdapter().getCount(); row++) {
            if (name.equals(((ProductViewModel) products.getAdapter().getItem(row)).getClientLabel())) {
                // A fresh row view is built for the click, and the row index is passed as both the
                // position and the id.
                products.performItemClick(products.getAdapter().getView(row, null, products), row, row);
                return;
            }
        }
        // Unlike the waits elsewhere, a name missing from the list fails at once.
        throw new AssertionError("no product row shows " + name);
    }

    /**
     * Returns whatever fragment is currently attached to the content container.
     */
    private static Fragment shownScreen(FragmentActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.lay_fragment_container);
    }

    /**
     * The address of the web page the app opened last.
     */
    private static String nextPageUrl() {
        // Lets the tapped view take taps again (ButterKnife's guard against double taps).
        shadowOf(Looper.getMainLooper()).idle();
        // peekNextStartedActivity waits without consuming anything; getNextStartedActivity then
        // removes the intent, so each call takes exactly one started activity from the queue.
        AppTestSupport.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return page.getStringExtra(WEB_PAGE_URL);
    }

    /**
     * Reads the whole response body as UTF-8; any I/O failure propagates to the test, which
     * declares throws Exception.
     */
    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
