/*
 * Reports each stage of a bundle update for one platform type as an event to the settings event
 * store, after first forwarding the callback to an optional delegate listener. Start callbacks
 * save the current time in one of four timer fields and log an event with no timing. The matching
 * failure callbacks pass that saved time to buildParam, so their result event carries a start and
 * end time. Every payload goes through toJson, which places the Gson fields of a parameter object
 * beside a result flag and optional error text. The timers are plain instance fields, so a result
 * logged before its start reports start time 0.
 */
package bundle.stat;

import app.config9.AppStores;
import app.config9.EventSink;
import app.unzip.AppVersionInfo;
import bundle.config.BundleConfig;
import bundle.preset.PresetBundleConfig;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kwai.kxb.BundleSource;
import com.kwai.kxb.PlatformType;
import com.kwai.kxb.update.model.DownloadPriority;
import kds.patch.RemoteBundleConfig;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import obvilio.ObviLioInfo;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BundleStatReporter extends BundleListener {
    public final PlatformType platformType;
    public final BundleListener delegate;
    /**
     * Set by onBundleIdReady and read by onBundleIdFailed.
     */
    public long interfaceStartMillis;
    /**
     * Set by onDownloadSuccess and read by onDownloadFailed; it stays 0 if no success came first.
     */
    public long downloadStartMillis;
    /**
     * Set by onPatchStart and read by onPatchFailed.
     */
    public long installStartMillis;
    /**
     * Set by onBundleReady and read by onBundleFailed.
     */
    public long ditchStartMillis;

    /**
     * A null platform type throws here; when a delegate is given, the value of this listener's
     * getState() is assigned to the delegate's state field.
     */
    public BundleStatReporter(@NotNull PlatformType platformType, @Nullable BundleListener delegate) {
        super();
        Intrinsics.checkNotNullParameter(platformType, "mPlatformType");
        this.platformType = platformType;
        this.delegate = delegate;
        if (delegate != null) {
            UpdateState state = getState();
            Intrinsics.checkNotNullParameter(state, "<set-?>");
            delegate.state = state;
        }
    }

    /**
     * Only forwards to the delegate; no event is logged for this stage.
     */
    @Override
    public void onStart() {
        BundleListener bundleListener = this.delegate;
        if (bundleListener != null) {
            bundleListener.onStart();
        }
    }

    @Override
    public void onError(@Nullable Throwable th) {
        BundleListener bundleListener = this.delegate;
        if (bundleListener != null) {
            bundleListener.onError(th);
        }
    }

    @Override
    public void onBundleIdReady(@NotNull String bundleId) {
        Intrinsics.checkNotNullParameter(bundleId, "bundleId");
        // Each callback forwards to the delegate before logging, so an exception thrown by the
        // delegate prevents the event from being logged.
        BundleListener bundleListener = this.delegate;
        if (bundleListener != null) {
            bundleListener.onBundleIdReady(bundleId);
        }
        this.interfaceStartMillis = System.currentTimeMillis();
        // The second UpdateRequest argument is true only for an empty bundleId; the last two are
        // null because a start event has no timing.
        EventSink.EventSinkDefaults.logEventDefault(AppStores.getSettingsStore(), "KXB_BUNDLE_INTERFACE_START", toJson$default(this, new UpdateRequest(bundleId, Intrinsics.areEqual(bundleId, ""), this.platformType, null, null), null, 2, null), false, 4, null);
    }

    @Override
    public void onBundleIdFailed(@NotNull String bundleId, @Nullable Throwable th) {
        Intrinsics.checkNotNullParameter(bundleId, "bundleId");
        BundleListener bundleListener = this.delegate;
        if (bundleListener != null) {
            bundleListener.onBundleIdFailed(bundleId, th);
        }
        // Passes the saved interface start time and the current time as the last two UpdateRequest
        // values, e.g. 1000 and 1400 for a failure 400 ms after the start.
        EventSink.EventSinkDefaults.logEventDefault(AppStores.getSettingsStore(), "KXB_BUNDLE_INTERFACE_RESULT", toJson(new UpdateRequest(bundleId, Intrinsics.areEqual(bundleId, ""), this.platformType, this.interfaceStartMillis, System.currentTimeMillis()), th), false, 4, null);
    }

    @Override
    public void onConfigsFailed(@NotNull List<ObviLioInfo> list, @Nullable Throwable th) {
        Intrinsics.checkNotNullParameter(list, "configs");
        BundleListener bundleListener = this.delegate;
        if (bundleListener != null) {
            bundleListener.onConfigsFailed(list, th);
        }
        // Logged through toJson, so the rollback event carries result 0 and the error field when
        // th is set.
        String json$default = toJson(new BundleConfigBatch(list, this.platformType), th);
        // The whole failed batch is reported as one event, with the list wrapped in a
        // BundleConfigBatch.
        EventSink settingsStore = AppStores.getSettingsStore();
        settingsStore.logEvent("KXB_BUNDLE_ROLLBACK_RESULT", json$default, false);
    }

    @Override
    public void onDownloadSuccess(@NotNull RemoteBundleConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        BundleListener bundleListener = this.delegate;
        if (bundleListener != null) {
            bundleListener.onDownloadSuccess(config);
        }
        this.downloadStartMillis = System.currentTimeMillis();
        // Mask 2 makes buildParamDefault pass -1, so this start event has no timing fields.
        BundleInfo buildParamDefault = buildParamDefault(this, config, 0L, 2, null);
        CharSequence g = config.getDiffUrl();
        // hasDiff is false for both a null and a zero-length diff URL.
        buildParamDefault.hasDiff = !(g == null || g.length() == 0);
        buildParamDefault.diffMode = config.getDiffMode();
        buildParamDefault.oldVersionCode = config.patchVersion;
        // Throws if AppVersionInfo.instance is null, before the static install time is read.
        Objects.requireNonNull(AppVersionInfo.instance);
        buildParamDefault.appInstallTime = AppVersionInfo.installTime;
        EventSink.EventSinkDefaults.logEventDefault(AppStores.getSettingsStore(), "kxb_bundle_download_start", toJson$default(this, buildParamDefault, null, 2, null), false, 4, null);
    }

    @Override
    public void onDownloadFailed(@NotNull RemoteBundleConfig config, @NotNull DownloadPriority priority, @Nullable Throwable th) {
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(priority, "priority");
        BundleListener bundleListener = this.delegate;
        if (bundleListener != null) {
            bundleListener.onDownloadFailed(config, priority, th);
        }
        EventSink settingsStore = AppStores.getSettingsStore();
        // The timer fields are never negative, so result events from buildParam always have start
        // and end times.
        BundleInfo buildParam = buildParam(config, this.downloadStartMillis);
        // The priority is sent as its enum ordinal, so reordering DownloadPriority constants
        // changes the reported numbers.
        buildParam.downloadPriority = priority.ordinal();
        Unit unit = Unit.INSTANCE;
        EventSink.EventSinkDefaults.logEventDefault(settingsStore, "kxb_bundle_download_result", toJson(buildParam, th), false, 4, null);
    }

    @Override
    public void onPatchStart(@NotNull BundleConfig bundleConfig) {
        Intrinsics.checkNotNullParameter(bundleConfig, "config");
        BundleListener bundleListener = this.delegate;
        if (bundleListener != null) {
            bundleListener.onPatchStart(bundleConfig);
        }
        this.installStartMillis = System.currentTimeMillis();
        EventSink.EventSinkDefaults.logEventDefault(AppStores.getSettingsStore(), "KXB_BUNDLE_INSTALL_START", toJson$default(this, buildParamDefault(this, bundleConfig, 0L, 2, null), null, 2, null), false, 4, null);
    }

    @Override
    public void onPatchFailed(@NotNull BundleConfig bundleConfig, @Nullable Throwable th) {
        Intrinsics.checkNotNullParameter(bundleConfig, "config");
        BundleListener bundleListener = this.delegate;
        if (bundleListener != null) {
            bundleListener.onPatchFailed(bundleConfig, th);
        }
        EventSink.EventSinkDefaults.logEventDefault(AppStores.getSettingsStore(), "KXB_BUNDLE_INSTALL_RESULT", toJson(buildParam(bundleConfig, this.installStartMillis), th), false, 4, null);
    }

    @Override
    public void onBundleReady(@NotNull RemoteBundleConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        BundleListener bundleListener = this.delegate;
        if (bundleListener != null) {
            bundleListener.onBundleReady(config);
        }
        this.ditchStartMillis = System.currentTimeMillis();
        EventSink.EventSinkDefaults.logEventDefault(AppStores.getSettingsStore(), "kxb_bundle_ditch_start", toJson$default(this, buildParamDefault(this, config, 0L, 2, null), null, 2, null), false, 4, null);
    }

    @Override
    public void onBundleFailed(@NotNull RemoteBundleConfig config, @Nullable Throwable th) {
        Intrinsics.checkNotNullParameter(config, "config");
        BundleListener bundleListener = this.delegate;
        if (bundleListener != null) {
            bundleListener.onBundleFailed(config, th);
        }
        EventSink.EventSinkDefaults.logEventDefault(AppStores.getSettingsStore(), "kxb_bundle_ditch_result", toJson(buildParam(config, this.ditchStartMillis), th), false, 4, null);
    }

    /**
     * Task id is read only from a RemoteBundleConfig and is -1 otherwise; source is PRESET for a
     * PresetBundleConfig and REMOTE for any other config type. j and the current time become the
     * last two BundleInfo values only when j >= 0: j = 1000 at clock 1500 gives 1000 and 1500,
     * while j = -1 gives null for both.
     */
    public final BundleInfo buildParam(BundleConfig bundleConfig, long j) {
        long j2;
        if (bundleConfig instanceof RemoteBundleConfig) {
            j2 = bundleConfig.getTaskId();
        } else {
            j2 = -1;
        }
        return new BundleInfo(bundleConfig.getBundleId(), bundleConfig.getVersionCode(), bundleConfig.getVersionName(), bundleConfig instanceof PresetBundleConfig ? BundleSource.PRESET : BundleSource.REMOTE, j2, this.platformType, j >= 0 ? Long.valueOf(j) : null, j >= 0 ? Long.valueOf(System.currentTimeMillis()) : null);
    }

    /**
     * Sets result to 1, or to 0 with error = th.toString(), then copies each top-level field of
     * obj's Gson tree into the same object. A field of obj named result or error would overwrite
     * those entries, and obj must serialize to a JSON object because getAsJsonObject throws
     * otherwise. A null obj produces only the result fields.
     */
    public final String toJson(Object obj, Throwable th) {
        JsonObject json = new JsonObject();
        if (th != null) {
            json.addProperty("result", 0);
            json.addProperty("error", th.toString());
        } else {
            json.addProperty("result", 1);
        }
        if (obj != null) {
            Gson gson = new Gson();
            JsonElement tree = gson.toJsonTree(obj);
            Intrinsics.checkNotNullExpressionValue(tree, "Gson().toJsonTree(param)");
            Iterable entrySet = tree.getAsJsonObject().entrySet();
            Intrinsics.checkNotNullExpressionValue(entrySet, "Gson().toJsonTree(param)\u2026bject\n        .entrySet()");
            for (Map.Entry entry : (Iterable<Map.Entry>) entrySet) {
                json.add((String) entry.getKey(), (JsonElement) entry.getValue());
            }
        }
        String jsonString = json.toString();
        Intrinsics.checkNotNullExpressionValue(jsonString, "json.toString()");
        return jsonString;
    }

    /**
     * When bit 2 of the mask is set, j defaults to -1 and buildParam omits the timing fields;
     * every caller here passes mask 2.
     */
    public static /* synthetic */ BundleInfo buildParamDefault(BundleStatReporter bundleStatReporter, BundleConfig bundleConfig, long j, int i, Object obj) {
        if ((i & 2) != 0) {
            j = -1;
        }
        return bundleStatReporter.buildParam(bundleConfig, j);
    }

    /**
     * Ignores th and the mask and always passes null, so events built through this method always
     * have result 1.
     */
    public static /* synthetic */ String toJson$default(BundleStatReporter bundleStatReporter, Object obj, Throwable th, int i, Object obj2) {
        return bundleStatReporter.toJson(obj, null);
    }
}
