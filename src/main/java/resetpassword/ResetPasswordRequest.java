package resetpassword;

import java.util.HashMap;
import java.util.Map;

import app.callback5.ActivityResultListener;

/**
 * What the password reset screen is opened with: its params (country_code, phone, mail, platform)
 * and who hears how it ended.
 */
public class ResetPasswordRequest {
    public final Map<String, String> params = new HashMap<>();
    public ActivityResultListener callback;
}
