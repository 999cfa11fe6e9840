/*
 * Fills one NetworkRequestInfo with timings and response details as OkHttp reports each call
 * event. The same figures can instead come from Hodor metric callbacks or from timings passed to
 * onRequestTimings. Each duration is a difference of SystemClock.elapsedRealtime readings, so
 * every end event relies on its start event having stored a start time first. The queue cost is
 * recorded at most once, by whichever of dnsStart, connectStart or requestHeadersStart fires
 * first. With tracing enabled, batched Hodor metrics become new entries appended to a shared list
 * under the supplied lock; without tracing, the last attempt is copied into the single record.
 */
package imagenetwork;

import aegon.chrome.net.n_2;

import android.os.SystemClock;

import com.kwai.privacykit.interceptor.NetworkInterceptor;
import com.kwai.video.hodor.ResponseNetworkInfo;
import com.kwai.video.hodor.okhttp.HodorMetricsListener;
import com.velbeno.image.network.NetworkRequestInfo;

import app.image.manager.ImageManager;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import timing.RequestTimingListener;

/**
 * Listener for request.
 * <p>
 * Collects network timing metrics from OkHttp events and from
 * Hodor/Cronet callbacks.
 */
public class NetworkMetricsListener extends EventListener implements RequestTimingListener, HodorMetricsListener, RequestMarker {
    /**
     * Monitor held while the batched Hodor callback appends to requestInfos.
     */
    public Object lock;
    /**
     * Set by the first recordQueueCost call so that later calls are ignored. onRequestTimings
     * resets it before recomputing.
     */
    public boolean queueRecorded;
    /**
     * Stored only when tracing is enabled. toNetworkRequestInfo copies it into each per-attempt
     * entry instead of writing it to requestInfo.
     */
    public long submitTime;
    /**
     * The single record written by the OkHttp events and by the non-trace Hodor and timing
     * callbacks.
     */
    public @androidx.annotation.NonNull
    final NetworkRequestInfo requestInfo;
    /**
     * Receives one entry per Hodor attempt when tracing is enabled.
     */
    public @androidx.annotation.NonNull
    final List<NetworkRequestInfo> requestInfos;

    public NetworkMetricsListener(@androidx.annotation.NonNull NetworkRequestInfo info, @androidx.annotation.NonNull List<NetworkRequestInfo> infos, @androidx.annotation.NonNull Object lock) {
        this.requestInfo = info;
        this.requestInfos = infos;
        this.lock = lock;
    }

