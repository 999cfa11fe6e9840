/*
 * Runs one frame-extraction job on its own HandlerThread, with the subclass supplying the business
 * parts. run() checks preconditions on the caller's thread and posts MSG_RUN. On the handler
 * thread, onTaskStart gates the job, a strategy yields frame keys, and the uncached keys become a
 * request scheduled on the frame source, which calls back into this object. Valid frames are
 * posted back as messages and passed one at a time through a consumer workflow that is built on
 * first use. Completion, error, timeout and cancel all pass through handleMessage, which sends log
 * reports, and MSG_QUIT ends the job with releaseInternal. The flags mIsCancel and mIsReleased,
 * plus the monitors lock and mWaitObject, coordinate the caller, frame-source and handler threads.
 */
package com.kwai.video.clipkit.frameextraction.framework;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.kwai.video.clipkit.KSClipLog;
import com.kwai.video.clipkit.frameextraction.framesource.FEXBaseRequest;
import com.kwai.video.clipkit.log.ClipEditExtraInfo;
import com.kwai.video.clipkit.log.ClipEditLogger;
import com.kwai.video.clipkit.log.ClipThumbTaskLog;
import com.kwai.video.norsatra2.NorsaTra2Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 封装业务使用的子任务， 需要业务设置的部分：
 * buildConsumerWorkFlow()
 * createRequestFromKeyList(List<FEXBaseFrameKey> keyList)
 * getTaskInfo()
 * bizType()
 * generateFinalResult()
 */
public abstract class FEXBizBaseTask implements FEXFrameReceiverInterface, FEXCancelDecider {

    private static final String LOG_TAG = "FEXLog-FEXBizBaseTask";

    public FEXFetchFrameConfig mFetchFrameConfig;
    public FEXConsumerWorkflow mConsumerWorkFlow;
    public Handler mHandler = null; // workflow 调用线程，只有这个线程才能访问mConsumerWorkFlow;
    public HandlerThread mHandlerThread = null;
    public FEXFrameSourceInterface mFrameSource = null; // 主动设置的属性
    public List<FEXBaseFrameKey> mFrameKeys = null; // getFetchFrameKeys;
    /**
     * Set by cancel(), by a timeout or by an exception in handleMessage; once set, handleMessage
     * drops every message except MSG_QUIT.
     */
    public final AtomicBoolean mIsCancel = new AtomicBoolean(false);
    public long mRunStartTime = -1; // run开始时间
    public long mScheduleRequestStartTime = -1; // 任务进入执行时间
    public long mFetchFrameCost = -1;
    public long mTaskPendingCost = -1;
    public long mTimeOutTime = -1;

    /**
     * Incremented only for valid frames in onReceiveFrame and reset to zero before each request is
     * sent.
     */
    public int mReceivedFetchFrameCount = 0; // 已经收到的帧数
    public int mExpectedFetchFrameCount = 0; // 期望收到的帧数，会根据cache情况减少
    /**
     * Counts valid received frames flagged isUsedCached and divides the frame total to give
     * cache_hit_rate in getTaskStatusInfo.
     */
    public int mUsedCacheFrameCount; // 使用cache的帧counts
    /**
     * Holds the earliest non-OK error; recordFirstError sets it once under this object's monitor.
     */
    public FEXError mFirstError = null;
    public final AtomicBoolean mIsReleased = new AtomicBoolean(false);
    public final AtomicBoolean mIsRunCalled = new AtomicBoolean(false);
    /**
     * Monitor for mIsAllFrameFetched; it is used only when mIsHandleFrameAfterFetch is true.
     */
    public final Object mWaitObject = new Object();
    public boolean mIsAllFrameFetched = false;
    /**
     * When true, handleFrame blocks the handler thread until the frame source reports the end of
     * fetching.
     */
    public boolean mIsHandleFrameAfterFetch = false;

