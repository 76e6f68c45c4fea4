/*
 * Drives the Contact us screens under Robolectric, both from the home drawer after signing in and
 * from the sign-in screen's information icon. It checks the popups, dialer intents, web pages and
 * sent messages they produce. Each step taps through tap, which pauses and drains the main looper.
 * What the app started is then read, in order, from the application's queue of started activities
 * through nextIntent. Expected popup titles and rows are computed from a CallAvailabilityData
 * built at the moment of the check, so the assertions follow whatever load the clock gives rather
 * than fixed values.
 */
package com.melvelia.nem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvelia.nem.helper.webcontainer.webview.WebViewUrlActivity;
import com.melvelia.nem.network.http.AuthRepository;
import com.melvelia.nem.ui.contactus.ContactUsActivity;
import com.melvelia.nem.ui.login.LoginActivity;
import com.melvelia.nem.ui.productdetail.contactcustomer.CallAvailabilityData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;

/**
 * Contact us: calling customer service, the availability chart, writing a message with an
 * attachment, the tickets and links, and contact us before signing in.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

    /**
     * Intent extra key under which the web container receives the page to load; webPage reads the
     * URL back from it after checking that the intent targets WebViewUrlActivity.
     */
    private static final String EXTRA_URL = "com.melvelia.nem.helper.webcontainer.webview.WebViewActivity.EXTRA_URL";

    @Before
    public void newDevice() {
        // Runs before each test: deleteData on AuthRepository lets the app start without a stored
        // session. installDialer registers an ACTION_DIAL activity for tel: so dial intents have
        // something to resolve to in Robolectric's package manager.
        AppTestSupport.backend();
        AuthRepository.getInstance().deleteData();
        installDialer();
    }

    @Test
    public void callingCustomerServiceShowsTheWaitAndOpensTheDialer() {
        Activity home = contactUs("camille.durand");

        tap(home, R.id.lay_call_service_client);
        Dialog popup = latestDialog();
        // The popup depends on the time of the run, so the expected title and rows are derived
        // from availability data for the same moment instead of constants.
        CallAvailabilityData now = new CallAvailabilityData(home, new Date());
        assertEquals(titleFor(home, now), dialogText(popup, R.id.txt_title));
        assertCallRowsDial(popup, now);
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void onATabletTheCallGoesStraightToTheDialer() {
        // With the sw600dp qualifier, the first activity started after the tap is already the dial
        // chooser, with no availability popup to go through.
        Activity contactUs = contactUsWithoutSigningIn();
        tap(contactUs, R.id.lay_call_service_client);
        assertDials(nextIntent(), "01 99 00 10 00");
    }

    @Test
    public void theCallScheduleShowsTheDayAndTheNextDays() {
        Activity home = contactUs("camille.durand");
        tap(home, R.id.lay_call_schedule);
        // The schedule view appears asynchronously, so the test polls until the date label exists
        // and is shown before reading it.
        AppTestSupport.waitUntil(() -> home.findViewById(R.id.txt_date) != null && home.findViewById(R.id.txt_date).isShown());
        TextView date = home.findViewById(R.id.txt_date);
        assertEquals("Du lundi au vendredi de 8h à 20h\nLe samedi de 9h à 18h", ((TextView) home.findViewById(R.id.txt_openning_hour)).getText().toString());
        String today = date.getText().toString();
        // On the first day there is no previous-day button; it appears after stepping forward, and
        // stepping back must restore the first day's text exactly.
        assertFalse(home.findViewById(R.id.btn_previous_day).isShown());

        tap(home, R.id.btn_next_day);
        String tomorrow = date.getText().toString();
        assertNotEquals(today, tomorrow);
        assertTrue(home.findViewById(R.id.btn_previous_day).isShown());
        tap(home, R.id.btn_previous_day);
        assertEquals(today, date.getText().toString());

        // The schedule's call button opens the same availability popup as the home row and is
        // checked the same way.
        tap(home, R.id.btn_call);
        Dialog popup = latestDialog();
        CallAvailabilityData now = new CallAvailabilityData(home, new Date());
        assertEquals(titleFor(home, now), dialogText(popup, R.id.txt_title));
        assertCallRowsDial(popup, now);
    }

    @Test
    public void aMessageWithAnAttachmentReachesCustomerService() throws Exception {
        Activity home = contactUs("camille.durand");
        tap(home, R.id.lay_send_message);
        // The email field is prefilled with the signed-in customer's address, so waiting for that
        // exact value also shows the form has finished loading.
        AppTestSupport.waitUntil(() -> home.findViewById(R.id.edt_email) != null
                && "camille.durand@example.com".contentEquals(((TextView) home.findViewById(R.id.edt_email)).getText()));
        TextView emailField = home.findViewById(R.id.edt_email);

        // A malformed email is refused with the field's error.
        emailField.setText("camille.durand@");
        tap(home, R.id.btn_next);
        assertEquals("Adresse e-mail invalide.", String.valueOf(((TextInputLayout) home.findViewById(R.id.input_layout_email)).getError()));
        // While the address is invalid, the question spinner stays hidden, so the form has not
        // advanced past its first step.
        assertFalse(home.findViewById(R.id.sp_question).isShown());

        emailField.setText("camille.durand@example.com");
        tap(home, R.id.btn_next);
        Spinner questions = home.findViewById(R.id.sp_question);
        Spinner products = home.findViewById(R.id.sp_product);
        // A count of six entries means the question options have arrived; selection 1 and product
        // 2 are what produce the INVOICE type and product 20000102 asserted at the end.
        AppTestSupport.waitUntil(() -> questions.isShown() && questions.getCount() == 6);
        questions.setSelection(1);
        products.setSelection(2);
        ((TextView) home.findViewById(R.id.edt_message)).setText("Bonjour, ma facture de mars est-elle bien réglée ?");
        // Idling lets the spinners' selection callbacks and the text change settle before the
        // attachment step.
        shadowOf(Looper.getMainLooper()).idle();

        // The add tile opens the document picker; the picker answers with a PDF of the device.
        AppTestSupport.tapText(home, "+ Ajouter un fichier");
        ShadowActivity screen = shadowOf(home);
        // The add tile starts the picker for a result; the shadow records that request so the test
        // can answer it as the system picker would.
        ShadowActivity.IntentForResult picker = screen.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        File file = new File(home.getFilesDir(), "facture-mars.pdf");
        Files.write(file.toPath(), "%PDF-1.4 facture de mars".getBytes(StandardCharsets.US_ASCII));
        // The PDF is written into the app's files directory and exposed through the app's
        // FileProvider authority, giving a content URI that the app can open for its name and
        // size.
        Uri document = FileProvider.getUriForFile(home, "com.melvelia.nem.provider", file);
        screen.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(document));
        // Waiting on the send button lets the attachment finish loading before the send tap.
        AppTestSupport.waitUntil(() -> home.findViewById(R.id.btn_send).isEnabled());

        tap(home, R.id.btn_send);
        // The Contact us menu, recognised by its call-schedule row, showing again marks the send
        // as finished before the backend is queried.
        AppTestSupport.waitUntil(() -> home.findViewById(R.id.lay_call_schedule) != null && home.findViewById(R.id.lay_call_schedule).isShown());

        JsonArray messages = sentMessages();
        // The backend must hold exactly one message for this user, carrying the typed text, the
        // mapped question type and product, the first name, and the file's name and byte size.
        assertEquals(1, messages.size());
        JsonObject message = messages.get(0).getAsJsonObject();
        assertEquals("Bonjour, ma facture de mars est-elle bien réglée ?", message.get("message").getAsString());
        assertEquals("INVOICE", message.get("type").getAsString());
        assertEquals("20000102", message.get("product").getAsString());
        assertEquals("Camille", message.get("firstName").getAsString());
        JsonObject attachment = message.getAsJsonArray("attachments").get(0).getAsJsonObject();
        assertEquals("facture-mars.pdf", attachment.get("name").getAsString());
        assertEquals(file.length(), attachment.get("size").getAsLong());
    }

    @Test
    public void theMobileQuestionTypeOpensTheMobileOrderPage() {
        Activity home = contactUs("camille.durand");
        tap(home, R.id.lay_send_message);
        AppTestSupport.waitUntil(() -> home.findViewById(R.id.edt_email) != null
                && "camille.durand@example.com".contentEquals(((TextView) home.findViewById(R.id.edt_email)).getText()));
        tap(home, R.id.btn_next);
        Spinner questions = home.findViewById(R.id.sp_question);
        AppTestSupport.waitUntil(() -> questions.isShown() && questions.getCount() == 6);
        // Index 5 is the mobile documents entry; choosing it raises a confirm dialog instead of
        // continuing the form.
        assertEquals("Mobile : envoyer mes pièces justificatives", questions.getItemAtPosition(5).toString());
        questions.setSelection(5);
        shadowOf(Looper.getMainLooper()).idle();

        // The confirm dialog's "Joindre" fetches the mobile lines and opens the order's SSO page.
        AlertDialog confirm = (AlertDialog) latestDialog();
        // The pause keeps the positive-button press clear of the double-tap guard that follows the
        // spinner selection.
        AppTestSupport.pause();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        String page = webPage(nextIntent());
        // The SSO address is built on the local backend's port; only its prefix and the order
        // suffix are fixed, while the ticket between them varies.
        String sso = "http://127.0.0.1:" + AppTestSupport.backend().port() + "/sso/mobile?ticket=";
        assertTrue(page, page.startsWith(sso) && page.endsWith("&order=MM0000120"));
        // After the page opens, the question spinner is back on its first entry.
        assertEquals(0, questions.getSelectedItemPosition());
    }

    @Test
    public void wiboxTicketsAndTheAccessibilityRelayOpenTheirPages() {
        Activity home = contactUs("sophie.martin");

        tap(home, R.id.lay_wibox_progress_ticket);
        String tickets = webPage(nextIntent());
        // The ticket row opens an SSO page on the local backend, so only the prefix up to the
        // ticket value is compared.
        assertTrue(tickets, tickets.startsWith("http://127.0.0.1:" + AppTestSupport.backend().port() + "/sso/wibox-assistance?ticket="));

        tap(home, R.id.lay_acceo);
        assertEquals("https://www.provider.example/acceo", webPage(nextIntent()));
    }

    @Test
    public void beforeSigningInContactUsCallsSupportAndOpensTheWebForm() {
        Activity contactUs = contactUsWithoutSigningIn();

        // Without a session, the technical-support row starts ACTION_DIAL directly, not wrapped in
        // a chooser as assertDials expects for the customer-service row.
        tap(contactUs, R.id.lay_call_service_technical);
        Intent dial = nextIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01 99 00 20 00", Uri.decode(dial.getDataString()));

        tap(contactUs, R.id.txt_information_assistance);
        assertEquals("https://assistance.provider.example/", webPage(nextIntent()));

        tap(contactUs, R.id.lay_send_message);
        assertEquals("https://www.provider.example/contact", webPage(nextIntent()));
    }

    /**
     * Signs in and opens Contact us from the drawer, leaving aside what the sign-in started (the
     * welcome tutorial of a WiBox customer).
     */
    private static Activity contactUs(String login) {
        Activity home = AppTestSupport.signInToHome(login, false);
        // The pause keeps the drawer tap from being taken as a repeat of the last sign-in tap.
        AppTestSupport.pause();
        AppTestSupport.openMenu(home, R.string.menu_contact_us);
        AppTestSupport.waitUntil(() -> home.findViewById(R.id.lay_call_schedule) != null && home.findViewById(R.id.lay_call_schedule).isShown());
        Application app = RuntimeEnvironment.getApplication();
        // Emptying the started-activity queue leaves nextIntent in the tests seeing only what
        // Contact us itself starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the sign-in started
        }
        return home;
    }

    /**
     * The popup's title for the load the static data gives at this moment, as the app words it.
     */
    private static String titleFor(Activity activity, CallAvailabilityData now) {
        // The "other" priority is tested before the holiday flag, so it wins over a holiday; on a
        // normal day "medium" gives the medium title, and any unlisted priority falls back to no
        // availability.
        if ("other".equals(now.getPriority())) {
            return activity.getString(R.string.contact_us_no_availability_title);
        } else if (now.isHoliday()) {
            return activity.getString(R.string.contact_us_holiday_title);
        }
        switch (now.getPriority()) {
            case "high":
                return activity.getString(R.string.contact_us_high_priority_title);
            case "medium":
                return activity.getString(R.string.contact_us_medium_priority_title);
            case "low":
                return activity.getString(R.string.contact_us_low_priority_title);
            default:
                return activity.getString(R.string.contact_us_no_availability_title);
        }
    }

    /**
     * The popup offers a call row when the load allows it (low: top row; medium or a holiday:
     * bottom row; closed or high load: none), and that row opens the dialer with the service's number.
     */
    private static void assertCallRowsDial(Dialog popup, CallAvailabilityData now) {
        // Worked cases: "low" on a normal day gives top only; "medium", or any holiday not
        // "other", gives bottom only; "high" on a normal day, or "other", gives neither, and then
        // no row is clicked.
        boolean top = !now.isHoliday() && "low".equals(now.getPriority());
        boolean bottom = !"other".equals(now.getPriority()) && (now.isHoliday() || "medium".equals(now.getPriority()));
        assertEquals(top, popup.findViewById(R.id.lay_call_top).isShown());
        assertEquals(bottom && !top, popup.findViewById(R.id.lay_call_bottom).isShown());
        if (top || bottom) {
            // Whichever row is expected carries the customer-service number, and clicking it must
            // yield a chooser around a dial of that number.
            assertEquals("Appeler le 01 99 00 10 00", dialogText(popup, top ? R.id.txt_call_top : R.id.txt_call_bottom));
            popup.findViewById(top ? R.id.lay_call_top : R.id.lay_call_bottom).performClick();
            assertDials(nextIntent(), "01 99 00 10 00");
        }
    }

    /**
     * The phone's dialer: an app that takes ACTION_DIAL for tel: numbers.
     */
    private static Activity contactUsWithoutSigningIn() {
        // Launching with no session leads to the sign-in screen, whose information icon opens
        // ContactUsActivity directly; the wait covers its rows being inflated.
        AppTestSupport.launch();
        LoginActivity login = (LoginActivity) AppTestSupport.nextScreen();
        login.findViewById(R.id.iv_information).performClick();
        Activity contactUs = AppTestSupport.nextScreen();
        assertTrue(contactUs instanceof ContactUsActivity);
        AppTestSupport.waitUntil(() -> contactUs.findViewById(R.id.lay_call_service_technical) != null);
        return contactUs;
    }

    private static void installDialer() {
        // The component is added first, then a filter with the DEFAULT category, which implicit
        // activity intents must match; the tel scheme limits it to phone URIs.
        ComponentName dialer = new ComponentName("com.android.dialer", "com.android.dialer.DialtactsActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_DIAL);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("tel");
        try {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(dialer);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(dialer, filter);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Taps the view after a person's pause (more than the app's quarter-second double-tap guard).
     */
    private static void tap(Activity activity, int id) {
        AppTestSupport.pause();
        activity.findViewById(id).performClick();
        // Idling runs the work the click posted, so the caller sees its outcome.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog latestDialog() {
        // Polls for a dialog that is showing, so a dismissed dialog from an earlier step is never
        // returned in place of the new one.
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static String dialogText(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void assertDials(Intent chooser, String number) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The dial sits inside the chooser under EXTRA_INTENT; Uri.decode turns the encoded spaces
        // of the number back into spaces before the comparison.
        Intent dial = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, Uri.decode(dial.getDataString()));
    }

    private static Intent nextIntent() {
        Application app = RuntimeEnvironment.getApplication();
        // Peeking in the wait leaves the intent queued; the get then removes it, so consecutive
        // calls return started activities in the order they were started.
        AppTestSupport.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private static String webPage(Intent intent) {
        assertEquals(WebViewUrlActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra(EXTRA_URL);
    }

    /**
     * The messages the stand-in keeps for the signed-in customer, read with the session's token.
     */
    private static JsonArray sentMessages() throws Exception {
        AuthRepository auth = AuthRepository.getInstance();
        // getInputStream throws on an error status, so a refused token or a missing route fails
        // the test with an IOException.
        URL url = new URL(AppTestSupport.backend().baseUrl() + "users/" + auth.getUserId() + "/send-message");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + auth.getToken());
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonArray();
        }
    }
}
