/*
 * Drives the satellite internet and satellite kit screens end to end under Robolectric. Each test
 * signs in, opens a row of the product list through openProduct, then taps through screens and
 * checks texts, started intents, dialogs, toasts and downloads. All helpers treat the fragment in
 * the home activity's fragment container as the current screen, and their waits poll it until the
 * expected view shows. Each purchase follows the same order of calls: check both switches,
 * confirmPurchase, pressOk on the result, then reopenSubscription to see the change on the
 * reloaded subscription screen.
 */
package com.melvelia.nem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.melvelia.nem.ui.productdetail.improveoffer.ImproveOfferFragment;
import com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.SatelliteMainScreenFragment;
import com.melvelia.nem.ui.productdetail.satkit.satkitmain.SatKitMainFragment;
import com.melvelia.nem.ui.productlist.ProductViewModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * Satellite internet and its kit of the demo customer, from the product list's rows.
 */
@RunWith(RobolectricTestRunner.class)
public class SatelliteTest {

    /**
     * Extra key under which the app's web container receives the page address; startedUrl reads it
     * from the intent the app started.
     */
    private static final String EXTRA_URL = "com.melvelia.nem.helper.webcontainer.webview.WebViewActivity.EXTRA_URL";

    @Test
    public void subscriptionShowsPlanExtrasAndChurnCoupon() {
        Activity home = openProduct("SATELLITES");
        View screen = top(home).getView();
        assertEquals("01/01/2027", text(screen, R.id.txt_next_reset_date));
        assertEquals("De minuit à 6h", text(screen, R.id.txt_unlimited_surf));
        // Each extra offered with the plan must appear somewhere on the screen; the item is also
        // the assertion message, so a failure names the missing text.
        for (String item : new String[]{"Ajouter 10 Go", "Giga+", "Offre Tempo", home.getString(R.string.consumption_days)}) {
            assertNotNull(item, AppTestSupport.findText(screen, item));
        }

        // Granted before the tap so the download can write without waiting on a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(screen.findViewById(R.id.pdf_download_view).findViewById(R.id.btn_download_form));
        // ISO-8859-1 maps every byte to exactly one char, so the binary PDF decodes without loss
        // and its header and embedded text can be searched as a string.
        String pdf = new String(AppTestSupport.fetchLastDownload(), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF"));
        assertTrue(pdf.contains("FIDELITE-SAT-2027"));
        // Signing out stops the app's watch over its downloads.
        AppTestSupport.openMenu(home, R.string.menu_deconnect);
    }

    @Test
    public void thirtyDayChartDrawsTheDaysInTheWebView() {
        Activity home = openProduct("SATELLITES");
        AppTestSupport.tapText(home, home.getString(R.string.consumption_days));

        // The chart opens as a separate activity, not a fragment, so it is taken from the next
        // started screen rather than from the container.
        Activity chart = AppTestSupport.nextScreen();
        WebView webView = chart.findViewById(R.id.webview);
        // Reads the HTML the screen passed to loadDataWithBaseURL; the first and last labels span
        // 30 days, 14 in November from 17/11 and 16 in December up to 16/12.
        String page = shadowOf(webView).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("17/11") && page.contains("16/12"));
        // The page ends loading as the device's web view reports it to the client the screen set up.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "about:blank");
        assertEquals(chart.getString(R.string.txt_chart_extra_giga_booster), text(chart.getWindow().getDecorView(), R.id.txt_webview_top_text));
        assertTrue(text(chart.getWindow().getDecorView(), R.id.txt_freezone_des).startsWith("Entre minuit et 6h"));
    }

