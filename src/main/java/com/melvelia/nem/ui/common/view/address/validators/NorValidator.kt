/*
 * Accepts a value that matches at least one pattern.
 */
package com.melvelia.nem.ui.common.view.address.validators

import android.content.Context
import com.melvelia.nem.utils.validation.FieldValidationException
import com.melvelia.nem.utils.validation.PatternUtil

abstract class NorValidator(context: Context, validatorErrorHandler: IValidatorErrorHandler) :
    AbsValidator(context, validatorErrorHandler) {

    override fun validateByRegex(fieldId: Int, value: String): Boolean {
        // Each miss replaces the pending exception, so when nothing matches, the message from the
        // last pattern is reported. Example: with patterns A and B both missing, B's message is
        // sent.
        var exception: FieldValidationException? = null
        if (mPatterns != null) {
            for (it in mPatterns!!) {
                if (!PatternUtil.patternIsNotMatched(value, it.match)) {
                    // A match discards any exception from earlier misses, and the value is
                    // accepted.
                    exception = null
                    break
                }
                exception = FieldValidationException(fieldId, it.message)
            }
            if (exception != null) {
                mValidatorErrorHandler.handleValidatorException(exception)
                return false
            }
            // Reached on a match or with an empty list, where the loop never sets an exception.
            return true
        }
        return true
    }
}
