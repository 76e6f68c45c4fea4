/*
 * Holds every endpoint address the app uses as string constants, plus one method that builds the
 * API base address. buildUrl() joins a host, taken from a system property or from PROD, with a
 * fixed API prefix that ends in a slash. The relative paths below have no leading slash, so they
 * fit directly after that prefix. Placeholders in braces, such as {userId} or {subscription_id},
 * must be replaced under the exact name each path uses before a request is made. The web links and
 * payment addresses are absolute and are not joined to buildUrl().
 */
package com.melvelia.nem.network.http;

public class WsUrls {
    public static final String MOCK_SERVER_URL = "http://localhost:" + WsUrls.MOCK_SERVER_PORT;

    /**
     * Host only, with no path; buildUrl() falls back to it when the host property is not set.
     */
    public static final String PROD = "https://api.provider.example";
    public static final String PRE_PROD = "https://client.preprod.provider.example";
    public static final String DEV = "https://client.dev.provider.example";
    public static final String DEV_PENTALOG = "http://client.devhost.example";

    /**
     * The system property API_HOST_PROPERTY, where set, replaces the API host (a development or
     * test server).
     */
    public static String buildUrl() {
        return System.getProperty(API_HOST_PROPERTY, PROD) + API_URL_PART_2;
    }

    /**
     * Key that buildUrl() looks up. Its value replaces the whole host part, so it must carry its
     * own scheme and any port, and it must not end with a slash, since API_URL_PART_2 starts with
     * one.
     */
    public static final String API_HOST_PROPERTY = "nem.api.host";

    /**
     * The leading slash joins this to the host, and the trailing slash lets relative paths be
     * appended as they are. For example, URL_LOGIN gives ".../nem-api/_login".
     */
    public static final String API_URL_PART_2 = "/nem-api/";

    private WsUrls() {
        // Throwing rather than leaving the body empty also stops instances made through
        // reflection; the class holds only static members.
        throw new AssertionError("No instance allowed");
    }

    /**
     * Declared as a literal, which keeps it a constant that MOCK_SERVER_URL above can inline.
     */
    public static final int MOCK_SERVER_PORT = 46159;

    public static final String DEV_TEST = "https://client.dev.provider.example:444";

    /**
     * Absolute web addresses ending in /nem/, used as they are and not appended to buildUrl(). The
     * two dev links differ only in scheme.
     */
    public static final String WEB_LINK_DEV = "https://client.dev.provider.example/nem/";
    public static final String WEB_LINK_DEV_HTTP = "http://client.dev.provider.example/nem/";
    public static final String WEB_LINK_PRODUCTION = "https://client.provider.example/nem/";
    public static final String WEB_LINK_PRE_PRODUCTION = "https://client.preprod.provider.example/nem/";
    public static final String URL_WEB_SITE = "https://www.provider.example";
    public static final String WEB_LINK_DEV_PENTALOG_HTTP = "http://client.testing.provider.example/nem/";

    /**
     * URL_LOGIN, URL_GET_STATIC and URL_GET_VERSIONS have no placeholder, so they can be built
     * before any user id is known.
     */
    public static final String URL_LOGIN = "_login";
    public static final String URL_GET_ACCOUNT_INFORMATION = "users/me";
    /**
     * {userId} is the spelling most paths use. Some press and satellite paths use {user_id} or
     * {subscription_id}, so whatever fills the placeholders must match each path's own spelling.
     */
    public static final String URL_UPDATE_USER_CONTACT = "users/{userId}/contacts";
    public static final String URL_UPDATE_USER_PWD = "users/{userId}/change-password";
    public static final String URL_GET_ADDRESS = "address";
    public static final String URL_GET_USER_SSO = "users/{userId}/sso";

    //productlist utl
    public static final String URL_GET_NETGEM_MULTI_PRODUCT = "users/{userId}/netgems";
    public static final String URL_GET_ADSL_PRODUCT = "users/{userId}/adsl/{productId}";
    public static final String URL_GET_FIBER_PRODUCT = "users/{userId}/fibers/{productId}";
    public static final String URL_GET_NETGEM_PRODUCT = "users/{userId}/netgems/{productId}";
    public static final String URL_GET_PRESS_PRODUCT = "users/{userId}/press/{subscription_id}";
    public static final String URL_GET_MOBILES_PRODUCT = "users/{userId}/mvno";
    public static final String URL_GET_MOBILES_PRODUCT_DETAIL = "users/{userId}/mvno/{refContract}/line";

