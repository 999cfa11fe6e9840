/*
 * Builds telemetry records for a container runtime and reports them as JSON through a
 * FaradayReporter on a dedicated background thread. A caller first takes an index from
 * recordBegin, which stores a new record of the matching type in the shared map. It then passes
 * that index to the matching record* method, which posts a task to mHandler; the task fills in the
 * stored record, serializes it with Gson and hands it to the reporter. Events are kept only for
 * containers registered by recordContainerCreate, because each posted task drops session ids
 * missing from mContainerReport. When recordContainerDestroy runs, it merges the per-view config
 * JSON in mConfigMap and the counters in mContainerReport and mViewReport into one
 * ContainerDestroyRecord, then clears them.
 */
package com.zalnedex.core.faraday;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Keep;

import faradayrecord.BridgeCenterRecord;
import faradayrecord.ContainerDestroyRecord;
import faradayrecord.CreateViewRecord;
import faradayrecord.FaraDayProvider;
import faradayrecord.FaraDayRecord;
import faradayrecord.InvokeJSFunctionRecord;
import faradayrecord.InvokeNativeFunctionRecord;
import faradayrecord.NetworkRecord;
import faradayrecord.SetDataRecord;
import faradayrecord.TKBaseBridgeRecord;
import faradayrecord.ViewSizeRecord;

import com.google.gson.Gson;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import logging.Logger;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import raldelio.RaldeLio;

import recordconfig.RecordConfigManager;

import config.ConfigInfo;

import device.DeviceInfo;

import org.json.JSONObject;

import androidx.annotation.NonNull;

import bundle.BundleInfo;
import bundle.FaradayReporter;

/**
 * Singleton reached through getInstance; all of its state lives in public fields. The androidx
 * Keep annotation stops code shrinking from removing or renaming the class.
 */
@Keep
public class FaraDayDataManager {
    /**
     * Event names passed as the first argument of FaradayReporter.report, one per record kind;
     * FARADAY_INVOKE_JS_FUNCTION is declared further down with the same role.
     */
    public static final String FARADAY_SET_DATA = "faraday_set_data";
    public static final String FARADAY_CREATE_VIEW = "faraday_create_view";
    public static final String FARADAY_VIEW_SIZE = "faraday_view_size";
    public static final String FARADAY_INVOKE_NATIVE_FUNCTION = "faraday_invoke_native_function";
    public static final String FARADAY_BASE_BRIDGE = "faraday_base_bridge";
    public static final String FARADAY_CONTAINER_DESTROY = "faraday_container_destroy";
    public static final String FARADAY_BRIDGE_CENTER = "faraday_bridge_center";
    public static final String FARADAY_NETWORK = "faraday_network";
    /**
     * Tag used by every Logger call in this class, always under the "Container" category.
     */
    public static final String TAG = "FaraDayDataManager";
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance to another thread.
     */
    public static volatile FaraDayDataManager sInstance;

    /**
     * Created only when RaldeLio.enabled is set at construction. It serializes every record and
     * converts the merged destroy config into ConfigInfo.
     */
    public Gson mGson;
    /**
     * Handler on mHandlerThread that runs all record tasks in posting order. It is null while
     * recording is off, and each record* method returns early when it is null.
     */
    public Handler mHandler;
    /**
     * Background thread named "tk-faraday-report-thread". It is started by the constructor or by
     * setRecord(true) and stopped by setRecord(false).
     */
    public HandlerThread mHandlerThread;

    /**
     * Maps containerSessionId to a map from viewSessionId to the JSONObject of collected view
     * facts. Entries are created lazily by getConfig and removed per container in
     * recordContainerDestroy.
     */
    public final Map<String, Map<String, JSONObject>> mConfigMap = new HashMap<>();
    /**
     * A key being present marks a live container; its value counts container-level reports. The
     * map is synchronized because recordContainerCreate writes it on the caller's thread while
     * posted tasks read and remove entries on the handler thread.
     */
    public final Map<String, Integer> mContainerReport = Collections.synchronizedMap(new HashMap<>());
    /**
     * Per-view report counts keyed by viewSessionId. addReportCnt increments them and
     * recordContainerDestroy drains them. This is a plain HashMap, and the record* methods touch
     * it only from tasks on the handler thread.
     */
    public final Map<String, Integer> mViewReport = new HashMap<>();
    /**
     * Gate checked before any task is posted. It starts from RecordConfigManager, is forced false
     * by setProvider with a non-null provider, and is set directly by setRecord.
     */
    public boolean mIsRecordEnable;

    /**
     * A non-null provider makes isHookEnable true (except for "TKEcho"), and setProvider turns
     * internal recording off.
     */
    public FaraDayProvider provider;
    /**
     * When this is null, records are still built and logged on the handler thread but never
     * reported.
     */
    public FaradayReporter faradayReporter;

    public static final String FARADAY_INVOKE_JS_FUNCTION = "faraday_invoke_js_function";


