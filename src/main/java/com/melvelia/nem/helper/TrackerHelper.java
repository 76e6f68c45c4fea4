/*
 * Logs Firebase Analytics events for the app: screen views named by the string constants declared
 * here, and error events built either from caller values or from a ScreenForFireBase object. A
 * TrackerHelper is built from a Context and holds the FirebaseAnalytics handle that every send
 * method uses, so the constructor must run before anything is sent. sendScreenDisplayed drops the
 * NO_SCREEN_TRACK sentinel, then logs a view_item event and sets the current screen on the given
 * activity. sendErrorValidationEvent unpacks its argument and delegates to sendErrorEvent, which
 * logs one custom error event.
 */
package com.melvelia.nem.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvelia.nem.utils.ScreenForFireBase;

import timber.log.Timber;

/**
 * Instances hold no state besides the analytics handle. The screen-name constants are static, so
 * they can be read without an instance and passed to sendScreenDisplayed as the screen name.
 */
public class TrackerHelper {

    // Trunk
    public static final String TRUNK_FORCE_UPDATE = "TRUNK_UpdateScreen";
    /**
     * Only the string value reaches Firebase, as both the item name and the screen name; the
     * constant name never does. Editing a value therefore changes what gets recorded from then on,
     * while every Java reference still compiles unchanged.
     */
    public static final String TRUNK_SPLASH = "TRUNK_Splash";
    public static final String TRUNK_WELCOME = "TRUNK_Welcome";
    public static final String TRUNK_LOGIN = "TRUNK_Login";
    public static final String TRUNK_RESET_PASSWORD = "TRUNK_Reset_Password";
    public static final String TRUNK_ACCOUNT = "TRUNK_Account";
    public static final String TRUNK_ACCOUNT_INFO = "TRUNK_Account_Info";
    public static final String TRUNK_ACCOUNT_MODIFY_PASSWORD = "TRUNK_Account_Modify_Password";
    public static final String TRUNK_ACCOUNT_MODIFY_CONTACT = "TRUNK_Account_Modify_Contact";
    public static final String TRUNK_ACCOUNT_ADD_MODIFY_MOBILE_NUMBER = "TRUNK_Account_Add_Modify_Mobile_Number";
    public static final String TRUNK_ACCOUNT_ADDRESS = "TRUNK_Account_List_Of_Address";
    public static final String TRUNK_ACCOUNT_CONTACT = "TRUNK_Account_List_Of_Contact";
    public static final String TRUNK_ACCOUNT_IDENTIFICATION_PREFERENCE = "TRUNK_Account_Finger_Print_Setting";
    public static final String TRUNK_ACCOUNT_IDENTITY = "TRUNK_Account_Identity_Detail";
    public static final String TRUNK_ACCOUNT_IDENTITY_MODIFY = "TRUNK_Account_Identity_Modify";
    public static final String TRUNK_ACCOUNT_IDENTITY_CHANGE_REASON = "TRUNK_Account_Identity_Select_Reason";
    public static final String TRUNK_CUSTOMER_PRODUCTS = "TRUNK_Customer_Products";
    public static final String TRUNK_MELVELIA_PRODUCTS = "TRUNK_Melvelia_Products";
    public static final String TRUNK_CONTACT_US = "TRUNK_Contact_Us";
    public static final String TRUNK_CONTACT_US_SEND_MESSAGE = "TRUNK_Contact_Us_Send_Message";
    public static final String TRUNK_CONTACT_US_ATTACH_FILE_TO_MESSAGE = "TRUNK_Contact_Us_Attach_File_To_Message";

    public static final String TRUNK_CALL_AVALABILITY = "TRUNK_Call_Avalability";
    public static final String TRUNK_ABOUT = "TRUNK_About";
    public static final String TRUNK_ABOUT_LEGAL_INFORMATION = "TRUNK_About_Legal_Information";
    public static final String TRUNK_ABOUT_STAY_CONNECTED = "TRUNK_About_Stay_Connected";
    public static final String TRUNK_WEB_VIEW = "TRUNK_WebView";

