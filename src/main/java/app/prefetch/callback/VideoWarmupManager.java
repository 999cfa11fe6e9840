/*
 * Turns a warm-up config into Hodor preload tasks and walks each resource's URL switcher when a
 * download ends badly. updateConfig filters the config and calls submitTask for each resource that
 * has URLs. submitTask advances the switcher, builds a MediaPreloadPriorityTask from config and
 * resource settings, and attaches a callback. The callback logs and reports the outcome and times
 * it against the shared submitTimes map. For stop reasons other than 1 and 2 it calls
 * resubmitIfAvailable, which re-enters submitTask with the next URL. Every task joins the BUSINESS
 * group, which is what cancelWarmupTasks cancels.
 */
package app.prefetch.callback;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import app.warmup.CacheKeyUtils;
import app.warmup.WarmupPrefCache;

import appconfig.AppConfigHolder;

import com.kwai.framework.prefetcher.model.WarmupResourceInfo;
import com.kwai.framework.prefetcher.model.WarmupResourceResult;
import com.kwai.video.cache.AcCallBackInfo;
import com.kwai.video.cache.AwesomeCacheCallback;
import com.kwai.video.hodor.Hodor;
import com.kwai.video.hodor.MediaPreloadPriorityTask;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.utility.KLogger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import logging.WarmupLogger;

import prefetch.warmup.WarmupVideoConfig;

import util.CollectionUtils;
import util.InputUtils;
import util.StringUtils2;

public class VideoWarmupManager {

  private static final String BUSINESS = "video_warm_up";
  /**
   * Shared across instances and overwritten on every submit, resubmits included, so the callback's
   * cost runs from the latest attempt; entries are never removed here.
   */
  public static final Map<WarmupResourceInfo, Long> submitTimes = new ConcurrentHashMap<>();

  /**
   * Relies on submitTask putting every task in the BUSINESS group.
   */
  public void cancelWarmupTasks() {
    Hodor.instance().cancelAllTasksOfGroupName(BUSINESS);
  }

  public void log(@NonNull String msg) {
    KLogger.f("warmup", "video_warmup:" + msg);
  }