    // cancel 是async api，需要保证mConsumerWorkFlow和run线程正确处理
    public Object lock = new Object();
    /**
     * Reported as cancel_type, where 0 means not cancelled, 4 means cancel(), 3 means timeout and
     * 2 means an exception caught in handleMessage.
     */
    public AtomicInteger mCancelType = new AtomicInteger(0);
    public String mSessionID; // for log purpose

    public List<FEXFrameInfo> mFrameInfoList = new ArrayList<>();
    public List<FEXFrameInfo> mErrorFrameList = new ArrayList<>();
    public ClipEditExtraInfo mExtraInfo;
    public long mBaseTaskId = NorsaTra2Utils.getRandomID(); //每个任务设置一个唯一标识
    //子类实现
    public String mTaskName = "FEXBizBaseTask";


    private static final int MSG_RUN = 1;
    private static final int MSG_RECEIVED_FRAME = 2;
    private static final int MSG_FRAME_ALL_HANDLED = 3;
    private static final int MSG_QUIT = 4;
    private static final int MSG_TASK_FINISHED = 5;
    private static final int MSG_RECEIVE_TIMEOUT = 7;

    public FEXBizBaseTask(@NonNull FEXFetchFrameConfig fetchFrameConfig, String sessionID, ClipEditExtraInfo extraInfo) {
        mFetchFrameConfig = fetchFrameConfig;
        mSessionID = sessionID;
        mExtraInfo = extraInfo;
    }

    // ------------------业务子类必须实现的方法 --------------
    public abstract BizType bizType();

    public abstract FEXConsumerWorkflow buildConsumerWorkFlow();

    public abstract FEXBaseRequest createRequestFromKeyList(List<FEXBaseFrameKey> keys);

    /**
     * 生成误差的task 统计信息，子类在上报前填充对应的字段
     *
     * @return String类型的key-value字典
     */

    public abstract Map<String, Object> getTaskInfo();

    /**
     * 获取剩余需要拉取的帧
     */
    public abstract List<FEXBaseFrameKey> getNoCachedFrameKeys();

    /**
     * 进行结果聚合
     */
    public abstract void generateFinalResult(FEXError error);


    /**
     * 任务开始执行前，判断执行条件，例如video track 比例等。
     *
     * @return true 执行任务，false 不执行
     */
    public abstract boolean onTaskStart();

    public abstract void handleError(@NonNull FEXError error);

    public abstract void handleTimeOut();

    // ------------- 给业务使用的api --------------------------------
    public void setFrameSource(FEXFrameSourceInterface frameSource) {
        mFrameSource = frameSource;
    }

    /**
     * 获取任务执行是否被取消
     */
    @Override
    public boolean shouldCancel() {
        return mIsCancel.get();
    }

    @Override
    public boolean shouldCancel(String s) {
        return mIsCancel.get();
    }


    /**
     * 检查任务是否具备执行条件
     */
    @NonNull
    public FEXError canStart() {
        // run() calls this before creating any thread; a no-argument FEXError is the OK result
        // here.
        if (mFetchFrameConfig == null) {
            return new FEXError(-10001, "input invalid  mFetchFrameConfig == null");
        }
        if (mFrameSource == null) {
            return new FEXError(-10001, "input invalid mFrameSource == null");
        }
        return new FEXError();
    }

    public void cancel() {
        KSClipLog.i(LOG_TAG, "cancel");
        // Shares lock with the check-then-post in run(), so a cancel either reaches run() before
        // it posts MSG_RUN or clears what run() has already posted.
        synchronized (lock) {
            mIsCancel.set(true);
            mCancelType.set(4);
            // If run() has not created the handler yet, only the flag is set, and run() later sees
            // it under lock and quits the thread.
            if (mHandler != null) {
                // Drops pending MSG_RUN and frame messages so they never execute; release() then
                // posts MSG_QUIT, which the cancel check still lets through.
                mHandler.removeCallbacksAndMessages(null);
                release();
            }
        }
    }

