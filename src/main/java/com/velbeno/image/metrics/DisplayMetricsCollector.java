/*
 * Handles image load status callbacks by queueing report tasks on a shared executor, and builds
 * each report in reportMetrics. reportMetrics picks one request, checks that its A() value has a
 * scheme, and sets a sample ratio. Status 3 is sampled before any work is done, and statuses 4 and
 * 5 are sampled only after the report is built. It then fills the summary, request, network, disk,
 * decode, render, animation and debug sections of mMetricsFields in a fixed order, turns the
 * object into one string, and sends it to LOGGER and to an optional per-caller callback. Every
 * queued task writes the same mMetricsFields object.
 */
package com.velbeno.image.metrics;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewParent;

import com.facebook.common.time.AwakeTimeSinceBootClock;
import com.facebook.imagepipeline.request.ImageRequest;
import com.kwai.performance.overhead.threadpool.monitor.ExecutorHooker;
import com.velbeno.image.callercontext.CallerContext;
import com.velbeno.image.common.log.Log;
import com.velbeno.image.network.ImageHttpStatistics;
import com.velbeno.image.network.NetworkRequestInfo;

import imageconfig.MetricsConfig;
import imageconfig.MetricsSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;

import imageperf.ImageLoadContext;
import imageperf.ImageLoadStatusListener;
import imageperf.ImageStateCodes;
import imageperf.StatusCodes;
import imagenetwork.StatusNames;

import samplerate.RatioChecker;

import metricsreport.MetricsReporter;

/**
 * Turns image load status updates into metrics reports. One ElleRix instance is reused for
 * every report of this collector, and most assignments below are conditional. A field not set on a
 * later call therefore keeps the value from an earlier call.
 */
public class DisplayMetricsCollector implements ImageLoadStatusListener {
    private static final String TAG = "DisplayMetricsCollector";

    /**
     * Resolved once when the class loads. Every collector instance sends its serialized reports to
     * this reporter.
     */
    public static final MetricsReporter LOGGER = MetricsConfig.getMetricsReporter();
    /**
     * Reports are built on this executor rather than on the thread that delivers the status
     * update. Tasks are handed to it through ExecutorHooker.onExecute instead of a direct execute
     * call.
     */
    public static final Executor executor = MetricsConfig.getExecutorConfig().getMetricsExecutor();

    /**
     * Allocated once in the constructor. Every reportMetrics call writes into this same object
     * before serializing it.
     */
    public final ElleRix mMetricsFields;

    public DisplayMetricsCollector() {
        mMetricsFields = new ElleRix();
    }

    @Override
    public void onImageLoadStatusUpdated(ImageLoadContext imageLoadContext, int status) {
        // Statuses 0 to 2 produce no report. Status 6 is queued as status 3, so it follows the
        // status 3 paths for sampling, duration and sending. Any other value is only logged.
        switch (status) {
            case 0:
            case 1:
            case 2:
                break;
            case 3: {
                // A report is skipped only when the skip check is enabled, display info exists and
                // that display info asks to skip. A null context is still queued, and
                // reportMetrics then returns early.
                if (!MetricsConfig.isSkipCheckEnabled() || imageLoadContext == null
                        || imageLoadContext.getDisplayInfo() == null
                        || !imageLoadContext.getDisplayInfo().shouldSkipReport()) {
                    // The lambda captures the context object, so its fields are read when the task
                    // runs, not when the status arrives.
                    ExecutorHooker.onExecute(executor, () -> reportMetrics(imageLoadContext, 3));
                }
                break;
            }
            case 4:
                ExecutorHooker.onExecute(executor, () -> reportMetrics(imageLoadContext, 4));
                break;
            case 5:
                ExecutorHooker.onExecute(executor, () -> reportMetrics(imageLoadContext, 5));
                break;
            case 6:
                // Status 6 becomes status 3 from here on.
                ExecutorHooker.onExecute(executor, () -> reportMetrics(imageLoadContext, 3));
                break;
            default:
                Log.w(TAG, "Unexpected status : " + status + " occurred in method onImageLoadStatusUpdated.");
                break;
        }
    }

