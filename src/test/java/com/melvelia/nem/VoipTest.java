/*
 * Tests the fixed-line screens of the app under Robolectric. Each test signs in and opens the line
 * from the product list's VOIPS row. It then acts on views found in the visible fragments, newest
 * first. Afterwards it reads the backend over HTTP with the session's token to check what was
 * saved. Helpers share `home`, and each action idles the main looper so that the app's posted work
 * runs before the checks. The Contacts provider supplies caller names, and the voicemail test
 * drives the DownloadManager and MediaPlayer shadows by hand to play a downloaded message.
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
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvelia.nem.network.http.AuthRepository;
import com.melvelia.nem.network.http.WsUrls;
import com.melvelia.nem.ui.productlist.ProductViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The fixed line (VoIP) of the demo customer, from the product list's fixed-line row.
 */
@RunWith(RobolectricTestRunner.class)
public class VoipTest {

    /**
     * The demo customer's line id, used in every backend path that reads that line.
     */
    private static final String LINE = "20000103";

    /**
     * Set by openLine; view, shows and the menu clicks all read it, so each test opens a line
     * first.
     */
    private Activity home;

    @Before
    public void startTheApp() {
        // Granted before each test so that contact lookups and file downloads proceed without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void theLineShowsItsSummaryAndDownloadsThePortabilityForm() {
        openLine(AppTestSupport.DEMO_LOGIN);
        // The price is shown with a comma decimal and the euro sign after the amount.
        assertEquals("3,45 €", text(R.id.txt_consumption_price));
        // The shown count must equal the number of messages the backend returns for the line.
        assertEquals(String.valueOf(api(LINE, "/messages").getAsJsonArray().size()), text(R.id.txt_number_of_voice_messages));

        view(R.id.pdf_download_portability).findViewById(R.id.btn_download_form).performClick();
        String pdf = new String(AppTestSupport.fetchLastDownload(), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF"));
        // The generated form must carry this number string as plain text.
        assertTrue(pdf.contains("0261914512"));
    }

    @Test
    public void hideMyNumberIsSaved() {
        openLine(AppTestSupport.DEMO_LOGIN);
        SwitchCompat hide = view(R.id.swt_permanent_secret_status);
        assertFalse(hide.isChecked());
        hide.performClick();
        // Saving is asynchronous, so the test waits until the backend reports hideMyNumber as
        // true.
        AppTestSupport.waitUntil(() -> configuration(LINE).get("hideMyNumber").getAsBoolean());
        assertTrue(hide.isChecked());
    }

    @Test
    public void outgoingRestrictionsSubmitOnlyAfterAChange() {
        openLine(AppTestSupport.DEMO_LOGIN);
        tap(R.id.txt_call_transmission);
        SwitchCompat international = view(R.id.swt_international_number_status);
        assertTrue(international.isChecked());
        View submit = view(R.id.btn_submit);
        assertFalse(submit.isEnabled());
        international.performClick();
        assertTrue(submit.isEnabled());
        // Toggling back to the loaded state turns submit off again, so the screen compares the
        // switch with the loaded values instead of just noting any change; the third toggle leaves
        // a real change to submit.
        international.performClick();
        assertFalse(submit.isEnabled());
        international.performClick();
        tap(R.id.btn_submit);
        // The switch disappearing means the restriction screen has closed after submitting.
        AppTestSupport.waitUntil(() -> view(R.id.swt_international_number_status) == null);
    }

    @Test
    public void forwardAllCallsRefusesAMalformedNumberAndSavesAGoodOne() {
        openLine(AppTestSupport.DEMO_LOGIN);
        tap(R.id.lay_call_forwarding);
        view(R.id.swt_status).performClick();
        // Spinner position 1 is the choice the backend later reports as OTHER_NUMBER.
        select(R.id.sp_voip_forwarding_to, 1);
        type(R.id.edt_number, "12345");
        tap(R.id.btn_ok);
        TextInputLayout number = view(R.id.inputlayout_number);
        // Five digits are refused: the input layout shows an error and OK turns off.
        assertNotNull(number.getError());
        assertFalse(view(R.id.btn_ok).isEnabled());

        // The typed spaces are dropped, so the number is saved as ten digits.
        type(R.id.edt_number, "06 12 34 56 78");
        tap(R.id.btn_ok);
        AppTestSupport.waitUntil(() -> view(R.id.edt_number) == null);
        assertEquals(home.getString(R.string.COMMON_active_male_lowercase), text(R.id.txt_call_forwarding_status));
        JsonObject forward = configuration(LINE).getAsJsonObject("callForward");
        assertTrue(forward.get("active").getAsBoolean());
        assertEquals("0612345678", forward.get("forwardNumber").getAsString());
        assertEquals("OTHER_NUMBER", forward.get("type").getAsString());
    }

    @Test
    public void forwardWhenUnavailableSavesTheNumber() {
        openLine(AppTestSupport.DEMO_LOGIN);
        tap(R.id.lay_call_forwarding_when_unavailable);
        select(R.id.sp_voip_unavailable_forwarding_to, 1);
        type(R.id.edt_number_unavailable, "0299887766");
        tap(R.id.btn_ok);
        AppTestSupport.waitUntil(() -> view(R.id.edt_number_unavailable) == null);
        // The status shows the saved number grouped in pairs after a prefix.
        assertEquals("Vers le 02 99 88 77 66", text(R.id.txt_call_forwarding_when_unavailable_status));
        JsonObject unavailable = configuration(LINE).getAsJsonObject("forwardWhenUnavailable");
        assertEquals("OTHER_NUMBER", unavailable.get("type").getAsString());
        assertEquals("0299887766", unavailable.get("phone").getAsString());
    }

    @Test
    public void outOfPackageCallsShowTheNamesOfContacts() {
        // Registering Contacts under the contacts authority makes the app's lookups reach it
        // instead of the empty shadow provider.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        openLine(AppTestSupport.DEMO_LOGIN);
        tap(R.id.lay_consumption_available);
        // The caller's name comes from Contacts, while the other number and its price still show
        // as they are.
        AppTestSupport.waitUntil(() -> shows(Contacts.NAME));
        assertTrue(shows("0899123456"));
        assertTrue(shows("1,85 €"));
    }

    @Test
    public void voicemailPlaysCallsBackAndDeletes() {
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "com.android.dialer";
        dialer.activityInfo.name = "Dialer";
        // A dialer answering ACTION_DIAL for this tel: URI is registered, so resolving that intent
        // in the app finds an activity.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:3420")), dialer);
        // On a device the app's own external folder lies inside the external storage that its
        // FileProvider shares; the shadow keeps the two apart.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory("").toPath());
        // A device's download manager numbers its downloads from 1, the shadow from 0, which the
        // app takes for "no download": the device has already made one.
        ((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE))
                .enqueue(new DownloadManager.Request(Uri.parse(AppTestSupport.backend().baseUrl())));
        // Another account whose voicemail holds the two messages used below.
        openLine("julien.lefevre");
        tap(R.id.lay_voice_message);
        AppTestSupport.waitUntil(() -> shows("0478123456") && shows("0639985678"));

        tapRow("0478123456");
        tapInSheet(home.getString(R.string.voip_bts_listen_voice_msg));
        byte[] audio = AppTestSupport.fetchLastDownload();
        // The audio body must start with the RIFF header.
        assertEquals("RIFF", new String(audio, 0, 4, StandardCharsets.US_ASCII));
        // Plays the download manager's side, so the app's completion receiver opens the player
        // dialog with a known length.
        completeLastDownload(1000);
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.sk_progress) != null);
        // The duration label is filled from the length that completeLastDownload registered.
        assertFalse(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_duration)).getText().toString().isEmpty());
        ShadowDialog.getLatestDialog().dismiss();

        tapRow("0478123456");
        tapInSheet(String.format(home.getString(R.string.voip_bottom_sheet_call_to), "0478123456"));
        // getNextStartedActivity removes the intent it returns, so each call sees the next launch.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0478123456", dial.getDataString());
        tapRow("0478123456");
        tapInSheet(home.getString(R.string.contact_send_a_message));
        assertEquals("smsto:0478123456", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        // The delete menu item switches the list into selection mode before rows are tapped.
        shadowOf(home).clickMenuItem(R.id.menu_delete);
        tapRow("0639985678");
        tap(R.id.btn_delete_submit);
        confirmDialog();
        AppTestSupport.waitUntil(() -> !shows("0639985678"));
        assertTrue(shows("0478123456"));
        // The account's line keeps only the one message that was not deleted.
        assertEquals(1, api("20000202", "/messages").getAsJsonArray().size());
    }

    @Test
    public void callHistoryShowsTheMonthAndDownloadsAPastReport() {
        openLine(AppTestSupport.DEMO_LOGIN);
        tap(R.id.txt_call_history);
        AppTestSupport.waitUntil(() -> text(R.id.txt_call_history_by_month).startsWith(home.getString(R.string.voip_call_history_month_title_example)));
        // Month names beginning with a vowel take d', the others take de, followed by the year.
        assertTrue(text(R.id.txt_call_history_by_month).matches("Appels du mois (de |d')\\p{L}+ \\d{4}"));
        RecyclerView months = view(R.id.rcv_pdf);
        // RecyclerView rows exist only after binding and layout, hence the wait.
        AppTestSupport.waitUntil(() -> months.getChildCount() > 0);
        months.getChildAt(0).findViewById(R.id.btn_download_form).performClick();
        String pdf = new String(AppTestSupport.fetchLastDownload(), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF"));
        assertTrue(pdf.contains("0261914512"));

        tap(R.id.layout_view_all_current_month);
        // The full month view opens with tabs and lists a call whose number is written in
        // international form.
        AppTestSupport.waitUntil(() -> view(R.id.sliding_tabs) != null && shows("0033612345678"));
    }

    @Test
    public void blockedCallersAreAddedAndDeleted() {
        openLine(AppTestSupport.DEMO_LOGIN);
        tap(R.id.lay_blocked_numbers);
        AppTestSupport.waitUntil(() -> shows("0899123456") && shows("0170123456"));
        tap(R.id.btn_add_number);
        type(R.id.edt_number, "0612345678");
        tap(R.id.btn_submit);
        AppTestSupport.waitUntil(() -> view(R.id.edt_number) == null && shows("0612345678"));

        shadowOf(home).clickMenuItem(R.id.menu_delete);
        tapRow("0899123456");
        tapRow("0170123456");
        tap(R.id.btn_delete_submit);
        confirmDialog();
        AppTestSupport.waitUntil(() -> !shows("0899123456") && !shows("0170123456"));
        assertTrue(shows("0612345678"));
        // The backend's blocked list must match what remains after adding one number and deleting
        // two.
        assertEquals(2, api(LINE, "/blockedCallers").getAsJsonObject().getAsJsonArray("blockedNumbers").size());
    }

    @Test
    public void numberDisplayIsSavedOnlyAfterAChange() {
        openLine(AppTestSupport.DEMO_LOGIN);
        tap(R.id.lay_your_communication);
        // The full number option is the loaded default, so saving starts off.
        AppTestSupport.waitUntil(() -> view(R.id.rdbFullNumber) != null && ((RadioButton) view(R.id.rdbFullNumber)).isChecked());
        View save = view(R.id.btn_ok);
        assertFalse(save.isEnabled());
        view(R.id.rdbFirstSixNumber).performClick();
        assertTrue(save.isEnabled());
        tap(R.id.btn_ok);
        AppTestSupport.waitUntil(() -> view(R.id.rdbFullNumber) == null);
        // Choosing the first six digits saves showFullNumber as false.
        assertFalse(api(LINE, "/showFullNumber").getAsBoolean());
    }

    @Test
    public void emergencyCityIsFoundByPostalCodeAndSaved() {
        openLine(AppTestSupport.DEMO_LOGIN);
        tap(R.id.lay_emergency_support_city);
        // The current emergency city is loaded asynchronously before its row can be opened.
        AppTestSupport.waitUntil(() -> view(R.id.txt_city_zipcode) != null && text(R.id.txt_city_zipcode).contains("Rennes"));
        tap(R.id.txt_city_zipcode);
        AppTestSupport.waitUntil(() -> view(R.id.edt_code_postal) != null && shows("Rennes"));
        type(R.id.edt_code_postal, "35760");
        AppTestSupport.waitUntil(() -> shows("Saint-Grégoire") && shows("Montgermont"));
        // Typing a postal code replaces the listed cities with those of that code.
        assertFalse(shows("Rennes"));
        // Submit turns on only once a city for the new code is available.
        AppTestSupport.waitUntil(() -> view(R.id.btn_submit).isEnabled());
        tap(R.id.btn_submit);
        AppTestSupport.waitUntil(() -> view(R.id.edt_code_postal) == null && view(R.id.scr_root) != null);
        JsonObject city = api(LINE, "/emergency-city").getAsJsonObject();
        assertEquals("Saint-Grégoire", city.get("city").getAsString());
        // Both the city and the typed postal code are stored.
        assertEquals("35760", city.get("zipCode").getAsString());
    }

    @Test
    public void directoriesAreSaved() {
        openLine(AppTestSupport.DEMO_LOGIN);
        assertEquals(home.getString(R.string.COMMON_active_male_lowercase), text(R.id.txt_publication_status));
        tap(R.id.lay_publication_phone_book);
        // lay_root becomes visible once the directory settings have loaded.
        AppTestSupport.waitUntil(() -> view(R.id.lay_root) != null && view(R.id.lay_root).getVisibility() == View.VISIBLE);
        assertFalse(view(R.id.btn_ok).isEnabled());
        view(R.id.swt_inverse_directories).performClick();
        assertTrue(view(R.id.btn_ok).isEnabled());
        tap(R.id.btn_ok);
        AppTestSupport.waitUntil(() -> view(R.id.swt_inverse_directories) == null);
        assertEquals(home.getString(R.string.COMMON_active_male_lowercase), text(R.id.txt_publication_status));
        // The reverse directory switch is saved as joinReverseDirectory.
        assertTrue(api(LINE, "/directories").getAsJsonObject().get("joinReverseDirectory").getAsBoolean());
    }

    /** Signs in and taps the product list's fixed-line row; waits until the line shows. */
    private void openLine(String login) {
        home = AppTestSupport.signInToHome(login, false);
        ListView products = home.findViewById(R.id.lv_products);
        // The product list fills asynchronously after sign-in, so the loop below waits for rows.
        AppTestSupport.waitUntil(() -> products.getAdapter() != null && products.getAdapter().getCount() > 0);
        for (int i = 0; i < products.getAdapter().getCount(); i++) {
            Object item = products.getAdapter().getItem(i);
            // Only the row whose model type is VOIPS is clicked; if there is none, the wait below
            // times out.
            if (item instanceof ProductViewModel && "VOIPS".equals(((ProductViewModel) item).getType())) {
                AppTestSupport.pause();
                // getChildAt(i) is the i-th laid-out child, which is row i while the list sits at
                // its top.
                products.performItemClick(products.getChildAt(i), i, products.getAdapter().getItemId(i));
                break;
            }
        }
        // scr_root becomes visible once the line page has loaded its data.
        AppTestSupport.waitUntil(() -> view(R.id.scr_root) != null && view(R.id.scr_root).getVisibility() == View.VISIBLE);
    }

    /** The view of this id on the screen the person sees (the shown fragments, newest first). */
    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id) {
        List<Fragment> fragments = ((FragmentActivity) home).getSupportFragmentManager().getFragments();
        // Searches from the last fragment back, so a screen added over the line page wins over the
        // views beneath it; the result is null when no visible fragment has the id.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            View found = fragment.isVisible() && fragment.getView() != null ? fragment.getView().findViewById(id) : null;
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }

    /** Taps after a person's pause (the app ignores a second screen opened within a quarter second). */
    private void tap(int id) {
        AppTestSupport.pause();
        view(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tapRow(String text) {
        AppTestSupport.pause();
        // Advancing the looper clock by 200 ms lets delayed work, such as a sheet closing, run
        // before the row is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        AppTestSupport.waitUntil(() -> shows(text));
        AppTestSupport.tapText(home, text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the item of the bottom sheet that shows this text. */
    private void tapInSheet(String text) {
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && AppTestSupport.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        View item = AppTestSupport.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        // The text must sit inside an AdapterView row; otherwise the climb reaches the root, whose
        // parent is not a View, and the cast fails.
        while (!(item.getParent() instanceof AdapterView)) {
            item = (View) item.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) item.getParent();
        int position = list.getPositionForView(item);
        // Clicking through the list runs the sheet's item listener, which closes it and acts on
        // the choice.
        list.performItemClick(item, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Dialogs built from either the appcompat or the framework AlertDialog are confirmed with
        // the same positive button.
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
        // setText runs the text watchers at once; idling runs the validation and lookups they
        // post.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void select(int id, int position) {
        ((Spinner) view(id)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean shows(String text) {
        // Searches only the activity's window, so text inside a dialog's own window is not found.
        return AppTestSupport.findText(home.getWindow().getDecorView(), text) != null;
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Plays the download manager's end of the last download: marks it successful and sends the
     * completion broadcast; the device's player knows the file's length.
     */
    private static void completeLastDownload(int durationMillis) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        // Request ids start at 0 in the shadow, so the last download is count minus one, which is
        // also the id the broadcast carries.
        long id = downloads.getRequestCount() - 1;
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(id));
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The media player shadow reports this duration for the saved file, so the app's player
        // can prepare it and read its length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(request.getDestination().getPath()),
                new ShadowMediaPlayer.MediaInfo(durationMillis, 0));
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonObject configuration(String line) {
        // The line's root document keeps its settings under configuration.
        return api(line, "").getAsJsonObject().getAsJsonObject("configuration");
    }

    /** Reads users/{userId}/voips/{line}{path} from the stand-in with the session's token. */
    private static JsonElement api(String line, String path) {
        try {
            // The path follows the signed-in user's id, so it is only valid after openLine has
            // signed in.
            URL url = new URL(WsUrls.buildUrl() + "users/" + AuthRepository.getInstance().getUserId() + "/voips/" + line + path);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestProperty("Authorization", "Bearer " + AuthRepository.getInstance().getToken());
            // An error status makes getInputStream throw, which surfaces as an
            // UncheckedIOException and fails the test.
            try (InputStream in = connection.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The phone's contacts: one person, with the number of an out-of-package call. */
    public static class Contacts extends ContentProvider {

        static final String NAME = "Paul Martin";
        static final String NUMBER = "00 33 6 12 34 56 78";

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Keeps only digits and the plus sign of the looked-up number; for example, the
            // constant NUMBER with its spaces removed becomes thirteen digits.
            String lookup = uri.getLastPathSegment().replaceAll("[^0-9+]", "");
            // Only phone-lookup filter queries are matched by number; any other contacts query
            // gets the single row.
            if (uri.toString().startsWith(ContactsContract.PhoneLookup.CONTENT_FILTER_URI.toString())
                    && !lookup.equals(NUMBER.replace(" ", ""))) {
                return cursor;
            }
            // Columns are filled by name in the order the caller asked for, and unknown columns
            // are left null.
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case ContactsContract.Contacts.DISPLAY_NAME:
                        row[i] = NAME;
                        break;
                    case ContactsContract.CommonDataKinds.Phone.NUMBER:
                        row[i] = NUMBER;
                        break;
                    case ContactsContract.CommonDataKinds.Phone.TYPE:
                    case ContactsContract.PhoneLookup.TYPE:
                        // Both type columns report a mobile number.
                        row[i] = ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE;
                        break;
                    default:
                        row[i] = null;
                }
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes are not supported: insert, delete and update change nothing.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
