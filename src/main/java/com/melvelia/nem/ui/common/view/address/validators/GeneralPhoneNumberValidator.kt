/*
 * Requires a non-empty phone number that matches the shortNumber, french or international pattern.
 */
package com.melvelia.nem.ui.common.view.address.validators

import android.content.Context
import com.melvelia.nem.R
import com.melvelia.nem.ui.splash.domain.StaticDataProvider
import com.melvelia.nem.ui.splash.domain.data.Pattern

class GeneralPhoneNumberValidator(context: Context, validatorErrorHandler: IValidatorErrorHandler) :
    NorValidator(context, validatorErrorHandler) {
    override fun getPattern(): List<Pattern> {
        val pattern = ArrayList<Pattern>()
        // The insertion order decides the error text. A value that matches none of the patterns
        // gets international's message, or the message of the last present pattern before it. If
        // all three are absent, the empty list accepts everything.
        StaticDataProvider.getInstance(mApplicationContext).phoneNumberPattern?.shortNumber?.pattern?.let {
            pattern.add(it)
        }
        StaticDataProvider.getInstance(mApplicationContext).phoneNumberPattern?.french?.pattern?.let {
            pattern.add(it)
        }
        StaticDataProvider.getInstance(mApplicationContext).phoneNumberPattern?.international?.pattern?.let {
            pattern.add(it)
        }
        return pattern
    }

    override fun addEmptyExceptionIfNeed(): String {
        return mApplicationContext.getString(R.string.form_field_required)
    }
}
