/*
 * Collects the metrics of one image load in nested section objects and turns them into one JSON
 * report through toString. Each section holds public mutable fields whose starting values (-1, the
 * empty string, "unknown" or false) mean "not measured", and its toJson writes only the set
 * fields, returning null when the section has nothing to report so toString can leave it out.
 * Callers fill the final section fields of one report in place and call toString last, and each
 * call rebuilds the JSON from the current field values. All reports share the static CacheConfig
 * snapshot and romVersion. Both are read once when the class is first initialized, so the Fresco
 * pipeline and ImageManager settings must be ready before that first use.
 */
package com.velbeno.image.metrics;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.imagepipeline.request.ImageRequest;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import cacheregistry.BitmapCacheRegistry;
import com.velbeno.image.cache.IndependentDiskCacheConfigs;
import app.image.manager.ImageManager;
import app.image.manager.ImageUrlProperties;
import com.facebook.drawee.backends.pipeline.info.ImageOriginUtils;
import imagenetwork.StatusNames;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import com.facebook.imagepipeline.core.ImagePipelineConfigInterface;

public class ElleRix {
    /**
     * Written as "sdk_ver" at the top of every report.
     */
    public static final String sdkVersion = "6.0.4.2";
    /**
     * Referencing CacheConfig.INSTANCE here makes initializing this class build the CacheConfig,
     * which queries Fresco.getImagePipeline(), so that class initialization needs Fresco already
     * set up.
     */
    public static final CacheConfig config = CacheConfig.INSTANCE;
    /**
     * Assigned once in the static block further down, after config, from ImageManager.config; it
     * is the empty string when that config was null at class load and is never refreshed.
     */
    public static final String romVersion;
    /**
     * The shared report ImageManager.getElleRix creates while its metrics level is above 0.
     */
    public static volatile ElleRix instance;
    /**
     * The metrics level this report was made with; 0 for a per-request report.
     */
    public final int metricsLevel;

    /**
     * A report made this way has metrics level 0; toString does not read the level.
     */
    public ElleRix() {
        this(0);
    }

    /**
     * Only stores the level; every section field is created by its own initializer whichever
     * constructor runs.
     */
    public ElleRix(int metricsLevel) {
        this.metricsLevel = metricsLevel;
    }
    /**
     * Emitted as "extra_message" only when it holds at least one entry; toString calls size() on
     * it, so callers add entries to this object rather than replacing it with null.
     */
    @NonNull
    public JsonObject extraMessage = new JsonObject();
    /**
     * Null by default; when set it is added to the report unchanged under "backtrace".
     */
    public JsonObject backtrace;

    /**
     * toString always writes in_background and mem_usage, so a mem_usage of -1 reaches the report,
     * while cpu_usage is written only above -1.
     */
    public static class SystemProfile {
        public boolean inBackground;
        public long memUsage;
        public float cpuUsage;

        public SystemProfile() {
            this.inBackground = false;
            this.memUsage = -1L;
            this.cpuUsage = -1.0f;
        }
    }

    /**
     * Both values start at -1; toString writes each only above -1 but always adds the file_info
     * object, which may therefore be empty.
     */
    public static class FileInfo {
        public long downloadTimestamp;
        public int displayCount;

        public FileInfo() {
            this.downloadTimestamp = -1L;
            this.displayCount = -1;
        }
    }

    /**
     * Every field must stay non-null because toJson calls isEmpty() on each of them.
     */
    public static class BizInfo {
        public String bizFt;
        public String bizExtra;
        public String bizType;
        public String scene;

        public BizInfo() {
            this.bizFt = "";
            this.bizExtra = "";
            this.bizType = "";
            this.scene = "";
        }

