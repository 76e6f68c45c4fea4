/*
 * Robolectric UI tests that drive the mobile-line screens the way a customer would, starting from
 * the home product list and relying on AppTestSupport for sign-in, text lookup, waiting and
 * downloads. The private helpers at the bottom hold the shared steps: openLines and openLine
 * navigate, tap and tapRow pause before clicking, waitShown polls for visibility, and the dialog
 * helpers press AlertDialog buttons. Tests that leave the app for a web page build that
 * WebViewUrlActivity themselves, drive its web view, then hand its result back to the home
 * activity with receiveResult. PhoneContacts is registered as the contacts provider in only one
 * test, to supply a single contact row.
 */
package com.melvelia.nem;

import static com.melvelia.nem.AppTestSupport.fetchLastDownload;
import static com.melvelia.nem.AppTestSupport.findText;
import static com.melvelia.nem.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.melvelia.nem.helper.webcontainer.webview.WebViewUrlActivity;
import com.melvelia.nem.ui.common.view.MobileAdditionalOptionViewNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.function.BooleanSupplier;

/**
 * The mobile lines (product type MOBILES): list, details, consumption, top-up, mobile internet and
 * roaming, directories, offers and options, each from the product list as a customer goes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class MobileTest {

    /**
     * Key of the intent extra that carries the page address into the web view screen; startedUrl
     * and the order and payment tests read the address through it.
     */
    private static final String EXTRA_URL = "com.melvelia.nem.helper.webcontainer.webview.WebViewActivity.EXTRA_URL";

    @Test
    public void linesListThePriceListDownloadsAndTheCoverageMapOpens() {
        Activity home = openLines();
        assertNotNull(findText(root(home), "0745671290"));
        assertNotNull(findText(root(home), home.getString(R.string.mobile_active_contract)));

        // The storage permission is granted on the shadow application before the download tap. The
        // PDF bytes are then read as ISO-8859-1, which maps each byte to one char, so the "%PDF"
        // signature is compared byte for byte.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(home.findViewById(R.id.pdf_download_trifs).findViewById(R.id.btn_download_form));
        byte[] pdf = fetchLastDownload();
        assertTrue(new String(pdf, StandardCharsets.ISO_8859_1).startsWith("%PDF"));

        // The coverage map is started as a plain activity, not for a result, so startedUrl takes
        // it from the application's queue of started intents.
        tap(findText(root(home), "Carte de couverture"));
        assertEquals("https://www.provider.example/mobile/carte-de-couverture", startedUrl());
    }

    @Test
    public void lineDetailsShowTheOfferAndItsPrices() {
        Activity home = openLine("0639981234");
        assertEquals("Forfait 100 Go", text(home, R.id.txt_mobile_offer_name));
        assertEquals("14,99 €/mois", text(home, R.id.txt_mobile_offer_price));
        // Only the prefix is checked, because the time that follows "à" is not fixed by the test.
        assertTrue(text(home, R.id.txt_mobile_consumption_title).startsWith("Mes consommations au 16/12 à "));
        // The search is scoped to layout_root so the price is read from the line detail view
        // rather than from another view with the same id.
        assertEquals("19,19 €", ((TextView) home.findViewById(R.id.layout_root).findViewById(R.id.txt_mobile_detail_price)).getText().toString());
        assertNotNull(findText(home.findViewById(R.id.lay_additional_option_holder), "Europe et DOM"));
        assertEquals(home.getString(R.string.COMMON_active_male_lowercase), text(home, R.id.txt_mobile_activation_status));
    }

    @Test
    public void roamingIsTurnedOnAndStaysOn() {
        Activity home = openLine("0639981234");
        tap(findText(root(home), "Internet mobile"));
        waitShown(home, R.id.srv_root);
        SwitchCompat roaming = home.findViewById(R.id.swt_activation_roaming);
        // Starting state: mobile internet on, roaming off, and the send button disabled.
        assertTrue(((SwitchCompat) home.findViewById(R.id.swt_activation_internet_mobile)).isChecked());
        assertFalse(roaming.isChecked());
        assertFalse(home.findViewById(R.id.btn_send).isEnabled());
        // CompoundButton.setChecked fires the switch's change listener just as a tap would.
        roaming.setChecked(true);
        tap(home.findViewById(R.id.btn_send));
        // The change goes through a confirmation dialog, and its positive button sends it.
        confirmDialog();
        waitShown(home, R.id.layout_root);

        // The second visit reloads the screen, so a roaming switch that is still on shows the
        // change was kept.
        tap(findText(root(home), "Internet mobile"));
        waitShown(home, R.id.srv_root);
        assertTrue(((SwitchCompat) home.findViewById(R.id.swt_activation_roaming)).isChecked());
    }

    @Test
    public void directoryListingIsSavedWithTheProfession() {
        Activity home = openLine("0745671290");
        tap(findText(root(home), "Parution dans l'annuaire"));
        // Either view will do: shown returns true on the first of the given ids that is visible.
        waitShown(home, R.id.lay_extra, R.id.divider_status);
        ((SwitchCompat) home.findViewById(R.id.swt_directories_setting_status)).setChecked(true);
        ((SwitchCompat) home.findViewById(R.id.swt_profession)).setChecked(true);
        ((EditText) home.findViewById(R.id.edt_profession)).setText("Architecte");
        // With the listing on, the profession on and a profession typed in, OK is enabled.
        assertTrue(home.findViewById(R.id.btn_ok).isEnabled());
        tap(home.findViewById(R.id.btn_ok));
        // The wait ends once the detail row shows the feminine "active" string after the save.
        waitUntil(() -> home.getString(R.string.COMMON_active_female_lowercase).equals(text(home, R.id.txt_mobile_detail_directory_status)));

        tap(findText(root(home), "Parution dans l'annuaire"));
        waitShown(home, R.id.lay_extra);
        // Reopening the setting shows the saved profession in its field.
        assertEquals("Architecte", text(home, R.id.edt_profession));
    }

    @Test
    public void addingALineOffersActivationOrOrderAndTheOrderPageReturnsToTheAttachScreen() {
        Activity home = openLines();
        tap(findText(root(home), "Ajouter une ligne"));
        // The add-line dialog has two choices. The negative button activates an existing line and
        // the positive one creates a new order; dialogButton checks each label, so a swap of the
        // buttons fails the test.
        dialogButton(AlertDialog.BUTTON_NEGATIVE, home.getString(R.string.mobile_choose_to_activate));
        waitShown(home, R.id.rv_attachable);
        // The attachable list fills after the screen appears, so the test waits for the line
        // number to show.
        waitUntil(() -> findText(home.findViewById(R.id.rv_attachable), "0678452399") != null);
        assertNotNull(findText(home.findViewById(R.id.rv_attachable), home.getString(R.string.txt_attachable_create_new_line)));
        // Back returns to the mobile lines list, which is ready for the second choice.
        home.onBackPressed();
        waitShown(home, R.id.lv_mobile_product);

        tap(findText(root(home), "Ajouter une ligne"));
        dialogButton(AlertDialog.BUTTON_POSITIVE, home.getString(R.string.mobile_choose_to_create_new_order));
        ShadowActivity.IntentForResult order = startedForResult(home, WebViewUrlActivity.class);
        String url = order.intent.getStringExtra(EXTRA_URL);
        // The expected prefix takes the backend base URL and swaps its API segment for the SSO
        // segment.
        assertTrue(url, url.startsWith(AppTestSupport.backend().baseUrl().replace("/nem-api/", "/sso/")));
        assertTrue(url, url.endsWith("&page=offers&action=new_order"));

        // The order page leads back to the app's attach screen of the ordered line.
        Activity page = Robolectric.buildActivity(WebViewUrlActivity.class, order.intent).setup().get();
        WebView webView = page.findViewById(R.id.webview);
        // Giving the client an attachable-line address through shouldOverrideUrlLoading makes the
        // page finish, as the next assertion checks.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://client.provider.example/nem/products/mobile/attachables/MM0000119");
        assertTrue(page.isFinishing());
        // The pause lasts 300 ms, longer than the quarter second within which the app drops a
        // second screen, so the result is not thrown away.
        pause();
        // receiveResult runs home's onActivityResult with the page's result code and intent; a
        // page built on its own does not route them back.
        shadowOf(home).receiveResult(order.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        // The attach screen shows the ordered line in txt_choice_line together with its offer.
        waitUntil(() -> home.findViewById(R.id.txt_choice_line) != null && home.findViewById(R.id.txt_choice_line).isShown());
        assertEquals("0678452399", text(home, R.id.txt_choice_line));
        assertNotNull(findText(root(home), "Forfait 50 Go"));
    }

    @Test
    public void anOrderedLineIsAttachedToItsOfferOnceBothSwitchesAreOn() {
        Activity home = openLines();
        // The active-line entry of the list opens the list of attachable lines, which loads
        // asynchronously.
        tap(findText(root(home), home.getString(R.string.mobile_active_line)));
        waitUntil(() -> home.findViewById(R.id.rv_attachable) != null && findText(home.findViewById(R.id.rv_attachable), "0678452310") != null);
        tap(findText(home.findViewById(R.id.rv_attachable), "0678452310"));
        waitShown(home, R.id.lay_contractual_block);
        assertEquals("0678452310", text(home, R.id.txt_choice_line));
        View confirm = home.findViewById(R.id.btn_confirm);
        ((SwitchCompat) home.findViewById(R.id.swt_accept_contract)).setChecked(true);
        // With only the contract switch on, confirm stays disabled; the legal switch is also
        // required.
        assertFalse(confirm.isEnabled());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TextView conditions = home.findViewById(R.id.txt_migration_contract);
        ((Spanned) conditions.getText()).getSpans(0, conditions.length(), ClickableSpan.class)[0].onClick(conditions);
        assertTrue(new String(fetchLastDownload(), StandardCharsets.ISO_8859_1).startsWith("%PDF"));

        ((SwitchCompat) home.findViewById(R.id.swt_accept_legal)).setChecked(true);
        // Once both switches are on, confirm becomes enabled.
        assertTrue(confirm.isEnabled());
        tap(confirm);
        confirmDialog();
        waitShown(home, R.id.lv_mobile_product);
        // Attached, the ordered line is now a line of the list, under its number.
        waitUntil(() -> findText(home.findViewById(R.id.lv_mobile_product), home.getString(R.string.mobile_active_contract)) != null
                && findText(home.findViewById(R.id.lv_mobile_product), "0678452310") != null);
    }

    @Test
    public void theOfferIsChangedForAnother() {
        Activity home = openLine("0745671290");
        // The offer detail leads to the change-offer button and from there to the list of offer
        // cards.
        tap(home.findViewById(R.id.txt_mobile_offer_detail));
        waitShown(home, R.id.btn_change_offer);
        tap(home.findViewById(R.id.btn_change_offer));
        waitUntil(() -> findText(root(home), "Forfait 50 Go") != null);
        // card climbs from the offer's title to its card, so the tap hits that card's own choose
        // button and not another one.
        tap(card(findText(root(home), "Forfait 50 Go")).findViewById(R.id.txt_choose));
        waitShown(home, R.id.swt_accept_legal);
        View confirm = home.findViewById(R.id.btn_confirm);
        // Confirm stays disabled until both the contract and legal switches are on.
        assertFalse(confirm.isEnabled());
        ((SwitchCompat) home.findViewById(R.id.swt_accept_contract)).setChecked(true);
        ((SwitchCompat) home.findViewById(R.id.swt_accept_legal)).setChecked(true);
        tap(confirm);
        confirmDialog();
        // The new offer must appear in the current-offer view after the confirmation.
        waitUntil(() -> home.findViewById(R.id.lay_current_offer_view) != null
                && findText(home.findViewById(R.id.lay_current_offer_view), "Forfait 50 Go") != null);
    }

    @Test
    public void anAdditionalOptionIsSubscribed() {
        Activity home = openLine("0745671290");
        tap(home.findViewById(R.id.txt_mobile_offer_detail));
        waitUntil(() -> home.findViewById(R.id.lay_root_offer_detail) != null
                && findText(home.findViewById(R.id.lay_root_offer_detail), "Multi-SIM") != null);
        // The option is found inside the offer detail, and its card's choose button starts the
        // subscription.
        tap(card(findText(home.findViewById(R.id.lay_root_offer_detail), "Multi-SIM")).findViewById(R.id.txt_choose));
        waitShown(home, R.id.swt_accept_legal);
        ((SwitchCompat) home.findViewById(R.id.swt_accept_contract)).setChecked(true);
        ((SwitchCompat) home.findViewById(R.id.swt_accept_legal)).setChecked(true);
        tap(home.findViewById(R.id.btn_confirm));
        confirmDialog();
        waitUntil(() -> home.findViewById(R.id.lay_current_offer_view) != null
                && findText(home.findViewById(R.id.lay_current_offer_view), "Multi-SIM") != null);
        // The subscription date is built when the test runs, with a two-digit day, a two-digit
        // month and a four-digit year separated by slashes, to match the "Souscrite le" label.
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        assertNotNull(findText(home.findViewById(R.id.lay_current_offer_view), "Souscrite le " + today));

        // This line has one call this month.
        tap(home.findViewById(R.id.lay_price));
        waitShown(home, R.id.lay_consumption_holder);
        // The consumption holder counts the line's single call as "1 appel".
        assertNotNull(findText(home.findViewById(R.id.lay_consumption_holder), "1 appel"));
    }

    @Test
    public void consumptionShowsTheGaugesAndTheMonthsCalls() {
        Activity home = openLine("0639981234");
        tap(home.findViewById(R.id.lay_price));
        waitShown(home, R.id.lay_consumption_holder);
        assertEquals("14,99 €/mois", text(home, R.id.txt_mvno_value_offer_of_contract));
        ViewGroup gauges = home.findViewById(R.id.lay_consumption_holder);
        // Three gauge rows are expected. The test taps the first one's consumption area here and
        // the third one's recharge area in the top-up test.
        assertEquals(3, gauges.getChildCount());
        assertNotNull(findText(gauges, "2,05 Go"));
        assertNotNull(findText(gauges, "100 Go"));
        // A number of the phone's contacts shows under the contact's name.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Registers PhoneContacts under the contacts authority, with the contacts permission
        // already granted. The call detail then shows the contact's name and also the number
        // 0298765432.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        tap(gauges.getChildAt(0).findViewById(R.id.ll_mvno_consumption));
        waitUntil(() -> home.findViewById(R.id.viewpager) != null && findText(home.findViewById(R.id.viewpager), "Léa Martin") != null);
        assertNotNull(findText(home.findViewById(R.id.viewpager), "0298765432"));
    }

    @Test
    public void theConsumptionFooterOpensTheInvoiceHistory() {
        Activity home = openLine("0639981234");
        tap(home.findViewById(R.id.lay_price));
        waitShown(home, R.id.lay_consumption_holder);
        ViewGroup gauges = home.findViewById(R.id.lay_consumption_holder);
        tap(gauges.getChildAt(0).findViewById(R.id.ll_mvno_consumption));
        // The footer link shows up in the view pager once the consumption detail has loaded.
        waitUntil(() -> home.findViewById(R.id.viewpager) != null && findText(home.findViewById(R.id.viewpager), "Accéder à mes factures") != null);
        tap(findText(home.findViewById(R.id.viewpager), "Accéder à mes factures"));
        waitUntil(() -> {
            ListView history = home.findViewById(R.id.lv_invoice_history);
            return history != null && history.isShown() && history.getAdapter() != null;
        });
        ListView history = home.findViewById(R.id.lv_invoice_history);
        // The invoice history adapter is expected to hold 8 invoices.
        assertEquals(8, history.getAdapter().getCount());
    }

    @Test
    public void dataIsToppedUpAndPaidOnThePaymentPage() {
        Activity home = openLine("0639981234");
        tap(home.findViewById(R.id.lay_price));
        waitShown(home, R.id.lay_consumption_holder);
        ViewGroup gauges = home.findViewById(R.id.lay_consumption_holder);
        tap(gauges.getChildAt(2).findViewById(R.id.lay_recharge));
        waitShown(home, R.id.btn_recharge);
        // The first child of the recharge grid is the first top-up choice; its plus image is
        // tapped twice below.
        View oneGigabyte = ((ViewGroup) home.findViewById(R.id.grid_layout_hodler)).getChildAt(0);
        // This condition holds at once. The call is made only for the processing waitUntil does
        // around its check, as happens after every tap.
        waitUntil(() -> true);
        // Recharge is disabled while no quantity has been chosen, and becomes enabled after the
        // two plus taps.
        assertFalse(home.findViewById(R.id.btn_recharge).isEnabled());
        tap(oneGigabyte.findViewById(R.id.img_recharge_plus));
        tap(oneGigabyte.findViewById(R.id.img_recharge_plus));
        assertTrue(home.findViewById(R.id.btn_recharge).isEnabled());
        tap(home.findViewById(R.id.btn_recharge));
        waitShown(home, R.id.btn_submit_recharge);
        // The preview puts the customer's title and name, street, address complement, and postcode
        // with city on four lines joined by newlines.
        assertEquals("Mme Camille Durand\n14 rue des Tilleuls\nAppartement 3B\n35000 Rennes", text(home, R.id.txt_recharge_preview_customer_address));
        ((SwitchCompat) home.findViewById(R.id.swt_accept_contract_recharge)).setChecked(true);
        ((SwitchCompat) home.findViewById(R.id.swt_accept_legal_recharge)).setChecked(true);
        tap(home.findViewById(R.id.btn_submit_recharge));
        ShadowActivity.IntentForResult payment = startedForResult(home, WebViewUrlActivity.class);
        String url = payment.intent.getStringExtra(EXTRA_URL);
        // The payment address is the backend base URL with its API segment swapped for the MVNO
        // payment path and the line id followed by a dash.
        assertTrue(url, url.startsWith(AppTestSupport.backend().baseUrl().replace("/nem-api/", "/payment/mvno/MM0000104-")));

        // The payment page ends on the shop's success address, and the customer goes back.
        Activity page = Robolectric.buildActivity(WebViewUrlActivity.class, payment.intent).setup().get();
        ((WebView) page.findViewById(R.id.webview)).loadUrl("https://client.provider.example/nem-api/boutique/syncOK");
        page.onBackPressed();
        // Same 300 ms pause as in the order test, so that the app does not drop the returning
        // result.
        pause();
        shadowOf(home).receiveResult(payment.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        waitShown(home, R.id.lay_consumption_holder);
        // After payment the gauges are expected to show "2 Go".
        waitUntil(() -> findText(home.findViewById(R.id.lay_consumption_holder), "2 Go") != null);
    }

    /**
     * The phone's contacts: one contact with a mobile number.
     */
    public static class PhoneContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports that the provider loaded and is ready for queries.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Columns cover the display name and the phone number, type and label. The same single
            // row is returned for any uri, projection, selection or sort order, since the
            // arguments are not read.
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.TYPE,
                    ContactsContract.CommonDataKinds.Phone.LABEL});
            cursor.addRow(new Object[]{"Léa Martin", "06 12 34 56 78", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE, null});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Writes and type lookups change nothing: insert and getType return null, and delete
            // and update report zero rows.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    // --- steps of a customer on the mobile screens

    private static Activity openLines() {
        // Signs in with false passed, unlike the logout test, then opens the 100 Go mobile product
        // row.
        Activity home = AppTestSupport.signInToHome(false);
        // The list counts as open once the line number 0639981234 appears anywhere in the window.
        tapRow(home, R.id.lv_products, "Forfait mobile 100 Go", () -> findText(root(home), "0639981234") != null);
        return home;
    }

    private static Activity openLine(String msisdn) {
        Activity home = openLines();
        // The line detail counts as open once layout_root is visible.
        tapRow(home, R.id.lv_mobile_product, msisdn, () -> shown(home, R.id.layout_root));
        return home;
    }

    private static View root(Activity activity) {
        // The decor view is the root of the whole window, so findText searches every view on
        // screen.
        return activity.getWindow().getDecorView();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A person's pause (the app drops a second screen opened within a quarter of a second), then a tap.
     */
    private static void tap(View view) {
        assertNotNull(view);
        // Climbs from the found view, often a text inside a row, to the nearest ancestor that has
        // a click listener; it stops at the top view, whose parent is not a View.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        // The pause comes before the click, so a screen opened by the previous step is more than a
        // quarter second old.
        pause();
        view.performClick();
        waitUntil(() -> true);
    }

    private static void pause() {
        try {
            // Sleeps 300 ms of real time and then idles the main looper for 300 ms, so tasks due
            // within that window run and both clocks move past 250 ms.
            Thread.sleep(300);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared.
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * Taps the row of a list that shows this text, once the row is there; taps it again, as a
     * person would, while the screen it opens has not come.
     */
    private static void tapRow(Activity activity, int listId, String text, BooleanSupplier opened) {
        // Up to three attempts, with the loop left as soon as the target screen is open, so a
        // first click the app drops gets retried.
        for (int attempt = 0; attempt < 3 && !opened.getAsBoolean(); attempt++) {
            waitUntil(() -> {
                ListView list = activity.findViewById(listId);
                return list != null && list.isShown() && findText(list, text) != null;
            });
            ListView list = activity.findViewById(listId);
            View row = findText(list, text);
            // performItemClick needs the list's direct child, so the loop climbs from the matching
            // text view up to the row.
            while (row.getParent() != list) {
                row = (View) row.getParent();
            }
            int position = list.getPositionForView(row);
            pause();
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
            // Each attempt waits up to 20 pauses, about 6 s of real time and 6 s of looper time
            // (20 × 300 ms).
            for (int i = 0; i < 20 && !opened.getAsBoolean(); i++) {
                pause();
            }
        }
        // A final wait covers the case where all three attempts ran without the screen opening.
        waitUntil(opened);
    }

    /**
     * Waits until the first view of these ids (in the screen on top) shows.
     */
    private static void waitShown(Activity activity, int... ids) {
        waitUntil(() -> shown(activity, ids));
    }

    private static boolean shown(Activity activity, int... ids) {
        // Returns true for the first given id whose view exists and is shown; no ids, or none
        // shown, gives false.
        for (int id : ids) {
            View view = activity.findViewById(id);
            if (view != null && view.isShown()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The next screen this activity started for a result, of this class.
     */
    private static ShadowActivity.IntentForResult startedForResult(Activity activity, Class<?> screen) {
        // A one-element array lets the lambda store the match, since a captured local must be
        // effectively final.
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        waitUntil(() -> {
            // Each call takes the next entry off the queue, so intents for other classes are
            // passed over and lost while polling.
            ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            if (next != null && screen.getName().equals(next.intent.getComponent().getClassName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * The card (offer or option) that holds this view.
     */
    private static View card(View view) {
        // Climbs until it reaches a CardView or an additional-option view; the given view must lie
        // inside one of them.
        while (!(view instanceof CardView) && !(view instanceof MobileAdditionalOptionViewNew)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static void dialogButton(int which, String label) {
        // Waits until the latest dialog is an AlertDialog that is showing, because dialogs appear
        // after the tap returns.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Button button = ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which);
        // The label check makes sure the button pressed is the choice the test means.
        assertEquals(label, button.getText().toString());
        pause();
        button.performClick();
        waitUntil(() -> true);
    }

    private static void confirmDialog() {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        pause();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> true);
    }

    /**
     * The address the app handed to the web view screen it started last.
     */
    private static String startedUrl() {
        // getNextStartedActivity takes the next intent off the shadow application's queue of
        // started activities.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        return intent.getStringExtra(EXTRA_URL);
    }
}
