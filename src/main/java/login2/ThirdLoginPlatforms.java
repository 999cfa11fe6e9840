/*
 * Decides whether third-party login platforms can be offered by building each one from an integer
 * id and testing it; createPlatform maps the ids, and each check calls it with its own.
 */
package login2;

import android.content.Context;

import com.kwai.kling.R;
import com.velbeno.plugin.login.GooglePlatform;
import com.velbeno.plugin.login.SinaWeiboPlatform;
import com.velbeno.plugin.login.TencentPlatform;

import platform.ThirdPartyPlatform;
import provider.PlatformProvider;

public class ThirdLoginPlatforms {

    public static boolean isWechatAvailable(Context context) {
        ThirdPartyPlatform platform = createPlatform(context, 6);
        if (platform == null || !platform.isAvailable() ||
                platform.isThirdPlatformDisabled()) {
            return false;
        }
        return true;
    }

    public static boolean isSinaEnabled(Context context) {
        ThirdPartyPlatform platform = createPlatform(context, 7);
        // isAvailable is not consulted here, so any non-null platform that is not disabled counts
        // as enabled.
        if (platform == null || platform.isThirdPlatformDisabled()) {
            return false;
        }
        return true;
    }

    public static boolean isTencentAvailable(Context context) {
        ThirdPartyPlatform platform = createPlatform(context, 8);
        return platform != null &&
                platform.isAvailable() &&
                !platform.isThirdPlatformDisabled();
    }

    /**
     * Id 6 is resolved through PlatformProvider with a resource id, while 7, 8 and 17 build a new
     * object on every call; any other id, such as 9, gives null, which each check treats as
     * unusable.
     */
    public static ThirdPartyPlatform createPlatform(Context ctx, int platform) {

        if (platform == 6) {
            return PlatformProvider.getPlatform(
                    R.id.login_platform_id_wechat, ctx);
        }
        if (platform == 7) {
            return new SinaWeiboPlatform(ctx);
        }
        if (platform == 8) {
            return new TencentPlatform(ctx);
        }
        if (platform == 17) {
            return new GooglePlatform(ctx);
        }
        return null;
    }

}
