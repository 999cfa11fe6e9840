/*
 * Chooses a sampling rate for a monitoring event from its type and name, using fixed tables of
 * names. A boolean switch, read once from preferences and cached in static fields of
 * IccSegmentIdentifier, turns on a first, stricter table. A rate other than 1 from that table is
 * returned at once; otherwise the general table is consulted. Every rate lies between 0.0 and 1,
 * and 1 is returned for any type or name not listed, or for a null or empty argument.
 */
package app.monitor.sampling;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Objects;

import prefs.PrefsJsonHelper;
import sampling.SampleRateSource;

public class EventSampleRateProvider implements SampleRateSource {

    /**
     * Returns the first matching rate, and the flagged table takes precedence. With the switch on,
     * customStatEvent KLINK_DNS_FAIL gives 0.0, while customEvent LIVE_MAGIC_EFFECT_UNZIP gets 1
     * there, falls through to the general table and gives 0.05.
     */
    @Override
    public double getSampleRate(String eventType, String eventName) {
        // Read the reduce-frequency switch from preferences only once
        if (!IccSegmentIdentifier.initialized) {
            // The second check inside the class lock stops two threads that both saw the flag
            // unset from each reading the preference.
            synchronized (IccSegmentIdentifier.class) {
                if (!IccSegmentIdentifier.initialized) {
                    IccSegmentIdentifier.initialized = true;
                    // The stored switch defaults to false, so with no stored value only the
                    // general table applies; the result of getPreferences is cast to
                    // SharedPreferences, so any other returned type throws ClassCastException
                    // here.
                    IccSegmentIdentifier.reduceFrequency = ((SharedPreferences) PrefsJsonHelper.getPreferences("MonitorOnlinePreference"))
                            .getBoolean("LogEventReduceFrequencyV2", false);
                }
            }
        }
        // Copied into a local so the rest of the method works with one value of the shared static.
        boolean isReduceFrequency = IccSegmentIdentifier.reduceFrequency;
        double simpleRate = 1;
        // TextUtils.isEmpty is true for null as well as for an empty string, so the string
        // switches below never receive a null name, which would throw.
        if (TextUtils.isEmpty(eventType) || TextUtils.isEmpty(eventName)) {
            return simpleRate;
        }
        if (isReduceFrequency) {
            if (Objects.equals(eventType, "customEvent")) {
                switch (eventName) {
                    case "dva_trigger_dex2oat":
                        simpleRate = 0.01;
                        break;
                    default:
                        simpleRate = 1;
                }
            } else if (Objects.equals(eventType, "customStatEvent")) {
                switch (eventName) {
                    case "IMSDK_TCPLINK_SOCKET_CONNECT_FAILED":
                    case "IMSDK_TCPLINK_RECONNECT_SUCCESS":
                    case "KLINK_CONNECTION_LIFE":
                    case "IMSDK_TCPLINK_MESSAGESEND_SUCCESS":
                    case "IMSDK_TCPLINK_SOCKET_CONNECT_SUCCESS":
                    case "IMSDK_TCPLINK_LAUNCH_SUCCESS":
                    case "IMSDK_TCPLINK_RECONNECT_FAILED":
                        simpleRate = 0.01;
                        break;
                    case "IMSDK_NETWORK_FLOWCOST":
                    case "KLINK_ALIVE_MONITOR_START":
                    case "IMSDK_TCPLINK_MONITOR_DATA":
                    case "KLINK_DNS_FAIL":
                        // A rate of 0.0 differs from 1, so the check below returns it directly and
                        // the general table is never reached.
                        simpleRate = 0.0;
                        break;
                    default:
                        simpleRate = 1;
                }
            } else if (Objects.equals(eventType, "taskEvent")) {
                switch (eventName) {
                    case "StartupScheduler-PoolSize":
                    case "switch-stat":
                        simpleRate = 0.0;
                        break;
                    // TelsaLioScheduler gets 0.001 only while the switch is on; with it off, the
                    // general table does not list it and it gets 1.
                    case "TelsaLioScheduler":
                        simpleRate = 0.001;
                        break;
                    default:
                        simpleRate = 1;
                }
            } else {
                simpleRate = 1;
            }
            // Only a rate other than 1 ends the method here; a listed type whose name hits its
            // default, or an unlisted type, leaves 1 and drops through to the general table.
            if (simpleRate != 1) {
                return simpleRate;
            }
        }
        // simpleRate is always 1 on arrival here, either because the switch is off or because the
        // flagged table produced 1, so each default branch below leaves 1 in place.
        if (Objects.equals(eventType, "customEvent")) {
            switch (eventName) {
                case "LIVE_MAGIC_EFFECT_UNZIP":
                case "$ScreenBrightnessEvent":
                case "RED_PACKET_TRACE":
                case "LS_LIVE_LONG_CONNECTION":
                case "ks_im_message_load_statistics":
                case "ks_im_link_token_statistics":
                case "LS_LIVE_LONG_CONNECTION_ENTERROOM":
                case "ks_im_link_connection_cost_statistics":
                case "LIVE_RESOURCE_USING_DETAILS":
                case "ESTABLISH_MESSAGE_CONNECTION":
                    simpleRate = 0.05;
                    break;
                case "LIVE_MATERIAL_RESOURCE_BRIEF_REQUEST":
                case "SEARCH_BUSINESS_INFO_OFFLINE":
                case "$LaunchEventV2$InitModule":
                case "edit_music_reco_upload_and_request_sessionid":
                case "HOME_KWAI_LINK":
                case "KWAI_CUSTOM_TASK":
                case "control_file_consume_event":
                case "LIVE_EFFECT_RES_DOWNLOAD":
                case "LIVE_JS_BRIDGE_TRACE":
                case "TurboAsyncViewLogger":
                case "LIVE_MATERIAL_RESOURCE_DOWNLOAD":
                case "firstFeaturedApi":
                case "HOME_REFRESH_TYPE":
                case "KWAI_CLIPBOARD_TOKEN_TASK":
                case "LazyInitFragmentCannotInit":
                case "MilanoNullPhotoAttached":
                case "ApkClearWatcher-ApkClear":
                case "LIVE_MATERIAL_RESOURCE_USING_DETAILS_SYNC":
                    simpleRate = 0.1;
                    break;
                case "$LaunchEventV2$PluginInfo":
                case "wolverine_performance_evaluator":
                case "RECEIVE_SERVER_RESULT":
                case "featuredPreInit":
                case "MomentPluginLogger":
                case "SERVER_RESPONSE_RECO":
                case "POOR_NETWORK_LOG":
                case "LIVE_LITE_VIEW_RECYCLER":
                case "KeyConfigStatEvent":
                case "RECOGNIZE_PICTURE_QR_CODE":
                case "HISTORY_POOR_NET_PREDICT_DATA":
                    simpleRate = 0.01;
                    break;
                case "plc_click_scheme":
                case "PENDANT_CREATE_OPTIMIZED":
                case "PENDANT_TASK_COMPLETE":
                case "auto_play_dispatch":
                case "PENDANT_LOAD_TRACK":
                case "unknown_network_interface":
                case "NEBULA_FLOAT_ADD_BY_PAGE_LIST":
                case "FEED_DATA_PREFETCH_TOTAL_READ_COST":
                case "FEED_DATA_PREFETCH_DISK_PUT_COST":
                case "FEED_DATA_PREFETCH_DISK_GET_COST":
                    simpleRate = 0.001;
                    break;
                default:
                    break;
            }
        } else if (Objects.equals(eventType, "customStatEvent")) {
            switch (eventName) {
                case "LIVE_MAGIC_RENDER_PERFORMANCE":
                    simpleRate = 0.05;
                    break;
                case "MerchantHomePreloadRequest":
                    simpleRate = 0.1;
                    break;
                case "INTERCEPT_ENTER_AFTER_H5_PAGE_FINISHING":
                case "TTITaskModel":
                case "LIVE_REVENUE_PENDANT_RENDER_TASK":
                case "LIVE_ACTIVITY_WIDGET_KDS_RENDER_TASK":
                    simpleRate = 0.01;
                    break;
                default:
                    break;
            }
        } else if (Objects.equals(eventType, "taskEvent")) {
            switch (eventName) {
                case "UNIFY_REDPOINT_INTERACTION_RESULT":
                    simpleRate = 0.05;
                    break;
                case "PERMISSION_POPUP_ISSUE_RESULT":
                    simpleRate = 0.01;
                    break;
                default:
                    break;
            }
        } else if (Objects.equals(eventType, "aggregationMetricEvent")) {
            switch (eventName) {
                case "LOGGING_TRAFFIC_MONITOR":
                    // 0.00001 is the smallest rate in either table, one event in one hundred
                    // thousand.
                    simpleRate = 0.00001;
                    break;
                default:
                    break;
            }
        }
        return simpleRate;
    }
}
