/*
 * A stateless checker used through one shared instance; its Result tells only whether an illegal
 * character was found, not which one.
 */
package checker;

import app.loginpopup.PasswordValidation;

/** Checks a password for characters it may not hold: any outside the alphabet PasswordValidation allows. */
public final class IllegalCharChecker {
    public static final IllegalCharChecker INSTANCE = new IllegalCharChecker();

    public Result check(String password) {
        // Rebuilt from the allowed character array on every call.
        String allowed = new String(PasswordValidation.allowedCharacters());
        for (int i = 0; i < password.length(); i++) {
            // Stops at the first character missing from the allowed set; an empty password passes.
            if (allowed.indexOf(password.charAt(i)) < 0) {
                return new Result(true);
            }
        }
        return new Result(false);
    }

    public static final class Result {
        private final boolean illegal;

        Result(boolean illegal) {
            this.illegal = illegal;
        }

        public boolean isIllegal() {
            return illegal;
        }
    }
}
