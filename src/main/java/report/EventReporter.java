/*
 * Buffers analytics records for two flows, fetch and repair, in one process-wide instance and
 * uploads them as JSON. addEvent builds each record outside the lock and appends it under the
 * instance monitor. flushLogs takes the same monitor, wraps the chosen list with device metadata
 * and sends it through NetworkMonitor.report and DeviceUtils.reportEvent. The async flush methods
 * hand that work to TaskManager through FetchFlushTask, which clears the list afterward, or
 * RepairFlushTask, which keeps it.
 */
package report;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.LinkedList;

import app.netmonitor.NetworkMonitor;
import sdk.DidInfo;
import sdk.SdkConfig;
import util.AppInfo;
import util.DeviceUtils;
import logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

import task.TaskManager;

public class EventReporter {

    /**
     * Created once per instance, so every record and flush of the instance carries the same ids.
     */
    public String reportId;
    public String fetchRequestId;
    public String repairRequestId;

    /**
     * addEvent and flushLogs access these lists under this instance's monitor; LinkedList has no
     * locking of its own, so any other access needs the same lock.
     */
    public LinkedList<HashMap<String, Object>> fetchLogs;
    public LinkedList<HashMap<String, Object>> repairLogs;

    public String fetchDeviceInfo;
    public String repairDeviceInfo;

    public Context context;
    /**
     * Static and copied into each record when addEvent runs, so later changes do not alter records
     * already buffered; it is 0 until assigned.
     */
    public static long CLICK_TIME = 0;

    public String getRequestId(boolean isFetch) {
        if (isFetch) {
            return fetchRequestId;
        }
        return repairRequestId;
    }

    public void setFetchDeviceInfo(String fetchDeviceInfo) {
        this.fetchDeviceInfo = fetchDeviceInfo;
    }

    public void setRepairDeviceInfo(String repairDeviceInfo) {
        this.repairDeviceInfo = repairDeviceInfo;
    }

    // ================ Constructor & Instance Management ================

    public EventReporter(Context ctx) {
        this.context = ctx;
        reportId = DeviceUtils.newId();
        fetchRequestId = DeviceUtils.newId();
        repairRequestId = DeviceUtils.newId();
        fetchLogs = new LinkedList<>();
        repairLogs = new LinkedList<>();
    }

    public static volatile EventReporter INSTANCE;

