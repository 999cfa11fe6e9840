/*
 * Uploads message files in one of two ways: a resumable path for files above the sub-business size
 * limit, or a single OkHttp request. The cancel handle of each started upload is kept under a key
 * built from the client seq. FileUploadCallback wraps the caller's callback: it records timing,
 * reports success or error stats per host, and on retryable failures calls upload again with the
 * next host. The host list comes from buildHostList, which puts configured hosts first and always
 * puts the UriUtils default host last. Retry state lives in the callback itself, so the same
 * instance travels through every attempt.
 */
package com.kwai.imsdk.internal;

import android.os.SystemClock;
import android.text.TextUtils;

import com.kwai.imsdk.internal.client.MessageSDKClient;
import com.kwai.imsdk.internal.util.CollectionUtils;
import com.kwai.imsdk.internal.util.FileRequestBody;
import com.kwai.imsdk.internal.util.MessageUtils;
import com.kwai.imsdk.internal.util.OkHttpUploadCallback;
import com.kwai.imsdk.internal.util.ResumableUploader;
import com.kwai.imsdk.internal.util.UploadHelper;
import com.kwai.imsdk.msg.KwaiMessage;

import config.SubBizConfigManager;
import logging.Logger;
import proto.SubBizConfigProto;
import app.message.source.UriUtils;
import stats.StatsReporter;
import time.TimeProvider;
import util.ChannelUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

public class UploadManager {

    /**
     * Static map from buildTaskKey(clientSeq) to a handle that cancels the running work. A later
     * upload with the same clientSeq, such as a retry, replaces the earlier entry.
     */
    public static final Map<String, io.reactivex.functions.Cancellable> uploadTasks = new ConcurrentHashMap<>();
    /**
     * This map is keyed by message key, and isUploading treats the mere presence of a key as an
     * upload in progress, whatever value is stored.
     */
    public final Map<String, Float> progressByKey = new ConcurrentHashMap<>();

    public static final UploadManager instance = new UploadManager();

    public static UploadManager getInstance() {
        return instance;
    }

    public interface ResultCallback<T> {

        default void onStart() {
        }

        void onSuccess(T t);

        void onFailure(int errorCode, String errorMsg);
    }

    /**
     * The result is the String response. Cancellation and a progress value are added on top of
     * ResultCallback, and the extras and taskId hooks default to doing nothing.
     */
    public interface UploadCallback extends ResultCallback<String> {

        void onCancel();

        void onProgress(float progress);

        default void addExtras(Map<String, Object> extras) {

        }

        default void setTaskId(String taskId) {

        }

    }

    /**
     * 用于收集sub biz的事件上报信息（事件名字）
     */
    public static class FileUploadCallback implements UploadCallback {

        public final String bizId;
        public final String uploadId;
        public final int fileType;
        public final long clientSeq;
        public final boolean compressed;
        public final String filePath;
        public final UploadCallback callback;
        public final List<String> hostList;
        public final boolean noRetry;
        public final boolean resumable;
        public final int channel;
        public long startTime;
        public long contentLength;
        public String statName = "Resource.Upload";
        /**
         * Index into hostList of the host used by the current attempt. It is advanced on every
         * failure, so after the last host it points past the end.
         */
        public int retryBySequence = 0;
        public Map<String, Object> extras = new HashMap<>();

        public FileUploadCallback(String bizId,
                                  String uploadId,
                                  int fileType,
                                  long clientSeq,
                                  boolean compressed,
                                  String filePath,
                                  @androidx.annotation.NonNull UploadCallback callback,
                                  @androidx.annotation.NonNull List<String> hostList,
                                  boolean noRetry,
                                  boolean resumable) {
            this.bizId = bizId;
            this.uploadId = uploadId;
            this.fileType = fileType;
            this.clientSeq = clientSeq;
            this.compressed = compressed;
            this.filePath = filePath;
            this.callback = callback;
            // The list is exposed as an unmodifiable view, so the callback cannot itself change
            // the host order that each retry index relies on.
            this.hostList = Collections.unmodifiableList(hostList);
            this.noRetry = noRetry;
            this.resumable = resumable;
            this.channel = ChannelUtils.getChannel(fileType, compressed);
        }

        @Override
        public void onCancel() {
            if (callback != null) {
                callback.onCancel();
            }
        }

