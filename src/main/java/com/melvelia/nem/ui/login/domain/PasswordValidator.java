/*
 * Checks a password field and appends errors tied to the password input to the caller's list
 * rather than throwing.
 */
package com.melvelia.nem.ui.login.domain;

import android.content.Context;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.splash.domain.StaticDataProvider;
import com.melvelia.nem.ui.splash.domain.data.Pattern;
import com.melvelia.nem.utils.validation.FieldValidationException;
import com.melvelia.nem.utils.validation.PatternUtil;

import java.util.List;

public class PasswordValidator {

  private PasswordValidator() {
    // Throwing here also blocks instantiation through reflection.
    throw new AssertionError("No instance allowed");
  }

  public static void validatePassword(Context context, String value, boolean isCheckRegex, List<FieldValidationException> errors) {
    // value must be non-null. The two checks are independent, so an empty value with regex
    // checking on can add two errors.
    if (value.isEmpty()) {
      errors.add(
          new FieldValidationException(R.id.edt_password,
              context.getString(R.string.form_field_required)));
    }
    if (isCheckRegex) {
      Pattern pattern = StaticDataProvider.Companion.getInstance(context).getPasswordRegexPattern();
      // With no configured pattern the regex check is skipped and only emptiness is enforced.
      if (pattern != null && PatternUtil.patternIsNotMatched(value, pattern.getMatch())) {
        errors.add(
            new FieldValidationException(R.id.edt_password,
                pattern.getMessage()));
      }
    }
  }
}