    /**
     * Double-checked locking on the volatile INSTANCE; the context from the first call is kept,
     * and later arguments are ignored.
     */
    public static EventReporter getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (EventReporter.class) {
                if (INSTANCE == null) {
                    INSTANCE = new EventReporter(context);
                }
            }
        }

        return INSTANCE;
    }

    // ================ Public Methods ================

    /**
     *
     * @param isFetch 是否为 fetch 方法调用的埋点
     * */
    public void flushFetchAsync(boolean isFetch) {
        // isFetch, not the method name, picks the list; this path clears the list after sending.
        TaskManager.getInstance().execute(new FetchFlushTask(this, isFetch));
    }

    /**
     * Same as flushFetchAsync, but the list is kept after sending, so a later flush sends those
     * records again.
     */
    public void flushRepairAsync(boolean isFetch) {
        TaskManager.getInstance().execute(new RepairFlushTask(this, isFetch));
    }

    /**
     * @param isFetch 是否为 fetch 方法调用的埋点
     * @param clearLogs 上报后是否清空埋点
     */
    public synchronized void flushLogs(boolean isFetch, boolean clearLogs) {
        LinkedList<HashMap<String, Object>> logs = null;
        try {
            if (isFetch) {
                logs = fetchLogs;
            } else {
                logs = repairLogs;
            }

            if (logs != null && logs.size() > 0) {
                JSONObject metadata = new JSONObject();

                if (isFetch) {
                    if (!TextUtils.isEmpty(fetchDeviceInfo)) {
                        // 是否有设备信息
                        metadata.put("deviceInfo", fetchDeviceInfo);
                    }
                } else {
                    if (!TextUtils.isEmpty(repairDeviceInfo)) {
                        // 是否有设备信息
                        metadata.put("deviceInfo", repairDeviceInfo);
                    }
                }

                metadata.put("hgidReportId", reportId);
                metadata.put("finalDid", DidInfo.getInstance().getDid());
                metadata.put("finalDidTag", DidInfo.getInstance().getDidTag());
                metadata.put("finalNetType", DeviceUtils.getNetType(context));

                // logs
                JSONArray array = new JSONArray();

                int len = logs.size();

                for (int i = 0; i < len; i++) {
                    HashMap<String, Object> log = logs.get(i);

                    // Each record map becomes one JSON object with the same keys.
                    JSONObject item = new JSONObject(log);

                    array.put(item);

                }

                metadata.put("logs", array);

                if (isFetch) {
                    // 上报埋点
                    Logger.info("yun fetch sendMessage: " + metadata.toString());
                    NetworkMonitor.getInstance(context).report("fetch", metadata.toString());
                } else {
                    // 上报埋点
                    NetworkMonitor.getInstance(context).report("repair", metadata.toString());
                    Logger.info("yun repair sendMessage: " + metadata.toString());

                }

                // The same JSON goes out a second way, after the NetworkMonitor report.
                DeviceUtils.reportEvent(context, "100111", metadata.toString(), true);
            }
        } catch (Throwable e) {
            Logger.error(e);
        } finally {

            // Runs even when building or sending threw, so with clearLogs true those records are
            // lost rather than retried.
            if (clearLogs && logs != null) {
                logs.clear();
            }
        }
    }

    public void recordFetch(String event, int responseCode, String responseData) {
        addEvent(event, responseCode, responseData, true, 0);
    }

    public void recordRepair(String value, int responseCode, String responseData) {
        addEvent(value, responseCode, responseData, false, 0);
    }

    /**
     * An eventTimestamp at or below 0 means the current time. Fetch records also get the privacy
     * flag (1 agreed, 2 otherwise) and, when AppInfo exists, the app-SDK time gap. responseCode 0
     * and empty responseData are left out; responseData "net" is kept and also adds the current
     * network type.
     */
    public void addEvent(String event, int responseCode, String responseData, boolean isFetch, long eventTimestamp) {
        try {
            HashMap<String, Object> item = new HashMap<>(20);
            //事件埋点时间戳
            if (eventTimestamp > 0) {
                item.put("eventTimestamp", eventTimestamp);
            } else {
                item.put("eventTimestamp", System.currentTimeMillis());
            }
            if (isFetch) {
                item.put("requestId", fetchRequestId);
                boolean privacyAgreed = NetworkMonitor.getInstance(context).privacyAgreed.get();
                item.put("privacyDialogStatus", privacyAgreed ? 1 : 2);
                AppInfo appInfo = SdkConfig.getInstance().getAppInfo();
                if (appInfo != null) {
                    //上报 APP 与 SDK 的时间差
                    item.put("appSdkTimeGap", appInfo.sdkTimeGap);
                }
            } else {
                item.put("requestId", repairRequestId);
            }
            //上报每次检测网络埋点事件会判断网络类型
            if ("net".equals(responseData)) {
                item.put("net", DeviceUtils.getNetType(context));
            }
            item.put("aegon", SdkConfig.aegonId);
            item.put("did", DidInfo.getInstance().getDid());
            item.put("didTag", DidInfo.getInstance().getDidTag());
            item.put("event", event);
            item.put("clickTime", EventReporter.CLICK_TIME);
            if (responseCode != 0) {
                item.put("responseHttpCode", responseCode);
            }
            if (!TextUtils.isEmpty(responseData)) {
                item.put("responseData", responseData);
            }
            synchronized (this) {
                if (isFetch) {
                    fetchLogs.add(item);
                } else {
                    repairLogs.add(item);
                }
            }
        } catch (Throwable e) {
            // Any failure while building the record is logged, and the event is dropped.
            Logger.error(e);
        }
    }
}
