/*
 * Turns a server validation error body, a JSON array of ValidatorResponse objects, into
 * FieldValidationException objects keyed by the layout id of the form field each message belongs
 * to. A body that fails to parse is logged and gives an empty list.
 */
package com.melvelia.nem.ui.common.view.address.validators;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.melvelia.nem.R;
import com.melvelia.nem.ui.productdetail.emails.detail.changepassword.domain.data.ValidatorResponse;
import com.melvelia.nem.utils.XLogger;
import com.melvelia.nem.utils.validation.FieldValidationException;

import java.util.ArrayList;
import java.util.List;

public class ServerValidatorHelper {

  /**
   * The private constructor leaves only the static method for callers.
   */
  private ServerValidatorHelper() {

  }

  public static List<FieldValidationException> getFieldExceptions(String errorBody) {
    List<FieldValidationException> exceptions = new ArrayList();

    try {
      Gson gson = new Gson();
      // Gson returns null for a null or empty body, and the next check turns that into an empty
      // result.
      ValidatorResponse[] validatorResponseList = gson.fromJson(errorBody, ValidatorResponse[].class);
      if (validatorResponseList == null) {
        return exceptions;
      }
      for (ValidatorResponse validatorResponse : validatorResponseList) {

        // Each validator name maps to one input layout. For example, an entry with validator
        // "city" becomes an exception tied to R.id.inputlayout_city and carries the server's
        // message.
        switch (validatorResponse.getValidator()) {

          case "firstName":
            exceptions.add(new FieldValidationException(R.id.inputlayout_your_first_name, validatorResponse.getMessage()));
            break;

          case "lastName":
            exceptions.add(new FieldValidationException(R.id.inputlayout_your_last_name, validatorResponse.getMessage()));
            break;

          case "address1":
            exceptions.add(new FieldValidationException(R.id.inputlayout_address_1, validatorResponse.getMessage()));
            break;

          case "address2":
            exceptions.add(new FieldValidationException(R.id.inputlayout_address_2, validatorResponse.getMessage()));
            break;

          case "city":
            exceptions.add(new FieldValidationException(R.id.inputlayout_city, validatorResponse.getMessage()));
            break;

          case "zipCode":
            exceptions.add(new FieldValidationException(R.id.inputlayout_zip, validatorResponse.getMessage()));
            break;

          case "civility":
            exceptions.add(new FieldValidationException(R.id.swt_no_spection, validatorResponse.getMessage()));
            break;

          // Validator names not listed above keep their message but get field id 0, so no server
          // message is dropped.
          default:
            exceptions.add(new FieldValidationException(0, validatorResponse.getMessage()));
            break;
        }
      }
    } catch (JsonSyntaxException e) {
      // Only JSON syntax errors are caught here. Parsing fails before any entry is added, so the
      // returned list is empty.
      XLogger.e(e);
    }
    return exceptions;
  }

}