    @Test
    public void debitInfoConsumptionPageAndFreeZoneTooltip() {
        Activity home = openProduct("SATELLITES");
        View main = top(home).getView();
        tap(main.findViewById(R.id.txt_debit_info));
        // The debit info screen replaces the main fragment, so the wait passes once the container
        // holds a different, non-null view.
        AppTestSupport.waitUntil(() -> top(home).getView() != main && top(home).getView() != null);
        assertEquals("Réception : 10 Mb/s", text(top(home).getView(), R.id.txt_download_speed));
        // Going back, then idling the looper, returns to the main screen; the later taps reuse the
        // views captured in main.
        home.onBackPressed();
        idle();

        tap(main.findViewById(R.id.txt_manage_consumption));
        // The consumption page opens in another activity, and startedUrl takes the address from
        // that intent.
        assertEquals("https://client.provider.example/nem/satellite/consommation", startedUrl());

        tap(main.findViewById(R.id.iv_unlimited_surf_info));
        // The tooltip is a PopupWindow, so its content is found through the application shadow's
        // latest popup, not in the screen's view tree.
        View tooltip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertNotNull(AppTestSupport.findText(tooltip, "Entre minuit et 6h, votre consommation n'est pas décomptée de votre forfait."));
    }

    @Test
    public void buyingExtraGigabytesNeedsBothSwitchesAndShowsOnTheSubscription() {
        Activity home = openProduct("SATELLITES");
        AppTestSupport.tapText(home, "Ajouter 10 Go");
        // The buy screen for the 10 Go booster; waitForScreen returns its root once btn_buy is
        // shown.
        View buy = waitForScreen(home, R.id.btn_buy);
        assertEquals("9,90 €", text(buy, R.id.txt_buy_giga_price));
        tap(buy.findViewById(R.id.btn_buy));

        View preview = waitForScreen(home, R.id.btn_purchase);
        View purchase = preview.findViewById(R.id.btn_purchase);
        // The button starts disabled and stays so with one switch; only both switches checked
        // enable it, which is why each state is asserted in turn.
        assertFalse(purchase.isEnabled());
        ((SwitchCompat) preview.findViewById(R.id.swt_accept_contract)).setChecked(true);
        assertFalse(purchase.isEnabled());
        ((SwitchCompat) preview.findViewById(R.id.swt_accept_legal)).setChecked(true);
        assertTrue(purchase.isEnabled());
        confirmPurchase(purchase);
        // The success text is read before pressOk closes its dialog.
        assertEquals(home.getString(R.string.satellite_purchase_giga_success_message), AppTestSupport.dialogMessage());
        pressOk();

        // Reopening through the product list reloads the subscription, so the new booster's
        // consumption line shows the server recorded the purchase.
        reopenSubscription(home);
        assertNotNull(AppTestSupport.findText(top(home).getView(), "Consommation Giga Booster 10 Go"));
    }

    @Test
    public void subscribingGigaPlusShowsItsConsumptionOnTheSubscription() {
        Activity home = openProduct("SATELLITES");
        AppTestSupport.tapText(home, "Giga+");
        View list = waitForScreen(home, R.id.lv_giga_booster);
        ListView options = list.findViewById(R.id.lv_giga_booster);
        // With a header, getAdapter returns a wrapper whose count includes it: 3 means the header
        // plus two options.
        AppTestSupport.waitUntil(() -> options.getAdapter() != null && options.getAdapter().getCount() == 3);
        // populateItems lays out the rows so getChildAt can return them; the list has no children
        // until then in this environment.
        shadowOf(options).populateItems();
        // The second option, 50 Go (the list starts with its header).
        tap(options.getChildAt(2).findViewById(R.id.txt_subscribe_to_option));

        View preview = waitForScreen(home, R.id.btn_purchase);
        // The preview shows the monthly price of the 50 Go option picked.
        assertEquals("20,00 € / mois", text(preview, R.id.txt_buy_giga_price));
        ((SwitchCompat) preview.findViewById(R.id.swt_accept_contract)).setChecked(true);
        ((SwitchCompat) preview.findViewById(R.id.swt_accept_legal)).setChecked(true);
        confirmPurchase(preview.findViewById(R.id.btn_purchase));
        pressOk();

        reopenSubscription(home);
        assertNotNull(AppTestSupport.findText(top(home).getView(), "Consommation Giga+ 50 Go"));
    }

