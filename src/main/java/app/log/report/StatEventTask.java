/*
 * Prepares a stat package and adds it to the log as a report event. run() drops custom stat events
 * that are blocked, whose pageKey rule is invalid or that the platform hash does not allow. It
 * then fills interStExParams on the first present event kind, copies the route trace into the
 * video, audience or live play URL package and names the page of a heartbeat that switches to the
 * background. Finally it builds the common package from the page entry and page state, sets
 * robustInfo from the serialized event and picks a channel. Only custom stat events are filtered;
 * other kinds always reach addLog.
 */
package app.log.report;

import com.google.common.collect.ImmutableList;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.packages.nano.ClientLog;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.velbeno.gifshow.log.ActivityLifecycleCallbacks;
import com.velbeno.gifshow.log.LogManager;
import com.velbeno.gifshow.log.model.CommonParams;
import com.velbeno.utility.SystemUtil;
import logchannel.ChannelResolver;
import app.page3.PageState;
import logstat.CommonParamsFactory;
import logstat.InterStidHelper;
import logstat.PageNameResolver;
import logstat.StatFilter;
import util.StringUtils2;
import statrule.StatRules;

import java.util.Objects;

public final class StatEventTask implements Runnable {
  public final LogManager logManager;
  public final ClientStat.StatPackage statPackage;
  public final String pageKey;
  public final String eventId;
  /**
   * Used only when the lifecycle callbacks hold no page state for pageKey.
   */
  public final LoginResultProvider fallbackContext;
  public final CommonParams commonParams;
  /**
   * Honoured only when the runtime config is off or the package carries an API cost or custom
   * proto event.
   */
  public final boolean useSampling;

  public StatEventTask(LogManager manager, ClientStat.StatPackage statPackage, String pageKey, String eventId, LoginResultProvider loginResultProvider, CommonParams commonParams, boolean useSampling) {
    this.logManager = manager;
    this.statPackage = statPackage;
    this.pageKey = pageKey;
    this.eventId = eventId;
    this.fallbackContext = loginResultProvider;
    this.commonParams = commonParams;
    this.useSampling = useSampling;
  }