        /**
         * With two hosts, index 0 and 1 return them and index 2 returns an empty string, which
         * also turns off the per-host stats in onSuccess and onFailure.
         */
        public String currentHost() {
            if (retryBySequence >= hostList.size()) {
                return "";
            }
            return hostList.get(retryBySequence);
        }

        @Override
        public void onStart() {
            Logger.info("UploadManager", "FileUploadCallback onStart clientSeq: " + clientSeq);
            // startTime is reset here and again before each retry, so each reported duration
            // covers a single attempt.
            startTime = TimeProvider.now();
        }

        @Override
        public void addExtras(Map<String, Object> extras) {
            this.extras.putAll(extras);
        }

        @Override
        public void setTaskId(String taskId) {
            this.extras.put("taskId", taskId);
        }

        @Override
        public void onProgress(float progress) {
            if (callback != null) {
                callback.onProgress(progress);
            }
        }

        public void setContentLength(long contentLength) {
            this.contentLength = contentLength;
        }

        public void setStatName(String statName) {
            this.statName = statName;
        }

        @Override
        public void onSuccess(String response) {
            Logger.info("UploadManager", "FileUploadCallback onSuccess clientSeq: " + clientSeq + "response: " + response);
            if (!TextUtils.isEmpty(currentHost())) {
                StatsReporter statsReporter = StatsReporter.getInstance(bizId);
                Map<String, Object> params = statsReporter.createEventParams(statName);
                params.put("domain", currentHost());
                params.put("channel", statsReporter.getChannelName(channel));
                params.put("contentLength", contentLength);
                statsReporter.addStartTime(params, startTime);
                statsReporter.report(params);
            }
            if (callback != null) {
                callback.onSuccess(response);
            }
        }

        @Override
        public void onFailure(int errorCode, String errorMsg) {
            Logger.warn("UploadManager", "FileUploadCallback onFailure clientSeq: " + clientSeq + " errorCode :" + errorCode + "errorMsg: " + errorMsg);
            if (!TextUtils.isEmpty(currentHost())) {
                StatsReporter statsReporter = StatsReporter.getInstance(bizId);
                Map<String, Object> params = statsReporter.createEventParams(statName);
                params.put("domain", currentHost());
                params.put("channel", statsReporter.getChannelName(channel));
                statsReporter.addError(params, errorCode, errorMsg);
                statsReporter.reportError(params);
            }
            // The index is advanced after the failure stats are sent, so those stats name the host
            // that failed and the retry goes to the next one.
            retryBySequence += 1;
            // retry on the next host for these error codes
            boolean needRetry = retryBySequence < hostList.size() &&
                    (errorCode <= -500 || errorCode == -121);
            if (needRetry && !noRetry) {
                Logger.info("UploadManager", "FileUploadCallback needRetryUpload host: " + currentHost());
                startTime = TimeProvider.now();
                // Calls upload again with this same callback, so retry state and extras carry
                // over. The File is rebuilt from the stored path, and the size-limit choice is
                // made afresh.
                upload(bizId, uploadId, fileType, clientSeq, compressed, new File(filePath), this, resumable);
            } else {
                // Only the final failure reaches the caller's callback; earlier retryable failures
                // are not passed on.
                callback.onFailure(errorCode, errorMsg);
            }
        }
    }

    /**
     * Unchecked, as a subclass of IllegalArgumentException; the message carries the limit, for
     * example "file bytes too much, limit=4294967296".
     */
    public static class FileSizeExceedException extends IllegalArgumentException {
        public FileSizeExceedException(long fileLimitBytes) {
            super(String.format("file bytes too much, limit=%s", fileLimitBytes));
        }
    }

    public static void checkFileSize(File file) {
        // Throws only for an existing file strictly larger than 4294967296 bytes (4 GiB); a null
        // or missing file passes.
        if (file != null && file.exists() && file.length() > 4294967296L) {
            throw new FileSizeExceedException(4294967296L);
        }
    }

    public static String buildTaskKey(long clientSeq) {
        // For example, clientSeq 42 gives the key "42_".
        return String.format(Locale.US, "%s_", clientSeq);
    }

    public boolean isUploading(KwaiMessage message) {
        String taskKey = MessageUtils.getMessageKey(message);
        return progressByKey.containsKey(taskKey);
    }

