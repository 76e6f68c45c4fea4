/*
 * Collects app-wide constants: web view redirect and request codes, delays, analytics event and
 * parameter names, SSO keys, file names, and regular expressions that recognise pages of the
 * service by URL. The URL patterns accept the same five host prefixes and differ only in the path
 * required after them. Each pattern is anchored with ^ and $, so the whole URL must match. Values
 * here are compared against strings or codes produced elsewhere, so changing one changes what
 * those comparisons accept.
 */
package com.melvelia.nem.utils;

import android.os.Environment;

/**
 * Chứa các hằng số toàn cục của toàn ứng dụng. Không bao gồm hằng số phục vụ riêng cho một loại
 * tiện ích nào đó. Đối với các hằng số đó, sử dụng model riêng để chứa nó.
 */
@SuppressWarnings("ClassReference")
public class Constant {
    /**
     * Private so the class only holds static values and is never instantiated.
     */
    private Constant() {
    }

    public static final String PLAY_STORE_VLC_URL =
            "https://play.google.com/store/apps/details?id=org.videolan.vlc&hl=fr";
    /**
     * Negative marker value used where a resource id would otherwise be supplied.
     */
    public static final int UN_USED_RESOURCE = -1;
    /**
     * Path relative to external storage; Environment.DIRECTORY_DOWNLOADS is "Download", giving
     * "Download/melvelia".
     */
    public static final String DOWNLOAD_FOLDER = Environment.DIRECTORY_DOWNLOADS + "/melvelia";
    public static final String AUDIO = "audio/*";
    public static final String MVNO_CONDITION_TERM_PDF_FILE_NAME =
            "conditions-contractuelles-melvelia-mobile.pdf";
    public static final String MVNO_TARIFS_FILE_NAME =
            "fis-forfaits-mobile.pdf";

    public static final String DEVICE_TYPE = "AND";
    /**
     * Four distinct codes, 1 to 4, choose where a web view redirect leads; they must stay distinct
     * for code that branches on them to tell them apart.
     */
    public static final int WEBVIEW_REDIRECT_ATTACHMENT = 1;
    public static final int WEBVIEW_REDIRECT_MIGRATION = 2;
    public static final int WEBVIEW_REDIRECT_CONTACT_US = 3;
    public static final int WEBVIEW_REDIRECT_MVNO_CONSUMPTION = 4;
    /**
     * Read as milliseconds by Thread.sleep; ResourceUtil sleeps for half of it, 500 ms, before
     * returning simulated data.
     */
    public static final int SERVER_SIMULATION_DELAY = 1000;
    public static final int SEARCH_DELAY = 400;

    /**
     * The unit is seconds, unlike the millisecond delay used with Thread.sleep above.
     */
    public static final int INTERVAL_CHECKING_DOWNLOAD_ON_ANDROID_7_IN_SECONDS = 2;

    public static final String MVNO_ACTION_ADD_NEW_LINE = "new_order";

    // Firebase
    public static final String FIREBASE_KEY_ID = "melvelia_id";
    public static final String FIREBASE_KEY_NAME = "melvelia_name";
    public static final String FIREBASE_KEY_CONTENT_TYPE = "melvelia_content_type";
    public static final String FIREBASE_PLATFORM_ANDROID = "Android";
    public static final String FIREBASE_KEY_PLATFORM = "melvelia_flatform";

    public static final String FIREBASE_KEY_ERROR = "melvelia_error";
    public static final String FIREBASE_CALL_ERR_EVENT = "MelveliaCallError";
    public static final String FIREBASE_ERR_EVENT = "MelveliaError";

    // URL to check it come from NeM
    public static final String URL_REGEX_MIGRATION =
            "^(https://app-prod.example|https://app-stage.example|https://app-local.example|http://app-local.example|https://app-dev.example)/nem/products/mobile/line/(\\w+)(/offer-detail/change-offer)$";
    /**
     * Same shape as the migration pattern, but the identifier in group 2 ends the URL, so any
     * further path segment makes the match fail.
     */
    public static final String URL_REGEX_ATTACHMENT =
            "^(https://app-prod.example|https://app-stage.example|https://app-local.example|http://app-local.example|https://app-dev.example)/nem/products/mobile/attachables/(\\w+)$";
    public static final String URL_REGEX_CONSUMPTION =
            "^(https://app-prod.example|https://app-stage.example|https://app-local.example|http://app-local.example|https://app-dev.example)/nem/products/mobile/line/(\\w+)(/consumption)$";

    /**
     * Accepts any path under /nem/, so every URL matched by the migration, attachment, consumption
     * and contact-us patterns also matches this one; when a caller tries several patterns, their
     * order decides which one wins.
     */
    public static final String URL_REGEX_NEM_APP =
            "^(https://app-prod.example|https://app-stage.example|https://app-local.example|http://app-local.example|https://app-dev.example)/nem/(.*)$";

