/*
 * Validates an email address against the list of patterns loaded from StaticDataProvider when the
 * presenter is created. validateEmail throws a CompositeFieldException listing the failures.
 * handleFieldException turns that exception into an error shown on the email field. Subclasses
 * drive the order: call validateEmail with the trimmed input, catch the exception and pass it to
 * handleFieldException.
 */
package com.melvelia.nem.ui.genericviews.inputemail;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.productdetail.emails.detail.changepassword.domain.data.ValidatorResponse;
import com.melvelia.nem.ui.splash.domain.StaticDataProvider;
import com.melvelia.nem.ui.splash.domain.data.Pattern;
import com.melvelia.nem.utils.validation.CompositeFieldException;
import com.melvelia.nem.utils.validation.FieldValidationException;
import com.melvelia.nem.utils.validation.PatternUtil;

import java.util.LinkedList;
import java.util.List;

public class InputEmailPresenter extends AbsPresenter<InputEmailView> {

    protected List<Pattern> mEmailPatterns;

    public InputEmailPresenter(final InputEmailView view, final AbsFragment fragment) {
        super(view, fragment);
        mEmailPatterns = StaticDataProvider.Companion.getInstance(fragment.getContext()).getEmailRegexPattern();
    }

    protected void handleFieldException(final CompositeFieldException exception) {
        // Only the first exception whose field id is the email field is shown; any others, and
        // exceptions for other fields, are ignored.
        if (isContainException(exception)) {
            for (final FieldValidationException fieldException : exception.getFieldExceptions()) {
                if (fieldException.getFieldId() == R.id.edt_email) {
                    mView.showEmailValidatorError(fieldException.getMessage());
                    return;
                }
            }
        }
    }


    /**
     * Treats null and a zero-length array alike as "no error".
     */
    protected static boolean isContainValidatorError(final ValidatorResponse[] error) {
        return error != null && error.length > 0;
    }

    protected static boolean isContainException(final CompositeFieldException exception) {
        return exception != null && exception.getFieldExceptions() != null && !exception.getFieldExceptions().isEmpty();
    }

    protected void validateEmail(final String email) throws CompositeFieldException {
        // The previous error is cleared first, so a successful validation leaves the field without
        // an error.
        mView.clearEmailValidatorErrorMessage();
        final List<FieldValidationException> fieldExceptions = new LinkedList<>();
        // The email is valid as soon as one pattern matches
        for (final Pattern p : mEmailPatterns) {
            // Each pattern the email fails adds its own message. With patterns [A, B], an email
            // failing A but matching B collects A's message, then clears it at B and stops, so
            // nothing is thrown.
            if (PatternUtil.patternIsNotMatched(email, p.getMatch())) {
                fieldExceptions.add(new FieldValidationException(R.id.edt_email, p.getMessage()));
            }
            if (PatternUtil.patternIsMatched(email, p.getMatch())) {
                fieldExceptions.clear();
                break;
            }
        }

        // If the pattern list is empty the loop adds nothing and any email passes.
        if (!fieldExceptions.isEmpty()) {
            throw new CompositeFieldException(fieldExceptions);
        }

    }
}
