/*
 * Keeps login state and app settings in two SharedPreferences files. The "auth" file holds
 * per-user session data, and deleteData wipes it. The "pref_global" file holds fingerprint data,
 * the tutorial-viewed and welcome lists and the update-dialog markers, and it survives deleteData.
 * Token, user id, login, identity and tutorial info are also cached in fields: setters write both
 * the field and the preferences, and getters prefer a non-empty field and fall back to the stored
 * value. Identity and tutorial info are stored as Gson JSON, and every access goes through the one
 * instance from getInstance.
 */
package com.melvelia.nem.network.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.melvelia.nem.application.MelveliaApp;
import com.melvelia.nem.ui.login.domain.data.FingerprintUserInfos;
import com.melvelia.nem.ui.login.domain.data.Identity;
import com.melvelia.nem.ui.welcome.domain.TutorialInfo;
import com.melvelia.nem.utils.StringUtil;
import com.melvelia.nem.utils.XLogger;

import java.util.HashSet;
import java.util.Set;

public class AuthRepository {
    /**
     * Created eagerly when the class loads, so MelveliaApp.getApp() must already return the
     * application by the time this class is first used.
     */
    private static final AuthRepository sAuthRepository = new AuthRepository();

    /**
     * Preference keys. Which file a key lives in is decided by the SharedPreferences each method
     * uses, not by the constant, so changing a value strands data already stored under the old
     * key.
     */
    private static final String TOKEN_KEY = "token";
    private static final String USER_ID_KEY = "userId";
    private static final String USER_LOGIN_KEY = "login";
    private static final String USER_IDENTITY_KEY = "userIdentity";
    private static final String KEEP_LOGGED_IN_KEY = "keep_logged_in";
    private static final String HAS_ACTIVE_PRODUCT_ISP = "hasActiveProductISP";
    private static final String HAS_ACTIVE_INTERNET_OFFER = "hasActiveInternetOffer";
    private static final String CUSTOMER_TYPE_KEY = "customerType";
    private static final String USING_FINGER_PRINT = "usingFingerPrint";
    private static final String SECRET_MESSAGE_KEY = "secretMessageKey";
    private static final String IV_KEY = "ivKey";
    private static final String FIRST_USER_KEY = "firstUserKey";
    private static final String FINGERPRINT_USER_INFOS_FIRST_NAME_KEY = "customerFirstName";
    private static final String FINGERPRINT_USER_INFOS_LAST_NAME_KEY = "customerLasttName";
    private static final String FINGERPRINT_USER_INFOS_CLIENT_NUMBER_NAME_KEY = "customerClientNumber";
    private static final String LIST_USER_NOT_SHOW_WELCOME_FINGER_PRINT = "listUserNotShowWelcomeFingerPrint";
    private static final String FINGER_PRINT_UNAVAILABLE = "fingerPrintUnavailable";
    private static final String LAST_SAVED_PRODUCTS = "lastSavedProducts";
    private static final String LAST_SAVED_MINOR_UPDATE = "lastSavedMinorUpdate";
    private static final String TUTORIAL_INFO_KEY = "tutorialInfo";
    private static final String USER_VIEWED_TUTORIAL_KEY = "userViewedTutorial";
    private static final String VERSION_SHOW_UPDATE_DIALOG = "versionShowUpdateDialog";

    /**
     * Names of the two preference files; deleteData clears the first and leaves the second
     * untouched.
     */
    private static final String SHARED_PREF_FILE = "auth";
    private static final String SHARED_PREF_GLOBAL = "pref_global";

    private final SharedPreferences mUserSharedPreferences;
    private final SharedPreferences mGlobalSharedPreferences;

    /**
     * In-memory copies of stored values. Null or empty means the getters read from preferences
     * instead, which is also the state deleteData leaves them in.
     */
    private String mToken;
    private String mUserId;
    private String mLogin;
    private Identity userIdentity;
    private TutorialInfo tutorialInfo;


    /**
     * Runs once, from the static initializer; both files are opened in private mode through the
     * application object.
     */
    private AuthRepository() {
        mUserSharedPreferences = MelveliaApp.getApp().getSharedPreferences(SHARED_PREF_FILE, Context.MODE_PRIVATE);
        mGlobalSharedPreferences = MelveliaApp.getApp().getSharedPreferences(SHARED_PREF_GLOBAL, Context.MODE_PRIVATE);
    }

    public static AuthRepository getInstance() {
        return sAuthRepository;
    }

    /**
     * The field is set first so getToken can answer without reading preferences; apply persists
     * the value in the background.
     */
    public void saveToken(String token) {
        this.mToken = token;
        mUserSharedPreferences.edit().putString(TOKEN_KEY, token).apply();
    }

    public void saveUserId(String userId) {
        this.mUserId = userId;
        mUserSharedPreferences.edit().putString(USER_ID_KEY, userId).apply();
    }

