/*
 * Base of the field validators. validate rejects an empty value when the subclass supplies a
 * required-field message, and otherwise hands the value to validateByRegex. That step checks the
 * value against patterns that getPattern supplies. Each failure reaches the error handler as a
 * FieldValidationException tagged with the field id.
 */
package com.melvelia.nem.ui.common.view.address.validators

import android.content.Context
import com.melvelia.nem.ui.splash.domain.data.Pattern
import com.melvelia.nem.utils.StringUtil
import com.melvelia.nem.utils.validation.FieldValidationException

abstract class AbsValidator(val mApplicationContext: Context, val mValidatorErrorHandler: IValidatorErrorHandler) {

    /**
     * getPattern runs on first access only, so later changes in the provider's patterns are not
     * seen by this instance.
     */
    val mPatterns by lazy { getPattern() }

    abstract fun getPattern(): List<Pattern>?

    abstract fun addEmptyExceptionIfNeed(): String

    abstract fun validateByRegex(fieldId: Int, value: String): Boolean

    open fun validate(fieldId: Int, value: String): Boolean {
        // A blank message marks the field optional: an empty value skips this check and still goes
        // through the regex step.
        if (addEmptyExceptionIfNeed().isNotBlank() && StringUtil.isNullOrEmpty(value)) {
            // report that the field is required
            val exception = FieldValidationException(fieldId, addEmptyExceptionIfNeed())
            mValidatorErrorHandler.handleValidatorException(exception)
            return false
        }
        return validateByRegex(fieldId, value)
    }
}
