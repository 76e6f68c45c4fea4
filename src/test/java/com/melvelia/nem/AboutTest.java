/*
 * Robolectric tests that drive the signed-in home screen through its drawer to the about, social,
 * legal and termination-fee screens, then check which activity each tap starts and with what
 * address. Each test begins with no stored session, signs in through AppTestSupport and pauses
 * between taps so that the app's double-tap guard does not drop a tap. Started activities are
 * taken from the shadow application's queue one at a time, so each tap and its nextIntent call
 * must pair up, or a later read returns an earlier intent. The fee test also asks the test backend
 * directly for the expected numbers and compares them with the screen.
 */
package com.melvelia.nem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvelia.nem.helper.webcontainer.webview.WebViewUrlActivity;
import com.melvelia.nem.network.http.AuthRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * About, social networks, legal documents and the termination-fee calculation, from the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    /**
     * Two-digit day, two-digit month and four-digit year, separated by slashes: the format the fee
     * screen shows dates in. It is used both to parse the starting date and to check the chosen
     * one.
     */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    /**
     * The extra key under which the web-view screen receives its address, read back in webPage.
     */
    private static final String EXTRA_URL = "com.melvelia.nem.helper.webcontainer.webview.WebViewActivity.EXTRA_URL";

    @Before
    public void newDevice() {
        // deleteData clears the stored session so that no sign-in carries over from an earlier
        // test.
        AppTestSupport.backend();
        AuthRepository.getInstance().deleteData();
    }

    @Test
    public void aboutOpensHelpAndTheOtherAppInTheStore() {
        Activity home = openMenu(R.string.menu_about, "Aide");

        tapAfterAPause(home, "Aide");
        // webPage fails unless the started activity is WebViewUrlActivity, so this also checks
        // that help opens inside the app.
        assertEquals("https://assistance.provider.example/", webPage(nextIntent()));

        // Registers a package with the shadow package manager so that the "open with" sheet has an
        // entry to tap.
        installApp("com.android.vending", "Play Store");
        tapAfterAPause(home, "Nos autres applications");
        tapSheetItem("Play Store");
        Intent store = nextIntent();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.melvelia.nem", store.getDataString());
    }

    @Test
    public void socialNetworksOpenTheirPageOrTheirApp() {
        Activity home = openMenu(R.string.menu_about, "Restez connectés");
        tapAfterAPause(home, "Restez connectés");
        waitForText(home, "Facebook");

        // No Facebook app on the device: its web page.
        tapAfterAPause(home, "Facebook");
        assertEquals("https://social.provider.example/facebook", webPage(nextIntent()));

        // With the Twitter app, the sheet offers it and it opens the app's address.
        installApp("com.twitter.android", "Twitter");
        tapAfterAPause(home, "Twitter");
        tapSheetItem("Twitter");
        Intent twitter = nextIntent();
        assertEquals(Intent.ACTION_VIEW, twitter.getAction());
        assertEquals("twitter://user?screen_name=provider_example", twitter.getDataString());
    }

    @Test
    public void legalInformationOpensEachDocument() {
        Activity home = openMenu(R.string.legal_information_title, "Médiateur");

        List<String> pages = new ArrayList<>();
        // Each document is tapped and its intent read before the next tap, so pages fills in this
        // order and lines up with the expected list.
        for (String document : new String[]{"Mentions légales", "Médiateur", "Fiches d’information standardisées",
                "Conditions générales", "Conditions générales de l’application"}) {
            tapAfterAPause(home, document);
            pages.add(webPage(nextIntent()));
        }
        assertEquals(List.of("https://www.provider.example/conditions-d-utilisation",
                "https://www.provider.example/mediateur",
                "https://www.provider.example/informations-legales",
                "https://www.provider.example/conditions-particulieres",
                "https://www.provider.example/conditions-generales-de-vente"), pages);
    }

    @Test
    public void theTerminationFeeFollowsTheOfferAndTheDate() throws Exception {
        Activity home = openMenu(R.string.legal_information_title, "Calcul des frais de résiliation");
        tapAfterAPause(home, "Calcul des frais de résiliation");
        // The date field is empty until the form has loaded, and parsing it earlier would throw.
        AppTestSupport.waitUntil(() -> home.findViewById(R.id.txt_choose_date) != null
                && ((TextView) home.findViewById(R.id.txt_choose_date)).length() > 0);
        // The form starts at the server's date.
        LocalDate today = LocalDate.parse(text(home, R.id.txt_choose_date), DAY);

        tapAfterAPause(home, "Comment sont calculés ces frais ?");
        assertEquals("https://www.provider.example/frais-de-resiliation", webPage(nextIntent()));

        Spinner offers = home.findViewById(R.id.spinnerInternetOffer);
        // Index 1 of the six offers is expected to be the fibre offer that the later checks name.
        assertEquals(6, offers.getCount());
        offers.setSelection(1);
        AppTestSupport.waitUntil(() -> "Fibre 1 Gb/s".equals(offers.getSelectedItem()));

        // A day before the server's date can't be picked: the calendar keeps its day.
        DatePickerDialog picker = openCalendar(home);
        // On the first day of a month there is no earlier day to tap, so the check becomes that
        // the previous month's view is absent. Example: on the 1st of March, today.minusDays(1)
        // falls in February, month index 1, and monthView must find no month view for it.
        if (today.getDayOfMonth() > 1) {
            tapDay(picker.getDatePicker(), today.getDayOfMonth() - 1);
        } else {
            assertNull(monthView(picker.getDatePicker(), today.minusDays(1).getMonthValue() - 1));
        }
        // A tap on a day before the start date leaves the picker on today's day of the month.
        assertEquals(today.getDayOfMonth(), picker.getDatePicker().getDayOfMonth());

        // Two later dates give the two fees the stand-in computes for the fibre subscription.
        JsonObject first = pickAndRead(home, picker, today.plusDays(40));
        assertEquals("Fibre 1 Gb/s", text(home, R.id.textViewInternetOfferName));
        home.onBackPressed();
        JsonObject second = pickAndRead(home, openCalendar(home), today.plusDays(400));
        assertNotEquals(first.get("totalPrice"), second.get("totalPrice"));
    }

    /**
     * Picks the date, confirms, and checks the screen shows the fee the stand-in answers for it.
     */
    private static JsonObject pickAndRead(Activity home, DatePickerDialog picker, LocalDate date) throws Exception {
        // DatePicker months are zero-based, hence getMonthValue() - 1: a date in March is passed
        // as 2.
        picker.getDatePicker().updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The expected values come straight from the backend for the same date and subscription,
        // so the test holds no copy of the fee formula.
        JsonObject fee = fee(date, "20000102");
        // Polls until the shown total matches, because the screen fills in only after its own
        // request returns.
        AppTestSupport.waitUntil(() -> home.findViewById(R.id.txt_total).isShown()
                && fee.get("totalPrice").getAsString().contentEquals(((TextView) home.findViewById(R.id.txt_total)).getText()));
        assertEquals(date.format(DAY), text(home, R.id.txt_selected_date));
        assertEquals(fee.get("nbMonthsLeft").getAsString() + " mois", text(home, R.id.txt_remaining_time));
        assertEquals(fee.get("penaltyPrice").getAsString(), text(home, R.id.txt_termination_penalty));
        assertEquals(fee.get("terminationPrice").getAsString(), text(home, R.id.txt_termination_fee));
        return fee;
    }

    /**
     * The fee the stand-in computes, read with the session's token.
     */
    private static JsonObject fee(LocalDate date, String subscriptionId) throws Exception {
        AuthRepository auth = AuthRepository.getInstance();
        // The path is users/{userId}/termination-fees/{date}/{subscriptionId}, and LocalDate's
        // toString gives the ISO year-month-day form for the date segment.
        URL url = new URL(AppTestSupport.backend().baseUrl() + "users/" + auth.getUserId() + "/termination-fees/" + date + "/" + subscriptionId);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + auth.getToken());
        // getInputStream throws an IOException on an error status, so a failed request fails the
        // test before any parsing.
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static DatePickerDialog openCalendar(Activity home) {
        tapAfterAPause(home, "Choisir dans le calendrier");
        // Both the type and the showing state are checked, since the latest dialog could still be
        // an earlier sheet.
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (DatePickerDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Taps a day of the month the calendar shows, as the accessibility service of the device does.
     */
    private static void tapDay(DatePicker picker, int day) {
        View month = monthView(picker, picker.getMonth());
        // The month view's accessibility provider takes the day of the month as the virtual view
        // id, so day 14 clicks the 14th.
        month.getAccessibilityNodeProvider().performAction(day, AccessibilityNodeInfo.ACTION_CLICK, null);
        // Runs the queued main-thread work so that the picker applies the click before the caller
        // reads its day.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static View monthView(View view, int month) {
        // The month view class is matched by its simple name and its mMonth field is read by
        // reflection, then compared with the zero-based month the caller passes.
        if (view.getClass().getSimpleName().equals("SimpleMonthView")) {
            try {
                Field field = view.getClass().getDeclaredField("mMonth");
                field.setAccessible(true);
                return field.getInt(view) == month ? view : null;
            } catch (ReflectiveOperationException e) {
                // Rethrown as an assertion so that a changed platform class fails the test instead
                // of returning null.
                throw new AssertionError(e);
            }
        }
        // The search goes depth-first and the first match wins; null when no view of that month
        // exists, which the first-day case relies on.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = monthView(((ViewGroup) view).getChildAt(i), month);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void installApp(String packageName, String label) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = packageName;
        // nonLocalizedLabel is the label the sheet shows, and tapSheetItem matches on it.
        app.applicationInfo.nonLocalizedLabel = label;
        app.applicationInfo.enabled = true;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
    }

    /**
     * Taps the entry of this text in the "open with" sheet on screen.
     */
    private static void tapSheetItem(String text) {
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AdapterView<?> list = adapterView(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A fresh row is built for each index instead of reading on-screen children, so
            // entries out of view are still found, and the click uses the adapter's own position
            // and id.
            View item = list.getAdapter().getView(i, null, list);
            if (AppTestSupport.findText(item, text) != null) {
                list.performItemClick(item, i, list.getAdapter().getItemId(i));
                return;
            }
        }
        throw new AssertionError("no entry " + text);
    }

    private static AdapterView<?> adapterView(View view) {
        if (view instanceof AdapterView) {
            return (AdapterView<?>) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AdapterView<?> found = adapterView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void waitForText(Activity activity, String text) {
        AppTestSupport.waitUntil(() -> AppTestSupport.findText(activity.getWindow().getDecorView(), text) != null);
    }

    /**
     * Signs in, opens the drawer's entry after a person's pause and waits for this text.
     */
    private static Activity openMenu(int entry, String text) {
        Activity home = AppTestSupport.signInToHome(false);
        // The pause after sign-in keeps the drawer tap outside the guard window of the last
        // sign-in tap.
        AppTestSupport.pause();
        AppTestSupport.openMenu(home, entry);
        waitForText(home, text);
        return home;
    }

    /**
     * A person takes more than the app's double-tap guard, a quarter of a second, between taps.
     */
    private static void tapAfterAPause(Activity activity, String text) {
        AppTestSupport.pause();
        AppTestSupport.tapText(activity, text);
        // Drains the main looper so that the tap's handlers, including any activity start, run
        // before the caller checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static Intent nextIntent() {
        Application app = RuntimeEnvironment.getApplication();
        // peek waits without taking the intent; getNextStartedActivity then removes it, so each
        // intent is returned once.
        AppTestSupport.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private static String webPage(Intent intent) {
        // Any started activity other than the web view fails here, before its address is read.
        assertTrue(intent.getComponent().getClassName().equals(WebViewUrlActivity.class.getName()));
        return intent.getStringExtra(EXTRA_URL);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
