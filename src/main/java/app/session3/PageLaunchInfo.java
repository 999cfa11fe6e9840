/*
 * Snapshot of how a page was launched, for Gson: process mode, sampling settings, which pre-init
 * and preload steps ran, pause state with its start and end times, cold-start markers and
 * front-end messages. Almost every field is a nullable boxed value written directly, so callers
 * set only what they know and the rest stays null.
 */
package app.session3;

import annotations.FieldAnnotation;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public final class PageLaunchInfo {

    @SerializedName("single_process")
    @Nullable
    @FieldAnnotation
    public Boolean singleProcess;

    /**
     * The enable flag and the sample value that follows it are separate fields; setting one does
     * not set the other.
     */
    @SerializedName("obiwan_enableSample")
    @Nullable
    @FieldAnnotation
    public Boolean obiwanEnableSample;

    @SerializedName("obiwan_sampleValue")
    @Nullable
    @FieldAnnotation
    public Float obiwanSampleValue;

    @SerializedName("use_pre_init_webview")
    @Nullable
    @FieldAnnotation
    public Boolean usePreInitWebView;

    @SerializedName("pre_init_webstorage")
    @Nullable
    @FieldAnnotation
    public Boolean preInitWebStorage;

    @SerializedName("pre_load_url")
    @Nullable
    @FieldAnnotation
    public Boolean preLoadUrl;

    @SerializedName("pre_load_icon")
    @Nullable
    @FieldAnnotation
    public Boolean preLoadIcon;

    @SerializedName("preload_on_ui_thread")
    @Nullable
    @FieldAnnotation
    public Boolean preloadOnUiThread;

    @SerializedName("direct_open_type")
    @Nullable
    @FieldAnnotation
    public String directOpenType;

    @SerializedName("pre_init_webstorage_instead_preload")
    @Nullable
    @FieldAnnotation
    public Boolean preInitWebStorageInsteadPreload;

    @SerializedName("switch_is_pause_tti")
    @Nullable
    @FieldAnnotation
    public Boolean switchIsPauseTTi;

    @SerializedName("switch_is_pause_obiwan")
    @Nullable
    @FieldAnnotation
    public Boolean switchIsPauseObiwan;

    @SerializedName("is_pre_init_bc")
    @Nullable
    @FieldAnnotation
    public Boolean isPreInitBc;

    @SerializedName("is_pause_tti")
    @Nullable
    @FieldAnnotation
    public Boolean isPauseTTi;

    @SerializedName("is_background_pause_tti")
    @Nullable
    @FieldAnnotation
    public Boolean isBackgroundPauseTTi;

    /**
     * This start time and the end time after it bound one pause; unlike the flags above, neither
     * carries FieldAnnotation.
     */
    @SerializedName("pause_tti_st")
    @Nullable
    public Long pauseTTiStartTime;

    @SerializedName("pause_tti_et")
    @Nullable
    public Long pauseTTiSEndTime;

    @SerializedName("is_preInit_kswebview")
    @Nullable
    @FieldAnnotation
    public Boolean isPreInitKsWebView;

    /**
     * Paired with the sync_pre_init_ks flag below; both lack FieldAnnotation, as do the matching
     * time and sync fields further down.
     */
    @SerializedName("pre_init_ks_time")
    @Nullable
    public Long preInitKsWebViewTime;

    @SerializedName("sync_pre_init_ks")
    @Nullable
    public Boolean syncPreInitKs;

    @SerializedName("is_preInit_yoda")
    @Nullable
    @FieldAnnotation
    public Boolean isPreInitYoda;

    @SerializedName("is_min_preInit_yoda")
    @Nullable
    @FieldAnnotation
    public Boolean isMinPreInitYoda;

    @SerializedName("pre_init_yoda_time")
    @Nullable
    public Long preInitYodaTime;

    @SerializedName("sync_pre_init_yoda")
    @Nullable
    public Boolean syncPreInitYoda;

    @SerializedName("is_preInit_offline")
    @Nullable
    @FieldAnnotation
    public Boolean isPreInitOffline;

    @SerializedName("is_x_cache_opt")
    @Nullable
    @FieldAnnotation
    public Boolean isXCacheOpt;

    /**
     * Two scheme timestamps without FieldAnnotation; either may be null on its own.
     */
    @SerializedName("h5_scheme_cold_st")
    @Nullable
    public Long h5SchemeColdSt;

    @SerializedName("h5_scheme_module_st")
    @Nullable
    public Long h5SchemeInitModuleSt;

    @SerializedName("app_cold_start")
    @Nullable
    @FieldAnnotation
    public Boolean appColdStart;

    /**
     * Maps names to Boolean flags; Gson writes it as a JSON object and, by default, leaves it out
     * while null.
     */
    @SerializedName("app_launch_info")
    @Nullable
    @FieldAnnotation
    public Map<String, Boolean> appLaunchInfo;

    /**
     * A list of message strings, null until assigned.
     */
    @SerializedName("ui_front_messages")
    @Nullable
    public List<String> uiFrontMessages;

    /**
     * These are the only two setters; every other field is assigned directly through its public
     * reference.
     */
    public final void setPauseTTiSEndTime(@Nullable Long pauseTTiSEndTime) {
        this.pauseTTiSEndTime = pauseTTiSEndTime;
    }

    public final void setPreInitKsWebViewTime(@Nullable Long preInitKsWebViewTime) {
        this.preInitKsWebViewTime = preInitKsWebViewTime;
    }
}
