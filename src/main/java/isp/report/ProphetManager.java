/*
 * Reports the ISP cooperation config to the report service at most once per throttle window for
 * each logged-in user. reportIspCoop parses the config from log preferences into the shared static
 * ispCoopConfig, then checks the user, the host and the related id. It compares a per-user
 * timestamp against a duration that is read once from switch config. It stamps the time before
 * sending and restores the old stamp if the result is not 1 or the call fails. WelveNorClient
 * reads the same config through getIspCoopConfig to pick its base URL.
 */
package isp.report;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import app.upslide.UpSlideManager;

import app.context.AppContextHolder;

import schedulers.AppSchedulers;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import io.reactivex.functions.Consumer;

import prophet.ProphetIspCoopInfo;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

import logging.IccSegmentIdentifier;
import logging.LogPreferences;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import prefs.PrefsJsonHelper;

import network.ResponseMapper;

import service.ServiceLocator;

import util.StringUtils2;

public final class ProphetManager {
    @NotNull
    public static final ProphetManager INSTANCE = new ProphetManager();
    /**
     * Memoized, so the switch value is read on the first get and then reused for the rest of the
     * process.
     */
    @NotNull
    public static final Supplier<Long> uidCachedDurationMemo;
    public static SharedPreferences prefs;
    /**
     * Starts as null. reportIspCoop parses a stored value into it whenever it is null.
     */
    @Nullable
    public static ProphetIspCoopInfo ispCoopConfig;

    private ProphetManager() {
    }

    static {
        Supplier memoized = Suppliers.memoize(EncryptUidDurationProvider.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(memoized, "memoize(...)");
        uidCachedDurationMemo = memoized;
        prefs = (SharedPreferences) PrefsJsonHelper.getPreferences("log_store_default", 0);
    }

    @Nullable
    public final ProphetIspCoopInfo getIspCoopConfig() {
        return ispCoopConfig;
    }

    @JvmStatic
    @SuppressLint({"CheckResult"})
    public static final void reportIspCoop() {
        // After a successful parse the preference is not read again. A missing key yields the text
        // "null", which passes the emptiness check and goes to fromJson.
        if (ispCoopConfig == null) {
            String string = LogPreferences.preferences.getString("ispCoop", "null");
            ispCoopConfig = null;
            if (!(string == null || string == "")) {
                ispCoopConfig = (ProphetIspCoopInfo) PrefsJsonHelper.fromJson(string, ProphetIspCoopInfo.class);
            }
        }
        // Skips the report if there is no current user, the id is empty, or the id is "0".
        if (QCurrentUser.ME != null && !StringUtils2.isEmpty(QCurrentUser.ME.getId()) && !Intrinsics.areEqual("0", QCurrentUser.ME.getId())) {
            if (ispCoopConfig != null) {
                CharSequence host = ispCoopConfig != null ? ispCoopConfig.getMHost() : null;
                if (!(host == null || host.length() == 0)) {
                    ProphetIspCoopInfo config = ispCoopConfig;
                    String hostUrl;
                    // This is true only for a non-null host that does not start with "http". The
                    // check is case-sensitive because ignoreCase is false, and such a host stops
                    // the report.
                    boolean hostNotHttp = config != null && (hostUrl = config.getMHost()) != null && !kotlin.text.StringsKt.startsWith(hostUrl, "http", false);
                    if (!hostNotHttp) {
                        ProphetIspCoopInfo relatedConfig = ispCoopConfig;
                        CharSequence relatedId = relatedConfig != null ? relatedConfig.getMRelatedId() : null;
                        if (!(relatedId == null || relatedId.length() == 0)) {
                            // The key includes the user id, so each user has a separate window.
                            // The default of 0 lets a first report pass.
                            final long lastReportTime = prefs.getLong("prophet_request_time" + QCurrentUser.ME.getId(), 0L);
                            // The duration is in seconds and is scaled to milliseconds. With the
                            // default 604800, the window is 604,800,000 ms. If the last report was
                            // one hour ago, the elapsed time is 3,600,000 ms, which is smaller, so
                            // the method logs and returns.
                            if (System.currentTimeMillis() - lastReportTime < ((Number) uidCachedDurationMemo.get()).longValue() * 1000L) {
                                IccSegmentIdentifier.getLogger().e("ProphetManager", "The time between two requests is less than the time interval， before report time = " + lastReportTime);
                                return;
                            }
                            // Stamps the time before sending, so calls made while the request is
                            // in flight fall inside the window. lastReportTime keeps the old stamp
                            // for rollback.
                            prefs.edit().putLong("prophet_request_time" + QCurrentUser.ME.getId(), System.currentTimeMillis()).apply();
                            String platform = UpSlideManager.isTablet() ? "ANDROID_PAD" : "ANDROID_PHONE";
                            IccSegmentIdentifier.getLogger().e("ProphetManager", "start reportIspCoop");
                            WelveNorService welveNorService = (WelveNorService) ServiceLocator.get(-309729394);
                            ProphetIspCoopInfo prophetIspCoopInfo = ispCoopConfig;
                            // Runs the request on the networking scheduler and both callbacks on
                            // the main thread. The mapped response is handled as a ReportResult.
                            welveNorService.reportIsp(prophetIspCoopInfo == null ? null : prophetIspCoopInfo.getMRelatedId(), AppContextHolder.appVersion, AppContextHolder.model, platform, AppContextHolder.productName, AppContextHolder.systemName).map(new ResponseMapper<>()).subscribeOn(AppSchedulers.NETWORKING).observeOn(AppSchedulers.MAIN).subscribe(new Consumer() {
                                @Override
                                public void accept(Object o) {
                                    ReportResult reportResult = (ReportResult) o;
                                    Intrinsics.checkNotNullParameter(reportResult, "response");
                                    // Only a result of 1 counts as success. Any other value
                                    // restores the previous stamp, so a later call can retry
                                    // without waiting out the window.
                                    if (reportResult.mResult == 1) {
                                        IccSegmentIdentifier.getLogger().e("ProphetManager", "report success");
                                    } else {
                                        ProphetManager.prefs.edit().putLong("prophet_request_time" + QCurrentUser.ME.getId(), lastReportTime).apply();
                                    }
                                }
                            }, new Consumer() {
                                @Override
                                public void accept(Object error) {
                                    IccSegmentIdentifier.getLogger().e("ProphetManager", "error");
                                    // A failed request also restores the previous stamp.
                                    ProphetManager.prefs.edit().putLong("prophet_request_time" + QCurrentUser.ME.getId(), lastReportTime).apply();
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    public static final class EncryptUidDurationProvider<T> implements Supplier {
        public static final EncryptUidDurationProvider INSTANCE = new EncryptUidDurationProvider<>();

        @Override
        public Object get() {
            // Supplies the duration in seconds, with 604800 passed to getLongValue as its default.
            return SwitchConfigManager.getInstance().getLongValue("encryptUidCachedDuration", 604800L);
        }
    }
}
