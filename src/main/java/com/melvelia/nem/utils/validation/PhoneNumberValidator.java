/*
 * Accepts a phone number if it fully matches any of the configured patterns, returning an
 * exception instead of throwing when none match.
 */
package com.melvelia.nem.utils.validation;

import android.content.Context;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.splash.domain.StaticDataProvider;

import java.util.List;

public class PhoneNumberValidator {

    private PhoneNumberValidator() {
        // no instance allowed
    }

    public static FieldValidationException validateGeneralPhoneNumber(String phoneNumber, Context context) {
        FieldValidationException validationException = null;

        // With an empty list the loop never runs and null is returned, so the number is accepted.
        List<com.melvelia.nem.ui.splash.domain.data.Pattern> patterns = StaticDataProvider.Companion.getInstance(context).getPhoneNumberPatternList();

        for (com.melvelia.nem.ui.splash.domain.data.Pattern pattern : patterns) {

            if (!PatternUtil.patternIsNotMatched(phoneNumber, pattern.getMatch())) {
                // PhoneNumber is valid
                validationException = null;
                // The first matching pattern ends the search and clears any exception set by
                // earlier patterns.
                break;
            } else {
                // The message is the same string resource whichever pattern failed, so only the
                // field id and text matter, not which pattern was last.
                validationException = new FieldValidationException(R.id.FIELD_IDENTIFY_PHONE_NUMBER, context.getString(R.string.voip_invalid_phone_number));
            }
        }

        return validationException;
    }
}
