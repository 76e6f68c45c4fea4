/*
 * Robolectric tests that run each address and contact validator through the shared check helper.
 * Each test first loads a rule set into StaticDataProvider with staticData, then builds validators
 * that all report through the one handler. The handler records every error as "fieldId:message" in
 * reported. The provider keeps its rules as shared state, so a test that skipped staticData would
 * see whatever an earlier test loaded. The JSON with empty controls stands for static data that
 * carries no rules for these fields.
 */
package com.melvelia.nem.ui.common.view.address.validators;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.gson.Gson;
import com.melvelia.nem.R;
import com.melvelia.nem.ui.splash.domain.StaticDataProvider;
import com.melvelia.nem.ui.splash.domain.data.StaticResponse;
import com.melvelia.nem.utils.validation.FieldValidationException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The identity, address and contact form validators: a required field reports
 * R.string.form_field_required when empty; AND validators stop at the first failing rule; NOR
 * validators accept on any match and report only the last rule's message; no rule accepts any value.
 */
@RunWith(RobolectricTestRunner.class)
public class FieldValidatorsTest {

    /**
     * Rules are read by key: firstName and name have pattern, min and max; city has pattern and
     * min; the two phone kinds sit under phoneNumber. For example, "1" fails both '[A-Za-z -]*'
     * and '.{2,}' of firstName, which lets the tests see which failure is reported.
     */
    private static final String RULES = "{'controls':{"
            + "'firstName':{'pattern':{'match':'[A-Za-z -]*','message':'prenom caracteres'},"
            + "  'min':{'match':'.{2,}','message':'prenom court'},'max':{'match':'.{0,10}','message':'prenom long'}},"
            + "'name':{'pattern':{'match':'[A-Za-z -]*','message':'nom caracteres'},"
            + "  'min':{'match':'.{2,}','message':'nom court'},'max':{'match':'.{0,10}','message':'nom long'}},"
            + "'city':{'pattern':{'match':'[A-Za-z -]*','message':'ville caracteres'},"
            + "  'min':{'match':'.{2,}','message':'ville courte'}},"
            + "'zipCode':{'pattern':{'match':'[0-9]{5}','message':'code postal'}},"
            + "'address':{'pattern':{'match':'.{2,20}','message':'adresse'}},"
            + "'phoneNumber':{'frenchFix':{'pattern':{'match':'0[1-5][0-9]{8}','message':'fixe'}},"
            + "  'frenchMobile':{'pattern':{'match':'0[67][0-9]{8}','message':'mobile'}}},"
            + "'email':{'pattern':{'match':'[a-z]+@melvelia[.]fr','message':'m1'},"
            + "  'pattern2':{'match':'[a-z]+@nem[.]fr','message':'m2'},"
            + "  'pattern3':{'match':'[0-9]+@nem[.]fr','message':'m3'}}}}";

    /**
     * Robolectric's application, needed to build validators and to resolve
     * R.string.form_field_required.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Filled only by the handler and emptied by check before each validation, so it holds the
     * errors of one call.
     */
    private final List<String> reported = new ArrayList<>();
    /**
     * The single-exception overload is the one these tests record. The list overload runs the
     * interface's own default body, which Java reaches through DefaultImpls because the interface
     * is declared in Kotlin.
     */
    private final IValidatorErrorHandler handler = new IValidatorErrorHandler() {
        @Override
        public boolean handleValidatorException(FieldValidationException e) {
            // Same "id:message" shape that one() builds, so the expected and reported lists
            // compare as plain strings.
            reported.add(e.getFieldId() + ":" + e.getMessage());
            // This return value is not inspected here; check compares validate()'s own result
            // instead.
            return true;
        }

        @Override
        public boolean handleValidatorException(List<FieldValidationException> exceptions) {
            return IValidatorErrorHandler.DefaultImpls.handleValidatorException(this, exceptions);
        }
    };

    /**
     * Gson's default parse accepts the single-quoted JSON; the parsed StaticResponse replaces the
     * rules the provider serves.
     */
    private static void staticData(String json) {
        StaticDataProvider.Companion.updateStatic(new Gson().fromJson(json, StaticResponse.class));
    }

    /** Validates one value and returns what was reported to the form (one entry per error). */
    private List<String> check(AbsValidator validator, int fieldId, String value) {
        // Without this, errors from an earlier check in the same test would be counted again.
        reported.clear();
        boolean valid = validator.validate(fieldId, value);
        assertEquals("validate() result must agree with the reported errors", reported.isEmpty(), valid);
        // A copy is returned because the next check clears reported, which would otherwise empty a
        // list a test still holds.
        return new ArrayList<>(reported);
    }

    private static List<String> one(int fieldId, String message) {
        return Collections.singletonList(fieldId + ":" + message);
    }