    //voip
    public static final String URL_GET_VOIP_PRODUCT = "users/{userId}/voips/{productId}";
    public final static String URL_UPDATE_VOIP_CALL_FORWARD = "users/{userId}/voips/{productId}/forward-calls";
    public final static String URL_GET_VOIP_MESSAGE = "users/{userId}/voips/{productId}/messages";
    public final static String URL_GET_CALL_HISTORY = "users/{userId}/voips/{productId}/calls";
    //VOIP emergency-cities
    public static final String URL_VOIP_EMERGENCY_CITY = "users/{userId}/voips/{productId}/emergency-cities";
    public static final String URL_VOIP_GET_EMERGENCY_CITY = "users/{userId}/voips/{productId}/emergency-city";
    public static final String URL_VOIP_ADD_BLOCKED_NUMBER = "users/{userId}/voips/{productId}/blockedCallers";
    public static final String URL_GET_UPDATE_EMAIL_ANTIVIRUS_CONFIG = "users/{userId}/emails/{subscriptionId}/antivirus";
    public static final String URL_VOIP_GET_FULL_NUMBER = "users/{userId}/voips/{productId}/showFullNumber";
    public static final String URL_GET_VERSIONS = "versions";

    public static final String URL_MOBILES_DETAIL_CONSUMPTION = "users/{userId}/mvno/{refContract}/consumptions";

    //invoice
    public static final String URL_GET_GET_INVOICE_TO_PAY = "users/{userId}/invoices-to-pay";
    public static final String URL_GET_INVOICE_HISTORY = "users/{userId}/invoices";
    public static final String URL_GET_DETAIL_EMAIL = "users/{userId}/emails/{subscriptionId}";
    public static final String URL_GET_EMAIL_SPAM_FILTER = "users/{userId}/emails/{subscriptionId}/spam-filters";
    public final static String URL_ADD_ANTISPAM_BLACK_EMAIL = "users/{userId}/emails/{subscriptionId}/spam-filters/blocked-expeditors";
    public final static String URL_ADD_ANTISPAM_WHITE_EMAIL = "users/{userId}/emails/{subscriptionId}/spam-filters/allowed-expeditors";
    public static final String URL_GET_LIST_EMAIL = "users/{userId}/emails";
    public static final String URL_GET_STATIC = "_statics";
    /**
     * Same path as URL_GET_INVOICE_HISTORY with the query all=true already attached, so any
     * further query parameter has to be joined with & and not with a second ?.
     */
    public static final String URL_GET_LIST_INVOICE = "users/{userId}/invoices?all=true";
    public static final String URL_GET_BOXES = "users/{userId}/boxes";
    public static final String URL_GET_BOX = "users/{userId}/boxes/{box_id}";
    public static final String URL_GET_ADSL_RELOCATION_GUIDE_STEP = "users/{userId}/adsl/{productId}/_moving-guide";
    public static final String URL_UPDATE_EMAIL_PWD = "users/{userId}/emails/{subscriptionId}/change-password";
    public static final String URL_GET_MANDATE = "users/{userId}/mandates";
    public static final String URL_GET_MANDATE_DETAIL = "users/{userId}/mandates/{mandateId}";

