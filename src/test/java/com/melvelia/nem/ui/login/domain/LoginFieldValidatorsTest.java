/*
 * Tests for the static validateUsername and validatePassword entry points. Each one appends
 * FieldValidationException objects to a list the caller supplies instead of throwing. The helpers
 * pass a fresh list per call and flatten it through describe into "fieldId:message" strings in the
 * order the errors were added. Each test loads its rules into the shared StaticDataProvider first.
 * The checkRegex argument is the caller's switch for the pattern step.
 */
package com.melvelia.nem.ui.login.domain;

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
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The sign-in fields: an empty value is required, then the login/password regex of the static data
 * is checked, unless the caller turns the regex off or no pattern is configured.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFieldValidatorsTest {

    /**
     * Compared as literal text, so it must equal exactly what the validators report for an empty
     * value.
     */
    private static final String REQUIRED = "Ce champ est obligatoire";
    // The two patterns disagree, so a validator reading the other field's rule is caught.
    private static final String RULES = "{'controls':{"
            + "'login':{'pattern':{'match':'[a-z.]{3,}','message':'Identifiant invalide'}},"
            + "'password':{'pattern':{'match':'[0-9]{4,}','message':'Mot de passe invalide'}}}}";

    private final Context context = RuntimeEnvironment.getApplication();

    private static void staticData(String json) {
        StaticDataProvider.Companion.updateStatic(new Gson().fromJson(json, StaticResponse.class));
    }

    /**
     * A new list per call keeps one assertion's errors out of the next.
     */
    private List<String> username(String value, boolean checkRegex) {
        List<FieldValidationException> errors = new ArrayList<>();
        UsernameValidator.validateUsername(context, value, checkRegex, errors);
        return describe(errors);
    }

    private List<String> password(String value, boolean checkRegex) {
        List<FieldValidationException> errors = new ArrayList<>();
        PasswordValidator.validatePassword(context, value, checkRegex, errors);
        return describe(errors);
    }

    private static List<String> describe(List<FieldValidationException> errors) {
        List<String> result = new ArrayList<>();
        for (FieldValidationException e : errors) {
            result.add(e.getFieldId() + ":" + e.getMessage());
        }
        return result;
    }

    @Test
    public void anEmptyValueIsRequiredAndThenAlsoFailsTheRegex() {
        staticData(RULES);

        // Unlike the address validators, the required error does not stop the check here: "" also
        // fails '[a-z.]{3,}', so two entries come back, the required one first.
        assertEquals(Arrays.asList(R.id.edt_username + ":" + REQUIRED, R.id.edt_username + ":Identifiant invalide"),
                username("", true));
        assertEquals(Arrays.asList(R.id.edt_password + ":" + REQUIRED, R.id.edt_password + ":Mot de passe invalide"),
                password("", true));
    }

    @Test
    public void eachFieldIsCheckedAgainstItsOwnStaticPattern() {
        staticData(RULES);

        // "camille.durand" is lowercase letters and a dot, three or more characters. "1234" fails
        // the login rule, yet the same value passes the password rule '[0-9]{4,}'.
        assertEquals(Collections.emptyList(), username("camille.durand", true));
        assertEquals(Collections.singletonList(R.id.edt_username + ":Identifiant invalide"), username("1234", true));
        assertEquals(Collections.emptyList(), password("1234", true));
        assertEquals(Collections.singletonList(R.id.edt_password + ":Mot de passe invalide"), password("camille", true));
    }

    @Test
    public void withTheRegexCheckOffAValueFailingThePatternPasses() {
        staticData(RULES);

        // Values that failed their pattern in the previous test pass once checkRegex is false.
        assertEquals(Collections.emptyList(), username("1234", false));
        assertEquals(Collections.emptyList(), password("camille", false));
    }

    @Test
    public void withoutAConfiguredPatternTheRegexCheckIsSkipped() {
        staticData("{'controls':{}}");

        // "?!" fails both configured patterns, so it passes only because no pattern is present.
        assertEquals(Collections.emptyList(), username("?!", true));
        assertEquals(Collections.emptyList(), password("?!", true));
    }
}