    @Test
    public void orderingTempoDaysShowsInTheThirtyDayOrders() {
        Activity home = openProduct("SATELLITES");
        AppTestSupport.tapText(home, "Offre Tempo");
        View order = waitForScreen(home, R.id.sp_duration_in_day);
        android.widget.Spinner days = order.findViewById(R.id.sp_duration_in_day);
        // The spinner must have all 8 entries before a selection is made, and the submit button
        // stays off until one is.
        AppTestSupport.waitUntil(() -> days.getAdapter() != null && days.getAdapter().getCount() == 8);
        assertFalse(order.findViewById(R.id.btn_submit).isEnabled());
        // Position 3 picks three days, as the '/3 Jours' row of the order history later confirms.
        days.setSelection(3);
        // Three days, one of them given with the plan: two paid at 2,50 €.
        AppTestSupport.waitUntil(() -> order.findViewById(R.id.btn_submit).isEnabled());
        assertTrue(text(order, R.id.txt_amount).startsWith("5"));
        tap(order.findViewById(R.id.btn_submit));

        View preview = waitForScreen(home, R.id.btn_purchase);
        ((SwitchCompat) preview.findViewById(R.id.swt_accept_contract)).setChecked(true);
        ((SwitchCompat) preview.findViewById(R.id.swt_accept_legal)).setChecked(true);
        confirmPurchase(preview.findViewById(R.id.btn_purchase));
        // The plural success message is expected because more than one day was ordered.
        assertEquals(home.getString(R.string.satellite_purchase_tempo_plural_success_message), AppTestSupport.dialogMessage());
        pressOk();

        reopenSubscription(home);
        AppTestSupport.tapText(home, home.getString(R.string.satellite_orders_over_30_days));
        // The orders screen reuses the lv_giga_booster list id; the wait requires exactly 2 items
        // before the rows are laid out and read.
        ListView history = waitForScreen(home, R.id.lv_giga_booster).findViewById(R.id.lv_giga_booster);
        AppTestSupport.waitUntil(() -> history.getAdapter() != null && history.getAdapter().getCount() == 2);
        shadowOf(history).populateItems();
        // The latest order comes first.
        assertEquals("/3 Jours", text(history.getChildAt(0), R.id.txt_max_value));
    }

    @Test
    public void boosterHistoryListsWhatWasBought() {
        Activity home = openProduct("SATELLITES");
        AppTestSupport.tapText(home, home.getString(R.string.satellite_giga_booster_title));
        ListView history = waitForScreen(home, R.id.lv_giga_booster).findViewById(R.id.lv_giga_booster);
        // At least 2 rather than exactly 2, so the wait passes whatever the adapter holds beyond
        // the two boosters checked.
        AppTestSupport.waitUntil(() -> history.getAdapter() != null && history.getAdapter().getCount() >= 2);
        shadowOf(history).populateItems();
        // Each booster row holds its purchase and exhaustion dates in one TextView separated by a
        // line break, so the searched text includes that break.
        assertNotNull(AppTestSupport.findText(history, "Acheté le 20/11/2026\nEpuisé le 29/11/2026"));
        assertNotNull(AppTestSupport.findText(history, "Acheté le 12/10/2026\nEpuisé le 28/10/2026"));
    }

    @Test
    public void kitShowsItsStatusAndAssistanceLink() {
        Activity home = openProduct("SATELLITESEQUIPMENTS");
        View kit = top(home).getView();
        assertEquals("Kit satellite : parabole 75 cm et modem", text(kit, R.id.txt_sat_kit_description));
        assertEquals("Sarlat-la-Canéda (24200)", text(kit, R.id.txt_sat_kit_zipcode));
        // Three equipment rows are added to the layout, one child view each.
        assertEquals(3, ((android.view.ViewGroup) kit.findViewById(R.id.lay_list_of_equipments)).getChildCount());
        assertEquals(View.VISIBLE, kit.findViewById(R.id.btn_test_connection).getVisibility());

        tap(kit.findViewById(R.id.btn_information));
        // The assistance link opens in the app's web container, so its address is the EXTRA_URL of
        // the started intent.
        assertEquals("https://assistance.provider.example/kit-satellite", startedUrl());
    }

