/*
 * Checks address fields: an empty value is reported with the required-field message. Otherwise the
 * value must match the single address pattern from StaticDataProvider.
 */
package com.melvelia.nem.ui.common.view.address.validators

import android.content.Context
import com.melvelia.nem.R
import com.melvelia.nem.ui.splash.domain.StaticDataProvider
import com.melvelia.nem.ui.splash.domain.data.Pattern

class AddressValidator(context: Context, validatorErrorHandler: IValidatorErrorHandler) : AndValidator(context, validatorErrorHandler) {
    override fun getPattern(): List<Pattern> {
        val pattern = ArrayList<Pattern>()
        // When the provider has no address pattern, the list stays empty and any non-empty value
        // passes.
        StaticDataProvider.getInstance(mApplicationContext).addressPattern?.let {
            pattern.add(it)
        }
        return pattern
    }

    override fun addEmptyExceptionIfNeed(): String {
        return mApplicationContext.getString(R.string.form_field_required)
    }
}
