/*
 * Describes the HTTP request a probe sends and the switches that control how much of the response
 * is kept.
 */
package net.alletec;

import com.kwai.chat.kwailink.probe.http.HttpMethod;
import com.kwai.chat.kwailink.probe.http.ResponseBodyInfo;

import java.util.ArrayList;
import java.util.List;

public class RequestConfig {
    public String url = "";
    public HttpMethod method = HttpMethod.GET;
    public List<HttpHeader> headers = new ArrayList<>();
    //only valid when method != HEAD
    public ResponseBodyInfo bodyProbe = new ResponseBodyInfo();
    //limits max length of body (1MiB = 1024 * 1024)
    public long bodyLimit = 1024 * 1024L;
    /**
     * Chooses what happens when the body exceeds bodyLimit; it is passed to ResponseBodyInfo.read
     * with that limit.
     */
    public boolean discardOversize = false;

    /**
     * SystemDnsResolver resolves this value instead of the hostname OkHttp passes in.
     */
    public String path = "";

    /**
     * Boxed Boolean that is unboxed in conditions, so it must stay non-null.
     */
    public Boolean quicEnabled = false;
    /**
     * Its value is appended to the QUIC attempt's remoteAddress text.
     */
    public int maxRetry = 0;
    public String tag = "";
    public boolean preferIpv4 = false;
    public boolean skipHeaders = false;
}