    @Test
    public void connectionTestPollsUntilTheMeasureIsDoneAndOpensHelp() {
        Activity home = openProduct("SATELLITESEQUIPMENTS");
        tap(top(home).getView().findViewById(R.id.btn_test_connection));
        // Starting the test asks for confirmation in a dialog, which pressOk accepts.
        pressOk();

        View measure = waitForScreen(home, R.id.lay_in_progress);
        // While the measure runs, the in-progress layout is what the screen shows.
        assertEquals(View.VISIBLE, measure.findViewById(R.id.lay_in_progress).getVisibility());
        // The screen asks the kit again every 30 seconds until the new measure is there.
        AppTestSupport.waitUntil(() -> {
            // Advancing the main looper's clock by 30 s on each pass runs the screen's delayed
            // re-poll without waiting in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            return measure.findViewById(R.id.lay_measure).getVisibility() == View.VISIBLE;
        });
        assertEquals(home.getString(R.string.satkit_quality_good_title), text(measure, R.id.txt_test_connection_title));
        // A good result shows its title and hides the assistance card.
        assertEquals(View.GONE, measure.findViewById(R.id.card_view_assistance).getVisibility());

        tap(measure.findViewById(R.id.btn_assist_1));
        // The assistance button opens the same page as the kit's information button.
        assertEquals("https://assistance.provider.example/kit-satellite", startedUrl());
        tap(measure.findViewById(R.id.btn_antenna));
        // The antenna button leads to the installers list that
        // nearbyInstallerOpensItsDetailAndDialer uses.
        assertNotNull(waitForScreen(home, R.id.lv_satellite));
    }

    @Test
    public void nearbyInstallerOpensItsDetailAndDialer() {
        Activity home = openProduct("SATELLITESEQUIPMENTS");
        tap(top(home).getView().findViewById(R.id.btn_find_sattellite));
        ListView installers = waitForScreen(home, R.id.lv_satellite).findViewById(R.id.lv_satellite);
        // Three installers must be loaded before the rows are laid out and tapped.
        AppTestSupport.waitUntil(() -> installers.getAdapter() != null && installers.getAdapter().getCount() == 3);
        shadowOf(installers).populateItems();

        // The device has a phone app, which the detail screen looks for before offering the call.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(new ComponentName("com.android.dialer", "Dialer"));
        // An implicit intent started from an activity resolves only against filters with
        // CATEGORY_DEFAULT, and the tel scheme matches the number the detail screen dials.
        IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
        dial.addCategory(Intent.CATEGORY_DEFAULT);
        dial.addDataScheme("tel");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(new ComponentName("com.android.dialer", "Dialer"), dial);

        AppTestSupport.pause();
        // Position 0 with id 0 clicks the first installer, whose detail is checked below.
        installers.performItemClick(installers.getChildAt(0), 0, 0);
        View detail = waitForScreen(home, R.id.txt_info_contact);
        assertEquals("Périgord Antennes", text(detail, R.id.txt_title_install_name));
        tap(detail.findViewById(R.id.txt_info_contact));
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The tel: URI keeps the number's spaces.
        assertEquals("tel:05 53 31 20 10", call.getData().toString());
    }

    @Test
    public void improveOfferFormDownloadsAndByEmailRefusesAMalformedAddress() {
        Activity home = openProduct("SATELLITES");
        View main = top(home).getView();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Downloads the form from the improve-offer block of the main screen; its text must hold
        // the current subscription line.
        tap(main.findViewById(R.id.download_view_improveoffer).findViewById(R.id.btn_download_form));
        String pdf = new String(AppTestSupport.fetchLastDownload(), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("Abonnement actuel 20000105"));

        tap(main.findViewById(R.id.txt_improve_offer));
        // The improve-offer screen offers email or letter; this path takes email.
        tap(waitForScreen(home, R.id.txt_receive_by_email).findViewById(R.id.txt_receive_by_email));
        View form = waitForScreen(home, R.id.edt_email);
        EditText email = form.findViewById(R.id.edt_email);
        View send = form.findViewById(R.id.btn_submit);
        email.setText("camille.durand@exemple");
        // A domain with no dot is refused: tapping send sets the error on the input layout and
        // leaves the button disabled.
        tap(send);
        assertEquals("Adresse e-mail invalide.", String.valueOf(((TextInputLayout) form.findViewById(R.id.inputlayout_email)).getError()));
        assertFalse(send.isEnabled());

        email.setText("camille.durand@exemple.fr");
        // Typing a well-formed address enables send again without another tap.
        assertTrue(send.isEnabled());
        tap(send);
        // Success is read from the latest toast, and the form then closes back to the
        // improve-offer screen.
        AppTestSupport.waitUntil(() -> home.getString(R.string.satellite_improve_offer_email_success).equals(ShadowToast.getTextOfLatestToast()));
        AppTestSupport.waitUntil(() -> top(home) instanceof ImproveOfferFragment);
        // Signing out stops the app's watch over its downloads.
        AppTestSupport.openMenu(home, R.string.menu_deconnect);
    }