    /**
     * A non-positive configured limit falls back to 10 MiB (10485760 bytes); a file exactly at the
     * limit is not over it.
     */
    public static boolean isOverSizeLimit(File file, String subBiz) {
        long contentLength = file.length();
        long fileSizeLimit = MessageSDKClient.getInstance(subBiz).getClientConfig().fileSizeLimit;
        // 没配置取 10MB
        if (fileSizeLimit <= 0) {
            fileSizeLimit = 10 * 1024 * 1024;
        }
        return contentLength > fileSizeLimit;
    }

    /**
     * Configured hosts are put first only when the caller asks for them, the sub-business flags
     * allow it for this file type, and the configured list is not empty. Types 0 and 5 each check
     * one flag, type 4 picks between two flags by compressed, and other types never use configured
     * hosts. The default host is always appended, so the list has at least one entry.
     */
    public static List<String> buildHostList(boolean useCustomHosts, int fileType, boolean compressed, String subBiz) {
        List<String> hostList = new ArrayList<>();
        SubBizConfigProto.ItemConfig itemConfig = SubBizConfigManager.getSubBizConfig(subBiz).itemConfig;
        boolean useCustomHostList = (itemConfig != null)
                && (itemConfig.uploadFlags != null)
                && ((fileType == 0
                    && itemConfig.uploadFlags.flagType0)
                    || (fileType == 4
                    && (compressed ? itemConfig.uploadFlags.flagType4 : itemConfig.uploadFlags.flagType4Alt))
                    || (fileType == 5 && itemConfig.uploadFlags.flagType5));

        if (useCustomHosts && useCustomHostList
                && !CollectionUtils.isEmpty(SubBizConfigManager.getSubBizConfig(subBiz).getHostList())) {
            hostList.addAll(SubBizConfigManager.getSubBizConfig(subBiz).getHostList());
        }
        hostList.add(UriUtils.getInstance(subBiz).getHost());
        return hostList;
    }

    public static void upload(String subBiz, String target, int fileType, long clientSeq, boolean compressed, @androidx.annotation.NonNull File file, FileUploadCallback callback, boolean resumable) {
        io.reactivex.functions.Cancellable task;

        // Files over the limit go to ResumableUploader with the callback and both flags; the
        // single-request path below instead sends to the callback's current host.
        if (isOverSizeLimit(file, subBiz)) {
            task = ResumableUploader.upload(subBiz, target, fileType, clientSeq, compressed, file.getAbsolutePath(), callback, resumable, false);
        } else {
            String absolutePath = file.getAbsolutePath();
            String host = callback.currentHost();
            String appId = ClientInfo.getInstance().getAppId();
            // When getUploadFile returns null, this attempt ends with no task recorded and no
            // callback made from this method.
            File uploadFile = UploadHelper.getUploadFile(absolutePath, callback);
            if (uploadFile != null) {
                MediaType mediaType = UploadHelper.MEDIA_TYPE;
                FileRequestBody requestBody = new FileRequestBody(mediaType, uploadFile, callback);
                String userId = ClientInfo.getInstance().getUserId();
                try {
                    Request request = UploadHelper.buildRequest(subBiz, requestBody, uploadFile.getAbsolutePath(), target,
                            ChannelUtils.getChannel(fileType, compressed), host, resumable);
                    Call call = UploadHelper.createClient(appId, userId, ClientInfo.getInstance().getDeviceId()).newCall(request);
                    SystemClock.elapsedRealtime();
                    // onStart runs just before enqueue, so startTime is set for every attempt; the
                    // result then arrives asynchronously through OkHttpUploadCallback.
                    callback.onStart();
                    Logger.warn("FileResourceHelper", "enqueue");
                    call.enqueue(new OkHttpUploadCallback(callback, userId, absolutePath));
                    // The cancel handle closes over the OkHttp Call, so cancelling it cancels that
                    // request.
                    task = () -> call.cancel();
                } catch (FileNotFoundException e) {
                    Logger.printStackTrace(e);
                    callback.onFailure(-114, e.getMessage());
                    task = null;
                } catch (IOException e) {
                    Logger.printStackTrace(e);
                    callback.onFailure(-106, e.getMessage());
                    task = null;
                } catch (NoSuchAlgorithmException e) {
                    Logger.printStackTrace(e);
                    callback.onFailure(-106, e.getMessage());
                    task = null;
                }
            } else {
                task = null;
            }
        }
        // Only started uploads are recorded; when the build fails, any earlier entry for the same
        // clientSeq stays in place.
        if (task != null) {
            uploadTasks.put(buildTaskKey(clientSeq), task);
        }
    }
}
