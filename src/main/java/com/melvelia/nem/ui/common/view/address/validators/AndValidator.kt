/*
 * Requires a value to match every pattern in turn.
 */
package com.melvelia.nem.ui.common.view.address.validators

import android.content.Context
import com.melvelia.nem.utils.validation.FieldValidationException
import com.melvelia.nem.utils.validation.PatternUtil

abstract class AndValidator(context: Context, validatorErrorHandler: IValidatorErrorHandler) :
    AbsValidator(context, validatorErrorHandler) {

    /**
     * The first pattern that fails stops the loop and reports that pattern's own message, so later
     * patterns are never checked. A null or empty pattern list returns true.
     */
    override fun validateByRegex(fieldId: Int, value: String): Boolean {
        mPatterns?.forEach {
            if (PatternUtil.patternIsNotMatched(value, it.match)) {
                val exception = FieldValidationException(fieldId, it.message)
                mValidatorErrorHandler.handleValidatorException(exception)
                return false
            }
        }
        return true
    }
}
