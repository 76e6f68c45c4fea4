/*
 * Supplies AbsPhoneNumberValidator with the short-number pattern read from StaticDataProvider.
 */
package com.melvelia.nem.utils.validation

import android.content.Context
import com.melvelia.nem.ui.splash.domain.StaticDataProvider
import com.melvelia.nem.ui.splash.domain.data.Pattern

class PhoneShortNumberValidator(context: Context) : AbsPhoneNumberValidator(context) {

    override fun getPartten(): Pattern? {
        // Returns null if the phone pattern, its short-number entry or that entry's pattern is
        // missing.
        return StaticDataProvider.getInstance(context).phoneNumberPattern?.shortNumber?.pattern
    }
}
