/*
 * Supplies an AndValidator with the zip code pattern held by StaticDataProvider, plus the
 * required-field message used for empty input.
 */
package com.melvelia.nem.ui.common.view.address.validators

import android.content.Context
import com.melvelia.nem.R
import com.melvelia.nem.ui.splash.domain.StaticDataProvider
import com.melvelia.nem.ui.splash.domain.data.Pattern
import java.util.ArrayList

class ZipcodeValidator(context: Context, validatorErrorHandler: IValidatorErrorHandler) : AndValidator(context, validatorErrorHandler) {
    override fun getPattern(): List<Pattern> {
            val staticDataProvider = StaticDataProvider.getInstance(mApplicationContext)
            val zipCodePattern = staticDataProvider.zipCodePattern
            // When the static data holds no zip code pattern, an empty list is returned rather
            // than a list holding null.
            return if (zipCodePattern != null) mutableListOf(zipCodePattern) else ArrayList()
        }

    override fun addEmptyExceptionIfNeed(): String {
        return mApplicationContext.getString(R.string.form_field_required)
    }
}
