/*
 * Accepts a value that matches the frenchFix phone pattern.
 */
package com.melvelia.nem.ui.common.view.address.validators

import android.content.Context
import com.melvelia.nem.ui.splash.domain.StaticDataProvider
import com.melvelia.nem.ui.splash.domain.data.Pattern

class FrenchFixValidator(context: Context, validatorErrorHandler: IValidatorErrorHandler) : NorValidator(context, validatorErrorHandler) {
    override fun getPattern(): List<Pattern> {
        val pattern = ArrayList<Pattern>()
        // If the pattern is absent, the list is empty and every value passes.
        StaticDataProvider.getInstance(mApplicationContext).phoneNumberPattern?.frenchFix?.pattern?.let {
            pattern.add(it)
        }
        return pattern
    }

    override fun addEmptyExceptionIfNeed(): String {
        // A blank message makes the field optional: an empty value goes straight to the pattern
        // check.
        return ""
    }
}