  public boolean isStopReasonCompleted(AcCallBackInfo info) {
    if (info.taskState == 1) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Synchronized so concurrent updates do not interleave. A null config, an empty list, or a
   * Wi-Fi-only config without Wi-Fi returns before any submit or prune.
   */
  public synchronized void updateConfig(WarmupVideoConfig config) {
    if (config == null || CollectionUtils.isEmpty(config.mWarmupVideoList)) {
      if (config == null) {
        log("config null");
      } else {
        log("config warmup list empty:" + config.toString());
      }
      return;
    }
    log("config:" + config.toString());
    if (config.mWifiOnly && (
            !InputUtils.isWifiConnected(AppConfigHolder.environment.getContext()))) {
      log("config:wifiOnly && !isWifiConnected");
      return;
    }
    int ccout = config.mWarmupVideoList.size();
    log("update warmup video count:" + ccout);
    for (int i = 0; i < ccout; i++) {
      WarmupResourceInfo info = config.mWarmupVideoList.get(i);
      //重置URLSwitcher
      info.resetUrlSwitcher();
      if (CollectionUtils.isEmpty(info.mUrls)) {
        log("update continue mUrls empty:" + info.toString());
        continue;
      }
      submitTask(config, info);
    }
    Hodor.instance().pruneStrategyNeverCacheContent(false);
  }

  /**
   * Checks against the config passed in, which for callbacks is the one captured at submit time,
   * so a resource no longer in that list is not retried.
   */
  public void resubmitIfAvailable(WarmupResourceInfo info, WarmupVideoConfig config) {
    if (info.urlSwitcher().hasNext() && !CollectionUtils.isEmpty(config.mWarmupVideoList) && config.mWarmupVideoList.contains(info)) {
      submitTask(config, info);
    }
  }

  /**
   * When the switcher has no URL left, only the time is recorded and the log line written.
   */
  public final void submitTask(WarmupVideoConfig config, WarmupResourceInfo resourceInfo) {
    submitTimes.put(resourceInfo, SystemClock.elapsedRealtime());
    WarmupResourceInfo.UrlSwitcher switcher = resourceInfo.urlSwitcher();
    log("submit id:" + resourceInfo.mFileId + " resource_key:" + resourceInfo.mResourceKey + " config: " + config.toString() + " info:" + resourceInfo.toString());
    if (switcher.hasNext()) {
      switcher.advance();
      final CDNUrl cdnUrl = switcher.currentUrl();
      // Empty URLs are skipped by recursing through resubmitIfAvailable, which advances again
      // until a non-empty URL turns up or none remain.
      if (StringUtils2.isEmpty(cdnUrl.getUrl())) {
        resubmitIfAvailable(resourceInfo, config);
        return;
      }
      WarmupLogger.logStart(resourceInfo.mFileId, cdnUrl.mUrl);
      String cacheKey = CacheKeyUtils.cacheKey(cdnUrl.getUrl());
      log("submit id:" + resourceInfo.mFileId + " resource_key:" + resourceInfo.mResourceKey + " cdnUrl:" + cdnUrl.getUrl() + "  cacheKey:" + cacheKey + " config" + config.toString() + " info:" + resourceInfo.toString());
      final MediaPreloadPriorityTask task = new MediaPreloadPriorityTask(cdnUrl.getUrl(), null, cacheKey);
      task.setGroupName(BUSINESS);
      if (resourceInfo.mSupportDownloadSegment && resourceInfo.getDownloadBytes() > 0) {
        task.setPreloadBytes(resourceInfo.getDownloadBytes());
        log("hit segment download & download bytes is " + resourceInfo.getDownloadBytes());
      } else {
        task.setPreloadBytes(0);
      }

      // Integer division by 1024: 2097152 gives 2048 kbps, and a non-positive value passes 0.
      if (config.mMaxSpeed > 0) {
        task.setMaxSpeedKbps(config.mMaxSpeed / 1024);
      } else {
        task.setMaxSpeedKbps(0);
      }
      // Either check can mark the task a no-op, and neither clears the flag the other set.
      if (resourceInfo.isHold()) {
        task.setIsNoOp(true);
      }
      if (WarmupPrefCache.pendingFlag && !resourceInfo.mEmergent) {
        task.setIsNoOp(true);
      }
      if (!StringUtils2.isEmpty(resourceInfo.mChecksum)) {
        task.setmMd5HashCode(resourceInfo.mChecksum);
      }
      // Aggressive on either side wins with mode 1, and a moderate config gets 0; with neither, no
      // mode is set.
      if (config.isAggressiveMode() || resourceInfo.isAggressiveMode()) {
        task.setPreloadMode(1);
        KLogger.f("warmup", "下载模式：激进模式，cacheKey=" + cacheKey + ",url=" + cdnUrl.mUrl);
      } else if (config.isModerateMode()) {
        task.setPreloadMode(0);
        KLogger.f("warmup", "下载模式：普通模式，cacheKey=" + cacheKey + ",url=" + cdnUrl.mUrl);
      }

      task.setBizType("platform_warmup");
      task.setEvictStrategy(4);
      int mConnectTimeoutMs = config.mConnectTimeoutMs > 0 ? config.mConnectTimeoutMs : 5000;
      task.setConnectTimeoutMs(mConnectTimeoutMs);
      task.setUnifyBrisaNor(false);

      task.setAwesomeCacheCallback(new AwesomeCacheCallback() {
        @Override
        public void onDownloadFinish(AcCallBackInfo info) {
          log(" downloadFinish id:" + resourceInfo.mFileId + " resource_key:" + resourceInfo.mResourceKey + " stopReason:" + info.stopReason + " errorCode:" + info.errorCode + " downloadBytes:" + info.downloadBytes + " totalBytes:" + info.totalBytes + " contentLength:" + info.contentLength + " isFullyCached:" + info.isFullyCached() + " sessionUUID:" + info.sessionUUID + " config" + config.toString() + " info:" + String.valueOf(resourceInfo));
          //完整下载之后重置状态
          switch (info.stopReason) {
            // Reset happens only for stopReason 1 with taskState 1, or for stopReason 2. Other
            // outcomes keep the switcher's position, so a retry moves on to the next URL.
            case 1:
              if (isStopReasonCompleted(info)) {
                resourceInfo.resetUrlSwitcher();
              }
              break;
            case 2:
              resourceInfo.resetUrlSwitcher();
              break;
            default:
              break;
          }
          int result;
          // The last argument of logFinish and logFail is true when no further URL remains.
          if (info.stopReason == 1) {
            WarmupLogger.logFinish(resourceInfo.mFileId, cdnUrl.mUrl, "completed", !resourceInfo.urlSwitcher().hasNext());
            result = 0;
          } else {
            if (info.stopReason == 2) {
              WarmupLogger.logCancel(resourceInfo.mFileId, cdnUrl.mUrl);
            } else {
              WarmupLogger.logFail(resourceInfo.mFileId, cdnUrl.mUrl, !resourceInfo.urlSwitcher().hasNext(),
                  "errorCode:" + info.errorCode + " stopReason:" + info.stopReason);
            }
            result = 1;
          }
          // stopReason 1 without taskState 1 is neither reported nor retried.
          if (isStopReasonCompleted(info) || info.stopReason != 1) {
            WarmupPrefCache.reportResult(new WarmupResourceResult(resourceInfo.mFileId, resourceInfo.mResourceKey, 0, result, info.errorCode));
          }
          resourceInfo.mEnableBrisaNorSample = info.enableBrisaNorSample;
          int stopReason = info.stopReason;
          // 从提交到下载结束的耗时
          long loadCost;
          // A missing entry or any exception while reading it gives a cost of 0 instead of failing
          // the callback.
          try {
            if (submitTimes.containsKey(resourceInfo)) {
              loadCost = SystemClock.elapsedRealtime() - submitTimes.get(resourceInfo).longValue();
            } else {
              loadCost = 0L;
            }
          } catch (Exception e) {
            log("getLoadCost e = " + e.getMessage());
            loadCost = 0L;
          }
          WarmupLogger.logCdnStat(resourceInfo, cdnUrl, stopReason, false, loadCost, info.downloadBytes, info.totalBytes, false, info.cdnStatJson);
          // For example, a resource with two URLs whose first download ends with any reason
          // besides 1 or 2 is resubmitted once with the second.
          if (stopReason != 1 && stopReason != 2) {
            resubmitIfAvailable(resourceInfo, config);
          }
        }

        @Override
        public void onSessionProgress(AcCallBackInfo info) {
        }
      });
      task.setPriority(3000);
      task.submit();
    }
  }
}