    /**
     * Load start carries no metrics, so this callback does nothing.
     */
    @Override
    public void onImageLoadStarted(ImageLoadContext imageLoadContext, int status) {

    }

    /**
     * Precondition: the context must be non-null and must not have skipMetrics set, otherwise
     * nothing is recorded. Later steps read fields of mMetricsFields that were written earlier in
     * this call or left over from a previous call, so the order of the steps matters.
     */
    public final void reportMetrics(ImageLoadContext imageLoadContext, int status) {
        if (imageLoadContext == null || imageLoadContext.skipMetrics) {
            return;
        }
        Object callerContextObj = imageLoadContext.getCallerContext();
        // The request is chosen in this priority: main request, then image request, then element 0
        // of the first-available array, then the low-res request. Example: main and image requests
        // are null and the array holds two requests, so the first of those two is used.
        ImageRequest imageRequest = null;
        if (imageLoadContext.getMainRequest() != null) {
            imageRequest = imageLoadContext.getMainRequest();
        } else if (imageLoadContext.getImageRequest() != null) {
            imageRequest = imageLoadContext.getImageRequest();
        } else if (imageLoadContext.getFirstAvailableImageRequests() != null
                && imageLoadContext.getFirstAvailableImageRequests().length > 0) {
            imageRequest = imageLoadContext.getFirstAvailableImageRequests()[0];
        } else if (imageLoadContext.getLowResImageRequest() != null) {
            imageRequest = imageLoadContext.getLowResImageRequest();
        }
        // A request whose A() value or scheme is null ends the report here, after a warning.
        if (imageRequest == null || imageRequest.A() == null || imageRequest.A().getScheme() == null) {
            String message = "Url is invalid!!! ";
            if (callerContextObj instanceof CallerContext) {
                CallerContext callerContext = (CallerContext) callerContextObj;
                // The caller class name is added to the warning only when it is not empty.
                if (!callerContext.getCallerClassName().isEmpty()) {
                    message += "and caller class name is: " + callerContext.getCallerClassName();
                }
            }
            Log.w(TAG, message);
            return;
        }
        // The ratio depends on the status, the chosen request's A() value and the caller context,
        // and is narrowed to float.
        mMetricsFields.summary.sampleRatio =
                (float) MetricsHelper.getSampleRatio(status, imageRequest.A(), callerContextObj);
        // 大图召回概率
        boolean hitBigImageRule = imageLoadContext.getDisplayInfo() != null
                && imageLoadContext.getDisplayInfo().extras != null
                && imageLoadContext.getDisplayInfo().extras.get("hit_big_image_rule") != null
                && (boolean) imageLoadContext.getDisplayInfo().extras.get("hit_big_image_rule");

        // A hit on the big-image rule forces the ratio to 1.0f. Both later isSampled checks
        // receive this value.
        if (hitBigImageRule) {
            mMetricsFields.summary.sampleRatio = 1.0f;
        }
        boolean shouldReport = true;
        // Status 3 is sampled here, before anything is filled, so unsampled successes cost almost
        // nothing. Statuses 4 and 5 are sampled at the end instead, after the report is built and
        // logged.
        if (status == 3) {
            shouldReport = RatioChecker.isSampled(mMetricsFields.summary.sampleRatio);
            if (!shouldReport) {
                return;
            }
        }

        com.facebook.imagepipeline.image.ImageInfo imageInfo = imageLoadContext.imageInfo;
        if (imageInfo != null) {
            // Image extras are filled for any ImageInfo. Width, height and bitmap config are
            // filled only for CloseableImage.
            MetricsHelper.fillImageExtras(mMetricsFields, imageInfo.getExtras());
            if (imageInfo instanceof com.facebook.imagepipeline.image.CloseableImage) {
                com.facebook.imagepipeline.image.ImageInfo closeableStaticBitmap = (com.facebook.imagepipeline.image.CloseableImage) imageInfo;
                mMetricsFields.disk.width = closeableStaticBitmap.getWidth();
                mMetricsFields.disk.height = closeableStaticBitmap.getHeight();

                if (closeableStaticBitmap instanceof com.facebook.imagepipeline.image.CloseableStaticBitmap) {
                    // 静图
                    mMetricsFields.image.frameCount = 1;
                    // The config string is recorded only when both the value from e() and its
                    // config are non-null. Otherwise the earlier bitmapConfig stays.
                    Bitmap bitmap = ((com.facebook.imagepipeline.image.CloseableStaticBitmap) closeableStaticBitmap).e();
                    if (bitmap != null && bitmap.getConfig() != null) {
                        mMetricsFields.disk.bitmapConfig = bitmap.getConfig().toString();
                    }

                } else if (closeableStaticBitmap instanceof ud.a_2) {
                    // gif
                    ud.a_2 closeableAnimatedImage = (ud.a_2) closeableStaticBitmap;
                    // For this type the config is always reported as ARGB_8888 by name, without
                    // reading a bitmap.
                    mMetricsFields.disk.bitmapConfig = Bitmap.Config.ARGB_8888.name();

                    hd.b_2 animatedFrameInfo = closeableAnimatedImage.e();
                    if (animatedFrameInfo != null) {
                        // The frame count set here can be replaced later by the animation info
                        // block.
                        mMetricsFields.image.frameCount = animatedFrameInfo.getFrameCount();
                    }
                } else {
                    Log.w(TAG, "Unknown image type.");
                }
            }
        }
        // 基础request信息
        MetricsHelper.fillBasicInfo(imageLoadContext, mMetricsFields, status, imageLoadContext.isPrefetch);
        MetricsHelper.fillBigImageRule(mMetricsFields, hitBigImageRule);

        MetricsHelper.fillRequestInfo(mMetricsFields, imageRequest, false);

        // When an image request exists, only summary.url is set. When a first-available array is
        // used, only summary.urls is set, with each entry wrapped in double quotes, and
        // rootRequest is element 0, or null for an empty array. With neither, both fields keep
        // their previous values.
        ImageRequest rootRequest =  null;
        if (imageLoadContext.getImageRequest() != null) {
            rootRequest = imageLoadContext.getImageRequest();
            mMetricsFields.summary.url = rootRequest.A().toString();
        } else {
            ImageRequest[] imageRequests = imageLoadContext.getFirstAvailableImageRequests();
            if (imageRequests != null) {
                ArrayList<String> uriList = new ArrayList<>();
                for (ImageRequest request : imageRequests) {
                    uriList.add("\"" + request.A().toString() + "\"");
                }
                mMetricsFields.summary.urls = uriList.toArray(new String[]{});
                rootRequest = imageRequests.length > 0 ? imageRequests[0] : null;
            }
        }
        mMetricsFields.summary.hasRequest = true;
        // The summary result is always written as summaryResultName(0), whatever the status.
        mMetricsFields.summary.result = StatusCodes.summaryResultName(0);
        // bizName is replaced only when the value from d() is not empty.
        if (rootRequest != null && !rootRequest.d().isEmpty()) {
            mMetricsFields.summary.bizName = rootRequest.d();
        }
        // On-screen size is preferred, and display info fills in a dimension that is 0 or
        // negative. Example: onScreenWidth 0 and display info viewWidth 360 give 360.
        mMetricsFields.summary.viewWidth = imageLoadContext.onScreenWidth;
        mMetricsFields.summary.viewHeight = imageLoadContext.onScreenHeight;
        if (imageLoadContext.getMainRequest() != null) {
            MetricsHelper.fillMainRequestInfo(mMetricsFields, imageLoadContext.getMainRequest().x());
        }
        if (mMetricsFields.summary.viewWidth <= 0 && imageLoadContext.getDisplayInfo() != null) {
            mMetricsFields.summary.viewWidth = imageLoadContext.getDisplayInfo().viewWidth;
        }
        if (mMetricsFields.summary.viewHeight <= 0 && imageLoadContext.getDisplayInfo() != null) {
            mMetricsFields.summary.viewHeight = imageLoadContext.getDisplayInfo().viewHeight;
        }
        if (imageLoadContext.getScene() != null) {
            mMetricsFields.summary.scene = imageLoadContext.getScene();
        }

        if (rootRequest != null) {
            mMetricsFields.summary.requestInfo = rootRequest.e();
        }

        // 获取request阶段信息
        if (status == 3) {
            // Status 3 measures from submit to finish. Status 4 takes one of two paths. If
            // request.status equals requestStatusName(3), it measures from submit to the current
            // uptime clock. Otherwise it uses image request end minus start, or -1 when either is
            // -1. Example: start 1000 and end 1250 give 250. Status 5 leaves both fields
            // unchanged.
            mMetricsFields.request.duration = imageLoadContext.getFinishTime() - imageLoadContext.getSubmitTime();
        } else if (status == 4) {
            mMetricsFields.request.failDuration = mMetricsFields.request.status.equals(StatusCodes.requestStatusName(3))
                    ? AwakeTimeSinceBootClock.get().now() - imageLoadContext.getSubmitTime() :
                    (imageLoadContext.getImageRequestEndTime() != -1 && imageLoadContext.getImageRequestStartTime() != -1 ?
                        imageLoadContext.getImageRequestEndTime() - imageLoadContext.getImageRequestStartTime() : -1);
        }

        // The count is copied first. A value of -1 or less skips the network section and sets the
        // network status to statusToString(3).
        if ((mMetricsFields.network.requestCount = imageLoadContext.networkRequestCount) <= -1) {
            mMetricsFields.network.status = StatusNames.statusToString(3);
        } else {
            // 获取网络阶段信息
            mMetricsFields.network.library = MetricsConfig.isHodorEnabled() ? "hodor" : "aegon";
            // -1 marks a missing timestamp. Example: start 40 and end 190 give 150.
            mMetricsFields.network.duration = (imageLoadContext.getNetworkStartTime() != -1
                    && imageLoadContext.getNetworkEndTime() != -1)
                    ? imageLoadContext.getNetworkEndTime() - imageLoadContext.getNetworkStartTime() : -1;

            List<ImageHttpStatistics> requestStatisticsList = imageLoadContext.getHttpStatistics();
            if (requestStatisticsList != null && requestStatisticsList.size() != 0) {
                // The list is sorted before element 0 is read, so the sort order decides which
                // statistics entry fills the network section.
                MetricsHelper.sortHttpStatistics(requestStatisticsList);
                List<NetworkRequestInfo> requestInfoList = requestStatisticsList.get(0).mRequestInfoList;
                if (requestInfoList != null) {
                    // The count becomes the list size minus one, clamped at zero. Example: 3
                    // entries give 2, and 0 entries give 0. This replaces the value copied from
                    // the context.
                    mMetricsFields.network.requestCount = Math.max(0, requestInfoList.size() - 1);
                }
                MetricsHelper.fillNetworkInfo(requestStatisticsList.get(0), mMetricsFields);

                // Unless network status is kept, statusToString(0) is rewritten to
                // statusToString(3) when neither the request status nor the disk cache status
                // is 2.
                if (!MetricsConfig.isNetworkStatusKept()) {
                    if (imageLoadContext.getRequestStatus() != 2
                            && mMetricsFields.network.status.equals(StatusNames.statusToString(0))
                            && imageLoadContext.getDiskCacheStatus() != 2) {
                        mMetricsFields.network.status = StatusNames.statusToString(3);
                    }
                }
            } else {
                // HTTP统计信息为空，异常统计
                Log.w(TAG, "Image download started, but no network info could be reached!!!");
            }
        }

        // 获取磁盘缓存阶段信息
        int requestStatus = imageLoadContext.getRequestStatus();
        int diskCacheStatus = imageLoadContext.getDiskCacheStatus();

        // When the disk cache time is -1, total duration is 0 and the status name is for code 3.
        // The query and read durations keep their old values.
        if (imageLoadContext.getDiskCacheTime() == -1) {
            // 磁盘失败
            mMetricsFields.disk.totalDuration = 0;
            mMetricsFields.disk.status = StatusCodes.diskCacheStatusName(3);
            diskCacheStatus = 3;
        } else {
            // 成功 / 待开始
            mMetricsFields.disk.queryDuration = imageLoadContext.getDiskCacheQueryTime();
            mMetricsFields.disk.readDuration = imageLoadContext.getDiskCacheReadTime();
            // Example: query 4 plus read 12 gives a total of 16.
            mMetricsFields.disk.totalDuration = mMetricsFields.disk.queryDuration + mMetricsFields.disk.readDuration;
            // An unset disk status (-1) on a request whose status name is for code 4 is reported
            // as 1.
            if (diskCacheStatus == -1 && mMetricsFields.request.status.equals(StatusCodes.requestStatusName(4))) {
                diskCacheStatus = 1;
            }
            mMetricsFields.disk.status = StatusCodes.diskCacheStatusName(diskCacheStatus);
            // The file path is replaced only when the context path is not empty.
            if (!imageLoadContext.getCacheFilePath().isEmpty()) {
                mMetricsFields.cache.filePath = imageLoadContext.getCacheFilePath();
            }
        }

        // 解码阶段信息
        if (imageLoadContext.getRequestStatus() == 6 ||
                (imageLoadContext.getRequestStatus() == 5 && imageLoadContext.getDecodeResult() == -1)) {
            // A request status of 6, or 5 with no decode result (-1), reports decode result 0 and
            // duration 0.
            mMetricsFields.decode.result = 0;
            mMetricsFields.decode.decodeDuration = 0;
        } else {
            mMetricsFields.decode.result = imageLoadContext.getDecodeResult();
            // A negative decode result is recorded, but the timing fields keep their previous
            // values.
            if (mMetricsFields.decode.result >= 0) {
                // Wait time is subtracted when it is known. Example: start 100, end 180 and wait
                // 30 give 50. With wait -1 the result is 80. If either endpoint is -1 the result
                // is -1.
                mMetricsFields.decode.decodeDuration = imageLoadContext.getDecodeStartTime() == -1
                        || imageLoadContext.getDecodeEndTime() == -1 ? -1
                        : (imageLoadContext.getDecodeWaitTime() == -1
                            ? imageLoadContext.getDecodeEndTime() - imageLoadContext.getDecodeStartTime()
                            : imageLoadContext.getDecodeEndTime() - imageLoadContext.getDecodeStartTime()
                                - imageLoadContext.getDecodeWaitTime());
                mMetricsFields.decode.postProcessDuration =
                        (imageLoadContext.getPostProcessStartTime() != -1 && imageLoadContext.getPostProcessEndTime() != -1)
                                ? imageLoadContext.getPostProcessEndTime() - imageLoadContext.getPostProcessStartTime() : -1;
                mMetricsFields.decode.prepareStartTime = imageLoadContext.getBitmapPrepareStartTime();
                mMetricsFields.decode.waitDuration = imageLoadContext.getDecodeWaitTime();
                mMetricsFields.decode.prepareDuration =
                        (imageLoadContext.getBitmapPrepareStartTime() != -1 && imageLoadContext.getBitmapPrepareEndTime() != -1)
                                ? imageLoadContext.getBitmapPrepareEndTime() - imageLoadContext.getBitmapPrepareStartTime() : -1;
            }
        }

        // The result combines the two status codes with the request and network status names as
        // they stand after the steps above.
        mMetricsFields.request.result = MetricsHelper.getSummaryResult(requestStatus, diskCacheStatus,
                mMetricsFields.request.status, mMetricsFields.network.status);

        MetricsHelper.fillUriInfo(mMetricsFields, imageRequest);

        // A status other than the failure name gives failReasonName(-1). A failure with no reason
        // (-1) gives failReasonName(0). Any other failure gives the name of its own reason code.
        mMetricsFields.request.failReason = !mMetricsFields.request.status.equals(StatusCodes.requestStatusName(4))
                ? StatusCodes.failReasonName(-1)
                : (imageLoadContext.failReason == -1 ? StatusCodes.failReasonName(0)
                        : StatusCodes.failReasonName(imageLoadContext.failReason));

        // On a failure with reason 1, a network status still at statusToString(-1) becomes
        // statusToString(1).
        if (mMetricsFields.request.status.equals(StatusCodes.requestStatusName(4)) &&
                mMetricsFields.request.failReason.equals(StatusCodes.failReasonName(1)) &&
                mMetricsFields.network.status.equals(StatusNames.statusToString(-1))) {
            mMetricsFields.network.status = StatusNames.statusToString(1);
        }
        if (mMetricsFields.request.result.equals(ImageStateCodes.stateName(3))) {
            // cancelStage is copied only for the result named stateName(3). Otherwise the previous
            // value stays.
            mMetricsFields.request.cancelStage = imageLoadContext.cancelStage;
        }
        // Memory cache details are filled only for the literal result "memory_decoded".
        if (mMetricsFields.request.result.equals("memory_decoded") && imageLoadContext.getDisplayInfo() != null
                && imageLoadContext.getDisplayInfo().memoryCacheInfo != null) {
            MetricsHelper.fillMemoryCacheInfo(mMetricsFields, imageLoadContext.getDisplayInfo().memoryCacheInfo);
        }

        final Object callerContext = imageLoadContext.getCallerContext();

        // A callback is used only when the caller context is a CallerContext whose metricsCallback
        // has the MetricsCallback type. It is called only for reports that LOGGER also receives.
        MetricsSettings.MetricsCallback callback = null;
        if (callerContext instanceof CallerContext) {
            CallerContext imageCallerContext = (CallerContext) callerContext;
            MetricsHelper.fillCallerContextInfo(imageCallerContext, mMetricsFields);

            // 采样回调
            Object customCallback = imageCallerContext.metricsCallback;
            if (customCallback instanceof MetricsSettings.MetricsCallback) {
                callback = ((MetricsSettings.MetricsCallback) customCallback);
            }
        }

        MetricsHelper.fillDeviceInfo(mMetricsFields);

        if (imageLoadContext.getDisplayInfo() != null && imageLoadContext.getDisplayInfo().viewRef != null) {
            // Only record the view hierarchy when the decoded image is large enough compared to the view
            boolean largeEnough = false;
            // With settings absent, minRatio is -1, so with non-negative image sizes only the
            // view-size check can fail. Example: image 1080x1920, view 540x960 and minRatio 2.0
            // give ratios 2.0 and 2.0, which pass.
            if (MetricsConfig.isBacktraceEnabled()) {
                MetricsSettings settings = MetricsConfig.settings;
                float minRatio = settings != null ? settings.backtraceSizeRatio : -1.0f;
                int viewWidth = mMetricsFields.summary.viewWidth;
                int viewHeight = mMetricsFields.summary.viewHeight;
                largeEnough = viewWidth > 0 && viewHeight > 0
                        && mMetricsFields.image.width * 1.0f / viewWidth >= minRatio
                        && mMetricsFields.image.height * 1.0f / viewHeight >= minRatio;
            }
            // When the size test fails, viewBacktrace keeps its previous value. When the view has
            // been collected, it is set to null.
            if (largeEnough) {
                View view = imageLoadContext.getDisplayInfo().viewRef.get();
                com.google.gson.JsonObject backtrace = null;
                if (view != null) {
                    com.google.gson.JsonArray backtraces = new com.google.gson.JsonArray();
                    // The view itself is depth 1, and each ancestor adds one. The walk stops at
                    // the first parent that is not a View. Example: an image inside two layouts
                    // gives depths 1, 2 and 3.
                    backtraces.u(StatusCodes.viewToJson(view, 1));
                    int depth = 1;
                    // Walk up from the image view to the root of the hierarchy
                    for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                        depth++;
                        backtraces.u(StatusCodes.viewToJson((View) parent, depth));
                    }
                    backtrace = new com.google.gson.JsonObject();
                    backtrace.s("mBacktraces", backtraces);
                }
                mMetricsFields.viewBacktrace = backtrace;
            }
        }

