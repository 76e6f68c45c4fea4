/*
 * Holds the string keys under which values are put into and read back from Bundle and Intent
 * extras passed between screens. A value is found only when the writer and the reader use the same
 * exact string, so both sides should name the constant here rather than repeat the literal. Every
 * value in this class is distinct, so keys placed in one Bundle cannot overwrite one another.
 */
package com.melvelia.nem.utils;

/**
 * Use for purpose of pass data between Activity and Fragment
 */

@SuppressWarnings("ClassReference")
public class BundleKey {
    /**
     * Private so the class is never instantiated and serves only as a holder of static keys.
     */
    private BundleKey() {
    }

    public static final String LIST_PARCELABLE = "LIST_PARCELABLE";
    public static final String FILTER_TYPE = "filter_type";

    /**
     * The key is the value, not the constant name: this one is stored as "KEY_WORDS", with an
     * underscore the constant name lacks.
     */
    public static final String KEYWORDS = "KEY_WORDS";
    public static final String GIGA_INFO = "GIGA_INFO";
    public static final String SUBSCRIPTION_ITEM = "SUBSCRIPTION_ITEM";
    public static final String TEXT_EMPTY = "TEXT_EMPTY";
    public final static String PRODUCT_ID = "PRODUCT_ID";
    public final static String SUBSCRIPTION_ID = "SUBSCRIPTION_ID";
    public final static String CONSUMPTION_RESPONSE = "CONSUMPTION_RESPONSE";
    public final static String CONSUMPTION_CURRENT_LIST = "CONSUMPTION_CURRENT_LIST";
    public static final String SERVER_DATE = "SERVER_DATE";
    public static final String EXTRA_TYPE = "EXTRA_TYPE";

    public static final String PRODUCT_INFO = "PRODUCT_INFO";
    /**
     * Bundle keys are compared exactly and case-sensitively, so "title" and "TITLE" would be two
     * different entries.
     */
    public static final String TITLE_KEY = "title";

    public static final String VOIP_BLOCKED_NUMBERS = "VOIP_BLOCKED_NUMBERS";
    public static final String VOIP_USER_ID = "VOIP_USER_ID";
    public static final String VOIP_CONSUMPTION = "VOIP_CONSUMPTION";
    public static final String VOIP_VOICE_MESSAGE = "VOIP_VOICE_MESSAGE";

    //Mail
    public static final String EMAILS = "emails";
    /**
     * These mail keys use lowercase values, unlike most keys here; a reader must match that
     * casing.
     */
    public static final String PRIMARY_EMAIL = "primary_email";
    public static final String EMAIL_ID = "email_id";

    //AddressItem
    public static final String ADDRESS_ITEM = "ADDRESS_ITEM";
    public static final String REDIRECT_TO = "REDIRECT_TO";
    public static final String SHOW_MENU_BUTTON = "SHOW_MENU_BUTTON";

    // key for chart dialog
    public static final String CHART_WIDTH = "CHART_WIDTH";
    public static final String CHART_HEIGHT = "CHART_HEIGHT";

    //Mandate
    public static final String MANDATE_ID = "mandate_id";

    //Migration
    public static final String MVNO_OPTION_RESPONSE = "MVNO_OPTION_RESPONSE";
    public static final String MVNO_CURRENT_OFFER = "MVNO_CURRENT_OFFER";
    public static final String MVNO_NEW_OFFER = "MVNO_NEW_OFFER";

    // Generic Info
    public static final String SATELLITE = "SATELLITE";
    public static final String NETGEM_PRODUCT = "netgem_product";

    //Contact fragment
    public static final String CONTACT_PHONE = "CONTACT_PHONE";
    public static final String MOBILE = "MOBILE";
    /**
     * EMAIL ("EMAIL") and EMAILS ("emails") differ in value, so they name separate entries even in
     * the same Bundle.
     */
    public static final String EMAIL = "EMAIL";
    public static final String FIRST_NAME = "FIRST_NAME";
    public static final String LAST_NAME = "LAST_NAME";
    public static final String CONTACT_TITLE_RESID = "CONTACT_TITLE_RESID";
    public static final String PORT_NUMBER = "PORT_NUMBER";

    //voice message
    public static final String PHONE = "PHONE";
    public static final String FROM = "FROM";

    public static final String USER_DATA_CLEARED = "USER_DATA_CLEARED";

    public static final String START_TUTORIAL_MANUALLY = "START_TUTORIAL_MANUALLY";

    //Mvno offer
    public static final String MVNO_OFFER = "MVNO_OFFER";

    public static final String SAT_AVAILABLE_TEXT = "SAT_AVAILABLE_TEXT";
    public static final String SAT_EQUIPMENT = "SAT_EQUIPMENT";
    public static final String INDEX_INFO = "INDEX_INFO";
    public static final String SAT_UPDATE_AT = "SAT_UPDATE_AT";
    /**
     * The stored value has no SAT_ prefix, so a reader must use this constant; a literal written
     * from the constant name would miss the entry.
     */
    public static final String SAT_CONNECTION_SPEED = "CONNECTION_SPEED";
    public static final String MAX_TITLE_HEIGHT = "MAX_TITLE_HEIGHT";
    public static final String MAX_DES_HEIGHT = "MAX_DES_HEIGHT";
    public static final String NEAR_CITY_INFO = "NEAR_CITY_INFO";
}
