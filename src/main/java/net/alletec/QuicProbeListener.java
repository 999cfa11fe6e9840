/*
 * Records one QUIC attempt reported by the Cronet metrics path. responseHeadersEnd copies the
 * status and headers into a single ProbeAttempt. onCronetMetrics parses the metrics JSON text for
 * remote IP, phase costs and total cost, then appends that attempt to the session.
 * ProbeResponseCallback expects the attempt to be there, so metrics must arrive before the call
 * completes. Failures are only recorded as text: on the session for the call and on the attempt
 * for the connection.
 */
package net.alletec;

import logging.Logger;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;

import okhttp3.Call;
import okhttp3.Protocol;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class QuicProbeListener extends BaseEventListener {
    public final ProbeConfig config;

    public final ProbeSession result;

    /**
     * The only attempt this listener builds; it joins the session's attempts list only in
     * onCronetMetrics.
     */
    public ProbeAttempt timing = new ProbeAttempt();

    public QuicProbeListener(ProbeConfig config, ProbeSession result) {
        this.config = config;
        this.result = result;
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        result.failureInfo = "quic callFailed, request=" + call.request() + "\n"
                + "exception=" + ioe + "\n";
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        timing.result.connection.code = response.code();
        timing.result.connection.message = response.message();
        if (!config.request.skipHeaders) {
            timing.result.headers = HttpHeader.fromHeaders(response.headers());
        }
    }

    /**
     * Parsing stops at the first missing key or non-numeric value, and the catch swallows the
     * error. The attempt is still appended below, with whatever fields were set before the
     * failure.
     */
    @Override
    public void onCronetMetrics(Call call, aegon.chrome.net.n_2.b_2 requestMetrics, String metrics) {
        Logger.d("HttpQuicProbTest", "onCronetMetrics: " + metrics);
        try {
            URL url = new URL(config.request.url);
            String host = url.getHost();
            JSONObject jsonObject = new JSONObject(metrics);
            String remoteIp = jsonObject.getString("remote_ip");
            // With host h and remote_ip r this gives "h/r". The text is stored both on the attempt
            // and on the session's DNS result, so toProto emits it as the single IP.
            String hostIp = host + "/" + remoteIp;
            timing.remoteAddress = hostIp + ":" + config.request.maxRetry;
            timing.result.dns.host = host;
            timing.result.dns.ip = hostIp;
            result.result.dns.host = host;
            result.result.dns.ip = hostIp;
            // The final attempt index is taken from the metrics' redirect_cnt value.
            result.finalAttemptIndex = Integer.parseInt(jsonObject.getString("redirect_cnt"));
            jsonObject = jsonObject.getJSONObject("connect_timing");
            // No TLS figure is read from the metrics, so -1 marks it as not measured.
            timing.tlsCostMs = -1;
            timing.connectCostMs = Integer.parseInt(jsonObject.getString("connection_cost"));
            timing.requestHeadersMs = Integer.parseInt(jsonObject.getString("request_send"));
            timing.waitingMs = Integer.parseInt(jsonObject.getString("waiting_cost"));
            timing.responseHeadersMs = Integer.parseInt(jsonObject.getString("header_recv"));
            timing.responseBodyMs = Integer.parseInt(jsonObject.getString("body_recv"));
            // Writing the session total here makes ProbeResponseCallback skip its own clock-based
            // total and only add the DNS cost.
            result.totalCostMs = Integer.parseInt(jsonObject.getString("total_cost"));
        } catch (JSONException | MalformedURLException | NumberFormatException e) {
        }
        result.attempts.add(timing);
    }

    @Override
    public void connectFailed(Call call,
                              InetSocketAddress inetSocketAddress,
                              Proxy proxy, Protocol protocol, IOException ioe) {
        timing.connectFailure = "connectFailed, request=" + call.request() + "\n"
                + "address=" + inetSocketAddress + "\n"
                + "proxy=" + proxy + "\n"
                + "protocol=" + protocol + "\n"
                + "exception=" + ioe + "\n";
    }
}
