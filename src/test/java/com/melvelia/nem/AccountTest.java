/*
 * Drives the account screens end to end with Robolectric against the local backend server that
 * AppTestSupport starts. Each test signs a demo customer in from the launcher, opens the account
 * menu through the drawer, then taps, types and waits as a person would. Screen steps such as
 * openAccount, openInvoices, payOnlineUpTo, returnFromBank and download build on AppTestSupport.
 * login, http and post talk to the server directly, to check what the app changed or to put it
 * back. AppTestSupport keeps one server in a static field, so data one test changes is seen by
 * later tests; tests that change it restore it in a finally block.
 */
package com.melvelia.nem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.melvelia.nem.helper.webcontainer.webview.WebViewUrlActivity;
import com.melvelia.nem.network.download.AbsDownloadCreaterImpl;
import com.melvelia.nem.network.http.AuthRepository;
import com.melvelia.nem.ui.contactus.ContactUsFragment;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import androidx.appcompat.widget.SwitchCompat;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Intent extra key under which the web-view screens carry the address to load; tests read the
     * started intent with it to check where the app sends the person.
     */
    private static final String EXTRA_URL = "com.melvelia.nem.helper.webcontainer.webview.WebViewActivity.EXTRA_URL";

    /**
     * Runs before each test. It makes sure the server is up and the app points at it, calls
     * deleteData on AuthRepository so no earlier test's session data carries over, then installs
     * DeviceKeyStore.
     */
    @Before
    public void newDevice() {
        AppTestSupport.backend();
        AuthRepository.getInstance().deleteData();
        DeviceKeyStore.install();
    }

    @Test
    public void theAccountMenuShowsItsVisibleRows() {
        Activity home = openAccount(AppTestSupport.DEMO_LOGIN);

        // find only matches views that are VISIBLE along with all their parents, so these four
        // rows must really be on screen.
        for (String row : new String[]{"Mes informations personnelles", "Mes factures", "Mes mandats de prélèvement", "Mes commandes"}) {
            assertNotNull(row, find(home, row));
        }
        // Null here means the subscriptions row is absent or hidden.
        assertNull(find(home, "Mes abonnements"));
    }

    @Test
    public void accountInformationShowsTheCustomersIdentityAddressAndContacts() {
        Activity home = openAccount(AppTestSupport.DEMO_LOGIN);
        tap(home, "Mes informations personnelles");

        // The same id is used in the server paths below; waiting for it to show means the profile
        // has loaded, so the following reads do not see an empty screen.
        waitForText(home, "10482931");
        assertEquals("camille.durand", text(home, R.id.txt_username));
        assertTrue(text(home, R.id.txt_info_address).contains("Rennes"));
        // Email, home phone and mobile are joined by newlines, with phones grouped in pairs; the
        // server is sent them without spaces, as the restore in the contact test shows.
        assertEquals("camille.durand@example.com\n02 61 91 45 12\n06 39 98 12 34", text(home, R.id.txt_info_contact));
    }

    @Test
    public void changingThePasswordRefusesAWrongCurrentOneAndADifferingConfirmationThenTakesTheNewOne() {
        Activity home = openAccount("julien.lefevre");
        tap(home, "Mes informations personnelles");
        waitForText(home, "10573118");
        tap(home, "Modifier mon mot de passe");
        AppTestSupport.waitUntil(() -> home.findViewById(R.id.edt_current_password) != null);

        // A wrong current password is sent to the server, and its refusal shows as the error of
        // the current-password field.
        fillPassword(home, "pas-le-bon", "Atelier2027", "Atelier2027");
        TextInputLayout current = home.findViewById(R.id.inputlayout_current_password);
        AppTestSupport.waitUntil(() -> current.getError() != null && current.getError().length() > 0);
        assertEquals("Le mot de passe actuel est incorrect.", current.getError().toString());
        // The refused change must leave the old password working, so a direct sign-in with it
        // still answers 200.
        assertEquals(200, login("julien.lefevre", AppTestSupport.DEMO_PASSWORD));

        // fillPassword finds the button enabled and clicks it even though the confirmation
        // differs. After that, the confirmation field carries the mismatch error, the button is
        // disabled, and the new password is unknown to the server (401).
        fillPassword(home, AppTestSupport.DEMO_PASSWORD, "Atelier2027", "Atelier2028");
        TextInputLayout confirm = home.findViewById(R.id.inputlayout_confirm_password);
        assertEquals(home.getString(R.string.email_password_confirm_not_equal_new), String.valueOf(confirm.getError()));
        assertFalse(home.findViewById(R.id.btn_submit).isEnabled());
        assertEquals(401, login("julien.lefevre", "Atelier2027"));

        ((EditText) home.findViewById(R.id.edt_confirm_password)).setText("");
        ((EditText) home.findViewById(R.id.edt_confirm_password)).setText("Atelier2027");
        // Clearing then retyping the confirmation re-triggers the form's checks; idling runs what
        // those edits posted to the main thread before the button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.pause();
        home.findViewById(R.id.btn_submit).performClick();
        // Waits until the user id shows again before checking the server.
        waitForText(home, "10573118");
        try {
            // The server must now refuse the old password and accept the new one.
            assertEquals(401, login("julien.lefevre", AppTestSupport.DEMO_PASSWORD));
            assertEquals(200, login("julien.lefevre", "Atelier2027"));
        } finally {
            // Puts the demo password back whatever happened, because other tests sign this
            // customer in with DEMO_PASSWORD. The call carries the token of the app's current
            // session.
            http("PUT", "users/10573118/change-password",
                    "{\"current\":\"Atelier2027\",\"new\":\"demo1234\",\"confirm\":\"demo1234\"}");
        }
    }

    @Test
    public void theFingerprintSettingTurnsFingerprintSignInOnAndOff() {
        Application app = RuntimeEnvironment.getApplication();
        // Declares a fingerprint feature and hardware on the shadowed device, so the app sees a
        // reader.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager reader = Shadow.extract(app.getSystemService(FingerprintManager.class));
        reader.setIsHardwareDetected(true);
        Activity home = openAccount(AppTestSupport.DEMO_LOGIN);
        tap(home, "Mes informations personnelles");
        waitForText(home, "10482931");
        tap(home, "Préférences d’identification");
        AppTestSupport.waitUntil(() -> home.findViewById(R.id.swt_authenticate_by_finger_print) != null);
        SwitchCompat fingerprint = home.findViewById(R.id.swt_authenticate_by_finger_print);
        // signInToHome passed over the fingerprint offer that a first sign-in shows, so the switch
        // starts off.
        assertFalse(fingerprint.isChecked());

        fingerprint.setChecked(true);
        // Each flip opens a password dialog, which confirmPassword fills and accepts. The test
        // then waits for AuthRepository's flag to follow the switch.
        confirmPassword();
        AppTestSupport.waitUntil(() -> AuthRepository.getInstance().isUsingFingerPrint());

        fingerprint.setChecked(false);
        confirmPassword();
        AppTestSupport.waitUntil(() -> !AuthRepository.getInstance().isUsingFingerPrint());
    }

    @Test
    public void modifyContactValidatesTheEmailWhileTypingAndStoresTheNewContacts() {
        Activity home = openAccount(AppTestSupport.DEMO_LOGIN);
        tap(home, "Mes informations personnelles");
        waitForText(home, "10482931");
        tap(home, "Modifier mes coordonnées");
        AppTestSupport.waitUntil(() -> home.findViewById(R.id.edt_email_address) != null);
        EditText email = home.findViewById(R.id.edt_email_address);
        TextInputLayout emailLayout = home.findViewById(R.id.inputlayout_email_address);
        View submit = home.findViewById(R.id.btn_submit);
        // With nothing changed yet, submit starts disabled.
        assertFalse(submit.isEnabled());

        email.requestFocus();
        email.setText("camille.durand@");
        // Moving focus away from an incomplete address shows the error on its layout and keeps
        // submit disabled.
        home.findViewById(R.id.edt_phone_fix).requestFocus();
        assertNotNull(emailLayout.getError());
        assertFalse(submit.isEnabled());

        email.requestFocus();
        email.setText("camille@example.org");
        // A valid address enables submit at once, without leaving the field.
        assertTrue(submit.isEnabled());
        ((EditText) home.findViewById(R.id.edt_phone_mobile)).setText("06 11 22 33 44");
        // finally writes back the first contacts, phones without spaces, so later tests such as
        // the account-information one still see them.
        try {
            AppTestSupport.pause();
            submit.performClick();
            // The screen must show the new email and mobile next to the unchanged home phone, and
            // the server's own record must hold the new mobile.
            AppTestSupport.waitUntil(() -> "camille@example.org\n02 61 91 45 12\n06 11 22 33 44".equals(text(home, R.id.txt_info_contact)));
            assertTrue(http("GET", "users/me", null).contains("\"mobile\":\"06 11 22 33 44\""));
        } finally {
            http("PUT", "users/10482931/contacts",
                    "{\"email\":\"camille.durand@example.com\",\"homePhone\":\"0261914512\",\"mobilePhone\":\"0639981234\"}");
        }
    }

    @Test
    public void invoicesListTheRecentOnesAndDownloadTheirPdf() {
        Activity home = openInvoices(AppTestSupport.DEMO_LOGIN);
        ListView list = home.findViewById(R.id.lv_invoice);
        // Footer views are taken off the adapter count, so only invoice rows are counted.
        assertEquals(5, list.getAdapter().getCount() - list.getFooterViewsCount());
        assertNotNull(find(home, "5 décembre 2026"));

        // download taps the row's button and fetches the request the app gave the download
        // manager. The URL must end with the invoice id, and the body is read as ISO-8859-1 so
        // each byte maps to one char for the PDF header check.
        byte[] pdf = download(list.getChildAt(0));
        assertTrue(lastDownloadUrl().endsWith("/users/10482931/invoices/F2026124829"));
        assertTrue(new String(pdf, StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }

    @Test
    public void theHistoryShowsTheOlderInvoicesAndDownloadsThem() {
        Activity home = openInvoices(AppTestSupport.DEMO_LOGIN);
        // The history link sits at the end of the list, so the list is scrolled there first.
        scrollToEnd(home.findViewById(R.id.lv_invoice));
        tap(home, "Historique des factures");

        AppTestSupport.waitUntil(() -> {
            ListView history = home.findViewById(R.id.lv_invoice_history);
            return history != null && history.isShown() && history.getAdapter() != null;
        });
        ListView history = home.findViewById(R.id.lv_invoice_history);
        assertEquals(8, history.getAdapter().getCount());
        // getChildAt only reaches laid-out rows, so the history is scrolled until its last row is
        // one of them.
        scrollToEnd(history);
        byte[] pdf = download(history.getChildAt(history.getChildCount() - 1));
        assertTrue(lastDownloadUrl().endsWith("/users/10482931/invoices/F2026054829"));
        assertTrue(new String(pdf, StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }

    @Test
    public void twoInvoicesCompletingBeforeTheirFilesAreReadableBothFinish() {
        // A device's download manager numbers its downloads from 1, the shadow from 0, which the
        // app takes for "no download": the device has already made one.
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        // This enqueue takes the shadow's id 0, so the app's two requests get ids 1 and 2, which
        // the loop below uses.
        downloads.enqueue(new DownloadManager.Request(Uri.parse(AppTestSupport.backend().baseUrl())));
        // On a device the public Download folder lies inside the external storage that the app's
        // FileProvider shares; the shadow keeps the two apart.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory("").toPath());
        Activity home = openInvoices(AppTestSupport.DEMO_LOGIN);
        ListView list = home.findViewById(R.id.lv_invoice);
        // Both downloads are started before either completes; startDownload waits only until each
        // request reaches the download manager.
        startDownload(list.getChildAt(0));
        startDownload(list.getChildAt(1));
        // Both complete before either file can be read, then both files arrive. The shadow refuses
        // the app's folder under Download, which a device gives an app that targets API 28.
        for (long id = 1; id <= 2; id++) {
            DownloadManager.Request request = shadowOf(downloads).getRequest(id);
            // Each request is pointed at the app's folder under Download, using its title as the
            // file name; fetchDownload later writes the bytes there.
            request.setDestinationUri(Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS + AbsDownloadCreaterImpl.NEM_FOLDER_NAME), shadowOf(request).getTitle().toString())));
            shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
            // The completion broadcast carries the id, as the system's does, and idling lets the
            // app's receiver handle it while the file does not exist yet.
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only now are both files written, after both completions were handled.
        AppTestSupport.fetchDownload(1);
        AppTestSupport.fetchDownload(2);
        // Lets a second of main-looper time pass, so work the app posted with a delay runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        for (int row = 0; row < 2; row++) {
            // A download button shown again on both rows is taken as both downloads having
            // finished in the app.
            assertEquals(View.VISIBLE, list.getChildAt(row).findViewById(R.id.btn_download_form).getVisibility());
        }
    }

    @Test
    public void wiboxInvoicesOpenTheirSsoPage() {
        Activity home = openInvoices("sophie.martin");
        // The link sits below the list, and the pause keeps the double-tap guard from dropping the
        // click.
        scrollToEnd(home.findViewById(R.id.lv_invoice));
        AppTestSupport.pause();
        home.findViewById(R.id.txt_wibox_invoice).performClick();

        // This customer's sign-in also starts other screens, which nextStartedIntent passes over.
        Intent page = nextStartedIntent(WebViewUrlActivity.class);
        assertEquals(WebViewUrlActivity.class.getName(), page.getComponent().getClassName());
        // The expected address is the API base with "/nem-api/" swapped for the SSO path and a
        // ticket query, so it must still point at the same test server.
        assertTrue(page.getStringExtra(EXTRA_URL).startsWith(AppTestSupport.backend().baseUrl().replace("/nem-api/", "/sso/wibox-factures?ticket=")));
    }

    @Test
    public void payingAnInvoiceOnTheBanksPageShowsItPaid() {
        Activity home = openInvoices(AppTestSupport.DEMO_LOGIN);
        // Typing "1248" must leave exactly one suggestion, this invoice.
        Intent bankPage = payOnlineUpTo(home, "1248", "F2026124829");

        returnFromBank(home, bankPage, "accepted");

        // Waits for the paid label next to the invoice's date. The to-pay label must be gone, and
        // the server must no longer flag invoices to pay.
        AppTestSupport.waitUntil(() -> find(home, "Payée par carte bancaire") != null && find(home, "5 décembre 2026") != null);
        assertNull(find(home, "À régler"));
        assertTrue(http("GET", "users/10482931/invoices?all=true", null).contains("\"flagInvoicesToPay\":false"));
    }

    @Test
    public void aRefusedPaymentLeadsToContactUsAndLeavesTheInvoiceToPay() {
        Activity home = openInvoices("julien.lefevre");
        Intent bankPage = payOnlineUpTo(home, "1257", "F2026125731");

        returnFromBank(home, bankPage, "refused");

        // A refused payment must land on the contact-us fragment in the home screen's container,
        // while the server still flags an invoice to pay.
        AppTestSupport.waitUntil(() -> ((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentById(R.id.lay_fragment_container) instanceof ContactUsFragment);
        assertTrue(http("GET", "users/10573118/invoices?all=true", null).contains("\"flagInvoicesToPay\":true"));
    }

    @Test
    public void mandatesListTwoAndTheDetailShowsBankOwnerProductsAndPdfs() {
        Activity home = openAccount(AppTestSupport.DEMO_LOGIN);
        tap(home, "Mes mandats de prélèvement");
        // Waits for both mandate rows to be laid out, so getChildAt(0) below reaches the first
        // one.
        AppTestSupport.waitUntil(() -> {
            ListView list = home.findViewById(R.id.lv_mandates);
            return list != null && list.isShown() && list.getChildCount() == 2;
        });
        assertNotNull(find(home, "Mandat mobile"));
        ListView list = home.findViewById(R.id.lv_mandates);
        AppTestSupport.pause();
        // performItemClick with the row view, position and adapter id acts as a tap on the first
        // mandate.
        list.performItemClick(list.getChildAt(0), 0, list.getAdapter().getItemId(0));

        // The bank-details line shows once the mandate detail has loaded.
        waitForText(home, "FR76 3000 4000 0312 3456 7890 143\nBNPAFRPPXXX");
        assertEquals("RUM-NEM-10482931-01", text(home, R.id.txt_code_rum));
        assertEquals("Mme Camille DURAND", text(home, R.id.txt_owner_name));
        assertNotNull(find(home, "Fibre 1 Gb/s\n14 rue des Tilleuls, Rennes"));
        assertNotNull(find(home, "Box internet\nModem Wi-Fi"));

        // Both PDFs of the detail are checked the same way: the URL of the latest request, then
        // the PDF header of the fetched body.
        byte[] mandate = download(home.findViewById(R.id.pdf_download_view));
        assertTrue(lastDownloadUrl().endsWith("/users/10482931/mandates/RUM-NEM-10482931-01"));
        assertTrue(new String(mandate, StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        byte[] guide = download(home.findViewById(R.id.change_pdf_download_view));
        assertTrue(lastDownloadUrl().endsWith("/users/10482931/mandates/RUM-NEM-10482931-01/guide"));
        assertTrue(new String(guide, StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }

    // --- steps of a person on these screens

    private static Activity openAccount(String login) {
        // Signs in without remember me and waits for product rows on the home screen, so the
        // drawer opens on a loaded screen.
        Activity home = AppTestSupport.signInToHome(login, false);
        AppTestSupport.waitUntil(() -> {
            ListView products = home.findViewById(R.id.lv_products);
            return products != null && products.getAdapter() != null && products.getAdapter().getCount() > 0;
        });
        // Without this pause, the double-tap guard would drop the account screen opened within a
        // quarter second of the home screen.
        AppTestSupport.pause();
        AppTestSupport.openMenu(home, R.string.menu_account);
        // This row shows once the account menu is up.
        waitForText(home, "Mes factures");
        return home;
    }

    private static Activity openInvoices(String login) {
        Activity home = openAccount(login);
        tap(home, "Mes factures");
        // The tests then reach invoice rows with getChildAt, which needs at least one laid-out
        // row.
        AppTestSupport.waitUntil(() -> {
            ListView list = home.findViewById(R.id.lv_invoice);
            return list != null && list.isShown() && list.getChildCount() > 0;
        });
        return home;
    }

    /**
     * From the invoice list: "pay", types part of the invoice number, picks the suggestion, goes on
     * and pays; returns the started payment page.
     */
    private static Intent payOnlineUpTo(Activity home, String typed, String invoiceId) {
        // The pay link is below the invoices, so the list is scrolled to its end first.
        scrollToEnd(home.findViewById(R.id.lv_invoice));
        tap(home, "Payer ma facture");
        AppTestSupport.waitUntil(() -> {
            View field = home.findViewById(R.id.edt_invoice_id);
            return field != null && field.isShown();
        });
        ((EditText) home.findViewById(R.id.edt_invoice_id)).setText(typed);
        RecyclerView suggestions = home.findViewById(R.id.recycler_view_suggest_invoice);
        // The suggestion list is filtered by the typed text. The wait needs exactly one row, and
        // its title must be the expected invoice number.
        AppTestSupport.waitUntil(() -> suggestions.getChildCount() == 1);
        assertEquals(invoiceId, ((TextView) suggestions.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
        suggestions.getChildAt(0).performClick();
        AppTestSupport.pause();
        // Goes on with the chosen invoice; the next step shows the pay button for the selected
        // invoices.
        home.findViewById(R.id.btn_submit_regular).performClick();
        AppTestSupport.waitUntil(() -> {
            View pay = home.findViewById(R.id.btn_pay_selected_invoices);
            return pay != null && pay.isShown();
        });
        AppTestSupport.pause();
        home.findViewById(R.id.btn_pay_selected_invoices).performClick();
        // The intent is left queued, so returnFromBank's nextScreen can start the page.
        return nextStartedIntent(WebViewUrlActivity.class);
    }

    /**
     * Plays the bank's page: the person pays (or cancels) on it, and the page leads the web view to
     * its return address; the app gets the payment page's result.
     */
    private static void returnFromBank(Activity home, Intent bankPage, String result) {
        String url = bankPage.getStringExtra(EXTRA_URL);
        // The payment page lives under "/paiement/" on the same server, in place of the API path.
        assertTrue(url.startsWith(AppTestSupport.backend().baseUrl().replace("/nem-api/", "/paiement/")));
        // Starts the web-view screen the app asked for, so it can report a result.
        Activity page = AppTestSupport.nextScreen();
        assertTrue(page instanceof WebViewUrlActivity);
        // Posting the result as the bank's form would answers with HTML; its first href is the
        // return address.
        Matcher back = Pattern.compile("href=\"([^\"]+)\"").matcher(post(url, "result=" + result));
        assertTrue(back.find());
        WebView webView = page.findViewById(R.id.webview);
        // Hands that address to the web view's client as a followed link would; the client must
        // finish the page.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, back.group(1));
        assertTrue(page.isFinishing());
        // Delivers the page's result code and intent to the home screen as the return of the
        // started intent, then idles so the app acts on it.
        shadowOf(home).receiveResult(bankPage, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void fillPassword(Activity home, String current, String next, String confirm) {
        ((EditText) home.findViewById(R.id.edt_current_password)).setText(current);
        ((EditText) home.findViewById(R.id.edt_new_password)).setText(next);
        ((EditText) home.findViewById(R.id.edt_confirm_password)).setText(confirm);
        View submit = home.findViewById(R.id.btn_submit);
        // The button is enabled even when the confirmation differs; the password test relies on
        // this.
        assertTrue(submit.isEnabled());
        AppTestSupport.pause();
        submit.performClick();
    }

    /**
     * Types the password in the confirmation dialog of the fingerprint setting and taps OK.
     */
    private static void confirmPassword() {
        // Waits for a showing AlertDialog, since getLatestDialog can still return one already
        // dismissed.
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_password)).setText(AppTestSupport.DEMO_PASSWORD);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the download button of this row or view, the storage permission granted, and plays the
     * download manager.
     */
    private static byte[] download(View holder) {
        startDownload(holder);
        return AppTestSupport.fetchLastDownload();
    }

    /**
     * Taps the download button of this row or view, the storage permission granted, and waits
     * until the app has handed the request to the download manager.
     */
    private static void startDownload(View holder) {
        // Grants the storage permission first, so no permission request stands between the tap and
        // the download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        // Counts requests before the tap, so the wait ends on this tap's request and not on an
        // earlier one.
        int before = shadowOf(downloads).getRequestCount();
        holder.findViewById(R.id.btn_download_form).performClick();
        AppTestSupport.waitUntil(() -> shadowOf(downloads).getRequestCount() > before);
    }

    private static String lastDownloadUrl() {
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        int count = shadowOf(downloads).getRequestCount();
        // The shadow numbers requests from 0, so after 3 requests the latest is request 2.
        return shadowOf(shadowOf(downloads).getRequest(count - 1)).getUri().toString();
    }

    private static void scrollToEnd(ListView list) {
        // Selects the last adapter position, footers included; the wait lets layout run until that
        // position is really visible.
        list.setSelection(list.getAdapter().getCount() - 1);
        AppTestSupport.waitUntil(() -> list.getLastVisiblePosition() == list.getAdapter().getCount() - 1);
    }

    /**
     * The next screen of this class the app starts, passing over others started before (the
     * welcome tutorial of a WiBox customer).
     */
    private static Intent nextStartedIntent(Class<? extends Activity> screen) {
        Application app = RuntimeEnvironment.getApplication();
        // Each queued intent for another screen is removed and polling goes on. The wait stops
        // with the matching intent at the head of the queue.
        AppTestSupport.waitUntil(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            if (next != null && !screen.getName().equals(next.getComponent().getClassName())) {
                shadowOf(app).getNextStartedActivity();
                return false;
            }
            return next != null;
        });
        // Peeks, so the intent stays queued for AppTestSupport.nextScreen to start.
        return shadowOf(app).peekNextStartedActivity();
    }

    /**
     * Pauses for the double-tap guard and taps the view showing the text, or its nearest parent
     * with a click listener. It then idles so the click's effects run.
     */
    private static void tap(Activity home, String text) {
        AppTestSupport.pause();
        AppTestSupport.tapText(home, text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(Activity activity, String text) {
        // Matches the whole text exactly, searching the window's visible views only.
        return AppTestSupport.findText(activity.getWindow().getDecorView(), text);
    }

    private static void waitForText(Activity activity, String text) {
        AppTestSupport.waitUntil(() -> find(activity, text) != null);
    }

    private static String text(Activity activity, int id) {
        // Fails with a NullPointerException if the current screen has no view of this id.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // --- the stand-in, read and reset with the session's token or signed in anew

    private static int login(String login, String password) {
        try {
            HttpURLConnection connection = open("POST", "_login");
            send(connection, "{\"login\":\"" + login + "\",\"password\":\"" + password + "\"}");
            return connection.getResponseCode();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Acts as the signed-in customer, using the token the app holds. Any status but 200 fails the
     * test; otherwise the body is returned as UTF-8.
     */
    private static String http(String method, String path, String body) {
        try {
            HttpURLConnection connection = open(method, path);
            connection.setRequestProperty("Authorization", "Bearer " + AuthRepository.getInstance().getToken());
            if (body != null) {
                send(connection, body);
            }
            assertEquals(200, connection.getResponseCode());
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Posts to a full address rather than a server path, with no token, as the bank's page would.
     */
    private static String post(String url, String form) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            send(connection, form);
            assertEquals(200, connection.getResponseCode());
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static HttpURLConnection open(String method, String path) throws IOException {
        // Paths such as "users/me" are appended to the base URL as they are.
        HttpURLConnection connection = (HttpURLConnection) new URL(AppTestSupport.backend().baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        return connection;
    }

    private static void send(HttpURLConnection connection, String body) throws IOException {
        // setDoOutput makes the request carry a body; closing the stream in try-with-resources
        // sends it before the status is read.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
    }
}