  @Override
  public final void run() {
    LogManager manager = logManager;
    ClientStat.StatPackage statPackage = this.statPackage;
    String pageKey = this.pageKey;
    String eventId = this.eventId;
    LoginResultProvider fallbackContext = this.fallbackContext;
    CommonParams commonParams = this.commonParams;
    boolean useSampling = this.useSampling;
    Objects.requireNonNull(manager);
    ClientStat.CustomStatEvent customStatEvent = statPackage.customStatEvent;
    if (customStatEvent != null) {
      // Each of the three checks below returns without logging anything; the rule check parses
      // pageKey, and the last check combines the platform hash with the event key and page.
      if (StatFilter.isBlocked(1, customStatEvent.key)) {
        return;
      }
      if (!StatRules.isValid(StatRules.parseRule(pageKey))) {
        return;
      }
      int platformHash = LogIdentity.getPlatformHash();
      ClientStat.CustomStatEvent customEvent = statPackage.customStatEvent;
      if (!StatRules.isAllowed(platformHash, "customStatEvent", customEvent.key, customEvent.page)) {
        return;
      }
    }
    // Six kinds are checked in this fixed order, and only the first non-null one gets its
    // interStExParams rebuilt. For example, a package holding both a video and an audience event
    // updates only the video event.
    ClientStat.VideoStatEvent videoStatEvent = statPackage.videoStatEvent;
    if (videoStatEvent != null) {
      videoStatEvent.interStExParams = StringUtils2.safeString(InterStidHelper.buildExParams(videoStatEvent.interStidContainer, videoStatEvent.interStExParams, "video_stat_event", ""));
    } else {
      ClientStat.AudienceStatEvent audienceStatEvent = statPackage.audienceStatEvent;
      if (audienceStatEvent != null) {
        audienceStatEvent.interStExParams = StringUtils2.safeString(InterStidHelper.buildExParams(audienceStatEvent.interStidContainer, audienceStatEvent.interStExParams, "audience_stat_event", ""));
      } else {
        ClientStat.LivePlayBizStatEvent livePlayBizStatEvent = statPackage.livePlayBizStatEvent;
        if (livePlayBizStatEvent != null) {
          livePlayBizStatEvent.interStExParams = StringUtils2.safeString(InterStidHelper.buildExParams(livePlayBizStatEvent.interStidContainer, livePlayBizStatEvent.interStExParams, "live_play_biz_stat_event", ""));
        } else {
          ClientStat.CustomProtoEvent customProtoEvent = statPackage.customProtoEvent;
          if (customProtoEvent != null) {
            customProtoEvent.interStExParams = StringUtils2.safeString(InterStidHelper.buildExParams(customProtoEvent.interStidContainer, customProtoEvent.interStExParams, "custom_proto_event", ""));
          } else {
            ClientStat.AudienceQoSSliceStatEvent audienceQosSliceStatEvent = statPackage.audienceQosSliceStatEvent;
            if (audienceQosSliceStatEvent != null) {
              audienceQosSliceStatEvent.interStExParams = StringUtils2.safeString(InterStidHelper.buildExParams(audienceQosSliceStatEvent.interStidContainer, audienceQosSliceStatEvent.interStExParams, "audience_qos_slice_stat_event", ""));
            } else {
              ClientStat.CdnResourceLoadStatEvent cdnResourceLoadStatEvent = statPackage.cdnResourceLoadStatEvent;
              if (cdnResourceLoadStatEvent != null) {
                cdnResourceLoadStatEvent.interStExParams = StringUtils2.safeString(InterStidHelper.buildExParams(cdnResourceLoadStatEvent.interStidContainer, cdnResourceLoadStatEvent.interStExParams, "cdn_resource_load_stat_event", ""));
              }
            }
          }
        }
      }
    }
    // The route trace is read once for pageKey and applied below only when it is non-empty.
    String routeTrace = manager.getRouteTrace(pageKey, false);
    ClientEvent.UrlPackage urlPackage;
    ClientStat.VideoStatEvent videoEvent = statPackage.videoStatEvent;
    if (videoEvent != null) {
      // Video and audience events record the use of the trace with recordRouteTrace, but live play
      // events do not. In all three cases the refer URL package has its trace cleared, so only the
      // current URL carries it.
      if (videoEvent.urlPackage != null && !StringUtils2.isEmpty(routeTrace)) {
        statPackage.videoStatEvent.urlPackage.userRouteTrace = routeTrace;
        manager.recordRouteTrace("videoStatEvent", "", 0, "", 0);
      }
      urlPackage = statPackage.videoStatEvent.referUrlPackage;
      if (urlPackage != null) {
        urlPackage.userRouteTrace = "";
      }
    } else {
      ClientStat.AudienceStatEvent audienceStatEvent = statPackage.audienceStatEvent;
      if (audienceStatEvent != null) {
        if (audienceStatEvent.urlPackage != null && !StringUtils2.isEmpty(routeTrace)) {
          statPackage.audienceStatEvent.urlPackage.userRouteTrace = routeTrace;
          manager.recordRouteTrace("audienceStatEvent", "", 0, "", 0);
        }
        urlPackage = statPackage.audienceStatEvent.referUrlPackage;
        if (urlPackage != null) {
          urlPackage.userRouteTrace = "";
        }
      } else {
        ClientStat.LivePlayBizStatEvent livePlayBizStatEvent = statPackage.livePlayBizStatEvent;
        if (livePlayBizStatEvent != null) {
          if (livePlayBizStatEvent.urlPackage != null && !StringUtils2.isEmpty(routeTrace)) {
            statPackage.livePlayBizStatEvent.urlPackage.userRouteTrace = routeTrace;
          }
          urlPackage = statPackage.livePlayBizStatEvent.referUrlPackage;
          if (urlPackage != null) {
            urlPackage.userRouteTrace = "";
          }
        }
      }
    }
    // The page name is filled only for background switches. No session, or an empty name with page
    // id 0, gives UNKNOWN_1. An empty name with page id 7 gives PageNameResolver.resolve(7);
    // otherwise the session's own name is used.
    ClientStat.HeartBeatEvent heartBeatEvent = statPackage.heartBeatEvent;
    if (heartBeatEvent != null && heartBeatEvent.isSwitchBackground) {
      LogSession session = manager.getSession();
      if (heartBeatEvent.isSwitchBackground) {
        String pageName;
        if (session == null || (StringUtils2.isEmpty(session.pageName) && session.pageId == 0)) {
          pageName = "UNKNOWN_1";
        } else if (StringUtils2.isEmpty(session.pageName)) {
          pageName = PageNameResolver.resolve(session.pageId);
        } else {
          pageName = session.pageName;
        }
        heartBeatEvent.pageName = StringUtils2.safeString(pageName);
      }
    }
    ClientLog.ReportEvent event = new ClientLog.ReportEvent();
    event.statPackage = statPackage;
    event.eventId = StringUtils2.safeString(eventId);
    event.clientTimestamp = System.currentTimeMillis();
    ActivityLifecycleCallbacks lifecycleCallbacks = manager.activityCallbacks;
    Objects.requireNonNull(lifecycleCallbacks);
    // A null pageKey skips the map lookup and leaves the entry null.
    ImmutableList entry = pageKey == null ? null : lifecycleCallbacks.pageEntries.get(pageKey);
    PageState pageState = manager.activityCallbacks.getPageState(pageKey);

    if (pageState == null) {
      pageState = manager.resolvePageState(fallbackContext);
    }

    // The common params combine the caller's params, params resolved from the event and the
    // current process name.
    CommonParams params = CommonParamsFactory.create(commonParams, LogManager.helper.resolveEventParams(event), SystemUtil.getProcessName(manager.context));
    // The last argument to build is true only for custom stat or CDN resource load events.
    if (statPackage.customStatEvent == null && statPackage.cdnResourceLoadStatEvent == null) {
      event.commonPackage = manager.commonBuilder.build(LogManager.helper.getEventCategory(event), params, entry, pageState, false);
    } else {
      event.commonPackage = manager.commonBuilder.build(LogManager.helper.getEventCategory(event), params, entry, pageState, true);
    }
    // Serialization runs after the common package is set, so robustInfo is derived from the full
    // event; robustInfo itself is assigned afterwards and is not part of that string.
    String serialize = ReportEvents.serialize(event);
    event.commonPackage.appPackage.robustInfo = StringUtils2.safeString(LogManager.helper.getRobustInfo(serialize));
    // With the runtime config enabled and no API cost or custom proto event, sampling is forced
    // off. Otherwise useSampling decides: for example, config enabled, a custom proto event and
    // useSampling true give resolveChannel(event, true).
    if (LogManager.getRuntimeConfig().isEnabled() && statPackage.apiCostDetailStatEvent == null && statPackage.customProtoEvent == null) {
      manager.addLog(event, ChannelResolver.resolveChannel(event, false));
    } else {
      manager.addLog(event, ChannelResolver.resolveChannel(event, useSampling));
    }
  }
}
