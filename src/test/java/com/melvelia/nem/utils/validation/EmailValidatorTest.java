/*
 * Robolectric tests of EmailValidator's static entry points, which share one rule set.
 * getValidationException returns the error or null, validateEmail throws it, and
 * gatherInvalidEmailExceptionIfHas appends it to a list. validateAntiSpamEmail throws for the
 * anti-spam field. Each test first loads RULES, or an empty control set, into the shared
 * StaticDataProvider. antiSpamError turns the throwing anti-spam call into a nullable message.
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
 * Email rules from the static data: the regular list (pattern, pattern2, pattern3) accepts on any
 * match and otherwise reports the last pattern's message; the anti-spam entry point checks a value
 * starting with "@" against pattern4 only.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailValidatorTest {

    // pattern4 is not anchored on "@", so a plain address it accepts shows which list was used.
    private static final String RULES = "{'controls':{'email':{"
            + "'pattern':{'match':'[a-z]+@melvelia[.]fr','message':'m1'},"
            + "'pattern2':{'match':'[a-z]+@nem[.]fr','message':'m2'},"
            + "'pattern3':{'match':'[0-9]+@nem[.]fr','message':'m3'},"
            + "'pattern4':{'match':'.*[.]fr','message':'m4'}}}}";

    /**
     * Robolectric's application, passed to every EmailValidator call.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static void staticData(String json) {
        StaticDataProvider.Companion.updateStatic(new Gson().fromJson(json, StaticResponse.class));
    }

    /**
     * Returns null when the address is accepted. Every rejection must carry FIELD_IDENTIFY_EMAIL
     * as its field id.
     */
    private String antiSpamError(String email) {
        try {
            EmailValidator.validateAntiSpamEmail(email, context);
            return null;
        } catch (FieldValidationException e) {
            assertEquals(R.id.FIELD_IDENTIFY_EMAIL, e.getFieldId());
            return e.getMessage();
        }
    }

    @Test
    public void anyPatternOfTheRegularListAcceptsTheEmail() {
        staticData(RULES);

        assertNull(EmailValidator.getValidationException("jean@melvelia.fr", context));
        assertNull(EmailValidator.getValidationException("123@nem.fr", context));
    }

    @Test
    public void whenNoPatternMatchesTheLastPatternsMessageIsThrownOrGathered() throws Exception {
        staticData(RULES);

        try {
            EmailValidator.validateEmail("jean@autre.fr", context);
            fail("an address matching no pattern must be rejected");
        } catch (FieldValidationException e) {
            assertEquals(R.id.FIELD_IDENTIFY_EMAIL, e.getFieldId());
            assertEquals("m3", e.getMessage());
        }
        EmailValidator.validateEmail("jean@nem.fr", context);

        List<FieldValidationException> errors = new ArrayList<>();
        // A passing address leaves the list unchanged, and a failing one adds exactly one error
        // carrying the last pattern's message.
        EmailValidator.gatherInvalidEmailExceptionIfHas("jean@nem.fr", context, errors);
        assertEquals(0, errors.size());
        EmailValidator.gatherInvalidEmailExceptionIfHas("jean@autre.fr", context, errors);
        assertEquals(1, errors.size());
        assertEquals("m3", errors.get(0).getMessage());
    }

    @Test
    public void withoutEmailRulesEveryEmailPasses() throws Exception {
        staticData("{'controls':{}}");

        // With no rules, a non-address passes, and so does an "@" value on the anti-spam path
        // without pattern4.
        assertNull(EmailValidator.getValidationException("pas un email", context));
        EmailValidator.validateAntiSpamEmail("@pas un domaine", context);
    }

    @Test
    public void antiSpamInputStartingWithAtIsCheckedAgainstPattern4Only() {
        staticData(RULES);

        // '.*[.]fr' accepts "@autre.fr". "@autre.com" reports m4, not m3, showing the regular list
        // was not used.
        assertNull(antiSpamError("@autre.fr"));
        assertEquals("m4", antiSpamError("@autre.com"));
    }

    @Test
    public void antiSpamInputNotStartingWithAtUsesTheRegularList() {
        staticData(RULES);

        assertNull(antiSpamError("jean@melvelia.fr"));
        // pattern4 would accept it, but it is not part of the regular list.
        assertEquals("m3", antiSpamError("jean@autre.fr"));
    }
}
