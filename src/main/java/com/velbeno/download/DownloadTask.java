package com.velbeno.download;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One download DownloadManager runs: what was asked for (the request), where the file goes, and
 * how far it got.
 */
public class DownloadTask {

  /** How soon a download runs: at once, or in the background lane of pre-downloads. */
  public enum DownloadTaskType {
    IMMEDIATE,
    PRE_DOWNLOAD
  }

  /** Extra values a business attaches to its downloads for reporting. */
  public static class DownloadBizExtra {
    public final Map<String, String> extras = new HashMap<>();

    public DownloadBizExtra setExtraValue(String key, String value) {
      extras.put(key, value);
      return this;
    }
  }

  /** What to download and how. */
  public static class DownloadRequest {
    public final String url;
    public final Map<String, String> headers = new LinkedHashMap<>();
    public String destinationDir;
    public String destinationFileName;
    public String customExtension;
    public DownloadTaskType taskType = DownloadTaskType.PRE_DOWNLOAD;
    public String bizType;
    public String bizSubType;
    public DownloadBizExtra bizExtra;
    public boolean needCdnReport;
    public boolean syncCallback;
    public boolean notForceReDownload;
    public int notificationVisibility;
    public int allowedNetworkTypes;
    public int retryTimes;
    public int taskQosClass;
    public int priority;

    public DownloadRequest(String url) {
      this.url = url;
    }

    public DownloadRequest addRequestHeader(String name, String value) {
      headers.put(name, value);
      return this;
    }

    public DownloadRequest setDestinationDir(String dir) {
      this.destinationDir = dir;
      return this;
    }

    public DownloadRequest setDestinationFileName(String fileName) {
      this.destinationFileName = fileName;
      return this;
    }

    /** Extension given to a file name taken from the url. */
    public DownloadRequest setCustomExtension(String extension) {
      this.customExtension = extension;
      return this;
    }

    public DownloadRequest setDownloadTaskType(DownloadTaskType type) {
      this.taskType = type == null ? DownloadTaskType.PRE_DOWNLOAD : type;
      return this;
    }

    public DownloadRequest setBizInfo(String bizType, String bizSubType, DownloadBizExtra extra) {
      this.bizType = bizType;
      this.bizSubType = bizSubType;
      this.bizExtra = extra;
      return this;
    }

    public DownloadRequest setNeedCDNReport(boolean needCdnReport) {
      this.needCdnReport = needCdnReport;
      return this;
    }

    /** Listeners are called on the download thread instead of the main thread. */
    public DownloadRequest setSyncCallback(boolean syncCallback) {
      this.syncCallback = syncCallback;
      return this;
    }

    /** An existing file at the destination counts as downloaded. */
    public DownloadRequest setIsNotForceReDownload(boolean notForceReDownload) {
      this.notForceReDownload = notForceReDownload;
      return this;
    }

    public DownloadRequest setNotificationVisibility(int visibility) {
      this.notificationVisibility = visibility;
      return this;
    }

    public DownloadRequest setAllowedNetworkTypes(int networkTypes) {
      this.allowedNetworkTypes = networkTypes;
      return this;
    }

    /** How many more times a failed download is tried. */
    public DownloadRequest setRetryTimes(int retryTimes) {
      this.retryTimes = Math.max(retryTimes, 0);
      return this;
    }

    public DownloadRequest setTaskQosClass(int qosClass) {
      this.taskQosClass = qosClass;
      return this;
    }

    /** Lower runs first among waiting downloads. */
    public DownloadRequest setPriority(int priority) {
      this.priority = priority;
      return this;
    }
  }

  private final int id;
  private final DownloadRequest request;
  private final String targetFilePath;
  volatile long soFarBytes;
  volatile long totalBytes = -1;
  volatile boolean paused;
  volatile boolean canceled;
  DownloadManager manager;

  DownloadTask(int id, DownloadRequest request, File defaultDir) {
    this.id = id;
    this.request = request;
    String dir = TextUtils.isEmpty(request.destinationDir) ? defaultDir.getPath() : request.destinationDir;
    String name = request.destinationFileName;
    if (TextUtils.isEmpty(name)) {
      String segment = Uri.parse(request.url).getLastPathSegment();
      name = TextUtils.isEmpty(segment) ? String.valueOf(request.url.hashCode()) : segment;
      if (!TextUtils.isEmpty(request.customExtension) && !name.endsWith("." + request.customExtension)) {
        name = name + "." + request.customExtension;
      }
    }
    this.targetFilePath = new File(dir, name).getPath();
  }

  public int getId() {
    return id;
  }

  public String getUrl() {
    return request.url;
  }

  public DownloadRequest getRequest() {
    return request;
  }

  public String getBizType() {
    return request.bizType;
  }

  public String getTargetFilePath() {
    return targetFilePath;
  }

  public long getSoFarBytes() {
    return soFarBytes;
  }

  public long getTotalBytes() {
    return totalBytes;
  }

  public boolean isPaused() {
    return paused;
  }

  /** Applies changes made to the request (such as its type) to a waiting download. */
  public void updateTask() {
    if (manager != null) {
      manager.reorder(this);
    }
  }

  public void resume() {
    if (manager != null) {
      manager.resume(id);
    }
  }
}