    //Trunk Invoices
    public static final String TRUNK_INVOICES_TO_PAY = "TRUNK_Invoices_To_Pay";
    public static final String TRUNK_DISPLAY_INVOICES_TO_PAY = "TRUNK_Display_Invoices_To_Pay";
    public static final String TRUNK_PERFORM_PAY_INVOICES = "TRUNK_Perform_Pay_Invoice";
    public static final String TRUNK_INVOICES_HISTORY = "TRUNK_Invoices_History";
    public static final String TRUNK_MANDATES = "TRUNK_Mandates";
    public static final String TRUNK_MANDATE_DETAILS = "TRUNK_Mandate_Details";
    public static final String TRUNK_LIST_SUBSCRIPTIONS = "TRUNK_Subscriptions";
    public static final String TRUNK_INVOICES_MAIN_SCREEN = "TRUNK_Invoices_Main_Screen";
    public static final String TRUNK_ORDERS_MAIN_SCREEN = "TRUNK_Orders_Main_Screen";
    public static final String TRUNK_ORDER_DETAILS = "TRUNK_Order_Details";

    //Trunk Recharge
    public static final String MVNO_RECHARGE = "MVNO_Internet_Recharge";
    /**
     * This value starts with TRUNK_ even though the constant is named MVNO_, so in logged data it
     * appears under the TRUNK_ prefix. Search logged data by value, not by constant name.
     */
    public static final String MVNO_RECHARGE_PREVIEW = "TRUNK_Preview_Purchase";
    public static final String TRUNK_LEGAL_CALCULATE_TERMINATION_FEE = "TRUNK_Legal_Calculation_Fee";
    public static final String TRUNK_SUBSCRIPTION_DETAIL = "TRUNK_Subscriptions_Detail";
    public static final String TRUNK_SUBSCRIPTION_DETAIL_OPTION = "TRUNK_Subscriptions_Detail_Option";

    //Satellite
    public static final String SAT_MAIN_SCREEN = "SAT_Main_Screen";

    public static final String SAT_DEBIT_INFO = "SAT_Debit_Screen";
    public static final String SAT_IMPROVE_OFFER = "SAT_Improve_Offer";
    public static final String SAT_RECEIVE_COUPON = "SAT_Receive_Coupon";
    public static final String SAT_RECEIVE_COUPON_BY_LETTER = "SAT_Receive_Coupon_By_Letter";
    public static final String SAT_RECEIVE_COUPON_BY_EMAIL = "SAT_Receive_Coupon_By_Email";
    public static final String SAT_CONSUME_TRAFFIC_NOCTAMBULE = "SAT_Consume_Traffic_Noctambule";
    public static final String SAT_BUY_GIGA_EXTRA = "SAT_Buy_Giga_Extra";
    public static final String SAT_BUY_GIGA_EXTRA_VALIDATION = "SAT_Buy_Giga_Extra_Validation";
    public static final String SAT_BUY_GIGA_BOOSTER = "SAT_Buy_Giga_Booster";
    public static final String SAT_BUY_GIGA_BOOSTER_VALIDATION = "SAT_Buy_Giga_Booster_Validation";
    public static final String SAT_ADDED_GIGA_BOOSTER = "SAT_Added_Giga_Booster";
    public static final String SAT_ORDER_DAYS_VALIDATION = "SAT_Order_Days_Validation";
    public static final String SAT_ORDERED_DAYS = "SAT_Ordered_Days";
    public static final String SAT_ORDER_DAYS = "SAT_Order_Days";
    public static final String SAT_RESET_VALIDATION = "SAT_Reset_Validation";
    public static final String SAT_RESET = "SAT_Reset";
    public static final String SAT_OPTION_PLUS_VALIDATION = "SAT_Option_Plus_Validation";
    public static final String SAT_OPTION_PLUS_SUBSCRIPTION = "SAT_Option_Plus_Subscription";

    //LTE
    public static final String LTE_MAIN_SCREEN = "LTERADIO_Main_Screen";

    //NETFIBER
    public static final String FIBER_MAIN_SCREEN = "FIBER_Main_Screen";
    public static final String FIBER_PORT_NUMBER = "FIBER_Port_Number";

