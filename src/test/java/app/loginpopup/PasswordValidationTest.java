/*
 * Pins down PasswordValidation by example. isValid2 accepts 8 to 20 characters with at least two
 * character classes. It rejects whitespace, a character outside its allowed set, and the run of
 * eight equal letters in "aaaaaaaa1". hasLetterAndDigit needs an ASCII letter and a digit anywhere
 * in the string.
 */
package app.loginpopup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PasswordValidationTest {

    @Test
    public void anyTwoCharacterClassesWithinEightToTwentyPass() {
        assertTrue(PasswordValidation.isValid2("abcdefg1"));
        assertTrue(PasswordValidation.isValid2("ab!cd#ef"));
        // Exactly 20 characters, the upper bound; the too-long case below adds one more.
        assertTrue(PasswordValidation.isValid2("Abcdefgh1234567890!?"));
    }

    @Test
    public void eachBrokenRuleRejectsThePassword() {
        assertFalse("one class", PasswordValidation.isValid2("abcdefgh"));
        // Four characters, under eight even with three classes.
        assertFalse("too short", PasswordValidation.isValid2("Abc1"));
        assertFalse("too long", PasswordValidation.isValid2("Abcdefgh1234567890!?x"));
        assertFalse("whitespace", PasswordValidation.isValid2("Abcd efg1"));
        // Nine characters and two classes, so only the run of eight a's is left to reject it.
        assertFalse("eight repeats", PasswordValidation.isValid2("aaaaaaaa1"));
        // Long enough with three classes; only the trailing non-ASCII character rejects it.
        assertFalse("outside the alphabet", PasswordValidation.isValid2("Abcdefg1\u4e2d"));
    }

    @Test
    public void letterAndDigitNeedOneAsciiLetterAndOneDigit() {
        assertTrue(PasswordValidation.hasLetterAndDigit("1a"));
        assertTrue(PasswordValidation.hasLetterAndDigit("!!Z!!9"));
        assertFalse(PasswordValidation.hasLetterAndDigit("abcdef"));
        assertFalse(PasswordValidation.hasLetterAndDigit("123456"));
        // The first character is outside ASCII, so it does not count as the letter even with a
        // digit present.
        assertFalse(PasswordValidation.hasLetterAndDigit("\u00e91"));
        // Empty input has neither a letter nor a digit and gives false rather than an error.
        assertFalse(PasswordValidation.hasLetterAndDigit(""));
    }
}
