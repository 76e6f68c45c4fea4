/*
 * Checks a password against an optional server-supplied pattern and records any mismatch in a
 * caller-owned error list rather than throwing. A null pattern skips the check.
 */
package com.melvelia.nem.ui.productdetail.emails.detail.changepassword.domain;

import com.melvelia.nem.ui.splash.domain.data.Pattern;
import com.melvelia.nem.utils.validation.FieldValidationException;
import com.melvelia.nem.utils.validation.PatternUtil;

import java.util.List;

public class EmailPasswordValidator {

    /**
     * Only the static method is meant to be used, so construction fails even when reached through
     * reflection.
     */
    private EmailPasswordValidator(){
        throw new AssertionError("No instance allowed");
    }

    /**
     * Errors are appended, so one list can collect failures from several fields before the caller
     * checks it; the field id is copied into the exception unchanged.
     */
    public static void validatePassword(Pattern pattern, int field, String password, List<FieldValidationException> errorList){
        if (pattern != null &&
                PatternUtil.patternIsNotMatched(password, pattern.getMatch())) {

            errorList.add(new FieldValidationException(field, pattern.getMessage()));
        }
    }
}