    //ADSL
    public static final String ADSL_MAIN_SCREEN = "ADSL_Main_Screen";
    public static final String ADSL_BUY_IP_FORM_BY_LETTER = "ADSL_Buy_IP_Form_By_Letter";
    public static final String ADSL_MOVE = "ADSL_Move";
    public static final String ADSL_VIEW_FIXED_IP = "ADSL_View_Fixed_IP";
    public static final String ADSL_BUY_IP_FORM_BY_EMAIL = "ADSL_Buy_IP_Form_By_Email";
    public static final String ADSL_BUY_IP = "ADSL_Buy_IP";

    //WIMAX
    public static final String WIMAX_MAIN_SCREEN = "WIMAX_Main_Screen";

    //WIFIMAX
    public static final String WIFIMAX_MAIN_SCREEN = "WIFIMAX_Main_Screen";

    //EMAIL
    public static final String EMAIL_LIST_ADRESSES = "EMAIL_Main_Screen";
    public static final String EMAIL_DETAIL = "EMAIL_Detail";
    public static final String EMAIL_CHANGE_PASSWORD = "EMAIL_Change_Password";
    public static final String EMAIL_ABSENCE_MESSAGE = "EMAIL_Absence_Message";
    public static final String EMAIL_ANTIVIRUS = "EMAIL_Antivirus";
    public static final String EMAIL_ANTISPAM = "EMAIL_Antispam";
    public static final String EMAIL_ANTISPAM_ADD_BLOCKED_SENDER = "EMAIL_Antispam_Add_Blocked_Sender";
    public static final String EMAIL_ANTISPAM_ADD_ALLOWED_SENDER = "EMAIL_Antispam_Add_Allowed_Sender";
    public static final String EMAIL_ADD_FREE_EMAIL = "EMAIL_Add_Free_Email";

    //SATKIT
    public static final String SATKIT_MAIN_SCREEN = "SATKIT_Main_Screen";
    public static final String SATKIT_MEASURE_REQUEST = "SATKIT_Measure_Request";
    public static final String SATKIT_INSTALLERS = "SATKIT_Installers";
    public static final String SATKIT_INSTALLER_DETAILS = "SATKIT_Installer_Details";
    public static final String SATKIT_LAUNCH_MEASURE = "SATKIT_Launch_Measure";
    public static final String SATKIT_LAUNCH_MEASURE_HELPER = "SATKIT_Launch_Measure_Helper";
    public static final String SATKIT_ACTIVATION_CODES = "SATKIT_Activation_Codes";
    public static final String SATKIT_ACTIVATION_CODES_BY_LETTER = "SATKIT_Activation_Codes_By_Letter";
    public static final String SATKIT_ACTIVATION_CODES_BY_EMAIL = "SATKIT_Activation_Codes_By_Email";

    //SECURITOO
    public static final String SECURITOO_MAIN_SCREEN = "SECURITOO_Main_Screen";

    //VOIP
    public static final String VOIP_MAIN_SCREEN = "VOIP_Main_Screen";
    public static final String VOIP_BLOCKED_NUMBERS = "VOIP_Blocked_Numbers";
    public static final String VOIP_BLOCKED_NUMBERS_ADD = "VOIP_Blocked_Numbers_Add";
    public static final String VOIP_CALLS_HISTORY = "VOIP_Calls_History";
    public static final String VOIP_CALLS_HISTORY_DETAILS = "VOIP_Calls_History_Details";
    public static final String VOIP_CALL_FORWARDING = "VOIP_Call_Forwarding";
    public static final String VOIP_CALL_FORWARDING_WHEN_UNAVAILABLE = "VOIP_Call_Forwarding_When_Unavailable";
    public static final String VOIP_CONSUMPTION_OUT_OF_PACKAGE = "VOIP_consumption_out_of_package";
    public static final String VOIP_EMERGENCY_CITY = "VOIP_Emergency_City";
    public static final String VOIP_OUTGOING_CALLS = "VOIP_Outgoing_Calls";
    public static final String VOIP_PUBLIC_DIRECTORIES = "VOIP_Public_Directories";
    public static final String VOIP_SEARCH_EMERGENCY_CITY = "VOIP_Search_Emergency_City";
    public static final String VOIP_VOICE_EMAIL = "VOIP_Voice_email";
    public static final String VOIP_VOICE_MESSAGES = "VOIP_Voice_Messages";
    public static final String VOIP_COMMUNICATION_DETAIL = "VOIP_communication_detail";