    /**
     * Kept in the global file so it persists across deleteData; the getter returns "" when nothing
     * was saved.
     */
    public void saveLastVersionShowUpdateDialog(String lastVersion) {
        mGlobalSharedPreferences.edit().putString(VERSION_SHOW_UPDATE_DIALOG, lastVersion).apply();
    }

    public String getLastVersionShowUpdateDialog() {
        return mGlobalSharedPreferences.getString(VERSION_SHOW_UPDATE_DIALOG, "");
    }

    /**
     * The unit is whatever the caller passes; getLastSavedMinorUpdate returns 0 when nothing was
     * ever saved.
     */
    public void saveLastTimeShowMinorUpdate(long time) {
        mGlobalSharedPreferences.edit().putLong(LAST_SAVED_MINOR_UPDATE, time).apply();
    }

    public long getLastSavedMinorUpdate() {
        return mGlobalSharedPreferences.getLong(LAST_SAVED_MINOR_UPDATE, 0);
    }

    public void saveLogin(String login) {
        this.mLogin = login;
        mUserSharedPreferences.edit().putString(USER_LOGIN_KEY, login).apply();
    }

    /**
     * Stored in the global file, so it is kept after deleteData; getFirstUser returns "" when
     * unset.
     */
    public void saveFirstUser(String email) {
        mGlobalSharedPreferences.edit().putString(FIRST_USER_KEY, email).apply();
    }

    /**
     * All three values go through one editor and one apply, so they are stored together;
     * getFingerprintUserInfos needs all three keys to be present.
     */
    public void saveFingerPrintUserInfos(String firstName, String lastName, String clientNumber) {
        mGlobalSharedPreferences.edit()
                .putString(FINGERPRINT_USER_INFOS_FIRST_NAME_KEY, firstName)
                .putString(FINGERPRINT_USER_INFOS_LAST_NAME_KEY, lastName)
                .putString(FINGERPRINT_USER_INFOS_CLIENT_NUMBER_NAME_KEY, clientNumber).apply();
    }

    public void clearFingerPrintUserInfo() {
        mGlobalSharedPreferences.edit()
                .remove(FINGERPRINT_USER_INFOS_FIRST_NAME_KEY)
                .remove(FINGERPRINT_USER_INFOS_LAST_NAME_KEY)
                .remove(FINGERPRINT_USER_INFOS_CLIENT_NUMBER_NAME_KEY).apply();
    }

    /**
     * Returns null unless all three keys exist. For example, if only the first name is stored, the
     * result is null rather than an object with blank fields.
     */
    public FingerprintUserInfos getFingerprintUserInfos() {
        if (mGlobalSharedPreferences.contains(FINGERPRINT_USER_INFOS_FIRST_NAME_KEY) &&
                mGlobalSharedPreferences.contains(FINGERPRINT_USER_INFOS_LAST_NAME_KEY) &&
                mGlobalSharedPreferences.contains(FINGERPRINT_USER_INFOS_CLIENT_NUMBER_NAME_KEY)) {
            String firstName = mGlobalSharedPreferences.getString(FINGERPRINT_USER_INFOS_FIRST_NAME_KEY, "");
            String lastName = mGlobalSharedPreferences.getString(FINGERPRINT_USER_INFOS_LAST_NAME_KEY, "");
            String clientNumber = mGlobalSharedPreferences.getString(FINGERPRINT_USER_INFOS_CLIENT_NUMBER_NAME_KEY, "");
            return new FingerprintUserInfos(firstName, lastName, clientNumber);
        }
        return null;
    }

    public String getFirstUser() {
        return mGlobalSharedPreferences.getString(FIRST_USER_KEY, "");
    }

    /**
     * Serialized with Gson and also cached, so getUserIdentity and getPrimaryEmail see it without
     * parsing.
     */
    public void saveUserIdentity(Identity userIdentity) {
        this.userIdentity = userIdentity;
        mUserSharedPreferences.edit().putString(USER_IDENTITY_KEY, new Gson().toJson(userIdentity)).apply();
    }

    public void saveTutorialInfo(TutorialInfo tutorialInfo) {
        this.tutorialInfo = tutorialInfo;
        mUserSharedPreferences.edit().putString(TUTORIAL_INFO_KEY, new Gson().toJson(tutorialInfo)).apply();
    }

    /**
     * Kept in the global file together with the IV from saveEncryptIV, so both survive deleteData.
     */
    public void saveEncryptPassword(String secretMessage) {
        mGlobalSharedPreferences.edit().putString(SECRET_MESSAGE_KEY, secretMessage).apply();
    }

    public String getEncryptPassword() {
        return mGlobalSharedPreferences.getString(SECRET_MESSAGE_KEY, "");
    }

