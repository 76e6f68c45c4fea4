/*
 * Robolectric tests that open a product from the list and check its detail screens: texts, PDF
 * forms delivered through the download manager, web pages opened with a URL extra, the clipboard,
 * and the purchase of a fixed IP by e-mail or by letter. The helpers wrap each step in a wait.
 * openProduct polls the list until the named row is found and the list is shown; shown walks only
 * the visible view tree to find an id; tap pauses, clicks and drains the main looper; back waits
 * for the leaving fragment's view to detach. download grants the storage permission, waits for the
 * download manager's request count to rise and returns the PDF as text. openedUrl consumes started
 * activities until one carries the URL extra.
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
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;

import com.melvelia.nem.network.http.AuthRepository;
import com.melvelia.nem.ui.common.view.auto.completion.domain.model.AddressItem;
import com.melvelia.nem.ui.contactus.ContactUsFragment;
import com.melvelia.nem.ui.productlist.ProductViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The internet lines (ADSL, fibre, radio) and the services (security suite, parental control,
 * press), each reached from the product list.
 */
@RunWith(RobolectricTestRunner.class)
public class LinesServicesTest {

    /**
     * Same extra key as in the home tests; openedUrl reads the page address from it.
     */
    private static final String EXTRA_URL = "com.melvelia.nem.helper.webcontainer.webview.WebViewActivity.EXTRA_URL";

    /**
     * Clears stored auth data before each test so that every sign-in goes through the flow from
     * the start.
     */
    @Before
    public void newDevice() {
        AppTestSupport.backend();
        AuthRepository.getInstance().deleteData();
    }

    @Test
    public void adslLineShowsItsDetailsAndDownloadsTheMigrationForm() {
        Activity home = AppTestSupport.signInToHome(false);
        openProduct(home, "ADSL Essentiel");

        assertEquals("ADSL2+ dégroupé", text(home, R.id.txt_type_line));
        assertEquals("02 61 91 45 12", text(home, R.id.txt_support_line));
        assertTrue(text(home, R.id.txt_installation_address).contains("rue des Tilleuls"));
        // The migration form is generated per customer, so the PDF text must contain both the form
        // title and the holder's name.
        String form = download(home, R.id.download_view_improveoffer);
        assertTrue(form.contains("Formulaire de migration"));
        assertTrue(form.contains("Camille Durand"));
        tap(shown(home, R.id.txt_information_and_help));
        // The help row opens a fixed assistance page that depends on the line type; this one is
        // for ADSL.
        assertEquals("https://assistance.provider.example/adsl", openedUrl());
    }

    @Test
    public void theFixedIpsOfTheLineAreListed() {
        Activity home = AppTestSupport.signInToHome(false);
        openProduct(home, "ADSL Essentiel");

        TextView fixedIps = (TextView) shown(home, R.id.txt_buy_a_fix_ip);
        assertEquals(home.getString(R.string.adsl_ip_fixs), fixedIps.getText().toString());
        tap(fixedIps);

        ListView ips = (ListView) shown(home, R.id.lv_giga_booster);
        // The list also carries footer rows, such as the buy row checked below, so footers are
        // subtracted to count only the two addresses.
        assertEquals(2, ips.getAdapter().getCount() - ips.getFooterViewsCount());
        assertEquals("81.250.12.34", ips.getItemAtPosition(0));
        assertEquals("81.250.12.35", ips.getItemAtPosition(1));
        // The buy row is found by its text inside the list, not by its position.
        assertNotNull(AppTestSupport.findText(ips, home.getString(R.string.adsl_buy_a_fixe_ip)));
    }

    @Test
    public void theMovingGuideShowsItsStepsAndItsCallLinkOpensContactUs() {
        Activity home = AppTestSupport.signInToHome(false);
        openProduct(home, "ADSL Essentiel");
        tap(shown(home, R.id.txt_move_relocation));

        String guide = text(home, R.id.txt_relocation_guide);
        assertTrue(guide.startsWith(home.getString(R.string.adsl_relocation_guide_description)));
        // Each step of the guide follows the description as a line prefixed by a bullet character.
        assertTrue(guide.contains("\u2022 Prévenez-nous au moins 15 jours avant votre déménagement."));
        assertTrue(guide.contains("\u2022 Branchez votre box à la prise téléphonique de votre nouveau logement."));
        tap(shown(home, R.id.lay_call));
        // Contact us may be stacked over other fragments, so the last visible fragment is checked
        // rather than the container.
        AppTestSupport.waitUntil(() -> visibleFragment(home) instanceof ContactUsFragment);
    }