    /**
     * 子类可选覆写 获取延迟执行的时间
     */
    public long getDelayTimeMs() {
        return 0;
    }

    public void run() {
        KSClipLog.i(LOG_TAG, "run");

        // The check and set happen under one monitor, so concurrent callers still start at most
        // one thread.
        synchronized (this) {
            if (mIsRunCalled.get()) {
                KSClipLog.w(LOG_TAG, "run already called, return");
                return;
            } else {
                mIsRunCalled.set(true);
            }
        }
        mRunStartTime = SystemClock.elapsedRealtime();
        FEXError error = canStart();
        // On failure, no thread is created, and handleError runs on the caller's thread.
        if (!error.isOK()) {
            handleError(error);
            return;
        }
        mHandlerThread = new HandlerThread("FEXTaskThread");
        mHandlerThread.start();
        // The handler keeps only a weak reference to this task.
        mHandler = new FEXTaskHandler(mHandlerThread.getLooper(), this);
        long delayTime = getDelayTimeMs();
        synchronized (lock) {
            if (mIsCancel.get()) {
                KSClipLog.e(LOG_TAG, "run canceled");
                // Cancelled before anything was posted, so the looper is simply stopped; no
                // MSG_QUIT is sent and releaseInternal does not run.
                mHandlerThread.quitSafely();
            } else {
                // For example, getDelayTimeMs returning 500 posts MSG_RUN 500 ms later on the
                // handler thread.
                if (delayTime > 0) {
                    KSClipLog.i(LOG_TAG, "run delay " + delayTime);
                    mHandler.sendEmptyMessageDelayed(MSG_RUN, delayTime);
                } else {
                    mHandler.sendEmptyMessage(MSG_RUN);
                }
            }
        }
    }

    /**
     * 通过strategy 得到keylist，发送请求
     */
    public final void sendRequestToFrameSource() {
        // Runs on the handler thread from MSG_RUN, and the default strategy is uniform sampling.
        FEXFetchFrameStrategy strategy = getFetchFrameStrategy(); //通过strategy分配采帧
        mFrameKeys = strategy.getFetchFrameKeys(mFetchFrameConfig); //根据strategy采帧
        // An empty key list ends the task through handleError without contacting the frame source.
        if (mFrameKeys == null || mFrameKeys.size() == 0) {
            handleError(new FEXError(-10002, "getFetchFrameKeys fail"));
            return;
        }
        KSClipLog.i(LOG_TAG, "sendRequestToFrameSource frameKey size " + mFrameKeys.size());
        mReceivedFetchFrameCount = 0;
        //过滤出未拉取的帧
        List<FEXBaseFrameKey> keys = getNoCachedFrameKeys();
        mExpectedFetchFrameCount = keys.size();
        if (keys.size() > 0) {
            FEXBaseRequest request = createRequestFromKeyList(keys);
            request.setRequestName(mTaskName);
            KSClipLog.i(LOG_TAG, "sendRequestToFrameSource NoCachedFrameKeys size " + keys.size());
            if (mFrameSource != null) {
                // The receiver is registered before scheduling so that every callback for this
                // request reaches this task.
                mFrameSource.setReceiver(this);
                mFrameSource.scheduleRequest(request);
                //统计请求开始时间
                mScheduleRequestStartTime = SystemClock.elapsedRealtime();

            } else {
                handleError(new FEXError(-10001, "mFrameSource is null"));
            }
        } else {
            KSClipLog.i(LOG_TAG, "sendRequestToFrameSource all frame has cache, just send MSG_FRAME_ALL_HANDLED");
            // All frames are cached, so the frame source is skipped and MSG_FRAME_ALL_HANDLED
            // calls generateFinalResult(null) directly.
            mHandler.sendEmptyMessage(MSG_FRAME_ALL_HANDLED);
        }
    }

