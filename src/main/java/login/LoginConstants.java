package login;

/** The log tag of the login code. */
public final class LoginConstants {
    public static final String TAG = "Login";

    private LoginConstants() {
    }
}
