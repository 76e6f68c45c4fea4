package com.melvelia.nem.utils.validation;

import java.util.List;
import java.util.regex.Pattern;

public class PatternUtil {

    /**
     * Do not allow to call constructor directly
     */
    private PatternUtil() {
        // Throwing also blocks instantiation through reflection.
        throw new AssertionError("No instance allowed");
    }

    /**
     * Compare value to pattern.
     * @param value - checked value
     * @param pattern - regex pattern
     * @return - value matched pattern or not
     */
    public static boolean patternIsNotMatched(String value, String pattern) {
        // The regex is compiled again on every call. matches() requires the entire value to match:
        // "abc" against "b" is not a match.
        return !Pattern.compile(pattern).matcher(value).matches();
    }

    /**
     * Compare value to pattern.
     * @param value - checked value
     * @param pattern - regex pattern
     * @return - value matched pattern or not
     */
    public static boolean patternIsMatched(String value, String pattern) {
        return Pattern.compile(pattern).matcher(value).matches();
    }

    /**
     * Validate input vlaue by specific pattern.
     * If value doesn't match pattern - raise new FieldValidationException
     *
     * @param pattern             - specific pattern
     * @param fieldIdentifyId     - field identifier
     * @param valueToValidate     - value to validate
     * @param listToCollectErrors - collect list for all field's exceptions
     */
    public static void validateByPattern(com.melvelia.nem.ui.splash.domain.data.Pattern pattern, int fieldIdentifyId, String valueToValidate, List<FieldValidationException> listToCollectErrors) {
        // Adds to the list only on failure. A valid value leaves the list untouched.
        if (patternIsNotMatched(valueToValidate, pattern.getMatch())) {
            FieldValidationException validationException = new FieldValidationException(fieldIdentifyId, pattern.getMessage());
            listToCollectErrors.add(validationException);
        }
    }
}