        // The render section is filled only when the request status matches requestStatusName(3)
        // and display extras exist.
        if (mMetricsFields.request.status == StatusCodes.requestStatusName(3)
                && imageLoadContext.getDisplayInfo() != null
                && imageLoadContext.getDisplayInfo().extras != null) {
            if (imageLoadContext.getDisplayInfo().extras.containsKey("display_start_time")) {
                try {
                    // A non-Long or null value makes the cast or unboxing throw. The catch then
                    // logs it and leaves the render fields partly updated.
                    long renderStartTime = (long) imageLoadContext.getDisplayInfo().extras.get("display_start_time");
                    mMetricsFields.render.renderDuration = imageLoadContext.getFinishTime() - renderStartTime;
                    // Example: request end 500, render start 520 and finish 600 give
                    // renderDuration 80, waitTime 20 and totalTime 100. Without a request end time
                    // above 0, totalTime equals renderDuration and waitTime is not touched.
                    if (imageLoadContext.getImageRequestEndTime() > 0) {
                        mMetricsFields.render.waitTime = renderStartTime - imageLoadContext.getImageRequestEndTime();
                        mMetricsFields.render.totalTime =
                                imageLoadContext.getFinishTime() - imageLoadContext.getImageRequestEndTime();
                    } else {
                        mMetricsFields.render.totalTime = imageLoadContext.getFinishTime() - renderStartTime;
                    }
                } catch (Exception e) {
                    Log.e("ElleRixUtils", "parse renderTime failed", e);
                }
            }

        }