    /**
     * Returns the cached token when non-empty, otherwise the stored one, or "" when none is
     * stored. RetrofitBuilder's interceptor sends no Authorization header for "".
     */
    public String getToken() {
        if (!TextUtils.isEmpty(mToken)) {
            return mToken;
        }

        return mUserSharedPreferences.getString(TOKEN_KEY, "");
    }

    public String getUserId() {
        if (!TextUtils.isEmpty(mUserId)) {
            return mUserId;
        }

        return mUserSharedPreferences.getString(USER_ID_KEY, "");

    }

    public String getLogin() {
        if (!TextUtils.isEmpty(mLogin)) {
            return mLogin;
        }

        return mUserSharedPreferences.getString(USER_LOGIN_KEY, "");
    }

    /**
     * Uses only the in-memory identity set by saveUserIdentity. Unlike getUserIdentity, it does
     * not fall back to the stored JSON, so it returns null in a new process until an identity is
     * saved again.
     */
    public String getPrimaryEmail() {
        String primaryEmail = null;
        if (userIdentity != null) {
            primaryEmail = userIdentity.getPrimaryEmail();
        }
        return primaryEmail;
    }

    /**
     * The parsed result is not written back to the field, so while the field is null the stored
     * JSON is parsed again on each call. Malformed JSON is logged and yields null, as does a
     * missing key.
     */
    public Identity getUserIdentity() {
        if (userIdentity != null) {
            return userIdentity;
        }
        String userIdentityJson = mUserSharedPreferences.getString(USER_IDENTITY_KEY, "");

        if (!StringUtil.isNullOrEmpty(userIdentityJson)) {
            Identity identity = null;
            try {
                identity = new Gson().fromJson(userIdentityJson, Identity.class);
            } catch (JsonSyntaxException e) {
                XLogger.e(e);
            }

            return identity;
        }

        return null;
    }

    /**
     * Same lookup as getUserIdentity: the cached object first, then the stored JSON parsed anew on
     * each call, with null when it is missing or malformed.
     */
    public TutorialInfo getTutorialInfo() {
        if (tutorialInfo != null) {
            return tutorialInfo;
        }

        String tutorialInfoJson = mUserSharedPreferences.getString(TUTORIAL_INFO_KEY, "");

        if (!StringUtil.isNullOrEmpty(tutorialInfoJson)) {
            TutorialInfo info = null;
            try {
                info = new Gson().fromJson(tutorialInfoJson, TutorialInfo.class);
            } catch (JsonSyntaxException e) {
                XLogger.e(e);
            }

            return info;
        }

        return null;
    }

    /**
     * Adds the id to the global viewed set. The key is removed in one commit, then the set is
     * written in a second commit; commit blocks until the value is stored. An id already present
     * leaves the set's content unchanged.
     */
    public void setTutorialAsViewed(String userId) {
        Set<String> set = mGlobalSharedPreferences.getStringSet(USER_VIEWED_TUTORIAL_KEY, new HashSet<>());
        if (!set.contains(userId)) {
            set.add(userId);
        }
        mGlobalSharedPreferences.edit().remove(USER_VIEWED_TUTORIAL_KEY).commit();
        mGlobalSharedPreferences.edit().putStringSet(USER_VIEWED_TUTORIAL_KEY, set).commit();
    }

    /**
     * Works on a copy of the stored set, removes the id if present and writes the copy back; an id
     * not in the set just rewrites the same content.
     */
    public void resetTutorialViewedFlag(String userId) {
        Set<String> set = new HashSet<>(mGlobalSharedPreferences.getStringSet(USER_VIEWED_TUTORIAL_KEY, new HashSet<>()));
        if (set.contains(userId)) {
            set.remove(userId);
        }
        mGlobalSharedPreferences.edit().putStringSet(USER_VIEWED_TUTORIAL_KEY, set).apply();
    }

    /**
     * Keyed by getUserId, so the answer depends on the user currently saved. Viewed ids stay in
     * the global file after deleteData, so a user who logs in again is still marked.
     */
    public boolean isTutorialViewed() {
        String userId = getUserId();
        Set<String> set = mGlobalSharedPreferences.getStringSet(USER_VIEWED_TUTORIAL_KEY, new HashSet<>());
        return set.contains(userId);
    }

    /**
     * Stored in the auth file, so deleteData drops it too; isUserKeptLoggedIn also needs a token.
     */
    public void setKeepUserLoggedIn() {
        mUserSharedPreferences.edit().putBoolean(KEEP_LOGGED_IN_KEY, true).apply();
    }

    public void removeKeepUserLoggedIn() {
        mUserSharedPreferences.edit().remove(KEEP_LOGGED_IN_KEY).apply();
    }

    /**
     * Both active-offer flags live in the auth file and read false when unset or after deleteData.
     */
    public void setHasActiveProductISP(boolean isHasActiveProductISP) {
        mUserSharedPreferences.edit().putBoolean(HAS_ACTIVE_PRODUCT_ISP, isHasActiveProductISP).apply();
    }