    //satellite
    public static final String URL_GET_SATELLITE_PRODUCT = "users/{userId}/satellites/{subscriptionId}";
    /**
     * Uses {user_id} and {subscription_id}, while URL_POST_SATELLITE_PURCHASE_EXTRA two lines down
     * reaches the same .../extras path with {userId} and {subscriptionId}.
     */
    public static final String URL_GET_GIGA_INFO = "users/{user_id}/satellites/{subscription_id}/extras";
    public static final String URL_GET_SATELLITE_EXTRA_HISTORY = "users/{user_id}/satellites/{subscription_id}/extras/history ";
    public static final String URL_POST_SATELLITE_PURCHASE_EXTRA = "users/{userId}/satellites/{subscriptionId}/extras";
    /**
     * Does not start with users/, so it sits directly under the API prefix.
     */
    public static final String URL_SAT_RECEIVE_COUPON = "send-churn/{user_id}/product/{subscription_id}";
    public static final String URL_POST_SATELLITE_CONSUMPTION = "users/{userId}/satellites/{subscriptionId}/consumptions";
    public static final String URL_GET_NEAR_SATELLITE_INSTALLER = "users/{userId}/satellites/{subscriptionId}/equipments/installers";
    public static final String URL_GET_SAT_KIT_MAIN_PRODUCT = "users/{userId}/satellites/{subscriptionId}/equipments";
    public static final String URL_PUT_ACTIVATION_CODE = "users/{userId}/satellites/{subscriptionId}/equipments/activation-code";
    /**
     * The date-time is a path segment between the user id and the subscription id, so its text has
     * to be valid inside a URL path.
     */
    public static final String URL_VALIDATE_TERMINATION_FEE = "users/{userId}/termination-fees/{dateTime}/{subscriptionId}";

    public final static String URL_CONTACT_US_SEND_MESSAGE_UPLOAD_FILE = "users/{userId}/file/CONTACT_US";
    public final static String URL_CONTACT_US_GET_SUBSCRIPTIONS = "users/{userId}/send-message/typesAndSubscriptions";
    public final static String URL_CONTACT_US_SEND_MESSAGE = "users/{userId}/send-message";

    /**
     * Full payment page addresses, used as they are and not joined to buildUrl(); the dev one is
     * plain HTTP on a bare IP address.
     */
    public static final String INVOICE_PAY_URL_DEV = "http://203.0.113.116/nn/paiementcb.asp";
    public static final String INVOICE_PAY_URL_PRODUCTION = "https://order.provider.example/nn/paiementcb.asp";
    public final static String URL_INFORMATION_AND_HELP_LINK = "http://assistance.provider.example/";

    public static final String URL_PUT_VOICE_MESSAGE_SETTING = "users/{userId}/voips/{subscriptionId}/voice-message-settings";
    public static final String URL_PUT_DIRECTORY_SETTING = "users/{userId}/voips/{subscriptionId}/directories";
    public static final String URL_UPDATE_SUBSCRIBE_OFFER = "users/{userId}/emails/{subscriptionId}/subscribe-offers";
    public final static String URL_PUT_BUY_ADSL = "users/{userId}/adsl/{subscriptionId}/buyIp";

    public final static String URL_UPDATE_VOIP_FORWARD_WHEN_UNAVAILABLE = "users/{userId}/voips/{productId}/forward-when-unavailable";

    public static final String URL_GET_NETGEM_INSTALLATION_GUIDE = "users/{userId}/netgems/{productId}/_installation-guide";
    public static final String URL_GET_ADSL_IP_PRICE = "users/{userId}/adsl/{productId}/_ipPrice";

    //tv box
    public final static String URL_GET_CONSUMPTION_SUMMMARY = "users/{userId}/netgems/{productId}/consumptions";

    public static final String URL_MOBILES_DIRECTORY_SETTING = "users/{userId}/mvno/{refContract}/directories";
    public static final String URL_MOBILES_OFFER_DETAIL = "users/{userId}/mvno/{refContract}/migration";
    public static final String URL_MOBILES_SUBSCRIBE_ADDITIONAL_OPTION = "users/{userId}/mvno/{refContract}/subscribe";

    /**
     * Four values must be filled, in path order: user id, contract reference, offer code and
     * option code.
     */
    public static final String URL_MOBILES_MIGRATE_LINE = "users/{userId}/mvno/{refContract}/migration/{offerCode}/option/{optionCode}";
    public static final String URL_MOBILES_RECHARGE = "users/{userId}/mvno/{refContract}/recharge";

    public static final String URL_GET_WI_MAX_PRODUCT = "users/{userId}/wimax/{subscriptionId}";

    public static final String URL_GET_MOBILES_INTERNET_DATA = "users/{userId}/mvno/{refContract}/data";
    public static final String URL_GET_WIFI_MAX_PRODUCT = "users/{userId}/wifimax/{productId} ";

    public static final String URL_GET_MOBILES_PRODUCT_ATTACHMENT_LINE = "users/{userId}/mvno/{contractId}/offers/type/{type}";

    public final static String URL_GET_LTE_PRODUCT = "users/{userId}/lte/{productId}";

}