    @Test
    public void anEmptyRequiredFieldReportsTheRequiredMessage() {
        staticData(RULES);
        // Taken from app resources, so the test follows the real resource text rather than a
        // literal.
        String required = context.getString(R.string.form_field_required);

        // An empty first name would also fail min ('.{2,}'), yet exactly one entry is expected, so
        // the required check ends validation before any static rule runs.
        assertEquals(one(R.id.edt_first_name, required), check(new FirstNameValidator(context, handler), R.id.edt_first_name, ""));
        assertEquals(one(R.id.edt_last_name, required), check(new LastNameValidator(context, handler), R.id.edt_last_name, ""));
        assertEquals(one(R.id.edt_village, required), check(new CityValidator(context, handler), R.id.edt_village, ""));
        assertEquals(one(R.id.edt_zip_code, required), check(new ZipcodeValidator(context, handler), R.id.edt_zip_code, ""));
        assertEquals(one(R.id.edt_address, required), check(new AddressValidator(context, handler), R.id.edt_address, ""));
        assertEquals(one(R.id.edt_email, required), check(new EmailValidator(context, handler), R.id.edt_email, ""));
    }

    @Test
    public void theFrenchPhoneFieldsAreOptional() {
        // No phone rules are loaded, so only the required behaviour is under test. Ids 1 and 2 are
        // arbitrary and are only echoed back in the report.
        staticData("{'controls':{}}");

        assertEquals(Collections.emptyList(), check(new FrenchFixValidator(context, handler), 1, ""));
        assertEquals(Collections.emptyList(), check(new FrenchMobileValidator(context, handler), 2, ""));
    }

    @Test
    public void anAndValidatorNeedsEveryRuleAndReportsOnlyTheFirstFailingOne() {
        staticData(RULES);
        FirstNameValidator validator = new FirstNameValidator(context, handler);

        // "Jean-Paul" has 9 characters, all letters or a hyphen, so it passes pattern, min
        // ('.{2,}') and max ('.{0,10}').
        assertEquals(Collections.emptyList(), check(validator, R.id.edt_first_name, "Jean-Paul"));
        // "1" breaks both the character rule and the minimum length: only the first rule is told.
        assertEquals(one(R.id.edt_first_name, "prenom caracteres"), check(validator, R.id.edt_first_name, "1"));
    }

    @Test
    public void aNorValidatorAcceptsAnyMatchingRuleAndOtherwiseReportsTheLastOne() {
        staticData(RULES);
        EmailValidator validator = new EmailValidator(context, handler);

        assertEquals(Collections.emptyList(), check(validator, R.id.edt_email, "jean@melvelia.fr"));
        assertEquals(Collections.emptyList(), check(validator, R.id.edt_email, "123@nem.fr"));
        assertEquals(one(R.id.edt_email, "m3"), check(validator, R.id.edt_email, "jean@autre.fr"));
    }

    @Test
    public void eachFieldIsCheckedAgainstItsOwnStaticRule() {
        staticData(RULES);

        // Each value breaks one rule of its own field: "A" is shorter than two characters, "7501"
        // has four digits, "0612345678" does not start 01 to 05, and "0123456789" does not start
        // 06 or 07. The field-specific message shows which key each validator read.
        assertEquals(one(5, "nom court"), check(new LastNameValidator(context, handler), 5, "A"));
        assertEquals(one(5, "ville courte"), check(new CityValidator(context, handler), 5, "A"));
        assertEquals(one(5, "code postal"), check(new ZipcodeValidator(context, handler), 5, "7501"));
        assertEquals(one(5, "adresse"), check(new AddressValidator(context, handler), 5, "A"));
        assertEquals(one(5, "fixe"), check(new FrenchFixValidator(context, handler), 5, "0612345678"));
        assertEquals(one(5, "mobile"), check(new FrenchMobileValidator(context, handler), 5, "0123456789"));
    }

    @Test
    public void withoutStaticRulesAnyNonEmptyValuePasses() {
        // With no rules loaded, these values, which would fail RULES, pass; only the required
        // check is left, and a non-empty value passes it.
        staticData("{'controls':{}}");

        List<String> none = Collections.emptyList();
        assertEquals(none, check(new FirstNameValidator(context, handler), 5, "1"));
        assertEquals(none, check(new LastNameValidator(context, handler), 5, "1"));
        assertEquals(none, check(new CityValidator(context, handler), 5, "1"));
        assertEquals(none, check(new ZipcodeValidator(context, handler), 5, "abc"));
        assertEquals(none, check(new AddressValidator(context, handler), 5, "1"));
        assertEquals(none, check(new FrenchFixValidator(context, handler), 5, "abc"));
        assertEquals(none, check(new FrenchMobileValidator(context, handler), 5, "abc"));
        assertEquals(none, check(new EmailValidator(context, handler), 5, "abc"));
    }
}