    /**
     * Only group 1, the host prefix, is captured; the path must be exactly /nem/contact-us.
     */
    public static final String URL_REGEX_NEM_CONTACT_US =
            "^(https://app-prod.example|https://app-stage.example|https://app-local.example|http://app-local.example|https://app-dev.example)/nem/contact-us$";

    public static final String INVOICE_TYPE_REJECTED = "REJECTION";

    public static final String INVOICE_TYPE_REGULAR = "REGULAR";

    public static final String CUSTOMER_TYPE_WIBOX = "WIBOX";

    /**
     * Time Out
     */
    public static final long SOCKET_CONNECT_TIMEOUT = 200;
    public static final long SOCKET_READ_TIMEOUT = 200;

    /**
     * SSO constant key
     */
    public static final String SSO_KEY_MELVELIA_BOX = "MELVELIA_BOX";
    /**
     * Values are matched as exact strings, so the lowercase value of SSO_KEY_WIBOX_INVOICES and
     * the plural value of SSO_KEY_WIBOX_TICKET are what must appear, not the constant names.
     */
    public static final String SSO_KEY_MOBILE = "MOBILE";
    public static final String SSO_KEY_ANTIVIRUS = "ANTIVIRUS";
    public static final String SSO_KEY_RELAIS = "RELAIS";
    public static final String SSO_KEY_COMPOZ = "COMPOZ";
    public static final String SSO_KEY_DOCUMENT = "DOCUMENT";
    public static final String SSO_KEY_WIBOX_BOX = "WIBOX_BOX";
    public static final String SSO_KEY_WIBOX_VOIP = "WIBOX_VOIP";
    public static final String SSO_KEY_WIBOX_TV = "WIBOX_TV";
    public static final String SSO_KEY_WIBOX_MAILBOX = "WIBOX_MAILBOX";
    public static final String SSO_KEY_WIBOX_TICKET = "WIBOX_TICKETS";
    public static final String SSO_KEY_WIBOX_INVOICES = "wibox_invoices";
    public static final String SSO_KEY_MELVELIA_COM = "MELVELIA_COM";
    public static final String SSO_KEY_SITE = "SITE";
    public static final String SSO_KEY_HOSTING = "HOSTING";
    public static final String SSO_KEY_WIBOX_CONTRACT = "WIBOX_CONTRACT";
    /**
     * Name of the HTTP Date header; by the HTTP standard, header names compare case-insensitively.
     */
    public static final String HEADER_KEY_DATE = "Date";

    // Url account invoice
    public static final String URL_INVOICE_MAIN_DEV = "https://app-dev.example/nem/account/invoices";
    public static final String URL_INVOICE_MAIN_PREPROB = "https://app-prod.example/nem/account/invoices";

    public static final String URL_BACK_TO_NEM_PAYMENT_SUCCESS = "http://callback.example/payment_recharge/success";
    public static final String URL_BACK_TO_NEM_PAYMENT_FAIL = "http://callback.example/nem/payment_recharge/fail";

    /**
     * These two use the /nem-api/ path rather than /nem/; since syncOK and syncKO differ, a URL
     * matches at most one of the pair.
     */
    public static final String URL_REGEX_NEM_RECHARGE_SYN_OK = "^(https://app-prod.example|https://app-stage.example|https://app-local.example|http://app-local.example|https://app-dev.example)/nem-api/boutique/syncOK$";
    public static final String URL_REGEX_NEM_RECHARGE_SYN_NOT_OK = "^(https://app-prod.example|https://app-stage.example|https://app-local.example|http://app-local.example|https://app-dev.example)/nem-api/boutique/syncKO$";

    /**
     * Shares the value 4 with WEBVIEW_REDIRECT_MVNO_CONSUMPTION, but the two belong to separate
     * sets of codes.
     */
    public static final int REQUEST_CODE_RECHARGE = 4;

    public static final String NOTIFICATION_CHANEL_NAME = "melvelia_download_chanel";
    public static final String NOTIFICATION_CHANEL_ID = "melvelia_download_chanel_id";

    /**
     * Stored as strings; compared as plain text, "4.11" sorts before "4.7", so an ordering check
     * has to compare the numeric parts.
     */
    public static final String VERSION_47 = "4.7";
    public static final String VERSION_411 = "4.11";

    public static final String INTERNET_OFFER_TYPE = "pAcces";

    /**
     * Positions 0 and 1 index two adjacent entries, so they must stay distinct and follow the
     * order of the list they select from.
     */
    public static final int CATEGORY_PERMANENTE_POSITION = 0;
    public static final int FORWARD_TO_NUMBER_POSITION = 1;
}