    @Test
    public void improveOfferByLetterTakesTheAddressFoundBySearch() {
        Activity home = openProduct("SATELLITES");
        tap(top(home).getView().findViewById(R.id.txt_improve_offer));
        tap(waitForScreen(home, R.id.txt_receive_by_letter).findViewById(R.id.txt_receive_by_letter));
        View form = waitForScreen(home, R.id.btnSubmit);
        // letterForm is kept so that, after submitting, the test can check that the closed form
        // left the EventBus.
        Fragment letterForm = top(home);
        // The form arrives prefilled with the customer's last name.
        assertEquals("Durand", text(form, R.id.edt_last_name));

        tap(form.findViewById(R.id.edt_search_address));
        // Tapping the address field opens a search screen whose keyword field feeds the
        // auto-completion list.
        View search = waitForScreen(home, R.id.edt_auto_completion_keyword);
        ((EditText) search.findViewById(R.id.edt_auto_completion_keyword)).setText("republique sarlat");
        ListView found = search.findViewById(R.id.lv_auto_completion);
        // The list holds header or footer views, so its adapter is a HeaderViewListAdapter; the
        // wrapped adapter's count is the number of addresses found, here one.
        AppTestSupport.waitUntil(() -> ((HeaderViewListAdapter) found.getAdapter()).getWrappedAdapter().getCount() == 1);
        AppTestSupport.pause();
        // The row view is built from the adapter, as the list would build it, and clicked at
        // position 0 to pick the address.
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);

