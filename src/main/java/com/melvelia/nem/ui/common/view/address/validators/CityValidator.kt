/*
 * Requires a non-empty city value that matches every city pattern from StaticDataProvider.
 */
package com.melvelia.nem.ui.common.view.address.validators

import android.content.Context
import com.melvelia.nem.R
import com.melvelia.nem.ui.splash.domain.StaticDataProvider
import com.melvelia.nem.ui.splash.domain.data.Pattern

class CityValidator(context: Context, validatorErrorHandler: IValidatorErrorHandler) : AndValidator(context, validatorErrorHandler) {
    override fun getPattern(): List<Pattern>? {
       // The provider's list is used as is; if it is null, the regex step accepts any non-empty
       // value.
       return StaticDataProvider.getInstance(mApplicationContext).cityPattern
    }

    override fun addEmptyExceptionIfNeed(): String {
        return mApplicationContext.getString(R.string.form_field_required)
    }
}