    @Test
    public void fibreLineShowsItsPortItsWiboxOfferAndDownloadsTheChurnCoupon() {
        Activity home = AppTestSupport.signInToHome("sophie.martin", false);
        openProduct(home, "Fibre WiBox 2 Gb/s");

        // This account's fibre line shows its connection box reference.
        assertEquals("PBO-31-2207", text(home, R.id.txt_number_of_boitier_fiber));
        String coupon = download(home, R.id.pdf_download_view);
        assertTrue(coupon.contains("Coupon de résiliation"));
        assertTrue(coupon.contains("Sophie Martin"));
        tap(shown(home, R.id.txt_offer_detail));
        // The offer detail opens a ticketed SSO page rather than a fixed address.
        assertTrue(openedUrl().contains("/sso/wibox-contrat?ticket="));

        tap(shown(home, R.id.txt_row_number_of_port));
        // The port guide is the resource string formatted with the port number "3".
        assertEquals(home.getString(R.string.fiber_number_of_port_guide, "3"), text(home, R.id.txt_fiber_port_info));
    }

    @Test
    public void radioLinesShowTheirDetailsFormsAndLinks() {
        Activity home = AppTestSupport.signInToHome(false);
        openProduct(home, "Internet radio WiMAX");
        assertTrue(text(home, R.id.txt_installation_address).contains("Camille Durand"));
        assertTrue(download(home, R.id.pdf_download_view).contains("Internet radio WiMAX"));
        // back waits for the radio screen to detach before the list is searched for the next
        // product.
        back(home);

        openProduct(home, "Internet radio WiFiMax");
        assertTrue(download(home, R.id.download_view_improveoffer).contains("Formulaire de migration"));
        // The WiFiMax screen hides its coupon section, while it still offers the migration form.
        assertEquals(View.GONE, home.findViewById(R.id.lay_coupon).getVisibility());
        tap(shown(home, R.id.txt_information_and_help));
        assertEquals("https://assistance.provider.example/wifimax", openedUrl());
        back(home);

        openProduct(home, "Internet 4G fixe");
        assertTrue(download(home, R.id.pdf_download_view).contains("Internet 4G fixe"));
        tap(shown(home, R.id.txt_information_and_help));
        assertEquals("https://assistance.provider.example/4g-fixe", openedUrl());
    }

    @Test
    public void securitySuiteShowsItsKeyAndOpensTheDashboard() {
        Activity home = AppTestSupport.signInToHome(false);
        openProduct(home, "Sécurité Internet");

        assertEquals("SEC-4F7K-92QX-LM3D", text(home, R.id.txt_securitoo_key));
        tap(shown(home, R.id.btn_view_dashboard));
        String dashboard = openedUrl();
        assertTrue(dashboard.contains("/sso/ANTIVIRUS?ticket="));
        // The dashboard URL is fetched from the test backend, and the page names the subscription.
        assertTrue(get(dashboard).contains("Abonnement 20000112"));
    }

    @Test
    public void parentalControlShowsItsDetailsRequirementsAndAssistance() {
        Activity home = AppTestSupport.signInToHome(false);
        openProduct(home, "Contrôle parental");

        tap(shown(home, R.id.assistance));
        assertEquals("https://assistance.provider.example/controle-parental", openedUrl());
        tap(shown(home, R.id.openDetailParental));
        View details = shown(home, R.id.lay_content);
        assertNotNull(AppTestSupport.findText(details, "Plages horaires de connexion"));
        // Returns from the details screen to the parental-control screen before opening the
        // requirements.
        back(home);
        tap(shown(home, R.id.openMinimumRequire));
        assertEquals("Windows 10 ou macOS 11", text(home, R.id.txt_os_requirement));
        assertEquals("500 Mo", text(home, R.id.txt_disk_space_requirement));
        // The macOS memory requirement is looked for anywhere under lay_root instead of in a field
        // of its own.
        assertNotNull(AppTestSupport.findText(shown(home, R.id.lay_root), "8 Go pour macOS"));
    }

