package com.melvelia.nem.ui.common.view.address.validators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melvelia.nem.R;
import com.melvelia.nem.utils.validation.FieldValidationException;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A 400 answer of the address forms names the failing fields: each server validator maps to the
 * input that shows its message, an unknown one to id 0, and a body that is not JSON to no error.
 */
public class ServerValidatorHelperTest {

    @Test
    public void eachServerValidatorGoesToItsFieldInServerOrder() {
        String body = "[{\"validator\":\"firstName\",\"message\":\"a\"},{\"validator\":\"lastName\",\"message\":\"b\"},"
                + "{\"validator\":\"address1\",\"message\":\"c\"},{\"validator\":\"address2\",\"message\":\"d\"},"
                + "{\"validator\":\"city\",\"message\":\"e\"},{\"validator\":\"zipCode\",\"message\":\"f\"},"
                + "{\"validator\":\"civility\",\"message\":\"g\"},{\"validator\":\"siren\",\"message\":\"h\"}]";

        List<String> fields = new ArrayList<>();
        for (FieldValidationException e : ServerValidatorHelper.getFieldExceptions(body)) {
            fields.add(e.getFieldId() + ":" + e.getMessage());
        }

        assertEquals(Arrays.asList(
                R.id.inputlayout_your_first_name + ":a",
                R.id.inputlayout_your_last_name + ":b",
                R.id.inputlayout_address_1 + ":c",
                R.id.inputlayout_address_2 + ":d",
                R.id.inputlayout_city + ":e",
                R.id.inputlayout_zip + ":f",
                R.id.swt_no_spection + ":g",
                "0:h"), fields);
    }

    @Test
    public void aBodyThatIsNotJsonGivesNoFieldError() {
        assertTrue(ServerValidatorHelper.getFieldExceptions("<html>Bad Request</html>").isEmpty());
    }
}
