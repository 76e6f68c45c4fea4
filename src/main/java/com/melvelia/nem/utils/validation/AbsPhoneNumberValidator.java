/*
 * Base for phone-number checks: a subclass supplies one Pattern holding a regex and a message.
 * getPhoneValidationException turns a mismatch into a FieldValidationException tagged with the
 * phone field id. validate throws that exception, while gatherValidationExceptionIfHas appends it
 * to a caller's list so several fields can be reported together.
 */
package com.melvelia.nem.utils.validation;

import android.content.Context;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.splash.domain.data.Pattern;

import java.util.List;

public abstract class AbsPhoneNumberValidator {

    protected Context context;

    public AbsPhoneNumberValidator(Context context) {
        this.context = context;
    }

    public void validate(String phone) throws FieldValidationException {
        FieldValidationException exceptionByPartten = getPhoneValidationException(phone);
        if (exceptionByPartten != null) {
            throw exceptionByPartten;
        }
    }

    public void gatherValidationExceptionIfHas(String phone, List<FieldValidationException> exceptions) {
        FieldValidationException exceptionByPartten = getPhoneValidationException(phone);
        if (exceptionByPartten != null) {
            exceptions.add(exceptionByPartten);
        }
    }

    public FieldValidationException getPhoneValidationException(String phone) {
        Pattern partten = getPartten();
        // With no pattern available the check is skipped and any number passes.
        if (partten != null) {
            // The whole string must match; e.g. with regex "\\d{10}" the input "0612" fails and
            // yields an exception carrying the pattern's message.
            if (PatternUtil.patternIsNotMatched(phone, partten.getMatch())) {
                return new FieldValidationException(R.id.FIELD_IDENTIFY_PHONE_NUMBER, partten.getMessage());
            }
        }
        return null;
    }

    /**
     * get partten to validate input from datasource
     *
     * @return partten for validation
     */
    protected abstract Pattern getPartten();

}