    /**
     * Does nothing unless RaldeLio.enabled is set. The handler thread is started only when the
     * config says recording is on, so mHandler stays null otherwise.
     */
    public FaraDayDataManager() {
        if (RaldeLio.enabled) {
            mGson = new Gson();
            mIsRecordEnable = RecordConfigManager.getInstance().isRecordEnabled();
            Logger.info("Container", TAG, "FaraDayDataManager: " + mIsRecordEnable + ", 0.9.113");
            if (mIsRecordEnable) {
                mHandlerThread = new HandlerThread("tk-faraday-report-thread");
                mHandlerThread.start();
                mHandler = new Handler(mHandlerThread.getLooper());
            }
        }
    }

    /**
     * Lazily creates the single instance with double-checked locking on the class object.
     */
    public static FaraDayDataManager getInstance() {
        // Each method here first asks PatchProxy. If the result is anything other than the
        // PatchProxyResult.class sentinel, that result is returned and the method body is skipped.
        Object result = PatchProxy.apply(null, null, FaraDayDataManager.class, "1");
        if (result != PatchProxyResult.class) {
            return (FaraDayDataManager) result;
        }
        if (sInstance == null) {
            synchronized (FaraDayDataManager.class) {
                if (sInstance == null) {
                    sInstance = new FaraDayDataManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Takes no lock and does no PatchProxy check. Posted tasks read faradayReporter when they run,
     * so a reporter set later still applies to tasks already queued.
     */
    public void setReporter(FaradayReporter reporter) {
        faradayReporter = reporter;
    }

    /**
     * Returns true only when RaldeLio.enabled is set, a provider exists and the method name is not
     * "TKEcho". methodName is dereferenced only after the first two checks pass.
     */
    public boolean isHookEnable(String methodName) {
        Object result = PatchProxy.applyOneRefs(methodName, this, FaraDayDataManager.class, "2");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        return RaldeLio.enabled && provider != null && !methodName.equals("TKEcho");
    }

    /**
     * Records created by recordBegin that are waiting for their record* call, keyed by the
     * record's own index. The map is synchronized because recordBegin runs on the caller's thread
     * while the tasks that consume entries run on the handler thread.
     */
    public Map<Long, FaraDayRecord> map = Collections.synchronizedMap(new HashMap<>());

    /**
     * Creates the record subtype that matches the DataType, stores it under its index and returns
     * that index, which the caller must pass to the matching record* method. The cast in that
     * method fails if the index belongs to a different type.
     */
    public long recordBegin(DataType type) {
        Object result = PatchProxy.applyOneRefs(type, this, FaraDayDataManager.class, "17");
        if (result != PatchProxyResult.class) {
            return ((Number) result).longValue();
        }
        if (RaldeLio.enabled) {
            switch (type) {
                case BridgeCenter: {
                    BridgeCenterRecord record = new BridgeCenterRecord();
                    map.put(record.index, record);
                    return record.index;
                }
                case CreateView: {
                    CreateViewRecord record = new CreateViewRecord();
                    map.put(record.index, record);
                    return record.index;
                }
                case SetData: {
                    SetDataRecord record = new SetDataRecord();
                    map.put(record.index, record);
                    return record.index;
                }
                case ViewSize: {
                    ViewSizeRecord record = new ViewSizeRecord();
                    map.put(record.index, record);
                    return record.index;
                }
                case InvokeNativeFunction: {
                    InvokeNativeFunctionRecord record = new InvokeNativeFunctionRecord();
                    map.put(record.index, record);
                    return record.index;
                }
                case TKBaseBridge: {
                    TKBaseBridgeRecord record = new TKBaseBridgeRecord();
                    map.put(record.index, record);
                    return record.index;
                }
                case TKNetWork: {
                    NetworkRecord record = new NetworkRecord();
                    map.put(record.index, record);
                    return record.index;
                }
                case InvokeJSFunction: {
                    InvokeJSFunctionRecord record = new InvokeJSFunctionRecord();
                    map.put(record.index, record);
                    return record.index;
                }
            }
        }
        // Returned when RaldeLio.enabled is off or the type matches none of the eight cases. No
        // record is stored in either case.
        return -1;
    }

    /**
     * Note that 如果 provider 不为空，则只会上报自定义的hook数据，本内部数据将不再上报
     */
    public void setProvider(FaraDayProvider provider) {
        if (PatchProxy.applyVoidOneRefs(provider, this, FaraDayDataManager.class, "4")) {
            return;
        }
        // A non-null provider forces mIsRecordEnable false, and null rereads the config flag.
        // Neither branch starts or stops mHandlerThread, so mHandler keeps its current state and
        // the record* methods also stop posting while a provider is set.
        if (RaldeLio.enabled) {
            this.provider = provider;
            if (provider != null) {
                this.mIsRecordEnable = false;
            } else {
                this.mIsRecordEnable = RecordConfigManager.getInstance().isRecordEnabled();
            }
            // Logs how many containers are live and their ids at the moment the provider changes.
            Logger.info("Container", TAG, "setProvider: " + mContainerReport.size() + ", " + mContainerReport.keySet());
        }
    }

    /**
     * Unlike most methods here, this does not check RaldeLio.enabled. Enabling creates the thread
     * and handler only if they are missing, so repeated calls reuse them. Disabling drops both, so
     * later record* calls return before posting.
     */
    public void setRecord(boolean enable) {
        if (PatchProxy.isSupport(FaraDayDataManager.class)
                && PatchProxy.applyVoidOneRefs(enable, this, FaraDayDataManager.class, "3")) {
            return;
        }
        Logger.info("Container", TAG, "setRecord: " + mIsRecordEnable + " -> " + enable);
        mIsRecordEnable = enable;
        if (enable) {
            // The handler is bound to this thread's looper, so the thread must be started before
            // getLooper is called.
            if (mHandlerThread == null) {
                mHandlerThread = new HandlerThread("tk-faraday-report-thread");
                mHandlerThread.start();
            }
            if (mHandler == null) {
                mHandler = new Handler(mHandlerThread.getLooper());
            }
        } else {
            if (mHandlerThread != null) {
                // quitSafely delivers messages that are already due, then stops the looper. Tasks
                // already queued therefore still run after recording is turned off.
                mHandlerThread.quitSafely();
                mHandlerThread = null;
            }
            mHandler = null;
        }

    }

    /**
     * A container counts as destroyed whenever its id is absent from mContainerReport. This
     * includes ids that were never passed to recordContainerCreate, so their events are dropped
     * too.
     */
    public final boolean isContainerDestroyed(String containerSessionId) {
        Object result = PatchProxy.applyOneRefs(containerSessionId, this, FaraDayDataManager.class, "7");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        if (RaldeLio.enabled) {
            return !mContainerReport.containsKey(containerSessionId);
        }
        return false;
    }

    /**
     * Reads the "onScreen" flag stored for the view. optBoolean gives false when the key is
     * missing. getConfig creates an empty entry as a side effect, and the JSONObject is
     * dereferenced without a null check.
     */
    public final boolean configIsOnScreen(@NonNull String containerSessionId, @NonNull String viewSessionId) {
        Object result = PatchProxy.applyTwoRefs(containerSessionId, viewSessionId, this, FaraDayDataManager.class, "21");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        if (RaldeLio.enabled) {
            JSONObject config = getConfig(containerSessionId, viewSessionId);
            return config.optBoolean("onScreen");
        }
        return false;
    }

    /**
     * Climbs the parent chain to the topmost ViewParent. A view attached to a window ends at a
     * ViewRootImpl, whose toString contains that class name, while a detached tree ends at a plain
     * ViewGroup. Any exception is logged and the result is false.
     */
    public final boolean isOnScreen(ViewGroup viewGroup) {
        ViewParent view = viewGroup;
        Object result = PatchProxy.applyOneRefs(viewGroup, this, FaraDayDataManager.class, "8");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        if (RaldeLio.enabled) {
            //通过遍历父View找到根节点，根节点为ViewRootImpl时视为onScreen
            try {
                while (view.getParent() != null) {
                    view = view.getParent();
                }
                // The check matches on the text of toString rather than on the type, so any root
                // whose string contains "ViewRootImpl" counts as on screen.
                if (view.toString().contains("ViewRootImpl")) {
                    return true;
                }
            } catch (Throwable t) {
                Logger.error("Container", TAG, "isOnScreen exception", t);
            }
        }
        return false;
    }

    //按containerSessionId和viewSessionId获取配置，不存在则创建
    public final JSONObject getConfig(@NonNull String containerSessionId, @NonNull String viewSessionId) {
        Object result = PatchProxy.applyTwoRefs(containerSessionId, viewSessionId, this, FaraDayDataManager.class, "19");
        if (result != PatchProxyResult.class) {
            return (JSONObject) result;
        }
        if (RaldeLio.enabled) {
            Map<String, JSONObject> map = mConfigMap.get(containerSessionId);
            if (map == null) {
                map = new HashMap<>();
                mConfigMap.put(containerSessionId, map);
            }
            JSONObject config = map.get(viewSessionId);
            if (config == null) {
                config = new JSONObject();
                map.put(viewSessionId, config);
            }
            return config;
        }
        return null;
    }

    /**
     * Returns 0 on every path; the counts are read back only in recordContainerDestroy. A
     * non-empty viewSessionId adds to that view's count, otherwise the container's count rises.
     * For example, two calls for view v1 leave 1 and then 2.
     */
    public final int addReportCnt(@NonNull String containerSessionId, String viewSessionId) {
        Object result = PatchProxy.applyTwoRefs(containerSessionId, viewSessionId, this, FaraDayDataManager.class, "6");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        if (RaldeLio.enabled) {
            if (!TextUtils.isEmpty(viewSessionId)) {
                //累计View上报次数
                if (!mViewReport.containsKey(viewSessionId)) {
                    mViewReport.put(viewSessionId, 1);
                } else {
                    int cnt = mViewReport.get(viewSessionId);
                    mViewReport.put(viewSessionId, ++cnt);
                }
            } else {
                //累计整个容器上报次数
                int cnt = mContainerReport.get(containerSessionId);
                mContainerReport.put(containerSessionId, ++cnt);

            }
        }
        return 0;
    }

    /**
     * Copies the view's layout parameters and measured size, and then its parent's, into params.
     * Existing keys are overwritten. Any failure is logged and whatever was written before it
     * stays in params.
     */
    public final void collectViewInfo(@NonNull ViewGroup viewGroup, @NonNull JSONObject params) {
        if (PatchProxy.applyVoidTwoRefs(viewGroup, params, this, FaraDayDataManager.class, "9")) {
            return;
        }
        try {
            ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
            if (layoutParams != null) {
                // layout_width and layout_height may be the negative LayoutParams constants (-1
                // MATCH_PARENT, -2 WRAP_CONTENT) instead of pixels, while width and height are
                // measured pixels.
                params.put("layout_width", layoutParams.width);
                params.put("layout_height", layoutParams.height);
                params.put("width", viewGroup.getWidth());
                params.put("height", viewGroup.getHeight());
            }
            if (viewGroup.getParent() != null) {
                // If the parent is not a ViewGroup, such as a ViewRootImpl, this cast throws. The
                // catch then logs it, so only the view's own fields are present.
                ViewGroup parent = (ViewGroup) viewGroup.getParent();
                layoutParams = parent.getLayoutParams();
                if (layoutParams != null) {
                    params.put("parent_layout_width", layoutParams.width);
                    params.put("parent_layout_height", layoutParams.height);
                    params.put("parent_width", parent.getWidth());
                    params.put("parent_height", parent.getHeight());
                }
            }
        } catch (Throwable t) {
            Logger.error("Container", TAG, "collectViewInfo exception", t);
        }
    }

    /**
     * Registers the container as live with a report count of 0. Calling this again for the same id
     * resets its count to 0.
     */
    public void recordContainerCreate(BundleInfo bundleInfo, String containerSessionId) {
        if (PatchProxy.applyVoidTwoRefs(bundleInfo, containerSessionId, this, FaraDayDataManager.class, "5")) {
            return;
        }
        if (RaldeLio.enabled) {
            mContainerReport.put(containerSessionId, 0);
        }
    }

    /**
     * Posts a task that builds one ContainerDestroyRecord holding the merged per-view config and
     * counts, reports it, and removes all state for the container.
     */
    public void recordContainerDestroy(BundleInfo bundleInfo, int minBundleVersionCode, String containerSessionId) {
        if (PatchProxy.isSupport(FaraDayDataManager.class)
                && PatchProxy.applyVoidThreeRefs(bundleInfo, minBundleVersionCode, containerSessionId, this, FaraDayDataManager.class, "22")) {
            return;
        }
        if (RaldeLio.enabled) {
            // Unlike the other record* methods, this logs an error before returning when recording
            // is off. In that case the container's entries stay in the maps.
            if (mHandler == null || !mIsRecordEnable) {
                Logger.error("Container", TAG, "recordContainerDestroy: mIsRecordEnable false, " + (bundleInfo != null ? bundleInfo.bundleId : containerSessionId), null);
                return;
            }
            // The handler runs tasks first in, first out. Events posted before this task are
            // counted and merged, and events posted after it are dropped because the id is gone.
            mHandler.post(() -> {
                try {
                    // A second destroy for the same id finds the entry already removed and returns
                    // without reporting.
                    if (isContainerDestroyed(containerSessionId)) {
                        return;
                    }
                    ContainerDestroyRecord destroyRecord = new ContainerDestroyRecord();
                    if (bundleInfo != null) {
                        destroyRecord.bundleId = bundleInfo.bundleId;
                        destroyRecord.bundleVersionCode = bundleInfo.bundleVersionCode;
                    }
                    destroyRecord.containerSessionId = containerSessionId;
                    JSONObject config = new JSONObject();

                    // The +1 counts this destroy report itself. For example, three bridge calls
                    // leave the container count at 3, so reportCnt becomes 4.
                    int reportCnt = mContainerReport.get(containerSessionId) + 1;
                    mContainerReport.remove(containerSessionId);

                    // Removing the container's configs here means later getConfig calls for the id
                    // would start empty. Those calls do not happen from the record* tasks, because
                    // the id is also removed from mContainerReport.
                    Map<String, JSONObject> map = mConfigMap.remove(containerSessionId);
                    if (map != null && !map.isEmpty()) {
                        Set<String> viewSessionIds = map.keySet();
                        for (String viewSessionId : viewSessionIds) {
                            JSONObject record = map.get(viewSessionId);
                            record.put("appVersion", DeviceInfo.getInstance().getAppVersion());
                            record.put("screenWidth", DeviceInfo.getInstance().getScreenWidth());
                            record.put("screenHeight", DeviceInfo.getInstance().getScreenHeight());
                            record.put("density", DeviceInfo.getInstance().getDensity());
                            // minBundleVersionCode is written only when positive, so 0 or a
                            // negative value leaves the key out.
                            if (minBundleVersionCode > 0) {
                                record.put("minBundleVersionCode", minBundleVersionCode);
                            }
                            record.put("bundleVersionCode", destroyRecord.bundleVersionCode);
                            // Unboxing requires that the view has been counted by addReportCnt. A
                            // view that only received addConfigInfo makes this throw, and the
                            // catch logs it and sends no report.
                            int cnt = mViewReport.get(viewSessionId);
                            mViewReport.remove(viewSessionId);

                            // The total is the view's count plus the container's. For example, a
                            // view with two setData calls in a container whose reportCnt is 4 gets
                            // 6.
                            record.put("reportCnt", cnt + reportCnt);
                            config.put(viewSessionId, record);
                        }
                    }
                    // The JSONObject is turned into text and parsed back as ConfigInfo so that
                    // Gson serializes the config as a typed field of destroyRecord.
                    ConfigInfo configInfo = mGson.fromJson(config.toString(), ConfigInfo.class);
                    destroyRecord.config = configInfo;
                    String json = mGson.toJson(destroyRecord);
                    Logger.info("Container", TAG, "recordContainerDestroy: " + json);
                    if (faradayReporter != null) {
                        faradayReporter.report(FARADAY_CONTAINER_DESTROY, json);
                    }

                } catch (Throwable t) {
                    Logger.error("Container", TAG, "recordContainerDestroy exception", t);
                }
            });
        }
    }

    /**
     * Stores or overwrites one key in the view's config. Android's JSONObject.put removes the key
     * when value is null. Invalid values such as a NaN double throw, and the exception is logged.
     */
    public void addConfigInfo(@NonNull String containerSessionId, @NonNull String viewSessionId, String key, Object value) {
        if (PatchProxy.applyVoidFourRefs(containerSessionId, viewSessionId, key, value, this, FaraDayDataManager.class, "20")) {
            return;
        }
        if (RaldeLio.enabled) {
            try {
                JSONObject config = getConfig(containerSessionId, viewSessionId);
                config.put(key, value);
            } catch (Throwable t) {
                Logger.error("Container", TAG, "addConfigInfo exception", t);
            }
        }
    }

    /**
     * Reports a view creation. It also counts the report against the view and stores viewKey in
     * the view's config.
     */
    public void recordCreateView(long beginIndex, BundleInfo bundleInfo, String viewKey, String containerSessionId, String viewSessionId, Object[] params) {
        if (PatchProxy.isSupport(FaraDayDataManager.class)
                && PatchProxy.applyVoid(new Object[]{beginIndex, bundleInfo, viewKey, containerSessionId, viewSessionId, params}, this, FaraDayDataManager.class, "14")) {
            return;
        }
        if (RaldeLio.enabled) {
            if (mHandler == null || !mIsRecordEnable) {
                return;
            }
            mHandler.post(() -> {
                try {
                    if (isContainerDestroyed(containerSessionId)) {
                        return;
                    }
                    // The count and config are updated before the pending record is read, so they
                    // still change even if the record lookup fails below.
                    addReportCnt(containerSessionId, viewSessionId);
                    addConfigInfo(containerSessionId, viewSessionId, "viewKey", viewKey);

                    // remove consumes the pending record. A repeated or unknown index yields null,
                    // and the assignments below then throw, which the catch logs.
                    CreateViewRecord createViewRecord = (CreateViewRecord) map.remove(beginIndex);


                    if (bundleInfo != null) {
                        createViewRecord.bundleId = bundleInfo.bundleId;
                        createViewRecord.bundleVersionCode = bundleInfo.bundleVersionCode;
                    }
                    createViewRecord.containerSessionId = containerSessionId;
                    createViewRecord.viewKey = viewKey;
                    createViewRecord.viewSessionId = viewSessionId;
                    createViewRecord.params = params;
                    String json = mGson.toJson(createViewRecord);
                    Logger.debug("Container", TAG, "recordCreateView: " + json);
                    if (faradayReporter != null) {
                        faradayReporter.report(FARADAY_CREATE_VIEW, json);
                    }
                } catch (Throwable t) {
                    Logger.error("Container", TAG, "recordCreateView exception", t);
                }
            });

        }
    }

    /**
     * Reports a bridge-center call at container level. The pending record is read with get and
     * removed only after reporting.
     */
    public void recordBridgeCenterData(long beginIndex, BundleInfo bundleInfo,
                                       String containerSessionId,
                                       String functionName,
                                       String paramsString,
                                       String returnValue,
                                       boolean isCallBackCalled) {
        if (PatchProxy.isSupport(FaraDayDataManager.class)
                && PatchProxy.applyVoid(new Object[]{beginIndex, bundleInfo, containerSessionId, functionName, paramsString, returnValue, isCallBackCalled}, this, FaraDayDataManager.class, "15")) {
            return;
        }
        if (RaldeLio.enabled) {
            if (mHandler == null || !mIsRecordEnable) {
                return;
            }
            mHandler.post(() -> {
                try {
                    if (isContainerDestroyed(containerSessionId)) {
                        return;
                    }
                    // A null viewSessionId makes addReportCnt count this event against the
                    // container rather than a view.
                    addReportCnt(containerSessionId, null);
                    BridgeCenterRecord record = (BridgeCenterRecord) map.get(beginIndex);
                    if (bundleInfo != null) {
                        record.bundleId = bundleInfo.bundleId;
                        record.bundleVersionCode = bundleInfo.bundleVersionCode;
                    }
                    record.containerSessionId = containerSessionId;
                    record.functionName = functionName;
                    record.paramsString = paramsString;
                    record.returnValue = returnValue;
                    record.isCallBackCalled = isCallBackCalled;
                    String json = mGson.toJson(record);
                    Logger.debug("Container", TAG, "recordBridgeCenter: " + json);
                    if (faradayReporter != null) {
                        faradayReporter.report(FARADAY_BRIDGE_CENTER, json);
                    }
                    // Removal happens only after the report call returns. An exception earlier in
                    // the task leaves the record in map.
                    map.remove(beginIndex);
                } catch (Throwable t) {
                    Logger.error("Container", TAG, "recordBridgeCenter exception", t);
                }
            });
        }
    }


    /**
     * Reports a setData call. While the view is not yet known to be on screen, it also snapshots
     * visibility and layout into the view's config.
     */
    public void recordSetData(long beginIndex, BundleInfo bundleInfo, String viewKey, String containerSessionId, String viewSessionId, Object[] params, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(FaraDayDataManager.class)
                && PatchProxy.applyVoid(new Object[]{beginIndex, bundleInfo, viewKey, containerSessionId, viewSessionId, params, viewGroup}, this, FaraDayDataManager.class, "10")) {
            return;
        }
        if (RaldeLio.enabled) {
            if (mHandler == null || !mIsRecordEnable) {
                return;
            }
            mHandler.post(() -> {
                try {
                    if (isContainerDestroyed(containerSessionId)) {
                        return;
                    }
                    addReportCnt(containerSessionId, viewSessionId);
                    SetDataRecord setDataRecord = (SetDataRecord) map.remove(beginIndex);
                    // The snapshot is retaken until an on-screen true is stored. For example, a
                    // first setData while detached stores onScreen=false. The next call after
                    // attaching stores true and replaces the "setData" snapshot, and later calls
                    // skip this block.
                    if (!configIsOnScreen(containerSessionId, viewSessionId)) {
                        JSONObject config = new JSONObject();
                        boolean isOnScreen = isOnScreen(viewGroup);
                        addConfigInfo(containerSessionId, viewSessionId, "onScreen", isOnScreen);

                        config.put("onScreen", isOnScreen);
                        // The snapshot is stored before collectViewInfo fills it. This works
                        // because the config holds the same JSONObject reference, so the sizes
                        // still reach the destroy report.
                        addConfigInfo(containerSessionId, viewSessionId, "setData", config);
                        collectViewInfo(viewGroup, config);
                    }

                    if (bundleInfo != null) {
                        setDataRecord.bundleId = bundleInfo.bundleId;
                        setDataRecord.bundleVersionCode = bundleInfo.bundleVersionCode;
                    }
                    setDataRecord.containerSessionId = containerSessionId;
                    setDataRecord.viewKey = viewKey;
                    setDataRecord.viewSessionId = viewSessionId;
                    setDataRecord.params = params;

                    String json = mGson.toJson(setDataRecord);
                    Logger.debug("Container", TAG, "recordSetData: " + json);
                    if (faradayReporter != null) {
                        faradayReporter.report(FARADAY_SET_DATA, json);
                    }
                } catch (Throwable t) {
                    Logger.error("Container", TAG, "recordSetData exception", t);
                }
            });


        }
    }

    /**
     * Reports a network request and its callback outcome at container level. The pending record is
     * read with get and removed after reporting.
     */
    public void recordNetworkData(long beginIndex,BundleInfo bundleInfo,
                                  String containerSessionId,
                                  String url,
                                  String method,
                                  String params,
                                  Map<String, String> headers,
                                  String callbackResponse,
                                  String callbackErrorInfo) {
        if (PatchProxy.isSupport(FaraDayDataManager.class)
                && PatchProxy.applyVoid(new Object[]{beginIndex, bundleInfo, containerSessionId, url, method, params, headers, callbackResponse, callbackErrorInfo}, this, FaraDayDataManager.class, "16")) {
            return;
        }
        if (RaldeLio.enabled) {
            if (mHandler == null || !mIsRecordEnable) {
                return;
            }
            mHandler.post(() -> {
                try {
                    if (isContainerDestroyed(containerSessionId)) {
                        return;
                    }
                    addReportCnt(containerSessionId, null);
                    NetworkRecord record = (NetworkRecord) map.get(beginIndex);
                    if (bundleInfo != null) {
                        record.bundleId = bundleInfo.bundleId;
                        record.bundleVersionCode = bundleInfo.bundleVersionCode;
                    }
                    record.containerSessionId = containerSessionId;
                    record.url = url;
                    record.method = method;
                    record.params = params;
                    // Headers are flattened to "key=value," pairs in the map's iteration order.
                    // For example, {a=1, b=2} gives "a=1,b=2," with a trailing comma. Null or
                    // empty headers give an empty string.
                    StringBuilder headerStringBuffer = new StringBuilder();
                    if (headers != null && !headers.isEmpty()) {
                        Set<String> headerKeys = headers.keySet();
                        for (String key : headerKeys) {
                            headerStringBuffer.append(key)
                                    .append("=")
                                    .append(headers.get(key))
                                    .append(",");
                        }
                    }
                    record.headers = headerStringBuffer.toString();
                    record.callbackResponse = callbackResponse;
                    record.callbackErrorInfo = callbackErrorInfo;
                    String json = mGson.toJson(record);
                    Logger.debug("Container", TAG, "recordNetwork: " + json);
                    if (faradayReporter != null) {
                        faradayReporter.report(FARADAY_NETWORK, json);
                    }
                    map.remove(beginIndex);
                } catch (Throwable t) {
                    Logger.error("Container", TAG, "recordNetwork exception", t);
                }
            });
        }
    }

    public FaraDayProvider getProvider() {
        return provider;
    }

    public boolean isRecordEnable() {
        return mIsRecordEnable;
    }

    /**
     * Reports a layout change with the given bounds. It also keeps a separate layout snapshot in
     * the view's config for each change.
     */
    public void recordViewSize(long beginIndex,BundleInfo bundleInfo,
                               String viewKey,
                               String containerSessionId,
                               String viewSessionId,
                               int left,
                               int top,
                               int right,
                               int bottom,
                               ViewGroup viewGroup) {
        if (PatchProxy.isSupport(FaraDayDataManager.class)
                && PatchProxy.applyVoid(new Object[]{beginIndex, bundleInfo, viewKey, containerSessionId, viewSessionId, left, top, right, bottom, viewGroup}, this, FaraDayDataManager.class, "11")) {
            return;
        }
        if (RaldeLio.enabled) {
            if (mHandler == null || !mIsRecordEnable) {
                return;
            }
            mHandler.post(() -> {
                try {
                    if (isContainerDestroyed(containerSessionId)) {
                        return;
                    }
                    addReportCnt(containerSessionId, viewSessionId);
                    // The config key is built from the record's index, so each change gets its own
                    // entry; index 42 gives "onLayoutChange42". An unknown or repeated index makes
                    // record null, and reading record.index then throws.
                    ViewSizeRecord record = (ViewSizeRecord) map.remove(beginIndex);
                    JSONObject config = new JSONObject();
                    //每次LayoutChange按记录index分别保存
                    addConfigInfo(containerSessionId, viewSessionId, "onLayoutChange" + record.index, config);

                    collectViewInfo(viewGroup, config);
                    if (bundleInfo != null) {
                        record.bundleId = bundleInfo.bundleId;
                        record.bundleVersionCode = bundleInfo.bundleVersionCode;
                    }
                    record.containerSessionId = containerSessionId;
                    record.viewKey = viewKey;
                    record.viewSessionId = viewSessionId;
                    record.left = left;
                    record.top = top;
                    record.right = right;
                    record.bottom = bottom;

                    String json = mGson.toJson(record);
                    Logger.debug("Container", TAG, "recordViewSize: " + json);
                    if (faradayReporter != null) {
                        faradayReporter.report(FARADAY_VIEW_SIZE, json);
                    }
                } catch (Throwable t) {
                    Logger.error("Container", TAG, "recordViewSize exception", t);
                }
            });
        }
    }

    /**
     * Reports a native-function call. Whether it counts against the view or the container depends
     * on whether viewSessionId is empty, as decided in addReportCnt.
     */
    public void recordInvokeNativeFunction(long beginIndex,BundleInfo bundleInfo,
                                           String containerSessionId,
                                           String functionName,
                                           String jsonDataStr,
                                           Object[] callbackArgs,
                                           Object returnValue,
                                           boolean isCallBackCalled,
                                           String viewKey,
                                           String viewSessionId) {
        if (PatchProxy.isSupport(FaraDayDataManager.class)
                && PatchProxy.applyVoid(new Object[]{beginIndex, bundleInfo, containerSessionId, functionName, jsonDataStr, callbackArgs, returnValue, isCallBackCalled, viewKey, viewSessionId}, this, FaraDayDataManager.class, "13")) {
            return;
        }
        if (RaldeLio.enabled) {
            if (mHandler == null || !mIsRecordEnable) {
                return;
            }
            mHandler.post(() -> {
                try {
                    if (isContainerDestroyed(containerSessionId)) {
                        return;
                    }
                    addReportCnt(containerSessionId, viewSessionId);
                    // remove consumes the pending record here, unlike the bridge, network, JS and
                    // TKBaseBridge paths, which remove it after reporting.
                    InvokeNativeFunctionRecord record = (InvokeNativeFunctionRecord) map.remove(beginIndex);
                    if (bundleInfo != null) {
                        record.bundleId = bundleInfo.bundleId;
                        record.bundleVersionCode = bundleInfo.bundleVersionCode;
                    }
                    record.containerSessionId = containerSessionId;
                    record.viewKey = viewKey;
                    record.viewSessionId = viewSessionId;
                    record.functionName = functionName;
                    record.jsonDataStr = jsonDataStr;

                    record.callbackArgs = callbackArgs;

                    record.returnValue = returnValue;
                    record.isCallBackCalled = isCallBackCalled;
                    String json = mGson.toJson(record);
                    Logger.debug("Container", TAG, "recordInvokeNativeFunction: " + json);
                    if (faradayReporter != null) {
                        faradayReporter.report(FARADAY_INVOKE_NATIVE_FUNCTION, json);
                    }
                } catch (Throwable t) {
                    Logger.error("Container", TAG, "recordInvokeNativeFunction exception", t);
                }
            });
        }
    }

    /**
     * Reports a JS-function call together with its callback data. The pending record is read with
     * get and removed only after reporting.
     */
    public void recordInvokeJSFunctionData(long beginIndex,BundleInfo bundleInfo,
                                           String viewKey,
                                           String containerSessionId,
                                           String viewSessionId,
                                           String functionName,
                                           String param,
                                           Object callbackReturnValue,
                                           Object[] callbackParams,
                                           boolean isHaveCallBack,
                                           ViewGroup viewGroup) {
        if (PatchProxy.isSupport(FaraDayDataManager.class)
                && PatchProxy.applyVoid(new Object[]{beginIndex, bundleInfo, viewKey, containerSessionId, viewSessionId, functionName, param, callbackReturnValue, callbackParams, isHaveCallBack, viewGroup}, this, FaraDayDataManager.class, "18")) {
            return;
        }
        if (RaldeLio.enabled) {
            if (mHandler == null || !mIsRecordEnable) {
                return;
            }
            mHandler.post(() -> {
                try {
                    if (isContainerDestroyed(containerSessionId)) {
                        return;
                    }
                    addReportCnt(containerSessionId, viewSessionId);
                    // The cast requires that beginIndex came from recordBegin(InvokeJSFunction).
                    // Any other record type makes the cast throw inside the try.
                    InvokeJSFunctionRecord record = (InvokeJSFunctionRecord) map.get(beginIndex);

                    if (bundleInfo != null) {
                        record.bundleId = bundleInfo.bundleId;
                        record.bundleVersionCode = bundleInfo.bundleVersionCode;
                    }
                    record.containerSessionId = containerSessionId;
                    record.viewKey = viewKey;
                    record.viewSessionId = viewSessionId;
                    record.functionName = functionName;
                    record.callbackReturnValue = callbackReturnValue;

                    record.param = param;
                    record.callbackParams = callbackParams;
                    record.isHaveCallBack = isHaveCallBack;

                    String json = mGson.toJson(record);
                    Logger.debug("Container", TAG, "recordInvokeJSFunction: " + json);

                    if (faradayReporter != null) {
                        faradayReporter.report(FARADAY_INVOKE_JS_FUNCTION, json);
                    }
                    // Removal after the report means an exception earlier in the task leaves the
                    // record in map.
                    map.remove(beginIndex);
                } catch (Throwable t) {
                    Logger.error("Container", TAG, "recordInvokeJSFunction exception", t);
                }
            });
        }
    }

    /**
     * Reports a base-bridge call at container level, including its module name. The pending record
     * is read with get and removed after reporting.
     */
    public void recordTKBaseBridge(long beginIndex, BundleInfo bundleInfo, String containerSessionId, String functionName, String moduleName,
                                   String jsonDataStr, Object[] callbackArgs, Object returnValue, boolean isCallBackCalled) {
        if (PatchProxy.isSupport(FaraDayDataManager.class)
                && PatchProxy.applyVoid(new Object[]{beginIndex, bundleInfo, containerSessionId, functionName, moduleName, jsonDataStr, callbackArgs, returnValue, isCallBackCalled}, this, FaraDayDataManager.class, "12")) {
            return;
        }
        if (RaldeLio.enabled) {
            if (mHandler == null || !mIsRecordEnable) {
                return;
            }
            mHandler.post(() -> {
                try {
                    if (isContainerDestroyed(containerSessionId)) {
                        return;
                    }
                    // A null viewSessionId makes this event count against the container in
                    // addReportCnt.
                    addReportCnt(containerSessionId, null);
                    TKBaseBridgeRecord record = (TKBaseBridgeRecord) map.get(beginIndex);

                    if (bundleInfo != null) {
                        record.bundleId = bundleInfo.bundleId;
                        record.bundleVersionCode = bundleInfo.bundleVersionCode;
                    }
                    record.containerSessionId = containerSessionId;
                    record.functionName = functionName;
                    record.moduleName = moduleName;
                    record.jsonDataStr = jsonDataStr;
                    record.callbackArgs = callbackArgs;
                    record.returnValue = returnValue;
                    record.isCallBackCalled = isCallBackCalled;
                    String json = mGson.toJson(record);
                    Logger.debug("Container", TAG, "recordTKBaseBridge: " + json);
                    if (faradayReporter != null) {
                        faradayReporter.report(FARADAY_BASE_BRIDGE, json);
                    }
                    // Like the other get-then-remove paths, the record stays in map if anything
                    // above throws.
                    map.remove(beginIndex);
                } catch (Throwable t) {
                    Logger.error("Container", TAG, "recordTKBaseBridge exception", t);
                }
            });
        }
    }
}
