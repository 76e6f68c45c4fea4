/*
 * Requires a non-empty first name that matches every first-name pattern from StaticDataProvider.
 */
package com.melvelia.nem.ui.common.view.address.validators

import android.content.Context
import com.melvelia.nem.R
import com.melvelia.nem.ui.splash.domain.StaticDataProvider
import com.melvelia.nem.ui.splash.domain.data.Pattern

class FirstNameValidator(context: Context, validatorErrorHandler: IValidatorErrorHandler) : AndValidator(context, validatorErrorHandler) {
    override fun getPattern(): List<Pattern>? {
        // A null list from the provider lets any non-empty first name pass.
        return StaticDataProvider.getInstance(mApplicationContext).firstNamePattern
    }

    override fun addEmptyExceptionIfNeed(): String {
        return mApplicationContext.getString(R.string.form_field_required)
    }
}