    //MVNO
    public static final String MVNO_ACTIVATE_INTERNET_DATA = "MVNO_Activate_Internet_Data";
    /**
     * The logged value is MVNO_Update_Option, which differs in wording from the constant name, as
     * MVNO_RECHARGE_PREVIEW does above.
     */
    public static final String MVNO_SUBSCRIBE_ADDITIONAL_OPTION = "MVNO_Update_Option";
    public static final String MVNO_ADD_MODIFY_ADDRESS = "MVNO_Add_Modify_Address";
    public static final String MVNO_ADD_MODIFY_EMAIL = "MVNO_Add_Modify_Email";
    public static final String MVNO_LINE_MAIN_SCREEN = "MVNO_Line_Main_Screen";
    public static final String MVNO_PRODUCTS = "MVNO_Products";
    public static final String MVNO_PUBLIC_DIRECTORIES = "MVNO_Public_Directories";
    public static final String MVNO_CONSUMPTIONS_DASHBOARD = "MVNO_Consumptions_Dashboard";
    public static final String MVNO_CONSUMPTIONS_HISTORY = "MVNO_Consumptions_History";
    public static final String MVNO_CONSUMPTIONS_DETAILS = "MVNO_Consumptions_Details";
    public static final String MVNO_OFFER_DETAIL = "MVNO_Offer_Detail";

    public static final String MVNO_ATTACHABLE_LIST = "MVNO_Attachable_Lines";
    public static final String MVNO_LINKED_OFFER_ATTACH_LINE = "MVNO_Linked_Offer_Attach_Existing_Line";

    public static final String MVNO_MIGRATION_CHOOSE_AN_OFFER = "MVNO_Migration_Choose_An_Offer";
    public static final String MVNO_MIGRATION_OFFER_CONFIRMATION = "MVNO_Migration_Offer_Confirmation";

    //NETGEM
    public static final String NETGEM_MAIN_SCREEN = "NETGEM_Main_Screen";
    public static final String NETGEM_ACTIVATION = "NETGEM_Activation";
    public static final String NETGEM_ACTIVATION_INPROGRESS = "NETGEM_Activation_InProgress";
    public static final String NETGEM_ACTIVATION_ERROR = "NETGEM_Activation_Error";
    public static final String NETGEM_ACTIVATION_CONFIRMATION = "NETGEM_Activation_Confirmation";
    public static final String NETGEM_CONFIGURATION_DECODER = "NETGEM_Configuration_Decoder";
    public static final String NETGEM_DECODER_INSTALLATION = "NETGEM_Decoder_Installation";
    public static final String NETGEM_CONSUMPTIONS = "NETGEM_Consumptions";
    public static final String NETGEM_CONSUMPTIONS_DETAILS = "NETGEM_Consumptions_Details";
    public static final String NETGEM_DETAIL_SERVICE = "NETGEM_Detail_Service";
    public static final String NETGEM_MULTI_TV_BOX = "NETGEM_Multi_TV_Box";

    public static final String NETGEM_ACTIVATE_4K_PROFILE = "NETGEM_Switch_4K_Profile";
    public static final String NETGEM_CONFIRM_4K = "NETGEM_Confirm_4K_Profile";
    public static final String NETGEM_GUIDE_LOCATE_MAC_ADDRESS = "NETGEM_Guide_Locale_Mac_Address";


    // Parental control
    public static final String BOX_MAIN_SCREEN = "Box_Main_Screen";
    /**
     * Prefixes in this group differ in case: BOX_MAIN_SCREEN sends Box_Main_Screen while
     * BOX_DETAIL sends BOX_Details. The strings are compared and logged exactly as written, so
     * these are two distinct prefixes in the data.
     */
    public static final String BOX_DETAIL = "BOX_Details";
    public static final String PARENTAL_MAIN = "PARENTAL_CONTROL_Main";
    public static final String PARENTAL_DETAIL = "PARENTAL_CONTROL_Detail";
    public static final String PARENTAL_CONFIGURATION = "PARENTAL_CONTROL_Configuration";
    public static final String PRESS_MAIN_SCREEN = "PRESSE_Main";

