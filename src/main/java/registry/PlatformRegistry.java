package registry;

import android.content.Context;

import com.velbeno.plugin.login.GooglePlatform;
import com.velbeno.plugin.login.TencentPlatform;
import com.velbeno.plugin.login.WechatLoginPlatform;

import platform.ThirdPartyPlatform;

/** Finds a third-party sign-in platform by the name it goes by in the login requests. */
public final class PlatformRegistry {

    private PlatformRegistry() {
    }

    /** The platform of that name, or null for a name no platform of this app has. */
    public static ThirdPartyPlatform find(Context context, String name) {
        if (name == null) {
            return null;
        }
        switch (name) {
            case "qq2.0":
                return new TencentPlatform(context);
            case "weixin":
                return new WechatLoginPlatform(context);
            case "google":
                return new GooglePlatform(context);
            default:
                return null;
        }
    }
}
