/*
 * Requires a non-empty last name that matches every pattern in the provider's namePattern list.
 */
package com.melvelia.nem.ui.common.view.address.validators

import android.content.Context
import com.melvelia.nem.R
import com.melvelia.nem.ui.splash.domain.StaticDataProvider
import com.melvelia.nem.ui.splash.domain.data.Pattern

class LastNameValidator(context: Context, validatorErrorHandler: IValidatorErrorHandler) : AndValidator(context, validatorErrorHandler) {
    override fun getPattern(): List<Pattern>? {
        // A null list lets any non-empty value pass.
        return StaticDataProvider.getInstance(mApplicationContext).namePattern
    }

    override fun addEmptyExceptionIfNeed(): String {
        return mApplicationContext.getString(R.string.form_field_required)
    }
}
