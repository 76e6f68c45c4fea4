/*
 * Requires a non-empty email that matches at least one of the email patterns held by
 * StaticDataProvider.
 */
package com.melvelia.nem.ui.common.view.address.validators

import android.content.Context
import com.melvelia.nem.R
import com.melvelia.nem.ui.splash.domain.StaticDataProvider
import com.melvelia.nem.ui.splash.domain.data.Pattern

open class EmailValidator(context: Context, validatorErrorHandler: IValidatorErrorHandler) :
    NorValidator(context, validatorErrorHandler) {
    override fun getPattern(): List<Pattern>? {
        // A null list makes the regex step accept any non-empty value.
        return StaticDataProvider.getInstance(mApplicationContext).emailRegexPattern
    }

    override fun addEmptyExceptionIfNeed(): String {
        return mApplicationContext.getString(R.string.form_field_required)
    }
}
