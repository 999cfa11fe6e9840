package platform;

import android.content.Context;
import android.content.SharedPreferences;

import app.callback5.ActivityResultListener;

import prefs.PrefsJsonHelper;

/**
 * A third-party account the user signs in with (QQ, WeChat, Google, ...): what it is called, the
 * token and open id its sign-in left in the platforms' preferences, and how a sign-in starts.
 */
public abstract class ThirdPartyPlatform {

    public final Context mContext;
    /** Where the platforms keep their tokens, each under its own keys. */
    public final SharedPreferences mPrefs;
    /** The scope a caller asks the platform's sign-in for; none: the platform's own. */
    public String mCustomPlatformScope;

    public ThirdPartyPlatform(Context context) {
        mContext = context;
        mPrefs = PrefsJsonHelper.getPreferences("third_party_platform");
    }

    public abstract String getDisplayName();

    /** The platform's name in the login requests, e.g. "qq2.0" or "weixin". */
    public abstract String getName();

    public abstract String getToken();

    public abstract String getOpenId();

    public abstract boolean isAvailable();

    public abstract boolean isLogined();

    public abstract void logout();

    public abstract void login(Context context, ActivityResultListener listener);

    public abstract void login(Context context, ActivityResultListener listener, int requestCode);

    public abstract int getPlatformId();

    /** The platform's place among the sign-in options. */
    public abstract int getPlatformSequence();

    /** The refresh token of the sign-in; platforms that give none have "". */
    public String getRefreshToken() {
        return "";
    }

    public String getCustomPlatformScope() {
        return mCustomPlatformScope;
    }
}
