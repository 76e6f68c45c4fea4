package com.melvelia.nem.utils.validation;

import android.content.Context;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.splash.domain.StaticDataProvider;
import com.melvelia.nem.ui.splash.domain.data.Pattern;

import java.util.List;

public class EmailValidator {

    private EmailValidator() {
        // no instance allowed
    }

    /**
     * Effectue la vérification sur un mail
     * @param email
     * @param context
     * @throws FieldValidationException
     */
    public static void validateEmail(String email, Context context) throws FieldValidationException {
        FieldValidationException validationException = getValidationException(email, context);

        if (validationException != null) {
            throw validationException;

        }
    }

    /**
     * Validate svd below rules, for anti-spam
     * 1.  If input not start with "@" then check as normal
     * 2   If input start with "@" then only check 4th pattern
     * @param email
     * @param context
     * @throws FieldValidationException
     */
    public static void validateAntiSpamEmail(String email, Context context) throws FieldValidationException {
        FieldValidationException validationException;

        // Input starting with "@" skips the regular list and is checked only against
        // getEmailPattern4. Everything else uses the regular list, not the anti-spam list.
        if(email.startsWith("@")){
            validationException = getValidationEmailWithPattern4(email, context);
        }else{
            validationException = getValidationException(email, context);
        }
        if (validationException != null) {
            throw validationException;
        }
    }

    /**
     * Uses the regular pattern list. It appends to the caller's list rather than throwing.
     */
    public static void gatherInvalidEmailExceptionIfHas(String email, Context context, List<FieldValidationException> exceptions) {
        FieldValidationException ex = getValidationException(email, context);
        if (ex != null) {
            exceptions.add(ex);
        }
    }

    /**
     * Patterns are tried in list order and the email passes if any one matches. If none match, the
     * returned error carries the message of the last pattern tried. An empty list returns null, so
     * the email passes.
     */
    public static FieldValidationException getValidationException(String email, Context context){
        FieldValidationException validationException = null;

        List<Pattern> patterns = StaticDataProvider.Companion.getInstance(context).getEmailRegexPattern();

        for (Pattern pattern : patterns) {

            // patternIsNotMatched is negated, so this branch runs on a match.
            if (!PatternUtil.patternIsNotMatched(email, pattern.getMatch())) {
                // if mail is valid, do not try other patterns
                validationException = null;
                break;
            } else {
                // mail is invalid, will try other patterns.
                validationException = new FieldValidationException(R.id.FIELD_IDENTIFY_EMAIL, pattern.getMessage());
            }
        }

        return validationException;
    }

    /**
     * Same any-match rule as getValidationException, applied to the anti-spam pattern list.
     */
    public static FieldValidationException getValidationAntiSpamEmailException(String email, Context context){
        FieldValidationException validationException = null;

        List<Pattern> patterns = StaticDataProvider.Companion.getInstance(context).getEmailRegexAntiSpamPattern();

        for (Pattern pattern : patterns) {

            if (!PatternUtil.patternIsNotMatched(email, pattern.getMatch())) {
                // if mail is valid, do not try other patterns
                validationException = null;
                break;
            } else {
                // mail is invalid, will try other patterns.
                validationException = new FieldValidationException(R.id.FIELD_IDENTIFY_EMAIL, pattern.getMessage());
            }
        }

        return validationException;
    }

    /**
     * Returns null when getEmailPattern4 is null, so the input passes.
     */
    private static FieldValidationException getValidationEmailWithPattern4(String email, Context context){
        FieldValidationException validationException = null;

        Pattern pattern = StaticDataProvider.Companion.getInstance(context).getEmailPattern4();
        if(pattern != null){
            if(PatternUtil.patternIsNotMatched(email, pattern.getMatch())){
                validationException = new FieldValidationException(R.id.FIELD_IDENTIFY_EMAIL, pattern.getMessage());
            }
        }

        return validationException;
    }

}
