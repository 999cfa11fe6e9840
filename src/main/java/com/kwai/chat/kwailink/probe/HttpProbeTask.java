/*
 * Runs one HTTP probe for a ProbeWorker. It copies the task's request and timeout settings into a
 * ProbeConfig, then builds an OkHttpClient for either a QUIC path (the host is resolved first and
 * the request goes through Aegon and Cronet interceptors) or a plain HTTP path. It then enqueues
 * the call and blocks on the ProbeSession monitor until ProbeResponseCallback wakes it. The
 * response callback shares config, session and the endFlags array with this thread, and on the
 * QUIC path so does the DNS callback. Exceptions thrown while building or sending the request are
 * written to session.exceptionInfo, and worker.onHttpResult then receives the session.
 */
package com.kwai.chat.kwailink.probe;

import android.os.SystemClock;
import android.text.TextUtils;

import com.kuaishou.aegon.okhttp.CronetInterceptor;
import logging.Logger;
import com.kwai.chat.kwailink.probe.http.AegonParamInterceptor;
import com.kwai.chat.kwailink.probe.http.HttpBodyLengthInterceptor;
import com.kwai.chat.kwailink.probe.http.HttpMethod;
import com.kwai.chat.kwailink.probe.http.ResponseBodyInfo;
import com.kwai.chat.kwailink.utils.Utils;
import com.kwai.privacykit.interceptor.NetworkInterceptor;

import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import dns.DnsResolver;
import net.alletec.HttpDnsResolver2;
import net.alletec.HttpHeader;
import net.alletec.ProbeConfig;
import net.alletec.ProbeConstants;
import net.alletec.ProbeResponseCallback;
import net.alletec.ProbeSession;
import net.alletec.QuicProbeListener;
import net.alletec.RequestConfig;
import net.alletec.SystemDnsResolver;
import net.alletec.TimedDnsCallback;
import net.alletec.TimingEventListener;
import proto.ActivityTagIcon;

public final class HttpProbeTask implements Runnable
{
  public final ProbeWorker worker;

  public HttpProbeTask(ProbeWorker worker)
  {
    this.worker = worker;
  }