    public final void notifyFrameAllFetched() {
        // Acts only in wait mode; it is called from onError, onFinished and release, so a blocked
        // handler thread always has a path to wake.
        if (mIsHandleFrameAfterFetch) {
            synchronized (mWaitObject) {
                KSClipLog.i(LOG_TAG, "notifyFrameAllFetched");
                mIsAllFrameFetched = true;
                mWaitObject.notifyAll();
            }
        }
    }

    public final void waitForFetchFinishIfNeeded() {
        // 如果未设置 mIsHandleFrameAfterFetch, 即异步采帧，流程本身就是等到采帧结果后处理
        // 如果设置为 mIsHandleFrameAfterFetch, 则是同步请求帧，但是handler线程需要等到采帧结束再处理帧。
        if (mIsHandleFrameAfterFetch) {
            synchronized (mWaitObject) {
                KSClipLog.i(LOG_TAG, "waitForFetchFinishIfNeeded start");
                //notifyAll -> wait 后，继续执行。
                while (!mIsAllFrameFetched) {
                    try {
                        mWaitObject.wait();
                    } catch (InterruptedException e) {
                        KSClipLog.e(LOG_TAG, "waitForFetchFinishIfNeeded error " + e, e);
                    }
                }
                KSClipLog.i(LOG_TAG, "waitForFetchFinishIfNeeded end");
            }
        }
    }

    public void release() {
        KSClipLog.i(LOG_TAG, "release");
        // Runs at most until releaseInternal sets mIsReleased, and does nothing before run() has
        // created the thread.
        if (!mIsReleased.get() && mHandler != null && mHandlerThread != null) {
            // Wakes a handler thread blocked in waitForFetchFinishIfNeeded; otherwise it could
            // never reach MSG_QUIT.
            notifyFrameAllFetched();
            mHandler.sendEmptyMessage(MSG_QUIT);
            // quitSafely still delivers messages already due, so the MSG_QUIT posted just before
            // is handled and releaseInternal runs on the handler thread.
            mHandlerThread.quitSafely();
        }
    }

    /**
     * Runs on the handler thread, the only thread that touches mConsumerWorkFlow; after this,
     * handleMessage drops everything and onFinished returns early.
     */
    public void releaseInternal() {
        KSClipLog.i(LOG_TAG, "releaseInternal");
        if (mConsumerWorkFlow != null) {
            mConsumerWorkFlow.release();
        }
        mIsReleased.set(true);
    }


    // -------------------- Util方法 ---------------------------

    /**
     * 获取采帧策略
     */
    public FEXFetchFrameStrategy getFetchFrameStrategy() {
        // Subclasses may override this to choose a different sampling strategy.
        return new FEXUniformStrategy();
    }

    public void recordFirstError(FEXError error) {
        synchronized (this) {
            // Later errors, null and OK errors are all ignored, so only the first real failure is
            // kept.
            if (mFirstError != null) {
                return;
            } else if (error == null || error.isOK()) { // 避免error == null
                return;
            } else {
                mFirstError = error;
            }
        }
    }

    /**
     * 记录采帧请求数据
     */
    public final void reportThumbRequestInfo(int event) {
        // Event codes sent from this class are 1 after the request, 7 when all frames are handled,
        // 8 when the source reports an error, and 9 on quit after a cancel.
        if (mSessionID == null || mFrameKeys == null) {
            KSClipLog.e(LOG_TAG, "reportThumbRequestInfo: need to set sessionId or mFrameKeys != null");
            return;
        }
        ClipThumbTaskLog log = new ClipThumbTaskLog();
        log.taskInfo = getTaskInfo();
        // Event 1 is sent right after the request, before any frames arrive, so it carries no
        // status block.
        if (event != 1) {
            log.taskStatusInfo = getTaskStatusInfo();
        }
        if (mFetchFrameConfig != null) {
            log.project = mFetchFrameConfig.videoEditorProject;
        }
        log.extraInfo = mExtraInfo;
        ClipEditLogger.reportThumbnailTaskLog(event, mSessionID, log.toJson());
    }