        // Picking the address closes the search and brings the letter form back on top.
        AppTestSupport.waitUntil(() -> top(home).getView().findViewById(R.id.btnSubmit) != null);
        // Street, postcode and town land in separate fields from the one address found.
        assertEquals("3 rue de la République", text(form, R.id.edt_address));
        assertEquals("24200", text(form, R.id.edt_zip_code));
        assertEquals("Sarlat-la-Canéda", text(form, R.id.edt_village));
        assertTrue(form.findViewById(R.id.btnSubmit).isEnabled());
        tap(form.findViewById(R.id.btnSubmit));
        AppTestSupport.waitUntil(() -> home.getString(R.string.satellite_improve_offer_letter_success).equals(ShadowToast.getTextOfLatestToast()));
        AppTestSupport.waitUntil(() -> top(home) instanceof ImproveOfferFragment);
        // The closed form must have unregistered itself from the default EventBus, or it would
        // keep receiving posted events.
        assertFalse(EventBus.getDefault().isRegistered(letterForm));
    }

    /** Signs in and taps the product list's row of this type; waits until its screen shows. */
    private static Activity openProduct(String type) {
        // false asks not to keep the session after sign-in.
        Activity home = AppTestSupport.signInToHome(false);
        ListView products = home.findViewById(R.id.lv_products);
        // Rows are scanned only once the list holds at least one product.
        AppTestSupport.waitUntil(() -> products.getAdapter() != null && products.getAdapter().getCount() > 0);
        AppTestSupport.pause();
        for (int i = 0; i < products.getAdapter().getCount(); i++) {
            // Rows are matched on the ProductViewModel type, not on the label shown.
            if (type.equals(((ProductViewModel) products.getAdapter().getItem(i)).getType())) {
                // Passes the adapter's view, position and item id, the same arguments the list
                // would hand to its click listener.
                products.performItemClick(products.getAdapter().getView(i, null, products), i, products.getAdapter().getItemId(i));
            }
        }
        // SATELLITES waits for SatelliteMainScreenFragment with lay_root visible; any other type,
        // such as SATELLITESEQUIPMENTS, waits for SatKitMainFragment with src_root visible.
        int root = "SATELLITES".equals(type) ? R.id.lay_root : R.id.src_root;
        Class<?> screen = "SATELLITES".equals(type) ? SatelliteMainScreenFragment.class : SatKitMainFragment.class;
        // The root must be visible, not merely inflated, before the screen counts as open.
        AppTestSupport.waitUntil(() -> screen.isInstance(top(home)) && top(home).getView() != null
                && top(home).getView().findViewById(root) != null
                && top(home).getView().findViewById(root).getVisibility() == View.VISIBLE);
        return home;
    }

    /** Goes back to the subscription from the product list, as a person checking the change does. */
    private static void reopenSubscription(Activity home) {
        // Any result dialog must be closed before leaving the screen.
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        // before lets the final wait tell the reopened screen from the old one still in the
        // container.
        Fragment before = top(home);
        home.onBackPressed();
        // Back pops to the product list, and idling runs that transition before the list is read.
        idle();
        AppTestSupport.pause();
        ListView products = home.findViewById(R.id.lv_products);
        for (int i = 0; i < products.getAdapter().getCount(); i++) {
            // Clicks the SATELLITES row the same way openProduct does.
            if ("SATELLITES".equals(((ProductViewModel) products.getAdapter().getItem(i)).getType())) {
                products.performItemClick(products.getAdapter().getView(i, null, products), i, products.getAdapter().getItemId(i));
            }
        }
        AppTestSupport.waitUntil(() -> top(home) != before && top(home) instanceof SatelliteMainScreenFragment && top(home).getView() != null && top(home).getView().findViewById(R.id.lay_root) != null
                && top(home).getView().findViewById(R.id.lay_root).getVisibility() == View.VISIBLE);
    }

    /** Taps buy, then OK on the confirmation with the server time. */
    private static void confirmPurchase(View purchase) {
        tap(purchase);
        // The first dialog is the confirmation, which pressOk accepts.
        AppTestSupport.waitUntil(() -> AppTestSupport.dialogMessage() != null);
        pressOk();
        // This wait passes only once a dialog message without that address text shows, so the
        // caller reads the result, not the confirmation still on screen.
        AppTestSupport.waitUntil(() -> {
            String message = AppTestSupport.dialogMessage();
            return message != null && !message.contains("88.160.42.17");
        });
    }

    /**
     * The fragment in the home activity's container is the current screen; the cast needs home to
     * be a FragmentActivity, and the result is null when the container is empty.
     */
    private static Fragment top(Activity home) {
        return ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.lay_fragment_container);
    }

    /** Waits until the screen on top holds this view, and answers the screen. */
    private static View waitForScreen(Activity home, int id) {
        // isShown requires the view and every ancestor to be visible and attached, so a view that
        // is inflated but hidden doesn't count.
        AppTestSupport.waitUntil(() -> top(home).getView() != null && top(home).getView().findViewById(id) != null
                && top(home).getView().findViewById(id).isShown());
        return top(home).getView();
    }

    private static String text(View screen, int id) {
        // The view must be a TextView; a missing id fails with a null pointer rather than an
        // assertion.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A person's pause, then the tap. */
    private static void tap(View view) {
        AppTestSupport.pause();
        view.performClick();
        // Idling runs the work the click posted on the main looper before the test checks
        // anything.
        idle();
    }

    private static void pressOk() {
        // Waits for a showing dialog, then clicks its positive button; the latest dialog must be
        // an androidx AlertDialog or the cast fails.
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AppTestSupport.pause();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The URL of the web page the app handed to the host. */
    private static String startedUrl() {
        Application app = RuntimeEnvironment.getApplication();
        // peek leaves the intent queued until the wait passes; get then removes it, so the next
        // call sees the following started activity.
        AppTestSupport.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity().getStringExtra(EXTRA_URL);
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving its clock; delayed tasks
        // stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
