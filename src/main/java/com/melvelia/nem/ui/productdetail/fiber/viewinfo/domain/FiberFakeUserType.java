/*
 * Keeps one process-wide instance that stores a fake user type in private shared preferences and
 * maps it to one of two raw JSON responses. Reading the raw type also toggles the stored value, so
 * successive reads alternate.
 */
package com.melvelia.nem.ui.productdetail.fiber.viewinfo.domain;

import android.content.Context;
import android.content.SharedPreferences;

import com.melvelia.nem.R;

public class FiberFakeUserType {

    //Will fake the User Type
    public static final int USER_COVAGE = 1;
    public static final int USER_ALTITUDE = 2;

    public static final String KEY_USER_TYPE = "user_type";
    public static final String PREFERENCE_NAME = "fake_user_type";

    private Context mContext;
    private SharedPreferences preferences;

    private static FiberFakeUserType instance;

    private FiberFakeUserType(Context pContext) {
        mContext = pContext;
        preferences = mContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Creates the instance lazily. The context from the first call is the one kept, and later
     * arguments are ignored.
     */
    public static FiberFakeUserType getInstance(Context pContext) {

        if (instance == null) {
            instance = new FiberFakeUserType(pContext);
        }

        return instance;
    }

    public void setUserType(int pType) {
        preferences.edit().putInt(KEY_USER_TYPE, pType).apply();
    }

    public int getRawUserType() {
        // A missing key defaults to USER_COVAGE, and any value other than USER_COVAGE takes the
        // else branch. Example: a stored 1 returns fiber_response and stores 2.
        int userType = preferences.getInt(KEY_USER_TYPE, USER_COVAGE);
        int rawResponseType = 0;
        if (userType == USER_COVAGE) {
            rawResponseType = R.raw.fiber_response;
            setUserType(USER_ALTITUDE);
        } else {
            rawResponseType = R.raw.fiber_response_attitude;
            setUserType(USER_COVAGE);
        }
        return rawResponseType;
    }

}
