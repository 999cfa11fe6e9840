/*
 * Adapts the static HttpDnsResolver to HttpDnsApi. resolve filters the host, queries the resolver
 * and turns each returned IP into a DnsRecord; config and priority calls pass straight through.
 * The constructor installs a logger that handles a sampled share of finished resolutions. For
 * each, it builds an HTTP DNS stat event from the local, network and final results and logs it
 * through a LogManager taken from ServiceLocator.
 */
package httpdns;

import util.StringUtils2;

import com.google.gson.Gson;
import com.kuaishou.aegon.httpdns.HttpDnsResolver;
import com.kuaishou.aegon.httpdns.ResolveFinishedInfo;
import com.kuaishou.aegon.httpdns.ResolvedIP;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.velbeno.gifshow.log.LogManager;
import com.velbeno.httpdns.ResolverType;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import androidx.annotation.NonNull;

import hostfilter.HostFilter;

import com.google.gson.JsonObject;

import service.ServiceLocator;

public class HttpDnsResolverImpl implements HttpDnsApi {


  @Override
  public void invalidate(String host) {

  }

  @Override
  public void updateConfig(JsonObject clockResponse) {
    // The resolver takes its configuration as a JSON string, so the object is serialized again
    // with Gson.
    HttpDnsResolver.updateConfig(new Gson().toJson(clockResponse));
  }

  /**
   * Field initializers run before the constructor body, so the logger registered there can already
   * use this generator.
   */
  public final Random random = new Random();

  public static ClientStat.HttpdnsStatEvent.IpEntity[] toIpEntities(List<ResolvedIP> results) {

    // The array length equals the list size. Each slot mirrors one ResolvedIP, with null strings
    // turned into empty strings and RTT and expiry copied as they are.
    ClientStat.HttpdnsStatEvent.IpEntity[] entities =
            new ClientStat.HttpdnsStatEvent.IpEntity[results.size()];
    for (int i = 0; i < results.size() && i < entities.length; i++) {
      entities[i] = new ClientStat.HttpdnsStatEvent.IpEntity();
      entities[i].ip = StringUtils2.emptyIfNull(results.get(i).mIP);
      entities[i].host = StringUtils2.emptyIfNull(results.get(i).mHost);
      entities[i].resolver = StringUtils2.emptyIfNull(results.get(i).mResolver);
      entities[i].rttMs = results.get(i).mRtt;
      entities[i].expireDate = results.get(i).mExpiredDate;
    }
    return entities;
  }

  public HttpDnsResolverImpl(LogManager logManager, final float samplingRate) {
    //注册HttpDnsResolver的logger
    HttpDnsResolver.setLogger(new HttpDnsResolver.Logger() {
      @Override
      public void onResolveFinished(ResolveFinishedInfo resolveFinishedInfo) {
        // nextFloat lies in [0, 1), so a rate of 0.2 keeps about one event in five, and any rate
        // of 1 or more keeps every event.
        if (random.nextFloat() > samplingRate) {
          return;
        }
        ClientStat.StatPackage statPackage = new ClientStat.StatPackage();
        ClientStat.HttpdnsStatEvent statEvent = new ClientStat.HttpdnsStatEvent();
        statEvent.host = StringUtils2.emptyIfNull(resolveFinishedInfo.host);
        statEvent.errMsg = StringUtils2.emptyIfNull(resolveFinishedInfo.errorMessage);

        statEvent.totalCostMs = resolveFinishedInfo.totalCostMs;
        statEvent.localResolvedTimeCostMs = resolveFinishedInfo.localCostMs;
        statEvent.networkResolvedTimeCostMs = resolveFinishedInfo.networkCostMs;
        statEvent.pingTimeCostMs = resolveFinishedInfo.pingCostMs;

        statEvent.localResolvedIps = toIpEntities(resolveFinishedInfo.localResults);
        statEvent.networkResolvedIps = toIpEntities(resolveFinishedInfo.networkResults);

        statEvent.finalIps = toIpEntities(resolveFinishedInfo.finalResults);
        // The first final IP counts as the best result; with no final IPs it stays null.
        statEvent.bestResult = statEvent.finalIps.length > 0 ? statEvent.finalIps[0] : null;

        statEvent.networkResolvedClientIp = StringUtils2.emptyIfNull(resolveFinishedInfo.clientIp);
        statEvent.retryCnt = resolveFinishedInfo.retryCount;
        statEvent.extraInfo = StringUtils2.emptyIfNull(resolveFinishedInfo.extraInfo);

        statPackage.httpdnsStatEvent = statEvent;
        ((LogManager) ServiceLocator
                .get(1261527171))
                .logStatPackage(statPackage);
      }
    });

  }

  @Override
  public void initialize() {
  }

  @Override
  public void onForeground() {
  }

  @Override
  public void onBackground() {
  }

  @NonNull
  @Override
  public List<DnsRecord> resolve(String host) {
    // An empty host, or one excluded by HostFilter, yields an empty list without querying the
    // resolver.
    if (StringUtils2.isEmpty(host) || HostFilter.isExcluded(host)) {
      return new ArrayList<>();
    }
    List<ResolvedIP> resolvedIpList = HttpDnsResolver.resolve(host);
    //转换
    List<DnsRecord> ossDnsBeans = new ArrayList<>();
    if (resolvedIpList == null || resolvedIpList.isEmpty()) {
      return ossDnsBeans;
    }
    for (ResolvedIP resolvedIP : resolvedIpList) {
      if (resolvedIP == null) {
        continue;
      }
      // Null entries were skipped above. Expiry is now plus mTtl, and the resolver name taken from
      // ResolverType.HTTP is then replaced by the entry's own mResolver.
      DnsRecord dnsRecord = new DnsRecord(resolvedIP.mHost, resolvedIP.mIP, ResolverType.HTTP, resolvedIP.mTtl);
      dnsRecord.resolver = resolvedIP.mResolver;
      ossDnsBeans.add(dnsRecord);
    }
    return ossDnsBeans;
  }

  @Override
  public void increasePriority(List<String> hosts) {
    HttpDnsResolver.increasePriority(hosts);
  }
}
