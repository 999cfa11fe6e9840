package tracking;

import com.velbeno.utility.Log;

/** Logs each third-party sign-in a platform saves: which platform, and until when it holds. */
public final class LoginRecorder {

    public static final LoginRecorder INSTANCE = new LoginRecorder();

    private LoginRecorder() {
    }

    /** The token and open id are not written to the log. */
    public void record(String platform, String openId, String token, String expires) {
        Log.i("LoginRecorder", platform + " signed in, open id " + (openId == null ? "none" : "given")
                + ", expires " + expires);
    }
}