        if (imageLoadContext.getAnimationInfo() != null) {
            mMetricsFields.animation.isAnimated = true;
            mMetricsFields.animation.started = imageLoadContext.getAnimationInfo().isStarted();
            if (imageLoadContext.getAnimationInfo().isStarted()) {
                mMetricsFields.animation.startTime = imageLoadContext.getAnimationInfo().getStartTime();
                // End time is the start time plus the animation duration.
                mMetricsFields.animation.endTime = imageLoadContext.getAnimationInfo().getStartTime()
                        + imageLoadContext.getAnimationInfo().duration;
            }

            // Formatting with Locale.US keeps a dot as the decimal separator, so parseFloat does
            // not fail on devices that use a comma. Example: 29.97 becomes "30.0", which becomes
            // 30.0.
            mMetricsFields.image.frameRate = Float.parseFloat(
                    String.format(Locale.US, "%.1f", imageLoadContext.getAnimationInfo().frameRate));
            // The frame count from the animation info overrides the one set from the decoded image
            // type.
            mMetricsFields.image.frameCount = imageLoadContext.getAnimationInfo().frameCount;
            mMetricsFields.image.loopCount = imageLoadContext.getAnimationInfo().getLoopCount();
        }
        MetricsHelper.fillResizeInfo(mMetricsFields, imageRequest, imageLoadContext.targetWidth,
                imageLoadContext.targetHeight, imageLoadContext.resizeOptions);
        MetricsHelper.fillLoadStrategyInfo(mMetricsFields, imageLoadContext.loadStrategyType,
                imageLoadContext.loadStrategyParam, imageLoadContext.loadStrategyResult);
        MetricsHelper.fillPerformanceInfo(mMetricsFields);

