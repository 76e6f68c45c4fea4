/*
 * Exercises the email section after signing in: the address list with its load-more row, creating
 * an address, per-address pages, and the out-of-office, antivirus, anti-spam, allowed-sender and
 * password forms. openEmails must run first, since it sets the home field that every view lookup
 * searches from. Steps go through helpers that pause as a person does and drain the main looper.
 * Results are checked on screen or by reading the backend's JSON for the signed-in user through
 * api.
 */
package com.melvelia.nem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.melvelia.nem.network.http.AuthRepository;
import com.melvelia.nem.ui.contactus.ContactUsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class EmailTest {

    /**
     * Extra key under which the web page URL travels; openedUrl reads it from the next started
     * intent.
     */
    private static final String WEB_URL = "com.melvelia.nem.helper.webcontainer.webview.WebViewActivity.EXTRA_URL";

    /**
     * Set by openEmails and read by root, so every lookup fails with a null pointer if a test
     * skips signing in.
     */
    private Activity home;

    @Test
    public void myAddressesLoadAPageMoreAndTheGuideOpens() {
        openEmails(AppTestSupport.DEMO_LOGIN);
        // The list first shows one page; the extra addresses appear only after the load-more row
        // is tapped, and that row then disappears.
        assertNull(AppTestSupport.findText(root(), "camille.asso@provider.example"));
        tap("Afficher plus");
        waitForText("camille.asso@provider.example");
        assertNotNull(AppTestSupport.findText(root(), "camille.achats@provider.example"));
        assertNull(AppTestSupport.findText(root(), "Afficher plus"));

        tap("Guide de configuration");
        assertEquals("https://www.provider.example/email", openedUrl());
    }

    @Test
    public void creatingAnAddressChecksTheConfirmationAndATakenAddressThenListsIt() {
        openEmails(AppTestSupport.DEMO_LOGIN);
        tap("Ajouter une adresse e-mail gratuite");
        View create = waitForShown(R.id.btn_submit_email_creation);
        type(R.id.edt_email, "lea.durand");
        type(R.id.edt_new_password, "Secret123");
        type(R.id.edt_confirm_password, "Secret124");
        // The confirmation differs in its last digit, and the mismatch error is expected right
        // after the click.
        click(create);
        assertEquals("Les mots de passe ne correspondent pas.", error(R.id.inputlayout_confirm_password));

        type(R.id.edt_confirm_password, "Secret123");
        assertTrue(create.isEnabled());
        // With matching passwords, the button is enabled, but the backend already holds this
        // address, so the email field's error arrives later and is polled.
        click(create);
        AppTestSupport.waitUntil(() -> error(R.id.inputlayout_email) != null);
        assertTrue(error(R.id.inputlayout_email).startsWith("Cette adresse e-mail est déjà utilisée"));

        type(R.id.edt_email, "noemie.durand");
        click(create);
        tap("Afficher plus");
        waitForText("noemie.durand@provider.example");
        // The new address is listed after paging; exactly one item decoration is expected on the
        // list after it reloads.
        assertEquals(1, ((RecyclerView) shown(R.id.rv_list_email)).getItemDecorationCount());
    }

    @Test
    public void whenTheFreeAddressesAreUsedUpAddingLeadsToContactUs() {
        openEmails("julien.lefevre");
        tap("Ajouter une adresse e-mail gratuite");
        // This customer has no free addresses left, so adding leads to the contact-customer
        // screen, whose phone button ends on ContactUsFragment.
        callCustomerService();
        AppTestSupport.waitUntil(() -> topFragment() instanceof ContactUsFragment);
    }

    @Test
    public void oneAddressOpensItsPagesSavesTheOffersAndIsDeleted() {
        openEmails(AppTestSupport.DEMO_LOGIN);
        tap("camille.durand@provider.example");
        tap("Accéder à ma messagerie");
        assertEquals("https://webmail.provider.example/?login=camille.durand@provider.example", openedUrl());
        tap("Configurer ma messagerie sur Android");
        assertEquals("https://assistance.provider.example/email/android", openedUrl());
        SwitchCompat offers = (SwitchCompat) shown(R.id.swt_offers);
        assertTrue(offers.isChecked());
        offers.setChecked(false);
        // Turning the offers switch off is saved without a submit; the test polls
        // conf.subscribeOffer for 80000101 until it reads false.
        AppTestSupport.waitUntil(() -> !api("emails/80000101").getAsJsonObject().getAsJsonObject("conf").get("subscribeOffer").getAsBoolean());

        AppTestSupport.pause();
        // Back returns to the list, where another address is deleted after confirming; the wait
        // expects it gone while the others remain.
        home.onBackPressed();
        tap("tom.durand@provider.example");
        tap("Supprimer cette adresse e-mail");
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitForText("Mes adresses e-mail");
        AppTestSupport.waitUntil(() -> AppTestSupport.findText(root(), "tom.durand@provider.example") == null
                && AppTestSupport.findText(root(), "lea.durand@provider.example") != null);
    }

    @Test
    public void moreStorageLeadsToContactUs() {
        openEmails(AppTestSupport.DEMO_LOGIN);
        tap("camille.pro@provider.example");
        tap("Augmenter mon espace de stockage");
        callCustomerService();
        AppTestSupport.waitUntil(() -> topFragment() instanceof ContactUsFragment);
    }

    @Test
    public void outOfOfficeNeedsASubjectAndAMessageThenSavesItsPeriod() {
        openEmails(AppTestSupport.DEMO_LOGIN);
        tap("famille.durand@provider.example");
        tap("Message d'absence");
        ((SwitchCompat) waitForShown(R.id.swt_out_of_office_status)).setChecked(true);
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, 2);
        // The start is two days ahead and the end seven days after it; cloning keeps the end's
        // arithmetic from moving the start.
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DATE, 7);
        pickDate(R.id.txt_email_start_date, start);
        pickTime(R.id.txt_start_time, 9, 30);
        pickDate(R.id.txt_email_end_date, end);
        pickTime(R.id.txt_end_time, 18, 0);
        // With dates set but no subject, the subject shows the required error and submit stays
        // disabled until both subject and message are typed.
        assertEquals("Ce champ est obligatoire", error(R.id.inputlayout_subject));
        assertFalse(shown(R.id.btn_submit).isEnabled());

        type(R.id.edt_object, "Congés");
        type(R.id.edt_msg, "Je suis en congés, je vous répondrai à mon retour.");
        assertTrue(shown(R.id.btn_submit).isEnabled());
        AppTestSupport.pause();
        click(shown(R.id.btn_submit));
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        // The storage label marks the return to the address page; the saved rule is then read back
        // with the picked subject and a 09:30:00 start.
        waitForText("Espace de stockage utilisé");

        JsonElement answering = api("emails/80000103/answerings");
        assertTrue(answering.getAsJsonObject().get("active").getAsBoolean());
        assertEquals("Congés", answering.getAsJsonObject().get("subject").getAsString());
        assertTrue(answering.getAsJsonObject().get("startDate").getAsString().contains(" 09:30:00"));
    }

    @Test
    public void antivirusSavesItsAlertSwitch() {
        openEmails(AppTestSupport.DEMO_LOGIN);
        tap("lea.durand@provider.example");
        tap("Antivirus");
        SwitchCompat alert = (SwitchCompat) waitForShown(R.id.swt_subscribe_alert);
        // Submit starts disabled and is enabled by turning the alert switch on.
        assertFalse(shown(R.id.btn_submit).isEnabled());
        alert.setChecked(true);
        AppTestSupport.pause();
        click(shown(R.id.btn_submit));
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitForText("Espace de stockage utilisé");
        assertTrue(api("emails/80000104/antivirus").getAsJsonObject().get("subscribeAlert").getAsBoolean());
    }

    @Test
    public void antiSpamSavesItsSwitchesLevelAndKeywords() {
        openEmails(AppTestSupport.DEMO_LOGIN);
        tap("camille.durand@provider.example");
        tap("Anti-spam");
        ((SwitchCompat) waitForShown(R.id.swt_alert_report)).setChecked(false);
        ((Spinner) shown(R.id.sp_protect_level)).setSelection(2);
        Spinner proven = (Spinner) shown(R.id.sp_proven_keyword);
        proven.setSelection(1);
        Spinner potential = (Spinner) shown(R.id.sp_potential_keyword);
        potential.setSelection(2);
        // Idling runs the spinners' selection callbacks before the submit tap.
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.pause();
        click(shown(R.id.btn_submit));
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitForText("Espace de stockage utilisé");

        JsonElement filter = api("emails/80000101/spam-filters");
        assertEquals("HIGH", filter.getAsJsonObject().get("protectionLevel").getAsString());
        assertFalse(filter.getAsJsonObject().get("subscribeAlert").getAsBoolean());
        assertEquals(proven.getSelectedItem(), filter.getAsJsonObject().get("provenSpamLevel").getAsString());
        assertEquals(potential.getSelectedItem(), filter.getAsJsonObject().get("potentialSpamLevel").getAsString());
    }

    @Test
    public void allowedSendersTakeAWellFormedAddressAndLoseTheCheckedOnes() {
        openEmails(AppTestSupport.DEMO_LOGIN);
        tap("camille.durand@provider.example");
        tap("Anti-spam");
        tap("Expéditeurs autorisés");
        tap("Ajouter une adresse e-mail");
        View validate = waitForShown(R.id.btn_submit);
        type(R.id.edt_email, "club-sport.fr");
        // An address without an at sign gets an error; the well-formed one is then added to the
        // list.
        click(validate);
        assertNotNull(error(R.id.inputlayout_email));
        type(R.id.edt_email, "club@sport-exemple.fr");
        AppTestSupport.pause();
        click(validate);
        waitForText("club@sport-exemple.fr");

        AppTestSupport.pause();
        // In delete mode, tapping an entry checks it; after confirmation, only that entry leaves
        // the backend list, which keeps the other two with the new address last.
        click(waitForShown(R.id.menu_delete));
        AppTestSupport.tapText(home, "banque@credit-exemple.fr");
        AppTestSupport.pause();
        click(shown(R.id.btn_delete_submit));
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        AppTestSupport.waitUntil(() -> AppTestSupport.findText(root(), "banque@credit-exemple.fr") == null);
        assertEquals("[\"ecole@ac-rennes.fr\",\"club@sport-exemple.fr\"]",
                api("emails/80000101/spam-filters").getAsJsonObject().get("allowedExpeditors").toString());
    }

    @Test
    public void aWrongCurrentMailboxPasswordIsRefusedAndTheRightOneChangesIt() {
        openEmails(AppTestSupport.DEMO_LOGIN);
        tap("camille.pro@provider.example");
        tap("Modifier le mot de passe");
        View validate = waitForShown(R.id.btn_submit);
        type(R.id.edt_current_password, "Mauvais1");
        type(R.id.edt_new_password, "Nouveau2027");
        type(R.id.edt_confirm_password, "Nouveau2027");
        AppTestSupport.pause();
        click(validate);
        // The wrong current password is refused by the backend, so its error arrives
        // asynchronously and is polled before being compared.
        AppTestSupport.waitUntil(() -> error(R.id.inputlayout_current_password) != null);
        assertEquals("Le mot de passe actuel est incorrect.", error(R.id.inputlayout_current_password));

        type(R.id.edt_current_password, "Bureau2026");
        AppTestSupport.pause();
        click(validate);
        // The storage label showing again means the right current password took the change
        // through.
        waitForText("Espace de stockage utilisé");
    }

    private void openEmails(String login) {
        home = AppTestSupport.signInToHome(login, false);
        tap("Messagerie");
        waitForText("Mes adresses e-mail");
    }

    /**
     * Taps the phone icon of the contact-customer screen; the touch reaches the clickable row
     * around it when the icon itself is not clickable.
     */
    private void callCustomerService() {
        View view = waitForShown(R.id.contact_phone_button_img);
        // Climbs from the icon to the nearest ancestor with a click listener, stopping at the top
        // of the view tree.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        AppTestSupport.pause();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until a shown view has this text, pauses as a person does, and taps it (a list's row
     * through its list).
     */
    private void tap(String text) {
        waitForText(text);
        AppTestSupport.pause();
        View view = AppTestSupport.findText(root(), text);
        // Climbs to the first clickable ancestor but stops just below an AdapterView, whose rows
        // take clicks through performItemClick with their position and id instead of performClick.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        EditText field = (EditText) shown(id);
        field.requestFocus();
        field.setText(text);
        // Idling runs any work posted by the text change before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String error(int inputLayout) {
        CharSequence error = ((TextInputLayout) shown(inputLayout)).getError();
        // An empty error counts as none, so a layout whose error was cleared to an empty string
        // returns null, just like one never set.
        return error == null || error.length() == 0 ? null : error.toString();
    }

    private void pickDate(int id, Calendar day) {
        AppTestSupport.pause();
        click(shown(id));
        // The picker is taken as the latest dialog right after the click; Calendar.MONTH is passed
        // unchanged, since both sides count months from zero.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pickTime(int id, int hour, int minute) {
        AppTestSupport.pause();
        click(shown(id));
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The time is set on the latest dialog and confirmed with its positive button, as pickDate
        // does for dates.
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pressDialogButton(int which) {
        // Waits for a showing androidx AlertDialog; the platform date and time pickers are not of
        // that type, so they are never pressed by mistake.
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AppTestSupport.pause();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String openedUrl() {
        // Takes rather than peeks, so each call consumes one started activity; it returns null
        // when nothing was started or the intent has no URL extra.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getStringExtra(WEB_URL);
    }

    /**
     * Reads users/{userId}/{path} from the stand-in with the session's token.
     */
    private static JsonElement api(String path) {
        try {
            AuthRepository auth = AuthRepository.getInstance();
            // The parsed element may be an object or an array, and callers pick the one they need.
            // IOException, including an error status from getInputStream, is rethrown unchecked so
            // waitUntil lambdas can call it.
            URL url = new URL(AppTestSupport.backend().baseUrl() + "users/" + auth.getUserId() + "/" + path);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestProperty("Authorization", "Bearer " + auth.getToken());
            try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Taps the view and lets the main looper run, as the screen does between two taps.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void waitForText(String text) {
        // Polls the whole window, so text from a dialog or a screen still leaving also satisfies
        // the wait.
        AppTestSupport.waitUntil(() -> AppTestSupport.findText(root(), text) != null);
    }

    private View waitForShown(int id) {
        // shown returns null until the view is both present and shown, so the wait covers
        // asynchronous inflation.
        AppTestSupport.waitUntil(() -> shown(id) != null);
        return shown(id);
    }

    private View shown(int id) {
        return AppTestSupport.findShown(root(), id);
    }

    private View root() {
        // Searching from the decor view covers the home activity's whole window, not one fragment.
        return home.getWindow().getDecorView();
    }

    private Fragment topFragment() {
        Fragment top = null;
        // Keeps the last visible fragment in the manager's list as the top one; it returns null if
        // none is visible.
        for (Fragment fragment : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                top = fragment;
            }
        }
        return top;
    }
}
