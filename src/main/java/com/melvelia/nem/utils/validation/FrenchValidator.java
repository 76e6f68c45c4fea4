/*
 * Phone validator whose single pattern is the French entry of the phone-number patterns held by
 * StaticDataProvider.
 */
package com.melvelia.nem.utils.validation;

import android.content.Context;

import com.melvelia.nem.ui.splash.domain.StaticDataProvider;
import com.melvelia.nem.ui.splash.domain.data.Pattern;

public class FrenchValidator extends AbsPhoneNumberValidator {

    /**
     * Constructeur du validateur d'un numéro de téléphone français
     *
     * @param context   context
     */
    public FrenchValidator(Context context) {
        super(context);
    }

    @Override
    protected Pattern getPartten() {
        // The lookup runs on every validation call, so the pattern is read afresh each time rather
        // than kept in this object.
        return StaticDataProvider.Companion.getInstance(context).getPhoneNumberPattern().getFrench().getPattern();
    }

}
