/*
 * Checks password strength with a Passay validator that the static initializer builds once and
 * shares through the validator field. isValid2 runs the full rule set. hasLetterAndDigit is a
 * separate, lighter scan that needs only one ASCII letter and one digit. allowedCharacters
 * supplies the alphabet for the AllowedCharacterRule. Each static method asks PatchProxy first and
 * uses its value whenever that value differs from the PatchProxyResult.class marker.
 */
package app.loginpopup;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.passay.AllowedCharacterRule;
import org.passay.CharacterCharacteristicsRule;
import org.passay.CharacterRule;
import org.passay.EnglishCharacterData;
import org.passay.LengthRule;
import org.passay.PasswordData;
import org.passay.PasswordUtils;
import org.passay.PasswordValidator;
import org.passay.RepeatCharacterRegexRule;
import org.passay.Rule;
import org.passay.RuleResult;
import org.passay.RuleResultDetail;

public class PasswordValidation {
    /**
     * Assigned only at the end of the static block, after all five rules are built.
     */
    public static PasswordValidator validator;

    static {
        try {
            List<Rule> ruleList = new ArrayList<>();
            CharacterCharacteristicsRule ccr = new CharacterCharacteristicsRule();
            ccr.getRules().add(new CharacterRule(EnglishCharacterData.Digit, 1));
            ccr.getRules().add(new CharacterRule(EnglishCharacterData.Special, 1));
            ccr.getRules().add(new CharacterRule(EnglishCharacterData.UpperCase, 1));
            ccr.getRules().add(new CharacterRule(EnglishCharacterData.LowerCase, 1));
            // Passes when at least 2 of the 4 classes above appear at least once. For example,
            // "abcdefg1" has lowercase and a digit and passes, while "abcdefgh" has only lowercase
            // and fails.
            ccr.setNumberOfCharacteristics(2);
            AllowedCharacterRule allowedCharacterRule = new AllowedCharacterRule(allowedCharacters());
            LengthRule lengthRule = new LengthRule(8, 20);
            // Rejects a run of 8 or more of the same character, such as "aaaaaaaa".
            RepeatCharacterRegexRule repeatCharacterRegexRule = new RepeatCharacterRegexRule(8);
            Rule whitespace = new PasswordValidation.WhitespaceRule();
            ruleList.add(ccr);
            ruleList.add(lengthRule);
            ruleList.add(whitespace);
            ruleList.add(repeatCharacterRegexRule);
            ruleList.add(allowedCharacterRule);
            validator = new PasswordValidator(ruleList);
        } catch (Exception e) {
        }

    }

    public PasswordValidation() {
    }

    /**
     * Concatenates Passay's alphabetical, digit and special character sets, in that order, into
     * one array whose length is the sum of the three.
     */
    public static char[] allowedCharacters() {
        Object result = PatchProxy.apply((Object)null, PasswordValidation.class, "1");
        if (result != PatchProxyResult.class) {
            return (char[])result;
        } else {
            char[] alphabetical = EnglishCharacterData.Alphabetical.getCharacters().toCharArray();
            char[] digit = EnglishCharacterData.Digit.getCharacters().toCharArray();
            char[] special = EnglishCharacterData.Special.getCharacters().toCharArray();
            char[] merged = new char[alphabetical.length + digit.length + special.length];
            System.arraycopy(alphabetical, 0, merged, 0, alphabetical.length);
            System.arraycopy(digit, 0, merged, alphabetical.length, digit.length);
            // Each copy starts where the previous set ended, so the three sets sit back to back
            // with no gap or overlap.
            System.arraycopy(special, 0, merged, alphabetical.length + digit.length, special.length);
            return merged;
        }
    }

    /**
     * Returns the validator's verdict over all five rules. For example, "Abcdefg1" passes, while
     * "abc 1234" fails at least the whitespace rule.
     */
    public static boolean isValid2(String password) {
        Object result = PatchProxy.applyOneRefs(password, (Object)null, PasswordValidation.class, "3");
        if (result != PatchProxyResult.class) {
            return (Boolean)result;
        } else {
            try {
                RuleResult validate = validator.validate(new PasswordData(password));
                return validate.isValid();
            } catch (Exception e) {
                return true;
            }
        }
    }

    // True once the password contains at least one ASCII letter and one ASCII digit
    public static boolean hasLetterAndDigit(String password) {
        Object result = PatchProxy.applyOneRefs(password, (Object)null, PasswordValidation.class, "2");
        if (result != PatchProxyResult.class) {
            return (Boolean)result;
        } else {
            int len = password.length();
            boolean alpha = false;
            boolean digit = false;

            // Scans from the last character backward and returns as soon as both flags are set.
            // For "ab1", index 2 sets digit and index 1 sets alpha, so the method returns true
            // there. An empty string skips the loop and returns false.
            while (--len >= 0) {
                char ch = password.charAt(len);
                boolean isDigit = ch >= '0' && ch <= '9';
                // Only ASCII ranges count, so letters such as 'é' and digits from other scripts
                // set neither flag.
                boolean isAlpha = ch >= 'a' && ch <= 'z' || ch >= 'A' && ch <= 'Z';
                alpha = isAlpha || alpha;
                digit = isDigit || digit;
                if (alpha && digit) {
                    return true;
                }
            }
            return false;
        }
    }

    // Rejects passwords containing tab, line feed, vertical tab, form feed, carriage return or space
    public static class WhitespaceRule implements Rule {
        public static final String whitespaceChars = new String(new byte[]{9, 10, 11, 12, 13, 32}, Charset.forName("UTF-8"));

        @Override
        public RuleResult validate(PasswordData passwordData) {
            Object result = PatchProxy.applyOneRefs(passwordData, this, PasswordValidation.WhitespaceRule.class, "1");
            if (result != PatchProxyResult.class) {
                return (RuleResult)result;
            } else {
                String test = passwordData.getPassword();
                // Counts the characters of the password that appear in whitespaceChars. Any count
                // above zero fails the rule with detail code ILLEGAL_WHITESPACE.
                int length = PasswordUtils.getMatchingCharacters(whitespaceChars, test).length();
                if (length == 0) {
                    return new RuleResult(true);
                } else {
                    return new RuleResult(false, new RuleResultDetail("ILLEGAL_WHITESPACE", null));
                }
            }
        }
    }
}