    public boolean isHasActiveProductISP() {
        return mUserSharedPreferences.getBoolean(HAS_ACTIVE_PRODUCT_ISP, false);
    }

    public void setHasActiveInternetOffer(boolean isHasActiveInternetOffer) {
        mUserSharedPreferences.edit().putBoolean(HAS_ACTIVE_INTERNET_OFFER, isHasActiveInternetOffer).apply();
    }

    public boolean isHasActiveInternetOffer() {
        return mUserSharedPreferences.getBoolean(HAS_ACTIVE_INTERNET_OFFER, false);
    }

    /**
     * getLastSavedProductList returns 0 when nothing was saved; deleteData resets it to that.
     */
    public void setLastSavedProductList(long lastSaved) {
        mUserSharedPreferences.edit().putLong(LAST_SAVED_PRODUCTS, lastSaved).apply();
    }

    public long getLastSavedProductList() {
        return mUserSharedPreferences.getLong(LAST_SAVED_PRODUCTS, 0);
    }

    /**
     * Clears only the auth file; fingerprint data, the encrypted password, the IV and
     * tutorial-viewed ids remain. The fields are reset to "" and null so the getters fall through
     * to the now-empty preferences instead of returning stale cached values.
     */
    public void deleteData() {
        mUserSharedPreferences.edit().clear().apply();

        mToken = mUserId = mLogin = "";
        userIdentity = null;
        tutorialInfo = null;
    }

    public void saveCustomerType(String customerType) {
        mUserSharedPreferences.edit().putString(CUSTOMER_TYPE_KEY, customerType).apply();
    }

    public String getCustomerType() {
        return mUserSharedPreferences.getString(CUSTOMER_TYPE_KEY, "");
    }

    /**
     * Needs a tutorial with a non-empty list and a customer type exactly equal to "WIBOX"
     * (case-sensitive). getTutorialInfo is called up to three times, and each call may parse JSON
     * while nothing is cached.
     */
    public boolean isWiBoxCustomerAndHasTutorial() {
        return getTutorialInfo() != null
                && getTutorialInfo().getList() != null
                && !getTutorialInfo().getList().isEmpty()
                && "WIBOX".equals(getCustomerType());
    }

    /**
     * Logged in means a non-empty token, cached or stored; the keep-logged-in flag is not checked
     * here.
     */
    public boolean isUserLoggedIn() {
        return !StringUtil.isNullOrEmpty(this.getToken());
    }

    /**
     * Both the flag and a token are required, so a flag left in place without a token still gives
     * false.
     */
    public boolean isUserKeptLoggedIn() {
        return mUserSharedPreferences.getBoolean(KEEP_LOGGED_IN_KEY, false) && !TextUtils.isEmpty(getToken());
    }

    /**
     * Stored in the global file, so the choice is kept after deleteData.
     */
    public void setUsingFingerPrint(boolean isUsing) {
        mGlobalSharedPreferences.edit().putBoolean(USING_FINGER_PRINT, isUsing).apply();
    }

    public boolean isUsingFingerPrint() {
        return mGlobalSharedPreferences.getBoolean(USING_FINGER_PRINT, false);
    }

    public void saveEncryptIV(String iv) {
        mGlobalSharedPreferences.edit().putString(IV_KEY, iv).apply();
    }

    public String getEncryptIV() {
        return mGlobalSharedPreferences.getString(IV_KEY, "");
    }

    /**
     * Copies the stored set before adding, and writes only when add returns true, that is, when
     * the login was not yet present.
     */
    public void saveUserNotShowWelcomeFingerPrint(String login) {
        Set<String> set = new HashSet<>(mGlobalSharedPreferences.getStringSet(LIST_USER_NOT_SHOW_WELCOME_FINGER_PRINT, new HashSet<>()));
        if (set.add(login)) {
            mGlobalSharedPreferences.edit().putStringSet(LIST_USER_NOT_SHOW_WELCOME_FINGER_PRINT, set).apply();
        }
    }

    public boolean isUserNotShowWelcomeFingerPrint(String login) {
        Set<String> set = mGlobalSharedPreferences.getStringSet(LIST_USER_NOT_SHOW_WELCOME_FINGER_PRINT, new HashSet<>());
        return set.contains(login);
    }

    /**
     * Only ever set to true; no method here clears it, and deleteData leaves the global file
     * alone.
     */
    public void saveFingerPrintUnavailable() {
        mGlobalSharedPreferences.edit().putBoolean(FINGER_PRINT_UNAVAILABLE, true).apply();
    }

    public boolean isFingerPrintUnavailable() {
        return mGlobalSharedPreferences.getBoolean(FINGER_PRINT_UNAVAILABLE, false);
    }

}
