/*
 * Tests the phone validators against static data loaded into the app's shared StaticDataProvider.
 * Robolectric supplies the application context that the validators and the string resource lookup
 * need. Each test first replaces the static data with Gson-parsed JSON, so no test depends on what
 * an earlier one loaded. The `error` helper turns the throwing `validate` call into a nullable
 * message, which keeps the assertions short.
 */
package com.melvelia.nem.utils.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.Context;

import com.google.gson.Gson;
import com.melvelia.nem.R;
import com.melvelia.nem.ui.splash.domain.StaticDataProvider;
import com.melvelia.nem.ui.splash.domain.data.StaticResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Phone numbers of the VoIP forwarding and blocked-number screens: FrenchValidator and
 * PhoneShortNumberValidator read one static pattern each (no pattern: every number passes);
 * PhoneNumberValidator accepts a fixed, mobile or international number with a generic message.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneNumberValidatorsTest {

    /**
     * Worked cases: "0812345678" matches french (0, then 8, then eight digits). "3179" matches
     * only shortNumber (3, then three digits).
     */
    private static final String RULES = "{'controls':{'phoneNumber':{"
            + "'french':{'pattern':{'match':'0[1-9][0-9]{8}','message':'francais'}},"
            + "'frenchFix':{'pattern':{'match':'0[1-5][0-9]{8}','message':'fixe'}},"
            + "'frenchMobile':{'pattern':{'match':'0[67][0-9]{8}','message':'mobile'}},"
            + "'international':{'pattern':{'match':'[+][0-9]{11}','message':'international'}},"
            + "'shortNumber':{'pattern':{'match':'[1-9][0-9]{1,5}','message':'court'}}}}}";

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The provider's static data is shared state. Each test must call this before it builds a
     * validator.
     */
    private static void staticData(String json) {
        StaticDataProvider.Companion.updateStatic(new Gson().fromJson(json, StaticResponse.class));
    }

    /**
     * Null means the number passed. A failure also asserts that the exception names the phone
     * number field, so every failing case checks that too.
     */
    private static String error(AbsPhoneNumberValidator validator, String phone) {
        try {
            validator.validate(phone);
            return null;
        } catch (FieldValidationException e) {
            assertEquals(R.id.FIELD_IDENTIFY_PHONE_NUMBER, e.getFieldId());
            return e.getMessage();
        }
    }

    @Test
    public void frenchValidatorThrowsOrGathersTheFrenchPatternMessage() {
        staticData(RULES);
        FrenchValidator validator = new FrenchValidator(context);

        assertNull(error(validator, "0812345678"));
        assertEquals("francais", error(validator, "3179"));

        // The gather method adds to the caller's list instead of throwing. The list accumulates
        // across calls, so its size goes from 0 to 1.
        List<FieldValidationException> errors = new ArrayList<>();
        validator.gatherValidationExceptionIfHas("0812345678", errors);
        assertEquals(0, errors.size());
        validator.gatherValidationExceptionIfHas("3179", errors);
        assertEquals(1, errors.size());
        assertEquals("francais", errors.get(0).getMessage());
    }

    @Test
    public void shortNumberValidatorUsesTheShortNumberPattern() {
        staticData(RULES);
        PhoneShortNumberValidator validator = new PhoneShortNumberValidator(context);

        assertNull(error(validator, "3179"));
        // The leading 0 is outside [1-9], and ten digits exceed the one-plus-five that shortNumber
        // allows.
        assertEquals("court", error(validator, "0812345678"));
    }

    @Test
    public void withoutAPatternEveryNumberPasses() {
        staticData("{'controls':{'phoneNumber':{'french':{}}}}");
        assertNull(error(new FrenchValidator(context), "abc"));

        staticData("{'controls':{}}");
        assertNull(error(new PhoneShortNumberValidator(context), "abc"));
    }

    @Test
    public void generalNumberAcceptsFixedMobileOrInternationalWithAGenericMessage() {
        staticData(RULES);

        // "0123456789" fits frenchFix, "0612345678" fits frenchMobile, and "+33123456789" fits
        // international (plus sign, then eleven digits).
        assertNull(PhoneNumberValidator.validateGeneralPhoneNumber("0123456789", context));
        assertNull(PhoneNumberValidator.validateGeneralPhoneNumber("0612345678", context));
        assertNull(PhoneNumberValidator.validateGeneralPhoneNumber("+33123456789", context));

        // "3179" fits none of the three. The expected message comes from the app's string
        // resource, not from any pattern's message.
        FieldValidationException error = PhoneNumberValidator.validateGeneralPhoneNumber("3179", context);
        assertEquals(R.id.FIELD_IDENTIFY_PHONE_NUMBER, error.getFieldId());
        assertEquals(context.getString(R.string.voip_invalid_phone_number), error.getMessage());
    }

    @Test
    public void generalNumberWithoutPatternsPasses() {
        staticData("{'controls':{}}");

        assertNull(PhoneNumberValidator.validateGeneralPhoneNumber("abc", context));
    }
}
