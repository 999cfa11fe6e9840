/*
 * Guards an HttpDnsApi delegate that exists only after initialize. Until then every call does
 * nothing and resolve returns a new empty list; afterwards calls are forwarded unchanged. All
 * methods lock the proxy, so delegate creation and forwarding never interleave across threads.
 */
package httpdns;

import android.content.Context;

import com.velbeno.gifshow.log.LogManager;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

public class HttpDnsProxy implements HttpDnsApi {

  public Context context;
  public LogManager statClient;
  public float samplingRate;

  /**
   * Set only by initialize and never cleared by this class, so later initialize calls keep the
   * first resolver.
   */
  public HttpDnsApi delegate = null;

  public HttpDnsProxy(
      Context context,
      LogManager statClient,
      float samplingRate
  ) {
    this.context = context;
    this.statClient = statClient;
    this.samplingRate = samplingRate;
  }

  @Override
  public synchronized void onBackground() {
    if (delegate == null) {
      return;
    }
    delegate.onBackground();
  }

  @Override
  public synchronized void onForeground() {
    if (delegate == null) {
      return;
    }
    delegate.onForeground();
  }

  @Override
  public synchronized void initialize() {
    if (delegate != null) {
      return;
    }
    // The stored log manager and sampling rate are read only here, so changing them after
    // initialize does not affect the resolver.
    delegate = new HttpDnsResolverImpl(statClient, samplingRate);
  }

  @NonNull
  @Override
  public synchronized List<DnsRecord> resolve(String host) {

    if (delegate == null) {
      return new ArrayList<>();
    }

    return delegate.resolve(host);
  }

  @Override
  public synchronized void increasePriority(List<String> hosts) {
    if (delegate == null) {
      return;
    }
    delegate.increasePriority(hosts);
  }

  @Override
  public synchronized void invalidate(String host) {
    if (delegate == null) {
      return;
    }
    delegate.invalidate(host);
  }

  @Override
  public synchronized void updateConfig(JsonObject clockResponse) {
    if (delegate == null) {
      return;
    }
    delegate.updateConfig(clockResponse);
  }
}
