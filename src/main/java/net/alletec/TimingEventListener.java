/*
 * Turns OkHttp's call events into per-attempt timings for a ProbeSession. Raw clock readings go
 * into an EventTimestamps object, and durations derived from them go into the current
 * ProbeAttempt. When dnsStart or connectStart fires again after already having a value, both
 * objects are replaced and a new attempt is appended, which splits retries into separate records.
 * The call start is kept across replacements, so callEnd and callFailed measure the whole call.
 * callStart must run first, since it appends the initial attempt.
 */
package net.alletec;

import android.os.SystemClock;
import android.text.TextUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class TimingEventListener extends EventListener {
    public final ProbeSession result;
    public final ProbeConfig config;

    /**
     * Always the last element of result.attempts once callStart has run; every duration below is
     * written to it.
     */
    public ProbeAttempt attempt = new ProbeAttempt();
    /**
     * Kept only on this listener and never stored in the session; only the derived durations are
     * kept.
     */
    public EventTimestamps timing = new EventTimestamps();

    public TimingEventListener(ProbeSession result, ProbeConfig config) {
        this.result = result;
        this.config = config;
    }

    @Override
    public void callStart(Call call) {
        long now = SystemClock.elapsedRealtime();
        timing.callStart = now;
        result.startTime = now;
        // 进入这里意味着第一次请求已经开始
        result.attempts.add(attempt);
    }

    @Override
    public void dnsStart(Call call, String domain) {
        // 如果有重试，此时timing.dnsStart已经有值了，需要开始新的计时
        // 对于第一次，attempt和timing已经在callStart中就被初始化了，新建并保存就是多余的动作
        if (timing.dnsStart != 0) {
            long callStart = timing.callStart;
            // Only callStart carries over, so later phase gaps are measured within the new attempt
            // while the total still runs from the first call start.
            timing = new EventTimestamps();
            timing.callStart = callStart;
            attempt = new ProbeAttempt();
            result.attempts.add(attempt);
        }

        long now = SystemClock.elapsedRealtime();
        timing.dnsStart = now;
    }

    @Override
    public void dnsEnd(Call call, String domain, List<InetAddress> inetAddressList) {
        long now = SystemClock.elapsedRealtime();
        timing.dnsEnd = now;
        // A dnsStart of 100 and dnsEnd of 130 give 30 ms.
        attempt.dnsCostMs = (int) (timing.dnsEnd - timing.dnsStart);
        attempt.result.dns.host = domain;
        attempt.result.dns.addresses = inetAddressList;
        // The session-level DNS result is taken from the first lookup only; TextUtils.isEmpty also
        // treats a null host as empty.
        if (TextUtils.isEmpty(result.result.dns.host)) {
            result.result.dns.host = domain;
            result.result.dns.addresses = inetAddressList;
        }
    }

    @Override
    public void connectStart(Call call, InetSocketAddress address, Proxy proxy) {
        // 如果有重试，此时timing.connectStart已经有值了，需要开始新的计时
        // 对于第一次，attempt和timing已经在callStart中就被初始化了，新建并保存就是多余的动作
        if (timing.connectStart != 0) {
            long callStart = timing.callStart;
            timing = new EventTimestamps();
            timing.callStart = callStart;
            attempt = new ProbeAttempt();
            result.attempts.add(attempt);
        }

        long now = SystemClock.elapsedRealtime();
        timing.connectStart = now;
        // The address is stored at the start so it is known even when the connect fails, and it is
        // overwritten in connectEnd or connectFailed.
        attempt.address = address;
    }

    @Override
    public void secureConnectStart(Call call) {
        long now = SystemClock.elapsedRealtime();
        timing.secureConnectStart = now;
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        long now = SystemClock.elapsedRealtime();
        timing.secureConnectEnd = now;
        // For example a handshake from 210 to 260 gives a TLS cost of 50 ms.
        attempt.tlsCostMs = (int) (timing.secureConnectEnd - timing.secureConnectStart);
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress address, Proxy proxy, Protocol protocol) {
        long now = SystemClock.elapsedRealtime();
        timing.connectEnd = now;
        attempt.connectCostMs = (int) (timing.connectEnd - timing.connectStart);
        attempt.address = address;
    }

    @Override
    public void connectFailed(Call call,
                              InetSocketAddress address,
                              Proxy proxy, Protocol protocol, IOException ioe) {
        long now = SystemClock.elapsedRealtime();
        timing.connectFailed = now;
        // Connect cost also covers failed attempts, timed up to the failure.
        attempt.connectCostMs = (int) (timing.connectFailed - timing.connectStart);
        attempt.address = address;
        attempt.connectFailure = "connectFailed, request=" + call.request() + "\n"
                + "address=" + address + "\n"
                + "proxy=" + proxy + "\n"
                + "protocol=" + protocol + "\n"
                + "exception=" + ioe + "\n";
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        long now = SystemClock.elapsedRealtime();
        timing.connectionAcquired = now;
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        long now = SystemClock.elapsedRealtime();
        timing.connectionReleased = now;
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        long now = SystemClock.elapsedRealtime();
        timing.callFailed = now;
        // Like callEnd, this measures from the first call start, so every retry is included.
        result.totalCostMs = (int) (timing.callFailed - timing.callStart);

        result.failureInfo = "callFailed, request=" + call.request() + "\n"
                + "exception=" + ioe + "\n";
    }

    @Override
    public void callEnd(Call call) {
        long now = SystemClock.elapsedRealtime();
        timing.callEnd = now;
        result.totalCostMs = (int) (timing.callEnd - timing.callStart);
    }

    /**
     * On a pooled connection no connect happens and connectEnd stays 0, so the gap is taken from
     * connectionAcquired instead; acquired at 2000 and headers starting at 2005 give 5 ms.
     */
    @Override
    public void requestHeadersStart(Call call) {
        long now = SystemClock.elapsedRealtime();
        timing.requestHeadersStart = now;
        // 此时timing.connectEnd或者timing.connectionAcquired已经有值
        attempt.preRequestMs = (int) (timing.requestHeadersStart
                - (timing.connectEnd == 0 ? timing.connectionAcquired : timing.connectEnd));
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        long now = SystemClock.elapsedRealtime();
        timing.requestHeadersEnd = now;
        attempt.requestHeadersMs = (int) (timing.requestHeadersEnd - timing.requestHeadersStart);
    }

    /**
     * Gap between finishing the request headers and starting the body; this event fires only for
     * requests that have a body.
     */
    @Override
    public void requestBodyStart(Call call) {
        long now = SystemClock.elapsedRealtime();
        timing.requestBodyStart = now;
        // 此时timing.requestHeadersEnd已经有值
        attempt.requestBodyWaitMs = (int) (timing.requestBodyStart - timing.requestHeadersEnd);
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        long now = SystemClock.elapsedRealtime();
        timing.requestBodyEnd = now;
        attempt.requestBodyMs = (int) (timing.requestBodyEnd - timing.requestBodyStart);
    }

    /**
     * Waiting time is measured from the body end, or from the headers end when no body was sent;
     * headers ending at 300 and responses starting at 420 give 120 ms.
     */
    @Override
    public void responseHeadersStart(Call call) {
        long now = SystemClock.elapsedRealtime();
        timing.responseHeadersStart = now;
        // 此时timing.requestBodyEnd或者timing.requestHeadersEnd已经有值
        attempt.waitingMs = (int) (timing.responseHeadersStart
                - (timing.requestBodyEnd == 0 ? timing.requestHeadersEnd : timing.requestBodyEnd));
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        long now = SystemClock.elapsedRealtime();
        timing.responseHeadersEnd = now;
        // 此时timing.responseHeadersStart已经有值
        attempt.responseHeadersMs = (int) (timing.responseHeadersEnd - timing.responseHeadersStart);
        // The status and headers are recorded per attempt; ProbeResponseCallback writes the final
        // response into the session result separately.
        attempt.result.connection.code = response.code();
        attempt.result.connection.message = response.message();
        if (!config.request.skipHeaders) {
            attempt.result.headers = HttpHeader.fromHeaders(response.headers());
        }
    }

    /**
     * Gap between the end of the response headers and the start of the body.
     */
    @Override
    public void responseBodyStart(Call call) {
        long now = SystemClock.elapsedRealtime();
        timing.responseBodyStart = now;
        // 此时timing.responseHeadersEnd已经有值
        attempt.responseBodyWaitMs = (int) (timing.responseBodyStart - timing.responseHeadersEnd);
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        long now = SystemClock.elapsedRealtime();
        timing.responseBodyEnd = now;
        attempt.responseBodyMs = (int) (timing.responseBodyEnd - timing.responseBodyStart);
    }
}