        MetricsHelper.fillExtraInfo(mMetricsFields, imageLoadContext.extraInfo);
        if (imageLoadContext.getDisplayInfo() != null && imageLoadContext.getDisplayInfo().extras != null) {
            MetricsHelper.fillCustomExtras(mMetricsFields, imageLoadContext.getDisplayInfo().extras);
        }
        if (mMetricsFields.request.visibleTracked) {
            // Visible duration is filled only when the visibleTracked flag is already set. It is
            // -1 when either endpoint is missing.
            MetricsHelper.fillVisibleDuration(mMetricsFields,
                    imageLoadContext.getVisibleEndTime() != -1 && imageLoadContext.getVisibleStartTime() != -1 ?
                            imageLoadContext.getVisibleEndTime() - imageLoadContext.getVisibleStartTime() : -1);
        }

        // Controller, request, fetch-time and scale-type details are added only when the debug or
        // detail flag is on.
        if (MetricsConfig.isDebugEnabled() || MetricsConfig.isDetailEnabled()) {
            if (imageLoadContext.getControllerId() != null) {
                mMetricsFields.debugInfo.v("controller_id", imageLoadContext.getControllerId());
            }
            if (imageLoadContext.getRequestId() != null) {
                mMetricsFields.debugInfo.v("request_id", imageLoadContext.getRequestId());
            }

            if (imageLoadContext.getImageRequestStartTime() != 0L) {
                mMetricsFields.debugInfo.u("image_request_start_time", imageLoadContext.requestStartTimestamp);
            }
            if (mMetricsFields.network.duration >= 0  && imageLoadContext.getHttpStatistics() != null
                    && !imageLoadContext.getHttpStatistics().isEmpty()) {
                mMetricsFields.debugInfo.u("start_fetch_time",
                        imageLoadContext.getHttpStatistics().get(0).mHodorTimeStampInfo.mStartFetchTime);
            }

            if (imageLoadContext.getDisplayInfo() != null && imageLoadContext.getDisplayInfo().scaleType != null) {
                String scaleType = imageLoadContext.getDisplayInfo().scaleType.toString();
                mMetricsFields.debugInfo.v("scale_type", scaleType);
            }

            MetricsHelper.fillDebugInfo(imageRequest, mMetricsFields, imageLoadContext.getCallerContext());
        }

        if (imageLoadContext.getDisplayInfo() != null && imageLoadContext.getDisplayInfo().extras != null &&
                imageLoadContext.getDisplayInfo().extras.containsKey("merged_request_type")) {
            // The value is cast to String, so a value of another type would throw here.
            String requestType = (String) imageLoadContext.getDisplayInfo().extras.get("merged_request_type");
            MetricsHelper.fillMergedRequestType(mMetricsFields, requestType);
        }
        MetricsHelper.fillCommonInfo(mMetricsFields);

        // The report is serialized once and sent unchanged to both the reporter and the callback.
        // Status 3 was already sampled, so it is always sent. Statuses 4 and 5 are always logged
        // at debug level, then sampled with the same ratio before being sent.
        final String report = mMetricsFields.toString();
        if (status == 3) {
            LOGGER.report(report);
            if (callback != null) {
                callback.onReport(report);
            }
        } else {
            Log.d(TAG, report);
            if (RatioChecker.isSampled(mMetricsFields.summary.sampleRatio)) {
                LOGGER.report(report);
                if (callback != null) {
                    callback.onReport(report);
                }
            }
        }
    }
}