    public static long elapsedNow() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public void markSubmit() {
        // With tracing on, the time goes to submitTime for the per-attempt entries; otherwise it
        // goes straight onto requestInfo.
        if (ImageManager.isTraceEnabled()) {
            this.submitTime = SystemClock.elapsedRealtime();
        } else {
            this.requestInfo.mRequestSubmitTime = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void callEnd(Call call) {
        long now = elapsedNow();
        this.requestInfo.mCallEnd = now;
        long responseEnd = this.requestInfo.mResponseEnd;
        // The release cost is computed only when a response end time greater than zero was stored.
        // For example, a response end of 1000 and a call end of 1012 give 12.
        if (responseEnd > 0L) {
            this.requestInfo.mReleaseCost = now - responseEnd;
        }
        // Measured from callStart, so this span includes queueing, DNS, connect, request and
        // response phases.
        this.requestInfo.mNetworkCost = now - this.requestInfo.mCallStart;
        // Status 0 maps to "success" through StatusNames, while callFailed uses 1 for "error".
        this.requestInfo.mStatus = StatusNames.statusToString(0);
    }

    @Override
    public void callFailed(Call call, IOException exception) {
        long now = elapsedNow();
        this.requestInfo.mCallEnd = now;
        long responseEnd = this.requestInfo.mResponseEnd;
        if (responseEnd > 0L) {
            this.requestInfo.mReleaseCost = now - responseEnd;
        }
        this.requestInfo.mNetworkCost = now - this.requestInfo.mCallStart;
        this.requestInfo.mStatus = StatusNames.statusToString(1);
        // The exception message can be null, which Throwable.getMessage allows.
        this.requestInfo.mErrorMessage = exception.getMessage();
    }

    @Override
    public void callStart(Call call) {
        // The URL is recorded at call start; Hodor metrics may later overwrite mUrl.
        this.requestInfo.mUrl = call.request().url().url().toString();
        // mCallStart is the base for the queue cost and the total network cost.
        this.requestInfo.mCallStart = elapsedNow();
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress address, Proxy proxy, Protocol protocol) {
        this.requestInfo.mRemoteIp = NetworkInterceptor.getHostAddress(address.getAddress());
        // Relies on connectStart having set mConnectStart. OkHttp fires neither event on a pooled
        // connection, so the cost is then left untouched.
        this.requestInfo.mConnectCost = SystemClock.elapsedRealtime() - this.requestInfo.mConnectStart;
    }

    @Override
    public void connectStart(Call call, InetSocketAddress address, Proxy proxy) {
        this.requestInfo.mConnectStart = SystemClock.elapsedRealtime();
        this.requestInfo.mRemoteIp = NetworkInterceptor.getHostAddress(address.getAddress());
        // When no DNS lookup happened, connect start is the first phase after queueing, so it also
        // tries to record the queue cost.
        this.recordQueueCost(elapsedNow());
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> addresses) {
        this.requestInfo.mDnsCost = elapsedNow() - this.requestInfo.mDnsStart;
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        this.requestInfo.mDnsStart = elapsedNow();
        // Normally the first phase after the call starts, so this usually fixes the queue cost.
        // For example, callStart at 500 and dnsStart at 520 give a queue cost of 20.
        this.recordQueueCost(elapsedNow());
    }

    /**
     * Records the queue cost once, measured from the call start.
     */
    public final void recordQueueCost(long time) {
        if (!this.queueRecorded) {
            this.queueRecorded = true;
            // Queue cost is the given time minus mCallStart. Callers pass either the current time
            // or a timestamp shifted by onRequestTimings.
            this.requestInfo.mQueueCost = time - this.requestInfo.mCallStart;
        }
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        long now = SystemClock.elapsedRealtime();
        this.requestInfo.mRequestCost = now - this.requestInfo.mRequestStart;
        this.requestInfo.mRequestEnd = now;
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        long now = SystemClock.elapsedRealtime();
        // Written again by requestBodyEnd when a body is sent, so whichever event runs last sets
        // mRequestEnd and mRequestCost.
        this.requestInfo.mRequestCost = now - this.requestInfo.mRequestStart;
        this.requestInfo.mRequestEnd = now;
    }

    @Override
    public void requestHeadersStart(Call call) {
        this.requestInfo.mRequestStart = SystemClock.elapsedRealtime();
        // On a reused connection no DNS or connect events fire, so the queue cost gets recorded
        // here.
        this.recordQueueCost(elapsedNow());
    }

    @Override
    public void onHodorMetrics(Call call, ResponseNetworkInfo info) {
        // A null info leaves the record unchanged.
        if (info == null) {
            return;
        }

        this.requestInfo.mDnsCost = info.dns_cost;
        this.requestInfo.mErrorMessage = info.error_msg;
        this.requestInfo.mErrorCode = info.error_code;
        this.requestInfo.mUrl = info.url;
        this.requestInfo.mHttpCode = info.response_code;
        this.requestInfo.mConnectCost = info.connect_cost;
        this.requestInfo.mProtocol = info.protocol;
        this.requestInfo.mRemoteIp = info.remote_addr;
        this.requestInfo.mWaitingResponseCost = info.waiting_cost;
        this.requestInfo.mResponseCost = info.response_cost;
        this.requestInfo.mReceivedSize = info.receive_bytes;
        // Unlike toNetworkRequestInfo, this copies no total cost, submit time or failover flag;
        // mNetworkCost is written by callEnd or callFailed.
        this.requestInfo.mIpRetryCount = info.conn_retry_count;

        MediaType mediaType = MediaType.parse(info.content_type);
        // MediaType.parse returns null for an unparseable value, which leaves the earlier type
        // fields in place.
        if (mediaType != null) {
            this.requestInfo.mContentType = mediaType.type();
            this.requestInfo.mContentSubType = mediaType.subtype();
        }
    }

    @Override
    public void onHodorMetrics(Call call, ResponseNetworkInfo[] infos) {
        if (ImageManager.isTraceEnabled()) {
            // Each attempt becomes its own list entry, and all appends happen while holding the
            // lock.
            synchronized (this.lock) {
                for (ResponseNetworkInfo responseNetworkInfo : infos) {
                    this.requestInfos.add(this.toNetworkRequestInfo(responseNetworkInfo));
                }
            }
        } else {
            // Without tracing, only the final attempt is kept: for three infos, infos[2] is
            // copied. An empty array changes nothing.
            if (infos.length > 0) {
                this.onHodorMetrics(call, infos[infos.length - 1]);
            }
        }
    }

    /**
     * Converts the {@link ResponseNetworkInfo} to a {@link NetworkRequestInfo}.
     *
     * @param info The {@link ResponseNetworkInfo}
     * @return Network request info.
     */
    public final NetworkRequestInfo toNetworkRequestInfo(ResponseNetworkInfo info) {
        NetworkRequestInfo result = new NetworkRequestInfo();
        // A null info still yields an empty entry, so the batched callback adds exactly one
        // element per array slot.
        if (info == null) {
            return result;
        }
        result.mDnsCost = info.dns_cost;
        result.mErrorMessage = info.error_msg;
        result.mErrorCode = info.error_code;
        result.mUrl = info.url;
        result.mHttpCode = info.response_code;
        result.mConnectCost = info.connect_cost;
        result.mProtocol = info.protocol;
        result.mRemoteIp = info.remote_addr;
        result.mWaitingResponseCost = info.waiting_cost;
        result.mResponseCost = info.response_cost;
        result.mReceivedSize = info.receive_bytes;
        // Only this conversion takes the total cost from the metrics.
        result.mNetworkCost = info.total_cost;
        result.mIpRetryCount = info.conn_retry_count;
        // Holds the value from markSubmit, which is set only in the tracing branch.
        result.mRequestSubmitTime = this.submitTime;
        result.mDomainFailover = info.url_from_domain_failover;
        MediaType mediaType = MediaType.parse(info.content_type);
        if (mediaType != null) {
            result.mContentType = mediaType.type();
            result.mContentSubType = mediaType.subtype();
        }
        return result;
    }

    @Override
    public void onRequestTimings(Call call, n_2.b_2 metrics, String extraInfo) {
        // Without the reference time from i(), the other timestamps cannot be placed on the call's
        // clock, so nothing is recorded.
        if (metrics.i() == null) {
            return;
        } else {
            long requestStart = metrics.i().getTime();
            // Reset so that the first stage present below sets the queue cost again, replacing any
            // value from OkHttp events.
            this.queueRecorded = false;
            if (metrics.d() != null) {
                long dnsStart = metrics.d().getTime();
                this.requestInfo.mDnsStart = dnsStart;
                // The stage time is shifted onto the call's clock by adding mCallStart minus the
                // reference time. For example, a reference of 10000, a stage at 10030 and an
                // mCallStart of 500 give 530, so the queue cost is 30.
                this.recordQueueCost(dnsStart + this.requestInfo.mCallStart - requestStart);
            }
            if (metrics.c() != null) {
                // mDnsStart keeps the raw timestamp from the metrics, so the offset cancels in
                // these differences.
                this.requestInfo.mDnsCost = metrics.c().getTime() - this.requestInfo.mDnsStart;
            }
            if (metrics.b() != null) {
                long connectStart = metrics.b().getTime();
                this.requestInfo.mConnectStart = connectStart;
                this.recordQueueCost(connectStart + this.requestInfo.mCallStart - requestStart);
            }
            if (metrics.a() != null) {
                this.requestInfo.mConnectCost = metrics.a().getTime() - this.requestInfo.mConnectStart;
            }
            if (metrics.l() != null) {
                long sendingStart = metrics.l().getTime();
                this.requestInfo.mRequestStart = sendingStart;
                this.recordQueueCost(sendingStart + this.requestInfo.mCallStart - requestStart);
            }
            if (metrics.k() != null) {
                this.requestInfo.mRequestEnd = metrics.k().getTime();
                // Requires the sending-start value to have been present; otherwise it subtracts
                // whatever mRequestStart already held.
                this.requestInfo.mRequestCost = this.requestInfo.mRequestEnd - this.requestInfo.mRequestStart;
            }
            if (metrics.j() != null) {
                this.requestInfo.mResponseStart = metrics.j().getTime();
                this.requestInfo.mWaitingResponseCost = this.requestInfo.mResponseStart - this.requestInfo.mRequestEnd;
            }
            // The response cost is computed only once a response start greater than zero is
            // stored.
            if (metrics.h() != null && this.requestInfo.mResponseStart > 0L) {
                this.requestInfo.mResponseCost = metrics.h().getTime() - this.requestInfo.mResponseStart;
            }
            if (metrics.g() != null) {
                this.requestInfo.mReceivedSize = metrics.g();
            }
            // The remote IP falls back to the "remote_ip" field of the extraInfo JSON only when no
            // address was recorded. A JSON error is printed and the IP is left as it was.
            if (this.requestInfo.mRemoteIp == null || this.requestInfo.mRemoteIp.isEmpty()) {
                try {
                    JSONObject json = new JSONObject(extraInfo);
                    this.requestInfo.mRemoteIp = json.getString("remote_ip");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        this.requestInfo.mReceivedSize = byteCount;
        // Measured from the mResponseStart set by responseHeadersStart, so the header-only cost
        // from responseHeadersEnd is replaced by one that covers headers and body.
        this.requestInfo.mResponseCost = elapsedNow() - this.requestInfo.mResponseStart;
        // callEnd and callFailed read this value to compute the release cost.
        this.requestInfo.mResponseEnd = elapsedNow();
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        this.requestInfo.mHttpCode = response.code();
        this.requestInfo.mResponseCost = SystemClock.elapsedRealtime() - this.requestInfo.mResponseStart;
        this.requestInfo.mProtocol = response.protocol().toString();
        // Falls back to "unknown" when the header is absent.
        this.requestInfo.mRequestId = response.header("X-Ks-Request-ID", "unknown");
        String contentType = response.header("Content-Type");
        if (contentType != null) {
            MediaType mediaType = MediaType.parse(contentType);
            if (mediaType != null) {
                this.requestInfo.mContentType = mediaType.type();
                this.requestInfo.mContentSubType = mediaType.subtype();
            }
        }
    }

    @Override
    public void responseHeadersStart(Call call) {
        long now = SystemClock.elapsedRealtime();
        this.requestInfo.mResponseStart = now;
        // Waiting cost is the gap from request end to the start of the response headers. For
        // example, a request end of 700 and a response start of 780 give 80.
        this.requestInfo.mWaitingResponseCost = now - this.requestInfo.mRequestEnd;
    }
}
