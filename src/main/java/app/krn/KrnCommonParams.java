/*
 * Supplies the container's common parameters by reading host-wide state on demand:
 * AppContextHolder's static fields, feature flags, app state, device performance, debug settings,
 * account prefs and the current user. The class holds no fields and every method reads its source
 * again on each call, so a returned value reflects the state at that moment. isReleaseBuild builds
 * on isDebugMode and getAppVersion, and getUserAgent assembles one string from Build properties,
 * the host flavor and the low-phone flag.
 */
package app.krn;

import util.StringUtils2;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.gson.Gson;
import com.kwai.framework.model.user.QCurrentUser;

import appstate.AppState;

import app.context.AppContextHolder;

import prefs.AccountPrefs;

import app.settings3.DebugSettings;

import flags.FeatureFlags;

import krn.container.EnvironmentHelper;

import krnconfig.BaseCommonParams;

import device.DeviceUtils;

import json.JsonSerializer;

import oaid.OaidHelper;

import perf.DevicePerf;

import prefs.PrefsJsonHelper;

public class KrnCommonParams extends BaseCommonParams {
    @Override
    public boolean isFeatureEnabled() {
        return FeatureFlags.isEnabled();
    }

    @Override
    public boolean isAppActive() {
        return AppState.isActive();
    }

    @Override
    public boolean isReleaseBuild() {
        // Release needs debug settings off and a version not ending in "99999". With debug off,
        // "11.2.0" gives true and "11.2.99999" gives false.
        return !isDebugMode() && !getAppVersion().endsWith("99999");
    }

    @Override
    public Gson getGson() {
        return JsonSerializer.gson;
    }

    @Override
    public int getVersionCode() {
        return AppContextHolder.versionCode;
    }

    @Override
    public long getDeviceScore() {
        return DevicePerf.getScore();
    }

    @Override
    public String getEnvName() {
        return EnvironmentHelper.instance.getEnvironmentName();
    }

    @Override
    public String getAppVersion() {
        return AppContextHolder.appVersion;
    }

    @Override
    public String getChannel() {
        return AppContextHolder.channel;
    }

    @Override
    public Application getContext() {
        return AppContextHolder.getApplication();
    }

    @Override
    public String getDeviceId() {
        return AppContextHolder.deviceId;
    }

    @Override
    public String getGlobalId() {
        return AccountPrefs.getGlobalId();
    }

    @Override
    public String getLocale() {
        return DeviceUtils.getLocale().toString();
    }

    @Override
    public String getOaid() {
        return StringUtils2.emptyIfNull(OaidHelper.getOaid());
    }

    @Override
    public String getPlatform() {
        return AppContextHolder.platform;
    }

    @Override
    public String getProductName() {
        return AppContextHolder.productName;
    }

    @Override
    public SharedPreferences getSharedPreferences(String name, int mode) {
        // An empty name returns the default preference service and ignores mode. Any other name
        // opens that named store with the given mode. Both results are cast, so a store of another
        // type throws ClassCastException.
        if (StringUtils2.isEmpty(name)) {
            return (SharedPreferences) PrefsJsonHelper.getService("DefaultPreferenceHelper");
        }
        return (SharedPreferences) PrefsJsonHelper.getPreferences(name, mode);
    }

    @Override
    public String getUserAgent() {
        String agent = "Krn/0.130.1.0 (Linux; Android " + Build.VERSION.RELEASE;
        String model = Build.MODEL;
        // A null or empty model or build ID is left out, giving e.g. "(Linux; Android 13)" with
        // neither.
        if (!(model == null || model.length() == 0)) {
            agent = agent + "; " + model;
        }
        String buildId = Build.ID;
        if (!(buildId == null || buildId.length() == 0)) {
            agent = agent + " Build/" + buildId;
        }
        // The Lite check comes first: with DebugSettings.isLite set, Host_Lite is used whatever
        // the flavor. Otherwise a Pro flavor gives Host_Pro and anything else plain Host, each
        // followed by the app version.
        String hostAgent = (agent + ") ") + (DebugSettings.isLite ? " Host_Lite/" + AppContextHolder.appVersion : AppContextHolder.getFlavor().isPro() ? " Host_Pro/" + AppContextHolder.appVersion : " Host/" + AppContextHolder.appVersion);
        return (hostAgent + ' ') + ("ISLP/" + (DevicePerf.isLowPhone() ? "1" : "0"));
    }

    @Override
    public String getUserId() {
        return QCurrentUser.ME.getId();
    }

    @Override
    public boolean isLowPhone() {
        return DevicePerf.isLowPhone();
    }

    @Override
    public boolean isDebugMode() {
        return DebugSettings.enabled;
    }
}