  @Override
  public final void run()
  {
    ProbeWorker worker = this.worker;
    // requestInfo and timeouts are used without null checks, and this happens before the try
    // block, so the worker must have both set before run is called.
    ActivityTagIcon.RequestInfo requestInfo = worker.task.requestInfo;
    ActivityTagIcon.TimeoutInfo timeouts = worker.timeouts;

    ProbeConfig config = new ProbeConfig();
    RequestConfig requestConfig = config.request;
    requestConfig.url = requestInfo.url;
    // Only HEAD and POST get special handling in the switch below; any other parsed method is sent
    // as GET.
    requestConfig.method = HttpMethod.parseMethod(requestInfo.method);

    ActivityTagIcon.HeaderInfo[] headerInfos = requestInfo.headers;
    ArrayList<HttpHeader> headerList = new ArrayList<HttpHeader>();
    if (headerInfos != null) {
      for (ActivityTagIcon.HeaderInfo headerInfo : headerInfos) {
        HttpHeader httpHeader = new HttpHeader();
        httpHeader.name = Utils.getStringNotNull(headerInfo.name);
        httpHeader.value = Utils.getStringNotNull(headerInfo.value);
        headerList.add(httpHeader);
      }
    }
    requestConfig.headers = headerList;
    ActivityTagIcon.BodyInfo bodyInfo = requestInfo.body;
    ResponseBodyInfo bodyProbe = new ResponseBodyInfo();
    // Without body info the request keeps ResponseBodyInfo's defaults: an empty content type,
    // length 0 and an empty byte array. A QUIC POST with those defaults is rejected below.
    if (bodyInfo != null) {
      bodyProbe.contentType = Utils.getStringNotNull(bodyInfo.contentType);
      bodyProbe.contentLength = bodyInfo.contentLength;
      bodyProbe.body = bodyInfo.body;
    }
    requestConfig.bodyProbe = bodyProbe;

    // Only a positive limit replaces the config default. The limit is later passed to
    // HttpBodyLengthInterceptor, which counts the response bytes that are read.
    if (requestInfo.bodyLimit > 0) {
      requestConfig.bodyLimit = requestInfo.bodyLimit;
    }
    requestConfig.discardOversize = requestInfo.discardOversize;
    requestConfig.ip = requestInfo.ip;
    requestConfig.quicEnabled = requestInfo.quicEnabled;
    requestConfig.quicPort = requestInfo.quicPort;
    requestConfig.quicVersion = requestInfo.quicVersion;
    requestConfig.preferIpv4 = requestInfo.preferIpv4;
    requestConfig.skipHeaders = requestInfo.skipHeaders;

    // A positive task timeout replaces the config default, and each per-phase timeout is then
    // clamped to the total, whether it came from the task or from the default. For example, a
    // total of 3000 ms with a read timeout of 5000 ms sends a read timeout of 3000 ms.
    if (timeouts.totalTimeoutMs > 0) {
      config.totalTimeoutMs = timeouts.totalTimeoutMs;
    }
    if (timeouts.dnsTimeoutMs > 0) {
      config.dnsTimeoutMs = timeouts.dnsTimeoutMs;
    }
    if (config.dnsTimeoutMs > config.totalTimeoutMs) {
      config.dnsTimeoutMs = config.totalTimeoutMs;
    }
    if (timeouts.connectTimeoutMs > 0) {
      config.connectTimeoutMs = timeouts.connectTimeoutMs;
    }
    if (config.connectTimeoutMs > config.totalTimeoutMs) {
      config.connectTimeoutMs = config.totalTimeoutMs;
    }
    if (timeouts.readTimeoutMs > 0) {
      config.readTimeoutMs = timeouts.readTimeoutMs;
    }
    if (config.readTimeoutMs > config.totalTimeoutMs) {
      config.readTimeoutMs = config.totalTimeoutMs;
    }
    if (timeouts.writeTimeoutMs > 0) {
      config.writeTimeoutMs = timeouts.writeTimeoutMs;
    }
    if (config.writeTimeoutMs > config.totalTimeoutMs) {
      config.writeTimeoutMs = config.totalTimeoutMs;
    }
    // Integer division drops the remainder, so 90500 ms becomes 90 s, and any value from 1 to 999
    // ms becomes 0, which AegonParamInterceptor replaces with 86400.
    if (timeouts.altSvcMaxAgeMs > 0L) {
      config.altSvcMaxAgeSeconds = timeouts.altSvcMaxAgeMs / 1000L;
    }

    ProbeSession session = new ProbeSession();
    try {
      OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
      // Shared with the DNS and response callbacks.
      final int[] endFlags = {0};
      if (requestConfig.quicEnabled) {
        Logger.d(ProbeConstants.LOG_TAG_PROBE, "Start Quic Probe");
        // The do/while(false) lets break skip resolution when the task already names an IP, which
        // is then passed to AegonParamInterceptor unchanged.
        do {
          if (!TextUtils.isEmpty(requestConfig.ip)) {
            break;
          }

          try {
            // endFlags, startTime and config go to TimedDnsCallback, and dnsResult is read as soon
            // as resolve returns.
            long startTime = SystemClock.elapsedRealtime();
            URL url = new URL(requestConfig.url);
            String host = url.getHost();
            DnsResolver.DnsResult dnsResult = new DnsResolver.DnsResult();
            DnsResolver dnsResolver = new DnsResolver(host);
            long dnsTimeoutMs = config.dnsTimeoutMs;
            TimedDnsCallback timedDnsCallback = new TimedDnsCallback(
                    endFlags,
                    startTime,
                    dnsResult,
                    config);
            dnsResolver.resolve(
                    dnsTimeoutMs,
                    timedDnsCallback);

            // If no result was stored, the cast gives null and reading length throws a
            // NullPointerException. That exception is caught below, ip stays empty, and the check
            // after the loop throws.
            final InetAddress[] addresses = (InetAddress[]) dnsResult.getResult();
            if (addresses.length > 0) {
              // Each address is appended with a trailing ';', and the last character is then cut,
              // so a list ending "a;b;" becomes "a;b".
              for (InetAddress address : addresses) {
                requestConfig.ip = requestConfig.ip + NetworkInterceptor.getHostAddress(address) + ";";
              }
              String ip = requestConfig.ip;
              requestConfig.ip = ip.substring(0, ip.length() - 1);
              Logger.d(ProbeConstants.LOG_TAG_PROBE, "info.request.ip = " + requestConfig.ip);
            }
          } catch (MalformedURLException | NullPointerException e) {
            // no resolved address; reported by the check below
          }
        } while (false);

        // A malformed URL, a failed lookup or an empty address list all end here with
        // UnknownHostException. The outer catch records it in session.exceptionInfo.
        if (TextUtils.isEmpty(requestConfig.ip)) {
          throw new UnknownHostException(requestConfig.url);
        }
        // On the QUIC path a POST needs both a non-empty content type and a non-empty body.
        // Otherwise the IllegalArgumentException ends the probe through the outer catch.
        if (requestConfig.method == HttpMethod.POST) {
          String contentType = requestConfig.bodyProbe.contentType;
          byte[] body = requestConfig.bodyProbe.body;
          if (contentType == null ||  contentType.equals("") ||
                  body == null || body.length == 0) {
            throw new IllegalArgumentException("Requests with upload data must have a Content-Type.");
          }
        }

        // OkHttp runs application interceptors in the order they are added. The Aegon headers are
        // added to the request first, CronetInterceptor runs last, and HttpBodyLengthInterceptor
        // wraps whatever response CronetInterceptor returns.
        httpClientBuilder
                .addInterceptor(new AegonParamInterceptor(
                        requestConfig.quicPort,
                        config.altSvcMaxAgeSeconds,
                        requestConfig.quicVersion,
                        requestConfig.ip))
                .addInterceptor(new HttpBodyLengthInterceptor(requestConfig.bodyLimit))
                .addInterceptor(new CronetInterceptor())
                .eventListener(new QuicProbeListener(config, session));
      } else {
        // A preset ip selects SystemDnsResolver; otherwise HttpDnsResolver2 is used. Both
        // resolvers receive the shared config.
        if (!TextUtils.isEmpty(requestConfig.ip)) {
          httpClientBuilder.dns(new SystemDnsResolver(config));
        } else {
          httpClientBuilder.dns(new HttpDnsResolver2(config));
        }
        httpClientBuilder
                .addInterceptor(new HttpBodyLengthInterceptor(requestConfig.bodyLimit))
                .eventListener(new TimingEventListener(session, config));
      }

      // build okHttpClient
      httpClientBuilder
              .retryOnConnectionFailure(false)
              .callTimeout(config.totalTimeoutMs, TimeUnit.MILLISECONDS)
              .connectTimeout(config.connectTimeoutMs, TimeUnit.MILLISECONDS)
              .readTimeout(config.readTimeoutMs, TimeUnit.MILLISECONDS)
              .writeTimeout(config.writeTimeoutMs, TimeUnit.MILLISECONDS);
      // The chain above disables connection retries, so each probe is a single attempt, and
      // callTimeout bounds the whole call by totalTimeoutMs.
      OkHttpClient httpClient = httpClientBuilder.build();

      // build request
      Request.Builder rqsBuilder = new Request.Builder()
              .cacheControl(CacheControl.FORCE_NETWORK)  // disable cache
              .url(requestConfig.url);

      // add headers
      List<HttpHeader> requestHeaders = requestConfig.headers;
      // addHeader appends instead of replacing, so a header name that appears twice in the task is
      // sent twice.
      if (requestHeaders != null) {
        for (HttpHeader header : requestHeaders) {
          rqsBuilder.addHeader(header.name, header.value);
        }
      }
      // add method and body data(if necessary)
      MediaType mediaType = null;
      // An empty or unparsable content type leaves mediaType null, and a POST body is then created
      // with no media type.
      try {
        mediaType = MediaType.parse(requestConfig.bodyProbe.contentType);
      } catch (Exception ex) {
        // ignore this
      }
      switch (requestConfig.method) {
        case HEAD:
          rqsBuilder.head(); // no body
          break;
        case POST:
          RequestBody requestBody = RequestBody.create(mediaType, requestConfig.bodyProbe.body);
          rqsBuilder.post(requestBody);
          break;
        case GET:
        default:
          rqsBuilder.get(); // no body
          break;
      }

      // send request
      Call call = httpClient.newCall(rqsBuilder.build());

      // build callback
      ProbeResponseCallback probeResponseCallback = new ProbeResponseCallback(
              config,
              session,
              endFlags);
      // block and wait for callback to end
      synchronized (session) {
        // The call runs asynchronously, and the callback shares config, session and endFlags. It is
        // enqueued under the session's lock, so its notify cannot come before this thread waits.
        call.enqueue(probeResponseCallback);
        try {
          // An interrupt is swallowed, and the thread goes on to report the session in whatever
          // state it has reached.
          session.wait();
        } catch (InterruptedException e) {
          // ignore this
        }
      }
    } catch (Exception e) {
      // This assignment replaces any exceptionInfo the session already held.
      session.exceptionInfo = "onException, exception=" + e + "\n";
    }
    // This call is reached after a normal wakeup and after any exception caught above.
    worker.onHttpResult(session);
  }

}
