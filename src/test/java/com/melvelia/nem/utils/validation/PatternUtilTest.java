/*
 * Plain JUnit tests of PatternUtil's whole-value regex checks, which take the value first and the
 * regex second. They also cover validateByPattern, which adds an error with the given field id and
 * the Pattern's message only when the value fails.
 */
package com.melvelia.nem.utils.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melvelia.nem.ui.splash.domain.data.Pattern;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class PatternUtilTest {

    @Test
    public void theWholeValueMustMatchNotASubstring() {
        // "b" occurs inside "abc" yet counts as not matched, so a substring find is not enough.
        assertTrue(PatternUtil.patternIsNotMatched("abc", "b"));
        assertFalse(PatternUtil.patternIsNotMatched("b", "b"));
        assertFalse(PatternUtil.patternIsMatched("abc", "b"));
        assertTrue(PatternUtil.patternIsMatched("abc", "a.c"));
    }

    @Test
    public void validateByPatternAppendsTheRuleMessageOnlyOnFailure() {
        Pattern zip = new Pattern();
        zip.setMatch("[0-9]{5}");
        zip.setMessage("Code postal invalide");
        List<FieldValidationException> errors = new ArrayList<>();
        // A pre-existing error shows that validateByPattern appends and never clears the list.
        errors.add(new FieldValidationException(1, "earlier"));

        PatternUtil.validateByPattern(zip, 7, "75011", errors);
        assertEquals(1, errors.size());

        // "7501" has four digits, so '[0-9]{5}' fails and the error takes id 7 and the rule's
        // message.
        PatternUtil.validateByPattern(zip, 7, "7501", errors);
        assertEquals(2, errors.size());
        assertEquals("earlier", errors.get(0).getMessage());
        assertEquals(7, errors.get(1).getFieldId());
        assertEquals("Code postal invalide", errors.get(1).getMessage());
    }
}
