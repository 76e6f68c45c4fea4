/*
 * Zip code validator for AndValidator whose rule list is the single zip pattern held by
 * StaticDataProvider, or nothing when that pattern is absent.
 */
package com.melvelia.nem.ui.productdetail.voip.emergencycity.modify

import android.content.Context
import com.melvelia.nem.ui.common.view.address.validators.AndValidator
import com.melvelia.nem.ui.common.view.address.validators.IValidatorErrorHandler
import com.melvelia.nem.ui.splash.domain.StaticDataProvider
import com.melvelia.nem.ui.splash.domain.data.Pattern

class ZipCodeValidator constructor(context: Context, validatorErrorHandler: IValidatorErrorHandler)
    : AndValidator(context, validatorErrorHandler) {

    /**
     * Returns an empty list rather than null when the provider has no zip pattern.
     */
    override fun getPattern(): MutableList<Pattern> {
        val pattern = StaticDataProvider.getInstance(mApplicationContext).zipCodePattern
        return if (pattern != null) {
            mutableListOf(pattern)
        }else ArrayList()
    }

    override fun addEmptyExceptionIfNeed(): String {
        return ""
    }

}
