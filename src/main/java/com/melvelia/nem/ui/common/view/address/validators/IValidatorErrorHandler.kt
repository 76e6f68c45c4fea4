/*
 * Receives validation failures from the validators, one at a time or as a list.
 */
package com.melvelia.nem.ui.common.view.address.validators

import com.melvelia.nem.utils.validation.FieldValidationException

interface IValidatorErrorHandler {

    fun handleValidatorException(fieldException: FieldValidationException): Boolean

    fun handleValidatorException(fieldExceptions: List<@JvmSuppressWildcards FieldValidationException>): Boolean {
        var handledResult = false
        fieldExceptions.forEach {
            // The call sits before || so every exception is handled, not just those up to the
            // first true. The result is true if any call returned true, and false for an empty
            // list.
            handledResult = handleValidatorException(it) || handledResult
        }
        return handledResult
    }
}