    // 所有请求结束后，需要生成，取消上报的task结果，故子类需要在上报前填充task相关信息
    public final Map<String, Object> getTaskStatusInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("cancel_type", mCancelType.get());

        Map<String, Object> qos = new HashMap<>();
        qos.put("total_cost_ms", SystemClock.elapsedRealtime() - mScheduleRequestStartTime);
        qos.put("pending_cost_ms", mTaskPendingCost);
        int totalFrame = mFrameInfoList.size();
        qos.put("total_frame", totalFrame);
        if (totalFrame > 0) {
            // Sorts ascending by cost so the percentile indices below pick the right entries; the
            // sort reorders mFrameInfoList itself.
            Collections.sort(mFrameInfoList, (o1, o2) -> Long.compare(o1.getThumbCostTime(), o2.getThumbCostTime()));
            // Each index is floor(n * factor) with a factor below 1, so it stays in range. For
            // example, 20 frames give indices 1, 10 and 19.
            qos.put("thumbnail_cost_p5_ms", mFrameInfoList.get((int) (totalFrame * 0.05)).getThumbCostTime());
            qos.put("thumbnail_cost_p50_ms", mFrameInfoList.get((int) (totalFrame * 0.5)).getThumbCostTime());
            qos.put("thumbnail_cost_p95_ms", mFrameInfoList.get((int) (totalFrame * 0.95)).getThumbCostTime());
            qos.put("used_cached_frame_count", mUsedCacheFrameCount);

            long totalCost = 0L;
            for (FEXFrameInfo frameInfo : mFrameInfoList) {
                totalCost += frameInfo.getThumbCostTime();
            }
            qos.put("thumbnail_total_cost_ms", totalCost);
            // Uses integer division; for example, a total of 105 ms over 10 frames gives 10.
            qos.put("thumbnail_cost_avg_ms", totalCost / totalFrame);
            // For example, 3 cached frames out of 12 gives 0.25.
            qos.put("cache_hit_rate", (double) mUsedCacheFrameCount / totalFrame);
            qos.put("retry_count", 1); //暂时没使用
        }
        map.put("qos", qos);
        List<Object> errors = new ArrayList<>();
        // onReceiveFrame appends to mErrorFrameList under the same monitor from the frame-source
        // thread.
        synchronized (this) {
            for (FEXFrameInfo frameInfo : mErrorFrameList) {
                int errorIndex = -1;
                // A null entry, or one without an error or key, is reported with code -10003 and
                // position -1.
                FEXError err = new FEXError(-10003, "received bad data for mErrorFrameList");
                if (frameInfo != null && frameInfo.error != null && frameInfo.key != null) {
                    err = frameInfo.error;
                    errorIndex = frameInfo.key.frameIndex;
                }
                Map<String, Object> errMap = new HashMap<>();
                errMap.put("error_code", err.errCode);
                errMap.put("error_msg", err.errMsg);
                errMap.put("position_index", errorIndex);
                errors.add(errMap);
            }
        }
        map.put("error_info", errors);
        return map;
    }

    /**
     * Static with a weak reference, so queued messages do not keep the task alive; messages that
     * arrive after the task is collected are dropped.
     */
    public static class FEXTaskHandler extends Handler {

        public WeakReference<FEXBizBaseTask> mTask;

        public FEXTaskHandler(Looper looper, FEXBizBaseTask task) {
            super(looper);
            mTask = new WeakReference<>(task);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            FEXBizBaseTask task = mTask.get();
            if (task != null) {
                task.handleMessage(msg);
            }
        }
    }

    public enum BizType {
        BIZ_TYPE_COVER_RECO,
        BIZ_TYPE_VIDEO_QUALITY_INSPECTION
    }

    public void handleMessage(@NonNull Message msg) {
        try {
            // Checked first, so nothing runs after releaseInternal, not even a second MSG_QUIT.
            if (mIsReleased.get()) {
                KSClipLog.w(LOG_TAG, "handleMessage " + msg.what + " already released, return");
                return;
            }
            // MSG_QUIT is exempt so that cleanup and the cancel report still happen after a
            // cancel.
            if (mIsCancel.get() && msg.what != MSG_QUIT) {
                KSClipLog.w(LOG_TAG, "handleMessage " + msg.what + " already cancel, return");
                return;
            }
            switch (msg.what) {
                case MSG_RUN:
                    // If onTaskStart returns false, nothing is fetched and no final result is
                    // generated.
                    if (onTaskStart()) {
                        // Marks the start of the window that handleFrame compares against the
                        // fetchFrameConfig timeout.
                        mTimeOutTime = SystemClock.elapsedRealtime();
                        sendRequestToFrameSource();
                        reportThumbRequestInfo(1);
                    }
                    break;
                case MSG_RECEIVED_FRAME:
                    FEXFrameInfo info = (FEXFrameInfo) msg.obj;
                    // The frame is stored for the statistics before handling, so it counts even if
                    // handling stops early.
                    mFrameInfoList.add(info);
                    handleFrame(info);
                    break;
                case MSG_FRAME_ALL_HANDLED:
                    generateFinalResult(null);
                    reportThumbRequestInfo(7);
                    break;
                case MSG_QUIT:
                    releaseInternal();
                    // Event 9 is reported only when the quit came from a cancel, timeout or
                    // exception.
                    if (mIsCancel.get()) {
                        reportThumbRequestInfo(9);
                    }
                    break;
                case MSG_TASK_FINISHED:
                    generateFinalResult((FEXError) msg.obj);
                    reportThumbRequestInfo(8);
                    break;
                case MSG_RECEIVE_TIMEOUT:
                    if (mIsCancel.get()) {
                        // 已经取消，不再走超时流程
                        return;
                    }
                    KSClipLog.w(LOG_TAG, "handleMessage MSG_RECEIVE_TIMEOUT, " + mTaskName + " is timeout");
                    // Marks the task as cancelled so later frame messages are dropped, with cancel
                    // type 3.
                    mIsCancel.set(true);
                    mCancelType.set(3);
                    handleTimeOut();
                    break;
                default:
                    break;
            }
        } catch (Throwable throwable) {
            // catch bizTask中所有异常
            mIsCancel.set(true);
            mCancelType.set(2);
            handleError(new FEXError(-10004, "" + throwable.toString(), throwable));
        }
    }

    public void handleFrame(FEXFrameInfo info) {
        // In wait mode, this blocks until fetching ends or release() wakes it, and then rechecks
        // the cancel flag.
        waitForFetchFinishIfNeeded();
        if (mIsCancel.get()) {
            KSClipLog.w(LOG_TAG, "handleFrame after waitForFetchFinishIfNeeded already canceled, return");
            return;
        }
        // For example, with a timeOut of 3000 and a frame handled 3500 ms after MSG_RUN, the task
        // is cancelled with type 3 and handleTimeOut runs.
        if (mFetchFrameConfig.timeOut > 0 && mTimeOutTime > 0) {
            long curCost = SystemClock.elapsedRealtime() - mTimeOutTime;
            if (curCost > mFetchFrameConfig.timeOut) {
                KSClipLog.w(LOG_TAG, "handleFrame, timeout, curCost " + curCost + " timeOutLimit " + mFetchFrameConfig.timeOut);
                mIsCancel.set(true);
                mCancelType.set(3);
                handleTimeOut();
                return;
            }
        }
        if (mConsumerWorkFlow == null) {
            // The workflow is built lazily on the first frame, on the handler thread that alone
            // uses it.
            mConsumerWorkFlow = buildConsumerWorkFlow();
            if (!mConsumerWorkFlow.getFirstError().isOK()) {
                KSClipLog.e(LOG_TAG, "mConsumerWorkFlow init fail, handler error and cancel");
                handleError(mConsumerWorkFlow.getFirstError());
                // cancel() clears the queue and posts MSG_QUIT, so the workflow is released on
                // this thread.
                cancel();
                return;
            }
        }
        KSClipLog.i(LOG_TAG, "start handle frame for index " + info.key.frameIndex);
        mConsumerWorkFlow.handleOneFrame(info.key, info);
        if (!mConsumerWorkFlow.getFirstError().isOK()) {
            // A per-frame workflow error is recorded, but later frames are still handled.
            recordFirstError(mConsumerWorkFlow.getFirstError());
        }
    }

    // ------------------------- Frame Receiver 相关回调 -----------------------------------------------
    @Override
    public void onRequestStart() {
        // Measures the time from scheduling until the frame source starts the request.
        mTaskPendingCost = (SystemClock.elapsedRealtime() - mScheduleRequestStartTime);
        KSClipLog.i(LOG_TAG, "task pending cost :" + mTaskPendingCost + "ms");
    }
    @Override
    public void onReceiveFrame(Object frameRequester, FEXFrameInfo frameInfo) {
        // Runs on the frame-source thread and is updated on every callback, so the last callback's
        // time is kept.
        mFetchFrameCost = (SystemClock.elapsedRealtime() - mScheduleRequestStartTime);
        if (frameInfo == null || !frameInfo.isFrameValid() || frameInfo.key == null) {
            if (frameInfo == null || frameInfo.key == null) {
                KSClipLog.e(LOG_TAG, "onReceiveFrame frame null");
            } else {
                KSClipLog.e(LOG_TAG, "onReceiveFrame frame invalid for index: " + frameInfo.key.frameIndex + " key: " + frameInfo.key.getCacheKey());
            }
            synchronized (this) {
                // Invalid frames, including null ones, are recorded for error_info and are never
                // posted to the handler.
                mErrorFrameList.add(frameInfo);
            }
            recordFirstError(new FEXError(-10003, "onReceiveFrame frame invalid"));
        } else {
            mReceivedFetchFrameCount++;
            KSClipLog.i(LOG_TAG, "onReceiveFrame (" + frameInfo.bitmap.getWidth() + "," + frameInfo.bitmap.getHeight() + ") for index: " + frameInfo.key.frameIndex + " key: " + frameInfo.key.getCacheKey());
            Message msg = new Message();
            msg.what = MSG_RECEIVED_FRAME;
            msg.obj = frameInfo;
            // Only valid frames reach handleFrame, through MSG_RECEIVED_FRAME on the handler
            // thread.
            mHandler.sendMessage(msg);
            if (frameInfo.isUsedCached) {
                mUsedCacheFrameCount++;
            }
        }
    }

    // ------------------------- Frame Receiver 相关回调 -----------------------------------------------
    @Override
    public void onError(FEXError error) {
        mFetchFrameCost = (SystemClock.elapsedRealtime() - mScheduleRequestStartTime);
        KSClipLog.e(LOG_TAG, "fetch frame error: " + error.errCode + " msg: " + error.errMsg);
        Message msg = new Message();
        msg.what = MSG_TASK_FINISHED;
        msg.obj = error;
        // MSG_TASK_FINISHED carries the error into generateFinalResult and reports event 8.
        mHandler.sendMessage(msg);
        notifyFrameAllFetched();
    }

    @Override
    public void onFinished() {
        // After release, the handler thread has quit, so there is nowhere to post.
        if (mIsReleased.get()) {
            return;
        }
        mFetchFrameCost = (SystemClock.elapsedRealtime() - mScheduleRequestStartTime);
        KSClipLog.i(LOG_TAG, mTaskName + " frame source onFinished fetchFrameCost " + mFetchFrameCost + "ms");
        mHandler.sendEmptyMessage(MSG_FRAME_ALL_HANDLED);
        notifyFrameAllFetched();
    }
}
