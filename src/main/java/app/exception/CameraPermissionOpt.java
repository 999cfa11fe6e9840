/*
 * Caches granted camera permissions in a static set while a remote switch is on. Also computes
 * extraEnabled once, when the class is loaded, from a second switch and a comma-separated key
 * list. On test channels a local debug preference can force either switch on; otherwise the cached
 * switch values from SwitchConfigHelper decide. Only granted results are cached, so a denial is
 * checked again on every call.
 */
package app.exception;

import android.content.Context;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.gifshow.util.PermissionRequester;

import app.context.AppContextHolder;
import devsettings.DebugConfig;
import devsettings.DebugPreferences;
import service.ServiceLocator;
import cp.CacheDirProvider;
import util.ArrayUtils;
import util.StringUtils2;

public class CameraPermissionOpt {
    /**
     * A plain HashSet with no removal anywhere in this class. Once a permission is added, it
     * reports true for as long as the set holds it.
     */
    public static final Set<String> grantedPermissions = new HashSet<>();
    /**
     * Resolved eagerly during class initialization through ServiceLocator.
     */
    public static final File cacheDir = ((CacheDirProvider) ServiceLocator.get(-1504323719)).getBaseDir();
    public static boolean extraEnabled;

    static {
        boolean loaded = SwitchConfigHelper.initialized;
        boolean testChannel = AppContextHolder.get().isTestChannel();
        boolean enabled = true;
        boolean extraSwitch;
        if (testChannel) {
            Map<String, String> overrides = DebugConfig.overrides;
            if (DebugPreferences.getBoolean("KEY_CAMERA_EXTRA_Q4", false)) {
                extraSwitch = true;
            } else {
                extraSwitch = SwitchConfigHelper.getCachedBooleanSwitch("cameraStartupExtraQ4", false);
            }
        } else {
            extraSwitch = SwitchConfigHelper.getCachedBooleanSwitch("cameraStartupExtraQ4", false);
        }
        // extraEnabled ends up true only when the extra switch is on and the parsed key list does
        // not contain "photoDir".
        if (extraSwitch) {
            // 首次使用时从开关配置中读取逗号分隔的 key 列表
            if (SwitchConfigHelper.extraKeys == null) {
                SwitchConfigHelper.extraKeys = new HashSet<>();
                try {
                    String stringValue = SwitchConfigManager.getInstance().getStringValue("record_opt_extra_keys", "");
                    if (!StringUtils2.isEmpty(stringValue)) {
                        // Keys are split on commas without trimming, so an entry such as "
                        // photoDir" with a leading space does not match the check below.
                        String[] keys = stringValue.split(",");
                        if (!ArrayUtils.isEmpty(keys)) {
                            SwitchConfigHelper.extraKeys.addAll(Arrays.asList(keys));
                        }
                    }
                } catch (Throwable e) {
                    PostLogger.get().log("PostPerf", "matchExtra", e);
                }
            }
            if (SwitchConfigHelper.extraKeys.contains("photoDir")) {
                enabled = false;
            }
        } else {
            enabled = false;
        }
        extraEnabled = enabled;
    }

    public static boolean hasCameraPermission(Context ctx, String permission) {
        boolean loaded = SwitchConfigHelper.initialized;
        boolean optEnabled;
        if (AppContextHolder.get().isTestChannel()) {
            Map<String, String> overrides = DebugConfig.overrides;
            if (DebugPreferences.getBoolean("KEY_CAMERA_PERMISSION_OPT", false)) {
                optEnabled = true;
            } else {
                optEnabled = SwitchConfigHelper.getCachedBooleanSwitch("camera_permission_opt", false);
            }
        } else {
            optEnabled = SwitchConfigHelper.getCachedBooleanSwitch("camera_permission_opt", false);
        }
        // With the switch off, every call goes straight to PermissionRequester and the cache is
        // neither read nor filled.
        if (!optEnabled) {
            return PermissionRequester.hasPermission(ctx, permission);
        }
        // A cache hit skips the system permission check entirely.
        if (grantedPermissions.contains(permission))
            return true;
        boolean r = PermissionRequester.hasPermission(ctx, permission);
        if (r) {
            grantedPermissions.add(permission);
        }
        return r;
    }
}