    /**
     * This is a sentinel, not a real screen: sendScreenDisplayed compares its name argument
     * against this value and logs nothing on a match. For example, passing NO_SCREEN_TRACK or the
     * literal TRUNK_Base sends no event and leaves the current screen unchanged.
     */
    public static final String NO_SCREEN_TRACK = "TRUNK_Base";

    /**
     * This field is set once in the constructor and shared by every send method. It is never
     * reassigned, so all events from one instance go through the same analytics handle.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Create the tracker
     *
     * @param context The context used to get the Firebase Analytics instance
     */
    public TrackerHelper(Context context) {
        // FirebaseAnalytics.getInstance returns the process-wide analytics instance. Several
        // TrackerHelper objects built from different contexts therefore all log into the same
        // place.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Track an event screen displayed
     *
     * @param screenDisplayedName The name of the screen
     * @param activity            The activity displaying the screen
     */
    public void sendScreenDisplayed(String screenDisplayedName, Activity activity) {
        // The sentinel is the receiver of equals, so a null name doesn't throw here. Because
        // equals(null) is false, a null name passes the check and is logged as given.
        if (!NO_SCREEN_TRACK.equals(screenDisplayedName)) {
            // Timber prints this only when a logging tree has been planted, so it has no effect on
            // what reaches Firebase.
            Timber.d("sendScreenDisplayed: " + screenDisplayedName);
            // A new Bundle is built for each call, so parameters from one screen event never carry
            // over into the next.
            Bundle bundle = new Bundle();
            // Every screen event carries the same category, open_screen. That constant is what
            // separates these view_item events from any other view_item events the app may log.
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY,"open_screen");
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME,screenDisplayedName);
            // This uses the standard view_item event rather than a custom name. The screen is
            // identified only by the ITEM_NAME parameter set just above.
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);

            // This runs after the event is logged and sets the screen name Firebase attaches to
            // the activity. Passing null as the class override leaves the screen class to
            // Firebase's default, the activity's class name. Firebase expects this call on the
            // main thread.
            mFirebaseAnalytics.setCurrentScreen(activity, screenDisplayedName, null);
        }


    }

    /**
     * Logs one "MelveliaError" event with four parameters from the caller and a fixed platform
     * value. Parameters are passed through as given, with no null or length check.
     */
    public void sendErrorEvent(String id, String name, String content, String error) {
        // Unlike sendScreenDisplayed, this method has no sentinel check, so every call logs an
        // event whatever the arguments are.
        Bundle bundle = new Bundle();
        // All custom parameter keys share the melvelia_ prefix. Renaming a key changes the
        // parameter name under which the value is recorded.
        bundle.putString("melvelia_id", id);
        bundle.putString("melvelia_name",name);
        bundle.putString("melvelia_content_type", content);
        bundle.putString("melvelia_error", error);
        // The key and its value are literals sent exactly as written on every call. Only the four
        // earlier parameters vary between calls.
        bundle.putString("melvelia_flatform", "Android");

        // This is a custom event name, not a FirebaseAnalytics.Event constant. The literal must
        // stay the same for error events to keep arriving under one name.
        mFirebaseAnalytics.logEvent("MelveliaError", bundle);

    }
    /**
     * This is a convenience overload for callers that already hold a ScreenForFireBase. The
     * argument must be non-null, since its getters are called with no check.
     */
    public void sendErrorValidationEvent(ScreenForFireBase screenForFireBase) {
        // The getters map in order onto id, name, content type and error. Reordering the arguments
        // would send each value under the wrong melvelia_ key without any compile error, because
        // all four are Strings.
        sendErrorEvent(screenForFireBase.getScreenId(), screenForFireBase.getScreenName(), screenForFireBase.getContentType(), screenForFireBase.getError());
    }
}
