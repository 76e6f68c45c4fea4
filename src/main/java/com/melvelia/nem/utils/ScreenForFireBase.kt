/*
 * Lists the form-validation and failure events that are reported per screen. Each entry carries a
 * screen id, screen name, content type and error text. The entries are grouped by feature area:
 * VOIP, BAL, account info, SAT buy and login. In every entry the id and the name hold the same
 * string.
 */
package com.melvelia.nem.utils

/**
 * error is a var on enum singletons, so assigning it changes the value for every later use of that
 * constant for the rest of the process.
 */
enum class ScreenForFireBase(val screenId: String, val screenName: String, val contentType: String, var error: String) {

    //region Forward Mail
    VOIP_FORWARD_EMAIL("VOIP",
            screenName = "VOIP",
            contentType = "Renvoi - email format error",
            error = "Wrong e-mail format"

    ),
    //endregion

    //region VOIP
    VOIP_ADD_BLOCK_NUMBER("VOIP",
            screenName = "VOIP",
            contentType = "Block number - wrong format",
            error = "Wrong number format"
    ),

    /**
     * Shares its error text with VOIP_ADD_BLOCK_NUMBER; only contentType tells the two events
     * apart.
     */
    VOIP_FORWARD_UNAVAILABLE("VOIP",
            screenName = "VOIP",
            contentType = "Renvoi hors service - wrong format",
            error = "Wrong number format"
    ),
    //endregion

    //region BAL
    BAL_OUT_OF_OFFICE_DATE("BAL",
            screenName = "BAL",
            contentType = "Absence - wrong date",
            error = "Wrong date"

    ),
    /**
     * The two out-of-office size checks differ only in contentType and error, naming body or
     * subject.
     */
    BAL_OUT_OF_OFFICE_BODY("BAL",
            screenName = "BAL",
            contentType = "Absence - wrong body size",
            error = "Wrong body size"
    ),
    BAL_OUT_OF_OFFICE_SUBJECT("BAL",
            screenName = "BAL",
            contentType = "Absence - wrong subject size",
            error = "Wrong subject size"
    ),
    BAL_ANTISPAM_ADD_EMAIL("BAL",
            screenName = "BAL",
            contentType = "Antispam - wrong email format",
            error = "Wrong fomat email"
    ),
    /**
     * BAL_ADD_NEW_FREE_EMAIL_PASSWORD_FORMAT reuses this error text, so contentType is what
     * separates password-change failures from free-email failures.
     */
    BAL_CHANGE_PASSWORD_FORMAT("BAL",
            screenName = "BAL",
            contentType = "Password change - wrong format",
            error = "Wrong password format"
    ),
    BAL_CHANGE_PASSWORD_CONSISTENT("BAL",
            screenName = "BAL",
            contentType = "Password change - confirm not same",
            error = "Not same password"
    ),
    BAL_ADD_NEW_FREE_EMAIL_EMAIL_FORMAT("BAL",
            screenName = "BAL",
            contentType = "Add free email - wrong email format",
            error = "Wrong email format"
    ),
    BAL_ADD_NEW_FREE_EMAIL_PASSWORD_FORMAT("BAL",
            screenName = "BAL",
            contentType = "Add free email - wrong password format",
            error = "Wrong password format"
    ),
    BAL_ADD_NEW_FREE_EMAIL_PASSWORD_CONSISTENT("BAL",
            screenName = "BAL",
            contentType = "Add free email - not same password",
            error = "Not same password"
    ),

    //endregion

    //region ACCOUNT - INFO
    ACC_INFO_CHANGE_PASSWORD_FORMAT("Account - info",
            screenName = "Account - info",
            contentType = "Password change - wrong format",
            error = "Wrong password format"
    ),
    /**
     * Uses the same contentType and error as BAL_CHANGE_PASSWORD_CONSISTENT; only screenId and
     * screenName differ, so reports from the two screens are split by screen.
     */
    ACC_INFO_CHANGE_PASSWORD_CONSISTENT("Account - info",
            screenName = "Account - info",
            contentType = "Password change - confirm not same",
            error = "Not same password"
    ),
    //endregion

    //region SAT - buy error
    SAT_BUY("SAT - buy error",
            screenName = "SAT - buy error",
            contentType = "buy error",
            error = "Buy error"
    ),
    //endregion

    //region LOGIN - fingerprint error
    LOGIN_FINGER_PRINT("LOGIN - fingerprint error",
            screenName = "LOGIN - fingerprint error",
            contentType = "fingerprint error",
            error = "fingerprint error"
    ),
    //endregion
}