        /**
         * Builds the "bs_info" section from the non-empty fields and returns null when all four
         * are empty, so toString omits the section; for example bizFt "feed" with the rest empty
         * gives {"biz_ft":"feed"}.
         */
        public JsonObject toJson() {
            JsonObject bs_info = new JsonObject();
            if (!this.bizFt.isEmpty()) {
                bs_info.addProperty("biz_ft", this.bizFt);
            }
            if (!this.bizExtra.isEmpty()) {
                try {
                    // bizExtra must be the text of a JSON object; when Gson cannot read it as one
                    // the exception is caught and printed and only biz_extra is missing from the
                    // section.
                    bs_info.add("biz_extra", new Gson().fromJson(this.bizExtra, JsonObject.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!this.bizType.isEmpty()) {
                bs_info.addProperty("biz_type", this.bizType);
            }
            if (!this.scene.isEmpty()) {
                bs_info.addProperty("scene", this.scene);
            }
            if (bs_info.size() > 0) {
                return bs_info;
            }
            return null;
        }
    }

    public static class DecodeInfo {
        public String status;
        public long cost;
        public long pendingCost;
        public long decoderCost;
        public int width;
        public int height;
        public String bitmapType;
        public String name;

        /**
         * The -1 costs and sizes and the empty strings mark values that were never measured, and
         * toJson tests against exactly these defaults.
         */
        public DecodeInfo() {
            this.status = "unknown";
            this.cost = -1L;
            this.pendingCost = -1L;
            this.decoderCost = -1L;
            this.width = -1;
            this.height = -1;
            this.bitmapType = "";
            this.name = "";
        }

        /**
         * If status equals StatusNames.statusToString(3), only width and height are reported, and
         * the result is null when neither is set. For any other status, "status" and "cost" are
         * always written, even when cost is still -1.
         */
        public JsonObject toJson() {
            JsonObject decode = new JsonObject();
            // Width and height are added before the status check, so the status branch below and
            // the dimensions-only case both carry them.
            if (this.width > -1) {
                decode.addProperty("width", this.width);
            }
            if (this.height > -1) {
                decode.addProperty("height", this.height);
            }
            if (!this.status.equals(StatusNames.statusToString(3))) {
                decode.addProperty("status", this.status);
                decode.addProperty("cost", this.cost);
                if (this.decoderCost > -1L) {
                    decode.addProperty("decoder_cost", this.decoderCost);
                }
                if (this.pendingCost > -1L) {
                    decode.addProperty("pending_cost", this.pendingCost);
                }
                if (!this.bitmapType.isEmpty()) {
                    decode.addProperty("bitmap_type", this.bitmapType);
                }
                if (!this.name.isEmpty()) {
                    decode.addProperty("name", this.name);
                }
                return decode;
            }
            // Reached only for the statusToString(3) status. A section that holds only dimensions
            // is still worth sending.
            if (this.width > -1 || this.height > -1) {
                return decode;
            }
            return null;
        }
    }

    /**
     * Starts with cost -1 and processors null, so an untouched instance produces no post_process
     * section.
     */
    public static class PostProcessInfo {
        public String status = "";
        public long cost = -1L;
        public ProcessorInfo[] processors;

        public static class ProcessorInfo {
            public long cost = -1L;
            public String name = "";
        }

        /**
         * The whole section depends on cost alone: with cost -1 it returns null even when status
         * and processors are set, and once cost is set status is written even if it is still the
         * empty string.
         */
        public JsonObject toJson() {
            JsonObject postProcess = null;
            if (this.cost > -1L) {
                postProcess = new JsonObject();
                postProcess.addProperty("status", this.status);
                postProcess.addProperty("cost", this.cost);
                if (this.processors != null) {
                    // JsonArray.add turns a null element into JSON null, so a processor whose cost
                    // is still -1 appears as null and the array keeps one entry for each
                    // processor.
                    JsonArray processors = new JsonArray();
                    for (ProcessorInfo processor : this.processors) {
                        try {
                            JsonObject processor_json = null;
                            if (processor.cost > -1) {
                                processor_json = new JsonObject();
                                processor_json.addProperty("cost", processor.cost);
                                processor_json.addProperty("name", processor.name);
                            }
                            processors.add(processor_json);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    postProcess.add("processors", processors);
                }
            }
            return postProcess;
        }
    }

    /**
     * All three costs start at -1, which toJson reads as "not measured".
     */
    public static class RenderInfo {
        public long cost;
        public long pendingCost;
        public long drawCost;

        public RenderInfo() {
            this.cost = -1L;
            this.pendingCost = -1L;
            this.drawCost = -1L;
        }

        /**
         * Only drawCost decides whether the section exists: cost 12 with drawCost -1 gives null,
         * while drawCost 5 with cost 12 gives {"cost":12,"draw_cost":5}.
         */
        public JsonObject toJson() {
            JsonObject render = null;
            if (this.drawCost > -1L) {
                render = new JsonObject();
                if (this.cost > -1L) {
                    render.addProperty("cost", this.cost);
                }
                if (this.drawCost > -1L) {
                    render.addProperty("draw_cost", this.drawCost);
                }
                if (this.pendingCost > -1L) {
                    render.addProperty("pending_cost", this.pendingCost);
                }
            }
            return render;
        }
    }

    public static class LocalInfo {
        public String status = "";
        public long cost = -1L;
        public long pendingCost = -1L;
        public long readCost = -1L;

        public LocalInfo() {
        }

        /**
         * Returns null until cost is at least 0; after that status is always written, even as the
         * empty string, and the other costs only when set.
         */
        public JsonObject toJson() {
            if (this.cost <= -1) {
                return null;
            }
            JsonObject local = new JsonObject();
            local.addProperty("status", this.status);
            if (this.cost > -1) {
                local.addProperty("cost", this.cost);
            }
            if (this.pendingCost > -1) {
                local.addProperty("pending_cost", this.pendingCost);
            }
            if (this.readCost > -1) {
                local.addProperty("read_cost", this.readCost);
            }
            return local;
        }
    }

    /**
     * toJson() returns null for StatusNames.statusToString(3). For any other status, "cost" and
     * "retry_count" are always written, so a -1 there reaches the report.
     */
    public static class NetworkInfo2 {
        public String status = "unknown";
        public String interceptor = "";
        public long cost = -1L;
        public long pendingCost = -1L;
        public long downloadCost = -1L;
        public int retryCount = -1;
        public String url = "";
        public String host = "";
        public String serverIp = "";
        public int httpCode = -1;
        public boolean kimgProxy = false;
        public String urlOrigin = "";
        public String imageOrigin = "";
        public long contentLength = -1L;
        public String cdnCache = "";
        public long hodorBeforeNetDur = -1L;
        public long hoodrDlNetDur = -1L;
        public long hodorAfterNetDur = -1L;
        public long hodorDlNetProgressDur = -1L;
        public long hodorDlNetCallbackDur = -1L;
        public long producerStartToFetchTime = -1L;
        public long fetchToEnqueueTime = -1L;
        public long enqueueToDoRequestTime = -1L;
        public long doRequestToTaskFinishTime = -1L;
        public long taskFinishToReturnResponseTime = -1L;
        public long returnResponseToOnResponseTime = -1L;
        public long onResponseToProducerFinishTime = -1L;
        public int ipRetryCount = -1;
        public boolean isPriorityUpgraded = false;
        public RequestInfo[] requests;

        /**
         * One entry of the requests array of the network section, serialized in array order by the
         * parent toJson.
         */
        public static class RequestInfo {
            public String status = "unknown";
            public String url = "";
            public String serverIp = "";
            public String protocol = "";
            /**
             * Starts at 0 rather than -1 and toJson writes it unconditionally, so an unset code is
             * reported as 0.
             */
            public int httpCode = 0;
            public long receivedBytes = -1L;
            public long cost = -1L;
            public long dnsCost = -1L;
            public long connectCost = -1L;
            public long waitingResponseCost = -1L;
            public long responseCost = -1L;
            public boolean kimgProxy = false;
            public long contentLength = -1L;
            public long hodorBeforeNetDur = -1L;
            public long hoodrDlNetDur = -1L;
            public long hodorAfterNetDur = -1L;
            public long hodorDlNetProgressDur = -1L;
            public long hodorDlNetCallbackDur = -1L;
            public long producerStartToFetchTime = -1L;
            public long fetchToEnqueueTime = -1L;
            public long enqueueToDoRequestTime = -1L;
            public long doRequestToTaskFinishTime = -1L;
            public long taskFinishToReturnResponseTime = -1L;
            public long returnResponseToOnResponseTime = -1L;
            public long onResponseToProducerFinishTime = -1L;
            public int ipRetryCount = -1;
            public boolean domainFailover = false;

            public RequestInfo() {
            }

            /**
             * Never returns null. status, url, http_code, kimg_proxy, received_bytes,
             * domain_failover and the five cost fields are always written, so their -1 defaults
             * reach the report; the timing, proxy-stage and retry fields are written only above
             * -1.
             */
            @NonNull
            public JsonObject toJson() {
                JsonObject request = new JsonObject();
                request.addProperty("status", this.status);
                // Compared with != -1 rather than > -1, so any other negative length is still
                // reported.
                if (this.contentLength != -1) {
                    request.addProperty("content_length", this.contentLength);
                }
                request.addProperty("url", this.url);
                // serverIp and protocol must not be null; the exception from isEmpty() is not
                // caught here but by the loop in NetworkInfo2.toJson, which then drops this
                // request.
                if (!this.serverIp.isEmpty()) {
                    request.addProperty("server_ip", this.serverIp);
                }
                if (!this.protocol.isEmpty()) {
                    request.addProperty("protocol", this.protocol);
                }
                request.addProperty("http_code", this.httpCode);
                request.addProperty("kimg_proxy", this.kimgProxy);
                request.addProperty("received_bytes", this.receivedBytes);
                request.addProperty("cost", this.cost);
                request.addProperty("dns_cost", this.dnsCost);
                request.addProperty("connect_cost", this.connectCost);
                request.addProperty("waiting_response_cost", this.waitingResponseCost);
                request.addProperty("response_cost", this.responseCost);
                request.addProperty("domain_failover", this.domainFailover);
                if (this.producerStartToFetchTime > -1) {
                    request.addProperty("producer_start_to_fetch_time", this.producerStartToFetchTime);
                }
                if (this.fetchToEnqueueTime > -1) {
                    request.addProperty("fetch_to_enqueue_time", this.fetchToEnqueueTime);
                }
                if (this.enqueueToDoRequestTime > -1) {
                    request.addProperty("enqueue_to_do_request_time", this.enqueueToDoRequestTime);
                }
                if (this.doRequestToTaskFinishTime > -1) {
                    request.addProperty("do_request_to_task_finish_time", this.doRequestToTaskFinishTime);
                }
                if (this.taskFinishToReturnResponseTime > -1) {
                    request.addProperty("task_finish_to_return_response_time", this.taskFinishToReturnResponseTime);
                }
                if (this.returnResponseToOnResponseTime > -1) {
                    request.addProperty("return_response_to_on_response_time", this.returnResponseToOnResponseTime);
                }
                if (this.onResponseToProducerFinishTime > -1) {
                    request.addProperty("on_response_to_producer_finish_time", this.onResponseToProducerFinishTime);
                }
                if (this.hodorBeforeNetDur > -1) {
                    request.addProperty("hodor_before_net_dur", this.hodorBeforeNetDur);
                }
                if (this.hoodrDlNetDur > -1) {
                    request.addProperty("hoodr_dl_net_dur", this.hoodrDlNetDur);
                }
                if (this.hodorAfterNetDur > -1) {
                    request.addProperty("hodor_after_net_dur", this.hodorAfterNetDur);
                }
                if (this.hodorDlNetProgressDur > -1) {
                    request.addProperty("hodor_dl_net_progress_dur", this.hodorDlNetProgressDur);
                }
                if (this.hodorDlNetCallbackDur > -1) {
                    request.addProperty("hodor_dl_net_melsatia_dur", this.hodorDlNetCallbackDur);
                }
                if (this.ipRetryCount > -1) {
                    request.addProperty("ip_retry_count", this.ipRetryCount);
                }
                return request;
            }
        }

        public NetworkInfo2() {
        }

        /**
         * Apart from the early return, always writes status, cost, is_priority_upgraded,
         * retry_count, interceptor, url and kimg_proxy; the rest appear only when set.
         */
        public JsonObject toJson() {
            if (this.status.equals(StatusNames.statusToString(3))) {
                return null;
            }
            JsonObject network = new JsonObject();
            network.addProperty("status", this.status);
            network.addProperty("cost", this.cost);
            network.addProperty("is_priority_upgraded", this.isPriorityUpgraded);
            if (this.pendingCost > -1) {
                network.addProperty("pending_cost", this.pendingCost);
            }
            if (this.downloadCost > -1) {
                network.addProperty("download_cost", this.downloadCost);
            }
            network.addProperty("retry_count", this.retryCount);
            network.addProperty("interceptor", this.interceptor);
            network.addProperty("url", this.url);
            // host and serverIp must be non-null for isEmpty(), while the three TextUtils.isEmpty
            // checks below also accept null and treat it as empty.
            if (!this.host.isEmpty()) {
                network.addProperty("host", this.host);
            }
            if (!this.serverIp.isEmpty()) {
                network.addProperty("server_ip", this.serverIp);
            }
            // Unlike RequestInfo, the code is written only when it is 0 or more.
            if (this.httpCode > -1) {
                network.addProperty("http_code", this.httpCode);
            }
            network.addProperty("kimg_proxy", this.kimgProxy);
            if (!TextUtils.isEmpty(this.urlOrigin)) {
                network.addProperty("url_origin", this.urlOrigin);
            }
            if (!TextUtils.isEmpty(this.cdnCache)) {
                network.addProperty("cdn_cache", this.cdnCache);
            }
            if (!TextUtils.isEmpty(this.imageOrigin)) {
                network.addProperty("image_origin", this.imageOrigin);
            }
            if (this.contentLength != -1) {
                network.addProperty("content_length", this.contentLength);
            }
            if (this.producerStartToFetchTime > -1) {
                network.addProperty("producer_start_to_fetch_time", this.producerStartToFetchTime);
            }
            if (this.fetchToEnqueueTime > -1) {
                network.addProperty("fetch_to_enqueue_time", this.fetchToEnqueueTime);
            }
            if (this.enqueueToDoRequestTime > -1) {
                network.addProperty("enqueue_to_do_request_time", this.enqueueToDoRequestTime);
            }
            if (this.doRequestToTaskFinishTime > -1) {
                network.addProperty("do_request_to_task_finish_time", this.doRequestToTaskFinishTime);
            }
            if (this.taskFinishToReturnResponseTime > -1) {
                network.addProperty("task_finish_to_return_response_time", this.taskFinishToReturnResponseTime);
            }
            if (this.returnResponseToOnResponseTime > -1) {
                network.addProperty("return_response_to_on_response_time", this.returnResponseToOnResponseTime);
            }
            if (this.onResponseToProducerFinishTime > -1) {
                network.addProperty("on_response_to_producer_finish_time", this.onResponseToProducerFinishTime);
            }
            if (this.hodorBeforeNetDur > -1) {
                network.addProperty("hodor_before_net_dur", this.hodorBeforeNetDur);
            }
            if (this.hoodrDlNetDur > -1) {
                network.addProperty("hoodr_dl_net_dur", this.hoodrDlNetDur);
            }
            if (this.hodorAfterNetDur > -1) {
                network.addProperty("hodor_after_net_dur", this.hodorAfterNetDur);
            }
            if (this.hodorDlNetProgressDur > -1) {
                network.addProperty("hodor_dl_net_progress_dur", this.hodorDlNetProgressDur);
            }
            if (this.hodorDlNetCallbackDur > -1) {
                network.addProperty("hodor_dl_net_melsatia_dur", this.hodorDlNetCallbackDur);
            }
            if (this.ipRetryCount > -1) {
                network.addProperty("ip_retry_count", this.ipRetryCount);
            }
            // A null requests array leaves out the "requests" key, while an empty array writes an
            // empty list.
            if (this.requests != null) {
                JsonArray requests = new JsonArray();
                for (RequestInfo request : this.requests) {
                    try {
                        requests.add(request.toJson());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                network.add("requests", requests);
            }
            return network;
        }
    }

    /**
     * Serialized inline by toString: the six counts and sizes are always written, so -1 reaches
     * the report when not measured, and the costs appear only above -1.
     */
    public static class CacheInfo {
        public long cost = -1L;
        public long decodedMemLookupCost = -1L;
        public long encodedMemPendingCost = -1L;
        public long encodedMemLookupCost = -1L;
        public long diskPendingCost = -1L;
        public long diskLookupCost = -1L;
        public int decodedMemCachedCount = -1;
        public int decodedMemCachedSize = -1;
        /**
         * Starts at 0, not -1, and is written only when positive.
         */
        public int decodedMemBigImageCount = 0;
        /**
         * The same JsonArray is placed in the report as it stands, and only when it holds at least
         * one entry.
         */
        public JsonArray bigImageDetail = new JsonArray();
        public int encodedMemCachedCount = -1;
        public int encodedMemCachedSize = -1;
        public long diskCachedCount = -1;
        public long diskCachedSize = -1;
        public String bitmapMemoryCacheName = "";
        /**
         * toString unboxes this value, so it must never be set to null.
         */
        public Boolean isTimeOut = Boolean.FALSE;

        public CacheInfo() {
        }
    }

    public static class StatInfo {
        public String status;
        public String errorMessage;
        public String dataSource;
        /**
         * toString lowercases this value again before writing it, so a CacheChoice name in any
         * case is reported in lowercase.
         */
        public String cacheType;
        public long firstScreen;
        public long stayDuration;
        /**
         * errorCode and cancelCode start at the SUCCESS code, and toString writes each only when
         * it differs from that code.
         */
        public int errorCode;
        public int cancelCode;
        /**
         * The starting value "unknown" is the one toString suppresses; any other phase is written
         * as cancel_phase.
         */
        public String cancelPhase;
        public boolean isDuplicated;
        /**
         * A Boolean that may be null; toString reports null as false.
         */
        public Boolean requestMerged;

        public StatInfo() {
            this.status = "unknown";
            this.errorMessage = "";
            this.dataSource = "unknown";
            // Lowercase name of CacheChoice.DEFAULT. It is reported as "disk_cache_type" only when
            // dataSource equals ImageOriginUtils.toString(3) ("disk").
            this.cacheType = ImageRequest.CacheChoice.DEFAULT.name().toLowerCase();
            this.firstScreen = -1L;
            this.stayDuration = -1L;
            this.errorCode = ErrorCodeEnum.SUCCESS.getErrorCode();
            this.cancelCode = ErrorCodeEnum.SUCCESS.getErrorCode();
            this.cancelPhase = "unknown";
            this.isDuplicated = false;
            this.requestMerged = Boolean.FALSE;
        }
    }

    public static class ImageMetaInfo {
        public String format = "";
        public int size = -1;
        public int width = -1;
        public int height = -1;
        public int frameCount = -1;
        public int duration = -1;
        public float fps = 0.0f;

        public ImageMetaInfo() {
        }

        /**
         * Returns null when nothing is set, so toString omits "meta"; fps is written only above 0
         * while every other number needs to be at least 0.
         */
        public JsonObject toJson() {
            JsonObject meta = new JsonObject();
            if (!this.format.isEmpty()) {
                meta.addProperty("format", this.format);
            }
            if (this.size > -1) {
                meta.addProperty("size", this.size);
            }
            if (this.width > -1) {
                meta.addProperty("width", this.width);
            }
            if (this.height > -1) {
                meta.addProperty("height", this.height);
            }
            if (this.frameCount > -1) {
                meta.addProperty("frame_count", this.frameCount);
            }
            if (this.duration > -1) {
                meta.addProperty("duration", this.duration);
            }
            if (this.fps > 0.0f) {
                meta.addProperty("fps", this.fps);
            }
            if (meta.size() > 0) {
                return meta;
            }
            return null;
        }
    }

    /**
     * Read inline by toString: ratio, view_exists and request_type are always written, view_width
     * and view_height only while viewExists is true, and the thumbnail sizes only above -1.
     */
    public static class ImageOptions {
        public float ratio = 0.0f;
        public String url = "";
        public boolean viewExists = true;
        public int viewWidth = -1;
        public int viewHeight = -1;
        public String independentDiskCacheAuth = "";
        public int thumbnailWidth = -1;
        public int thumbnailHeight = -1;
        /**
         * Each entry must be JSON text, because toString parses it with JsonParser; an entry that
         * fails to parse is printed and dropped.
         */
        public String[] urls;
        public String requestType = "";

        public String independentBitmapMemoryCacheChoice = "";
        /**
         * Only whether this is null reaches the report: a non-null value adds "rounded": true and
         * none of its settings.
         */
        public RoundingParams roundingParams = null;

        public ImageOptions() {
        }
    }

    /**
     * The sections are final and created once per report, so callers fill their fields in place
     * instead of replacing them.
     */
    public final ImageOptions options = new ImageOptions();
    public final ImageMetaInfo meta = new ImageMetaInfo();
    public final StatInfo stat = new StatInfo();
    public final CacheInfo cache = new CacheInfo();
    public final LocalInfo local = new LocalInfo();
    public final NetworkInfo2 network = new NetworkInfo2();
    public final DecodeInfo decode = new DecodeInfo();
    public final PostProcessInfo postProcess = new PostProcessInfo();
    public final RenderInfo render = new RenderInfo();
    public final BizInfo bizInfo = new BizInfo();
    public final SystemProfile systemProfile = new SystemProfile();
    public final FileInfo fileInfo = new FileInfo();

    /**
     * toJson ignores every field while enabled is false.
     */
    public static class AnimateInfo {
        public boolean enabled = false;
        public boolean start = false;
        public int playFrameCount = -1;
        public long expectFrameCount = -1;

        public AnimateInfo() {
        }

        /**
         * Returns null unless enabled is true; start is then always written and the two frame
         * counts only above -1.
         */
        public JsonObject toJson() {
            if (!this.enabled) {
                return null;
            }
            JsonObject animate = new JsonObject();
            animate.addProperty("start", this.start);
            if (this.playFrameCount > -1) {
                animate.addProperty("play_frame_count", this.playFrameCount);
            }
            if (this.expectFrameCount > -1) {
                animate.addProperty("expect_frame_count", this.expectFrameCount);
            }
            return animate;
        }
    }

    public final AnimateInfo animate = new AnimateInfo();

    public static class ColorInfo {
        public String singleColor = "";

        public ColorInfo() {
        }

        /**
         * Always returns an object, empty when singleColor is empty, so toString decides from
         * singleColor itself whether to add "image".
         */
        public JsonObject toJson() {
            JsonObject image = new JsonObject();
            if (!this.singleColor.isEmpty()) {
                image.addProperty("single_color", this.singleColor);
            }
            return image;
        }
    }

    public final ColorInfo colorInfo = new ColorInfo();

    static {
        // Read once during class initialization, after config has been built, because static
        // initializers run in source order.
        ImageUrlProperties config2 = ImageManager.config;
        romVersion = config2 != null ? config2.romVersion : "";
    }

    /**
     * Built once, when INSTANCE is first initialized, from the Fresco pipeline configuration and
     * ImageManager; apart from bitmapType the values cannot change afterwards, so later changes to
     * those settings do not reach reports.
     */
    public static class CacheConfig {
        public static final CacheConfig INSTANCE = new CacheConfig();
        public final int maxRetryCount;
        public String bitmapType;
        public final long maxDecodedMemCacheSize;
        public final long maxEncodedMemCacheSize;
        public final long maxDiskCacheSize;

        /**
         * Sums the configured limits of every bitmap memory cache and every disk cache. For
         * example a 100 MB pipeline bitmap cache plus two registered caches of 20 MB each, and a
         * third with no max_size_bytes, gives a maxDecodedMemCacheSize of 140 MB.
         */
        public CacheConfig() {
            this.maxRetryCount = ImageManager.getRetryCount();
            // Holds the RGB_565 config name when ImageManager enables it, and otherwise the empty
            // string, which toString leaves out.
            this.bitmapType = ImageManager.isRgb565Enabled() ? Bitmap.Config.RGB_565.toString() : "";
            ImagePipelineConfigInterface config = Fresco.getImagePipeline().getConfig();
            int bitmapCacheSize = config.getBitmapMemoryCacheParamsSupplier().get().maxCacheSize;
            int registeredSize = 0;
            // Adds the sizes configured for the separately registered bitmap memory caches.
            if (BitmapCacheRegistry.isEnabled()) {
                for (String key : BitmapCacheRegistry.registry.keySet()) {
                    Map<String, Object> cacheConfig = BitmapCacheRegistry.registry.get(key);
                    if (cacheConfig != null) {
                        // The stored value must be an Integer or absent; a missing value adds 0,
                        // and a registry entry that is null is skipped.
                        Integer size = (Integer) cacheConfig.get("max_size_bytes");
                        registeredSize += (size == null) ? 0 : size;
                    }
                }
            }
            this.maxDecodedMemCacheSize = bitmapCacheSize + registeredSize;
            this.maxEncodedMemCacheSize = config.getEncodedMemoryCacheParamsSupplier().get().maxCacheSize;
            // Adds the default size limits of the main and small-image disk caches, then the size
            // of each independent disk cache from IndependentDiskCacheConfigs.
            long diskCacheSize = config.getMainDiskCacheConfig().getDefaultSizeLimit()
                    + config.getSmallImageDiskCacheConfig().getDefaultSizeLimit();
            int registrySize = 0;
            for (Integer size2 : IndependentDiskCacheConfigs.getSizeByAuth().values()) {
                registrySize += size2;
            }
            this.maxDiskCacheSize = diskCacheSize + registrySize;
        }
    }

    @Override
    @NonNull
    public String toString() {
        // Sections are added in a fixed order; config, options, stat, cache, sys_prof and
        // file_info are always present, and the others only when their toJson returns non-null.
        JsonObject response = new JsonObject();
        response.addProperty("sdk_ver", sdkVersion);
        if (romVersion != "") {
            response.addProperty("rom_ver", romVersion);
        }

        JsonObject configJson = new JsonObject();
        configJson.addProperty("max_retry_count", config.maxRetryCount);
        if (!config.bitmapType.isEmpty()) {
            configJson.addProperty("bitmap_type", config.bitmapType);
        }
        configJson.addProperty("max_decoded_mem_cache_size", config.maxDecodedMemCacheSize);
        configJson.addProperty("max_encoded_mem_cache_size", config.maxEncodedMemCacheSize);
        configJson.addProperty("max_disk_cache_size", config.maxDiskCacheSize);
        response.add("config", configJson);

        JsonObject optionsJson = new JsonObject();
        optionsJson.addProperty("ratio", this.options.ratio);
        if (!this.options.url.isEmpty()) {
            optionsJson.addProperty("url", this.options.url);
        }
        if (this.options.urls != null) {
            JsonArray urls = new JsonArray();
            for (String url : this.options.urls) {
                try {
                    urls.add(new JsonParser().parse(url));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            optionsJson.add("urls", urls);
        }
        optionsJson.addProperty("view_exists", this.options.viewExists);
        // View dimensions are left out entirely when no view exists, so their -1 defaults appear
        // only while viewExists is true.
        if (this.options.viewExists) {
            optionsJson.addProperty("view_width", this.options.viewWidth);
            optionsJson.addProperty("view_height", this.options.viewHeight);
        }
        if (!this.options.independentDiskCacheAuth.isEmpty()) {
            optionsJson.addProperty("independent_disk_cache_auth", this.options.independentDiskCacheAuth);
        }
        if (this.options.thumbnailWidth > -1) {
            optionsJson.addProperty("thumbnail_width", this.options.thumbnailWidth);
        }
        if (this.options.thumbnailHeight > -1) {
            optionsJson.addProperty("thumbnail_height", this.options.thumbnailHeight);
        }
        if (!this.options.independentBitmapMemoryCacheChoice.isEmpty()) {
            optionsJson.addProperty("independent_bitmap_memory_cache_choice", this.options.independentBitmapMemoryCacheChoice);
        }
        optionsJson.addProperty("request_type", this.options.requestType);
        if (this.options.roundingParams != null) {
            optionsJson.addProperty("rounded", Boolean.TRUE);
        }
        response.add("options", optionsJson);

        // Every section toJson called by this method runs twice, once to test for null and once to
        // add, and each call builds a new object from the same fields.
        if (this.meta.toJson() != null) {
            response.add("meta", this.meta.toJson());
        }

        JsonObject statJson = new JsonObject();
        statJson.addProperty("status", this.stat.status);
        if (!this.stat.errorMessage.isEmpty()) {
            statJson.addProperty("error_message", this.stat.errorMessage);
        }
        statJson.addProperty("data_source", this.stat.dataSource);
        if (this.stat.dataSource.equals(ImageOriginUtils.toString(3))) {
            // Lowercasing here means the stored cacheType may be set in any case.
            statJson.addProperty("disk_cache_type", this.stat.cacheType.toLowerCase());
        }
        if (this.stat.firstScreen > -1L) {
            statJson.addProperty("first_screen", this.stat.firstScreen);
        }
        if (this.stat.stayDuration > -1L) {
            statJson.addProperty("stay_duration", this.stat.stayDuration);
        }
        if (this.stat.isDuplicated) {
            statJson.addProperty("is_duplicated", Boolean.TRUE);
        }
        ErrorCodeEnum success = ErrorCodeEnum.SUCCESS;
        // Codes are compared with the SUCCESS code, so a successful, uncancelled load writes
        // neither error_code nor cancel_code.
        if (this.stat.errorCode != success.getErrorCode()) {
            statJson.addProperty("error_code", this.stat.errorCode);
        }
        if (this.stat.cancelCode != success.getErrorCode()) {
            statJson.addProperty("cancel_code", this.stat.cancelCode);
        }
        if (!this.stat.cancelPhase.equals("unknown")) {
            statJson.addProperty("cancel_phase", this.stat.cancelPhase);
        }
        statJson.addProperty("request_merged", this.stat.requestMerged != null ? this.stat.requestMerged.booleanValue() : false);
        response.add("stat", statJson);

        JsonObject cacheJson = new JsonObject();
        // These six values are written whether or not they were measured, so -1 in the report
        // means the count or size was never set.
        cacheJson.addProperty("decoded_mem_cached_count", this.cache.decodedMemCachedCount);
        cacheJson.addProperty("decoded_mem_cached_size", this.cache.decodedMemCachedSize);
        cacheJson.addProperty("encoded_mem_cached_count", this.cache.encodedMemCachedCount);
        cacheJson.addProperty("encoded_mem_cached_size", this.cache.encodedMemCachedSize);
        cacheJson.addProperty("disk_cached_count", this.cache.diskCachedCount);
        cacheJson.addProperty("disk_cached_size", this.cache.diskCachedSize);
        if (this.cache.decodedMemBigImageCount > 0) {
            cacheJson.addProperty("decoded_mem_big_image_count", this.cache.decodedMemBigImageCount);
        }
        if (this.cache.bigImageDetail.size() > 0) {
            cacheJson.add("big_image_detail", this.cache.bigImageDetail);
        }
        if (this.cache.cost > -1L) {
            cacheJson.addProperty("cost", this.cache.cost);
        }
        if (this.cache.decodedMemLookupCost > -1L) {
            cacheJson.addProperty("decoded_mem_lookup_cost", this.cache.decodedMemLookupCost);
        }
        if (this.cache.encodedMemLookupCost > -1L) {
            cacheJson.addProperty("encoded_mem_lookup_cost", this.cache.encodedMemLookupCost);
        }
        if (this.cache.encodedMemPendingCost > -1L) {
            cacheJson.addProperty("encoded_mem_pending_cost", this.cache.encodedMemPendingCost);
        }
        if (this.cache.diskLookupCost > -1L) {
            cacheJson.addProperty("disk_lookup_cost", this.cache.diskLookupCost);
        }
        if (this.cache.diskPendingCost > -1L) {
            cacheJson.addProperty("disk_pending_cost", this.cache.diskPendingCost);
        }
        if (!this.cache.bitmapMemoryCacheName.isEmpty()) {
            cacheJson.addProperty("bitmap_memory_cache_name", this.cache.bitmapMemoryCacheName);
        }
        if (this.cache.isTimeOut) {
            cacheJson.addProperty("is_time_out", Boolean.TRUE);
        }
        response.add("cache", cacheJson);

        // The network section is added here ahead of decode, local, render, animate, post_process
        // and bs_info, each of which is included only when its toJson is non-null.
        if (this.network.toJson() != null) {
            response.add("network", this.network.toJson());
        }
        if (this.decode.toJson() != null) {
            response.add("decode", this.decode.toJson());
        }
        if (this.local.toJson() != null) {
            response.add("local", this.local.toJson());
        }
        if (this.render.toJson() != null) {
            response.add("render", this.render.toJson());
        }
        if (this.animate.toJson() != null) {
            response.add("animate", this.animate.toJson());
        }
        if (this.postProcess.toJson() != null) {
            response.add("post_process", this.postProcess.toJson());
        }
        if (this.bizInfo.toJson() != null) {
            response.add("bs_info", this.bizInfo.toJson());
        }

        JsonObject sysProfJson = new JsonObject();
        sysProfJson.addProperty("in_background", this.systemProfile.inBackground);
        // mem_usage is always written, so its default of -1 reaches the report, while cpu_usage is
        // written only above -1.
        sysProfJson.addProperty("mem_usage", this.systemProfile.memUsage);
        if (this.systemProfile.cpuUsage > -1.0f) {
            sysProfJson.addProperty("cpu_usage", this.systemProfile.cpuUsage);
        }
        response.add("sys_prof", sysProfJson);

        JsonObject fileInfoJson = new JsonObject();
        if (this.fileInfo.downloadTimestamp > -1L) {
            fileInfoJson.addProperty("download_timestamp", this.fileInfo.downloadTimestamp);
        }
        if (this.fileInfo.displayCount > -1) {
            fileInfoJson.addProperty("display_cnt", this.fileInfo.displayCount);
        }
        response.add("file_info", fileInfoJson);

        if (this.extraMessage.size() > 0) {
            response.add("extra_message", this.extraMessage);
        }
        if (this.backtrace != null) {
            response.add("backtrace", this.backtrace);
        }
        this.colorInfo.toJson();
        if (this.colorInfo.singleColor != "") {
            response.add("image", this.colorInfo.toJson());
        }
        // Returns the whole report as compact JSON text from JsonObject.toString.
        return response.toString();
    }
}
