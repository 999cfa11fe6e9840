/*
 * TTI filter that decides per record whether to intercept it (true) or let it pass (false). Both
 * methods first ask shouldSkipSampling and return true when it does. After that, shouldLog runs
 * debug-build, danmaku, page, touch and sampling checks in that order, and shouldUploadAttribution
 * passes touch reports about half the time. Log lines are written only when LogOptFlag.logOptFlag
 * is non-zero.
 */
package app.tti.intercept;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.startup2.LogOptFlag;

import com.kwai.performance.fluency.tti.monitor.TTIData;
import com.kwai.performance.fluency.tti.monitor.TeldaTor;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.utility.Log;
import com.velbeno.utility.SystemUtil;

import tti.TtiState;

import org.jetbrains.annotations.NotNull;

import perf.tti.TtiReport;

import app.context.AppContextHolder;
import appcore.AppFlags;

import prefs.PrefsJsonHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TtiSamplingRateInterceptor implements TeldaTor.TTIFilter {
    @NotNull
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    @Override
    public boolean shouldLog(@NotNull TTIData ttiData) {
        Intrinsics.checkNotNullParameter(ttiData, "ttiData");
        if (shouldSkipSampling()) {
            return true;
        }
        // Debug builds return false before the danmaku, page, touch and sampling checks are
        // reached.
        if (SystemUtil.isDebugBuild()) {
            return false;
        }
        // Intercepts when the user's stored enableFeaturedDanmaku value is 2 (read under the user
        // key prefix, default 0) and the DisableFeaturedDanmakuUpload switch, default true, is on.
        if (((SharedPreferences) PrefsJsonHelper.getPreferences("DefaultPreferenceHelper")).getInt(PrefsJsonHelper.getKeyPrefix("user") + "enableFeaturedDanmaku", 0) == 2 && SwitchConfigManager.getInstance().getBooleanValue("DisableFeaturedDanmakuUpload", true)) {
            if (LogOptFlag.logOptFlag != 0) {
                Log.i("TTISamplingRateInterceptor", "intercepted by Danmaku");
            }
            return true;
        } else if (!TtiState.Flags.sTrackedPages.contains(TtiState.Flags.sCurrentPage)
                && !SwitchConfigManager.getInstance().getBooleanValue("uploadOtherPage", false)) {
            // Reached when the current page is not in sTrackedPages and the uploadOtherPage
            // switch, default false, is off.
            if (LogOptFlag.logOptFlag != 0) {
                Log.i("TTISamplingRateInterceptor", "intercepted by other page");
            }
            return true;
        } else if (ttiData.scrolledInTTI && !TtiState.sTouchAllowed) {
            if (LogOptFlag.logOptFlag != 0) {
                Log.i("TTISamplingRateInterceptor", "intercepted by touch");
            }
            return true;
        } else {
            // After every other check, the record passes only when sSampled is true.
            return !TtiState.sSampled;
        }
    }

    @Override
    public boolean shouldUploadAttribution(@NotNull TTIData ttiData, @NotNull TtiReport ttiReport) {
        Intrinsics.checkNotNullParameter(ttiData, "ttiData");
        Intrinsics.checkNotNullParameter(ttiReport, "attributorData");
        if (shouldSkipSampling()) {
            return true;
        }
        if (ttiReport.isTouch) {
            // Math.random is uniform over [0, 1), so a touch report returns true about half the
            // time; non-touch reports return false.
            return Math.random() >= 0.5d;
        }
        return false;
    }

    public final boolean shouldSkipSampling() {
        if (TtiState.isBlocked() || TtiState.sBlocked || AppFlags.sDisableTtiSampling) {
            if (LogOptFlag.logOptFlag != 0) {
                Log.i("TTISamplingRateInterceptor", "intercepted by " + TtiState.isBlocked() + " - " + TtiState.sBlocked + " - " + AppFlags.sDisableTtiSampling);
            }
            return true;
        } else if (!TextUtils.equals(AppContextHolder.sCurrentVersion, AppContextHolder.sLastVersion)) {
            if (LogOptFlag.logOptFlag != 0) {
                Log.i("TTISamplingRateInterceptor", "intercepted by app version");
            }
            return true;
        } else {
            // Reached only with no block flag set and an unchanged version; returns true when
            // sampling is forced or the switch flag is set.
            return TtiState.Flags.sForceSample || TtiState.Flags.isSwitch();
        }
    }
}
