/*
 * Requires a non-empty phone number that matches either the french or the shortNumber pattern.
 */
package com.melvelia.nem.ui.common.view.address.validators

import android.content.Context
import com.melvelia.nem.R
import com.melvelia.nem.ui.splash.domain.StaticDataProvider
import com.melvelia.nem.ui.splash.domain.data.Pattern

class FrenchNumberValidator(context: Context, validatorErrorHandler: IValidatorErrorHandler) : NorValidator(context, validatorErrorHandler) {
    override fun getPattern(): List<Pattern> {
        val pattern = ArrayList<Pattern>()
        // The order matters on failure: NorValidator reports the message of the last pattern
        // tried. That is shortNumber's message when it is present, and french's message when it is
        // not.
        StaticDataProvider.getInstance(mApplicationContext).phoneNumberPattern?.french?.pattern?.let {
            pattern.add(it)
        }
        StaticDataProvider.getInstance(mApplicationContext).phoneNumberPattern?.shortNumber?.pattern?.let {
            pattern.add(it)
        }

        return pattern
    }

    override fun addEmptyExceptionIfNeed(): String {
        return mApplicationContext.getString(R.string.form_field_required)
    }
}