    @Test
    public void pressCopiesTheCodeAndOpensTheKioskPages() {
        Activity home = AppTestSupport.signInToHome(false);
        openProduct(home, "Kiosque presse");

        assertEquals("KIOSQ-7Y2M-CD41", text(home, R.id.txt_promotion_code));
        tap(shown(home, R.id.img_copy));
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button places the displayed code as the text of the clipboard's first item.
        assertEquals("KIOSQ-7Y2M-CD41", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(shown(home, R.id.txt_press_link));
        assertEquals("https://kiosque.provider.example/inscription", openedUrl());
        tap(shown(home, R.id.txt_creation_assistance));
        assertEquals("https://kiosque.provider.example/aide-creation", openedUrl());
    }

    @Test
    public void aFixedIpFormIsAskedByEmailAfterAMalformedAddressIsRefused() {
        Activity home = AppTestSupport.signInToHome(false);
        openBuyAFixedIp(home);
        assertEquals("5,00 € / mois", text(home, R.id.txt_buy_a_fix_ip_price));
        tap(shown(home, R.id.txt_receive_via_email));

        EditText email = (EditText) shown(home, R.id.edt_email);
        // The e-mail field is prefilled with the account's address.
        assertEquals("camille.durand@example.com", email.getText().toString());
        // An address without a top-level domain must be refused on submit.
        email.setText("camille.durand@example");
        tap(shown(home, R.id.btn_submit));
        // String.valueOf turns a missing error into "null", so the assertion fails with a message
        // instead of throwing.
        assertEquals("Adresse e-mail invalide.", String.valueOf(((TextInputLayout) shown(home, R.id.inputlayout_email)).getError()));
        // Submit stays disabled after the error until the address is edited again.
        assertFalse(shown(home, R.id.btn_submit).isEnabled());

        email.setText("camille.factures@example.com");
        tap(shown(home, R.id.btn_submit));
        AppTestSupport.waitUntil(() -> home.getString(R.string.adsl_buy_ip_mail_success).equals(ShadowToast.getTextOfLatestToast()));
        // The form generated after the request quotes the address entered and the price shown
        // earlier.
        String form = download(home, R.id.pdf_download_view);
        assertTrue(form.contains("Formulaire de souscription d'une adresse IP fixe"));
        assertTrue(form.contains("Formulaire demandé par e-mail à camille.factures@example.com"));
        assertTrue(form.contains("Prix d'une adresse IP fixe : 5,00 € / mois"));
    }

    @Test
    public void aFixedIpFormIsAskedByLetterToAnAddressFoundBySearch() {
        Activity home = AppTestSupport.signInToHome(false);
        openBuyAFixedIp(home);
        tap(shown(home, R.id.txt_receice_via_letter));

        // The letter form is prefilled with the account holder's first name.
        assertEquals("Camille", text(home, R.id.edt_first_name));
        // Tapping the address field opens the auto-completion screen with its keyword field and
        // result list.
        tap(shown(home, R.id.edt_search_address));
        ((EditText) shown(home, R.id.edt_auto_completion_keyword)).setText("tilleuls rennes");
        ListView found = (ListView) shown(home, R.id.lv_auto_completion);
        // The search must yield exactly three suggestions, footers excluded; the first is checked
        // by its full text.
        AppTestSupport.waitUntil(() -> found.getAdapter().getCount() - found.getFooterViewsCount() == 3);
        assertEquals("14 rue des Tilleuls 35000 Rennes", ((AddressItem) found.getItemAtPosition(0)).getFullValue());
        AppTestSupport.pause();
        // A click with no view at position 1 picks the second suggestion, which the address field
        // then shows in place of the first.
        found.performItemClick(null, 1, found.getItemIdAtPosition(1));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("16 rue des Tilleuls 35000 Rennes", text(home, R.id.edt_search_address));
        // Picking an address is what enables the submit button here.
        assertTrue(shown(home, R.id.btnSubmit).isEnabled());
        tap(shown(home, R.id.btnSubmit));
        AppTestSupport.waitUntil(() -> home.getString(R.string.satkit_activation_code_by_letter_success_message).equals(ShadowToast.getTextOfLatestToast()));
        String form = download(home, R.id.pdf_download_view);
        assertTrue(form.contains("Formulaire demandé par courrier : Mme Camille Durand, 16 rue des Tilleuls, 35000 Rennes"));
    }

    /**
     * From the product list to the purchase of a fixed IP: the ADSL line, its fixed IPs, the buy row.
     */
    private static void openBuyAFixedIp(Activity home) {
        // Each step waits for its view through shown, so the three taps can follow each other
        // without extra waits.
        openProduct(home, "ADSL Essentiel");
        tap(shown(home, R.id.txt_buy_a_fix_ip));
        tap(AppTestSupport.findText(shown(home, R.id.lv_giga_booster), home.getString(R.string.adsl_buy_a_fixe_ip)));
    }

    /**
     * Taps the row of the product of this name in the product list.
     */
    private static void openProduct(Activity home, String name) {
        ListView products = home.findViewById(R.id.lv_products);
        // One-element array so the lambda can record the row it found.
        int[] row = {-1};
        AppTestSupport.waitUntil(() -> {
            for (int i = 0; products.getAdapter() != null && i < products.getAdapter().getCount(); i++) {
                Object item = products.getItemAtPosition(i);
                if (item instanceof ProductViewModel && name.equals(((ProductViewModel) item).getClientLabel())) {
                    row[0] = i;
                    // Even once the row is found, the wait goes on until the list is on screen,
                    // for instance while a previous screen is still closing over it.
                    return products.isShown();
                }
            }
            return false;
        });
        AppTestSupport.pause();
        // The click passes no view and the adapter's id for the row.
        products.performItemClick(null, row[0], products.getItemIdAtPosition(row[0]));
        // Running the queued main-looper tasks lets the fragment transaction start before the
        // caller looks for the next view.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until a view of this id shows on screen (not in a hidden screen below) and returns it.
     */
    private static View shown(Activity activity, int id) {
        // The lambda assigns its result into the array, so the view found by the final successful
        // poll is returned.
        View[] found = {null};
        AppTestSupport.waitUntil(() -> (found[0] = find(activity.getWindow().getDecorView(), id)) != null);
        return found[0];
    }

    private static View find(View view, int id) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so views in
        // hidden screens are never returned. Only the views' own visibility flags are checked, not
        // whether they are attached or covered.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order; the first match wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        // The cast also works for EditText fields such as the address and first-name fields, since
        // EditText extends TextView.
        return ((TextView) shown(activity, id)).getText().toString();
    }

    private static void tap(View view) {
        AppTestSupport.pause();
        // The click runs synchronously, and idling the looper afterwards runs the handlers it
        // posted before the next check.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Goes back from the screen on top and waits until it has left (its closing animation ended).
     */
    private static void back(Activity activity) {
        // The fragment is captured before back is pressed, because afterwards visibleFragment may
        // already return the screen beneath.
        Fragment leaving = visibleFragment(activity);
        AppTestSupport.pause();
        activity.onBackPressed();
        // Done once the fragment has no view or its view is detached from the window.
        AppTestSupport.waitUntil(() -> leaving.getView() == null || !leaving.getView().isAttachedToWindow());
    }

    /**
     * Taps the download button of this download view, with the storage permission granted as the
     * device does, plays the download manager's part and returns the PDF's text.
     */
    private static String download(Activity activity, int downloadView) {
        Application app = RuntimeEnvironment.getApplication();
        // Granting the permission up front means no permission dialog interrupts the tap.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        // The request count taken before the tap lets the wait detect a new request even when the
        // same test has already downloaded other forms.
        int before = downloads.getRequestCount();
        tap(shown(activity, downloadView).findViewById(R.id.btn_download_form));
        // The app hands the request over on the main thread a moment later.
        AppTestSupport.waitUntil(() -> downloads.getRequestCount() > before);
        // Decoded with a single-byte charset so that the PDF's literal text, accents included, can
        // be searched with contains.
        String pdf = new String(AppTestSupport.fetchLastDownload(), Charset.forName("windows-1252"));
        // "%PDF" is the PDF file header; any other body fails here.
        assertTrue(pdf.startsWith("%PDF"));
        return pdf;
    }

    /**
     * The URL of the next web page the app opened, skipping other screens it started.
     */
    private static String openedUrl() {
        Application app = RuntimeEnvironment.getApplication();
        String[] url = {null};
        AppTestSupport.waitUntil(() -> {
            Intent next;
            // Started activities without the extra, such as native screens, are consumed and
            // dropped until one carries a URL.
            while (url[0] == null && (next = shadowOf(app).getNextStartedActivity()) != null) {
                url[0] = next.getStringExtra(EXTRA_URL);
            }
            // If the queue is empty before a URL turns up, the wait polls again.
            return url[0] != null;
        });
        return url[0];
    }

    private static Fragment visibleFragment(Activity activity) {
        Fragment shown = null;
        // Of the support fragment manager's top-level fragments, the last visible one in its list
        // is kept; the result is null when none is visible.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                shown = fragment;
            }
        }
        return shown;
    }

    private static String get(String url) {
        // Unlike fetch in the home tests, an I/O failure is wrapped in an AssertionError, so
        // callers need no throws clause.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
