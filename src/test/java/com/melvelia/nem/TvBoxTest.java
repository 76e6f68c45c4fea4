/*
 * Drives the app's TV decoder screens end to end under Robolectric by tapping views by their
 * visible French text, the way a person would. Each test first calls openTvBoxes, which signs in
 * and opens the decoder list. The test then goes through the detail, activation, 4K,
 * configuration, consumption and service screens, checking which texts and views appear. Helpers
 * share the `home` activity, and each tap or click idles the main looper so that posted work
 * settles before the next check. Downloads are checked through AppTestSupport.fetchLastDownload
 * and the last request recorded by the DownloadManager shadow.
 */
package com.melvelia.nem;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melvelia.nem.ui.contactus.ContactUsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.nio.charset.StandardCharsets;

/**
 * The qualifier gives a 360dp-wide, 2000dp-tall screen, so more of each scrolling screen is laid
 * out and can be reached by shown and findText.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class TvBoxTest {

    /**
     * Set by openTvBoxes and read by root, topFragment and each lookup, so every test must open
     * the list before using any helper.
     */
    private Activity home;

    @Test
    public void myBoxesListTheirDetailsAndTheInstallationGuideDownloads() {
        openTvBoxes();
        assertNotNull(AppTestSupport.findText(root(), "Adresse MAC : 00:1A:2B:3C:4D:02"));
        assertNotNull(AppTestSupport.findText(root(), "Décodeur TV cuisine"));
        // shown returns null when the view or any parent is hidden, so this checks that the decode
        // configuration block is not visible on the list screen.
        assertNull(shown(R.id.lay_configuration_decode_tv));

        // Granted before the tap so that the download is expected to start at once, with no
        // permission request in between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(shown(R.id.btn_download_form));
        byte[] guide = AppTestSupport.fetchLastDownload();
        // ISO-8859-1 maps each byte to exactly one char, so the binary body decodes without loss
        // and its first four bytes can be compared with the PDF signature.
        assertTrue(new String(guide, StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        assertTrue(lastDownloadUrl().endsWith("/netgems/documents/installation-guide"));

        tap("Décodeur TV salon");
        waitForText("Actif");
        assertNotNull(AppTestSupport.findText(root(), "00:1A:2B:3C:4D:01"));
    }

    @Test
    public void activatingANewDecoderNeedsACardAndTheAcceptanceThenShowsTheInstallationGuide() {
        openTvBoxes();
        tap("Décodeur TV chambre");
        tap("Activer mon décodeur TV");
        View activate = waitForShown(R.id.btn_activate_tv);
        // Activation needs both a picture card and the acceptance switch; checking after the card
        // click alone shows that one condition is not enough.
        assertFalse(activate.isEnabled());
        click(shown(R.id.card_4k));
        assertFalse(activate.isEnabled());
        ((SwitchCompat) shown(R.id.swt_accept)).setChecked(true);
        assertTrue(activate.isEnabled());

        // Pauses as a person would before opening the next screen, as tap does.
        AppTestSupport.pause();
        click(activate);
        waitForText("Reliez le décodeur à votre box avec le câble Ethernet fourni.");
        AppTestSupport.pause();
        click(shown(R.id.btn_ok));
        waitForText("Décodeur TV chambre");
        tap("Décodeur TV chambre");
        waitForText("Suivi de consommation");
        // Once activated, the decoder's detail shows consumption tracking and no longer offers
        // activation.
        assertNull(AppTestSupport.findText(root(), "Activer mon décodeur TV"));
    }

    @Test
    public void aDecoderThatDoesNotAnswerIsRefusedAndTheCallLinkOpensContactUs() {
        openTvBoxes();
        tap("Décodeur TV bureau");
        tap("Réactiver mon décodeur TV");
        ((SwitchCompat) waitForShown(R.id.swt_accept)).setChecked(true);
        AppTestSupport.pause();
        click(shown(R.id.btn_activate_tv));
        // The refusal arrives as a dialog after the activation request returns, so the test waits
        // for a message instead of reading it at once.
        AppTestSupport.waitUntil(() -> AppTestSupport.dialogMessage() != null);
        assertTrue(AppTestSupport.dialogMessage().startsWith("Votre décodeur TV ne répond pas"));
        pressOk();

        AppTestSupport.pause();
        click(waitForShown(R.id.lay_call));
        // topFragment yields the last visible fragment, which must become the contact screen after
        // the call link is tapped.
        AppTestSupport.waitUntil(() -> topFragment() instanceof ContactUsFragment);
    }

    @Test
    public void switchingTo4kShowsTheSuccessScreenAndItsOkReturns() {
        openTvBoxes();
        tap("Décodeur TV salon");
        tap("Activer le profil 4K");
        AppTestSupport.pause();
        click(waitForShown(R.id.btn_activate));
        waitForText("Le profil 4K de votre décodeur TV est activé.");
        AppTestSupport.pause();
        click(shown(R.id.btn_ok));

        tap("Décodeur TV salon");
        waitForText("Suivi de consommation");
        // After the switch, the detail no longer offers the 4K profile.
        assertNull(AppTestSupport.findText(root(), "Activer le profil 4K"));
    }

    @Test
    public void theDecoderConfigurationSavesTheChosenPicture() {
        openTvBoxes();
        tap("Décodeur TV cuisine");
        tap("Configurer mon décodeur TV");
        View validate = waitForShown(R.id.btn_activate);
        // Configuration opens with HD marked and validation off, since nothing has changed yet.
        assertTrue(shown(R.id.iv_hd_selected) != null && !validate.isEnabled());
        click(shown(R.id.card_4k));
        assertTrue(validate.isEnabled());
        click(validate);
        AppTestSupport.waitUntil(() -> AppTestSupport.dialogMessage() != null);
        pressOk();

        tap("Configurer mon décodeur TV");
        // Reopening the configuration reflects the saved choice: the 4K mark is shown and the HD
        // mark is gone.
        waitForShown(R.id.iv_4k_selected);
        assertNull(shown(R.id.iv_hd_selected));
    }

    @Test
    public void consumptionShowsTheMonthItsDetailAndAPreviousMonthsStatement() {
        openTvBoxes();
        tap("Décodeur TV salon");
        tap("Suivi de consommation");
        View thisMonth = waitForShown(R.id.lay_summary_this_month);
        waitForText("Novembre 2026");

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ListView months = (ListView) shown(R.id.lv_consumption);
        // getChildAt(0) is the first laid-out month row, and its download is the statement checked
        // below.
        click(months.getChildAt(0).findViewById(R.id.btn_download_form));
        byte[] statement = AppTestSupport.fetchLastDownload();
        assertTrue(new String(statement, StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        assertTrue(lastDownloadUrl().endsWith("/netgems/70000701/consumptions?month=11&year=2026"));

        AppTestSupport.pause();
        // The current month's summary opens the detail with the consumed items.
        click(thisMonth);
        waitForText("Type : Film : Le Grand Voyage");
    }

    @Test
    public void serviceDetailsAndTheMacAddressGuideShow() {
        openTvBoxes();
        tap("Décodeur TV salon");
        tap("Voir le détail du service");
        waitForText("Replay et contrôle du direct");
        AppTestSupport.pause();
        // Back returns to the decoder detail, where the MAC address link is tapped next.
        home.onBackPressed();
        tap("Où trouver l'adresse MAC ?");
        waitForShown(R.id.iv_locate_mac_address);
    }

    private void openTvBoxes() {
        home = AppTestSupport.signInToHome(false);
        tap("Décodeur TV");
        waitForText("Décodeur TV salon");
    }

    /**
     * Waits until a shown view has this text, pauses as a person does, and taps it (a list's row
     * through its list).
     */
    private void tap(String text) {
        waitForText(text);
        AppTestSupport.pause();
        View view = AppTestSupport.findText(root(), text);
        // Climbs from the text view to the first ancestor with a click listener, stopping at a
        // list row or at the root. For example, a label inside a row layout resolves to the row
        // itself.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        // A row is clicked through its list so that the list's item listener runs; a plain
        // performClick on the row would not reach it.
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        // Runs what the click posted, such as fragment transactions, before the caller checks the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the view and lets the main looper run, as the screen does between two taps.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void waitForText(String text) {
        AppTestSupport.waitUntil(() -> AppTestSupport.findText(root(), text) != null);
    }

    private View waitForShown(int id) {
        // waitUntil returns nothing, so the view is looked up again once it is known to be shown.
        AppTestSupport.waitUntil(() -> shown(id) != null);
        return shown(id);
    }

    /**
     * The view of this id on screen: visible, as are all its parents.
     */
    private View shown(int id) {
        return AppTestSupport.findShown(root(), id);
    }

    private View root() {
        return home.getWindow().getDecorView();
    }

    private Fragment topFragment() {
        Fragment top = null;
        // Keeps the last visible fragment in the manager's order, so a screen added over the list
        // wins; the result is null when none is visible.
        for (Fragment fragment : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                top = fragment;
            }
        }
        return top;
    }

    private static void pressOk() {
        AppTestSupport.pause();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String lastDownloadUrl() {
        ShadowDownloadManager downloads = shadowOf((DownloadManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.DOWNLOAD_SERVICE));
        // The shadow numbers requests from 0, so the last request sits at count minus one.
        return shadowOf(downloads.getRequest(downloads.getRequestCount() - 1)).getUri().toString();
    }
}
