/*
 * Completes a probe when OkHttp reports a response or a failure. Both paths copy the final outcome
 * into the shared ProbeSession, and QUIC probes also fold in a separately measured DNS time. Any
 * exception raised while doing this is caught and kept as text in exceptionInfo rather than
 * thrown. Each path ends by calling notifyAll on the session, so a thread waiting on that object's
 * monitor wakes once the session is filled in.
 */
package net.alletec;

import aegon.chrome.net.NetworkException;

import android.os.SystemClock;

import com.kwai.chat.kwailink.probe.http.HttpMethod;
import com.kwai.chat.kwailink.probe.http.ResponseBodyInfo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ProbeResponseCallback implements Callback {
    public final ProbeConfig config;
    public final ProbeSession result;
    /**
     * One-element holder whose first slot is a DNS duration in milliseconds, the same shape
     * TimedDnsCallback writes; it is read only when QUIC is enabled.
     */
    public final int[] dnsCost;

    public ProbeResponseCallback(ProbeConfig config, ProbeSession result, int[] dnsCost) {
        this.config = config;
        this.result = result;
        this.dnsCost = dnsCost;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // For QUIC the single attempt record is appended by QuicProbeListener.onCronetMetrics;
            // without it the get(0) calls below would fail, so this throws early and the catch
            // turns it into exceptionInfo text.
            if (config.request.quicEnabled && result.attempts.size() == 0) {
                throw new NullPointerException("there is no quic probe result!");
            }
            // The clock is used only if nothing has set totalCostMs yet (callEnd or the QUIC
            // metrics may already have) and a start time exists; for example start 1000 and now
            // 1350 give 350.
            if (result.totalCostMs == 0L && result.startTime != 0L) {
                result.totalCostMs = (int) (SystemClock.elapsedRealtime() - result.startTime);
            }

            result.result.connection.code = response.code();
            result.result.connection.message = response.message();
            if (!config.request.skipHeaders) {
                result.result.headers = HttpHeader.fromHeaders(response.headers());
            }
            // HEAD responses carry no body, so reading is skipped; otherwise the body is read into
            // the session with the configured byte limit and oversize policy.
            if (config.request.method != HttpMethod.HEAD) {
                ResponseBodyInfo.read(result.result.body,
                        response.body(), config.request.bodyLimit,
                        config.request.discardOversize);
            }
            // Over plain OkHttp the last recorded attempt counts as final: with two attempts the
            // index is 1, and with none it would be -1.
            if (!config.request.quicEnabled) {
                result.finalAttemptIndex = result.attempts.size() - 1;
            } else {
                // The QUIC total from the metrics excludes this DNS time, so it is added here: a
                // total of 350 with dnsCost[0] = 40 becomes 390.
                result.totalCostMs += dnsCost[0];
                result.attempts.get(0).dnsCostMs = dnsCost[0];
            }
        } catch (Exception e) {
            result.exceptionInfo = "onResponse catch exception, request=" + call.request() + "\n"
                    + "exception=" + e + "\n";
        } finally {
            // The response is closed even when reading fails, and before waiters are woken.
            response.close();
        }
        // Runs after the try so waiters are woken even when an exception was caught.
        synchronized (result) {
            result.notifyAll();
        }
    }

    /**
     * No response exists on this path, so there is nothing to close; the IOException is recorded
     * in exceptionInfo, and for QUIC the Cronet internal error code is kept on the attempt when
     * the exception is a NetworkException.
     */
    @Override
    public void onFailure(Call call, IOException ioe) {
        try {
            if (config.request.quicEnabled && result.attempts.size() == 0) {
                throw new NullPointerException("there is no quic probe result!");
            }
            if (result.totalCostMs == 0L && result.startTime != 0L) {
                result.totalCostMs = (int) (SystemClock.elapsedRealtime() - result.startTime);
            }

            result.exceptionInfo = "onFailure, request=" + call.request() + "\n"
                    + "exception=" + ioe + "\n";
            if (config.request.quicEnabled) {
                if (ioe != null && ioe instanceof NetworkException) {
                    NetworkException cronetException = (NetworkException) ioe;
                    result.attempts.get(0).cronetErrorCode = cronetException.getCronetInternalErrorCode();
                }
                result.totalCostMs += dnsCost[0];
                result.attempts.get(0).dnsCostMs = dnsCost[0];
            }
        } catch (Exception e) {
            // This replaces the onFailure text written above, so only the later exception is kept.
            result.exceptionInfo = "onFailure catch exception, request=" + call.request() + "\n"
                    + "exception=" + e + "\n";
        }
        // Wakes waiters on every failure path, including when the catch block ran.
        synchronized (result) {
            result.notifyAll();
        }
    }
}
