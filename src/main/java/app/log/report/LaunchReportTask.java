/*
 * Runnable that records a launch both as a local event and as an uploaded report. It serializes
 * cold, the source name and detail to JSON, stores that as local event type 14, and may add a
 * heartbeat copy with extra set to true. It then builds a ReportEvent from default common params
 * and queues it as realtime. A RuntimeException in the heartbeat step is logged and reported to
 * LogMonitor, and the launch report is still built.
 */
package app.log.report;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.packages.nano.ClientCommon;
import com.kuaishou.client.log.packages.nano.ClientLog;
import com.velbeno.gifshow.log.LogManagerImpl;
import com.velbeno.gifshow.log.LogMonitor;
import com.velbeno.gifshow.log.model.CommonParams;
import com.velbeno.utility.KLogger;
import com.velbeno.utility.SystemUtil;

import app.exception.JsonBuilder;
import com.google.gson.JsonObject;
import logutil.CommonParamsUtils;
import logutil.ContextHolder;
import logutil.EnumNames;
import logutil.GsonHolder;
import util.StringUtils2;

public final class LaunchReportTask implements Runnable {
  public final LogManagerImpl logManager;
  public final ClientEvent.LaunchEvent launchEvent;
  public final String eventId;

  public LaunchReportTask(LogManagerImpl logManager, ClientEvent.LaunchEvent launchEvent, String eventId) {
    this.logManager = logManager;
    this.launchEvent = launchEvent;
    this.eventId = eventId;
  }
  
  @Override
  public final void run() {
    LogManagerImpl logManager = this.logManager;
    ClientEvent.LaunchEvent launchEvent = this.launchEvent;
    String eventId = this.eventId;

    JsonBuilder jb = JsonBuilder.create();
    jb.putBoolean("cold", launchEvent.cold);
    // The numeric source is stored as its LaunchEvent.Source enum name.
    jb.putString("source", EnumNames.nameOf(ClientEvent.LaunchEvent.Source.class, launchEvent.source));
    String detail = StringUtils2.emptyIfNull(launchEvent.detail);
    jb.putString("detail", detail);
    String content = jb.toJsonString();

    // Type 14 matches the type FirstLaunchReportTask removes and the heartbeat below uses.
    logManager.addLocalEvent(14, content);

    try{
      if(LogManagerImpl.getSwitchConfig().isHeartbeatEnabled()) {
        //添加心跳事件
        String source = Inviter.resolveSource(ContextHolder.getContext(),
            false, Inviter.buildUserKey(LogManagerImpl.sLogConfig.getUserId(), LogManagerImpl.sLogConfig.getDeviceId()));
        // Sends a heartbeat only when type 14 is enabled for the resolved source and not blocked.
        boolean shouldReport = Inviter.isEnabled(source, 14) && !Inviter.isBlocked(14);

        if(shouldReport){
          KLogger.info("LogManager", "report add heart beat event，" + "type = "+ 14);

          //添加心跳事件：使用当前事件，附加extra = true
          JsonObject clockResponseModel =  GsonHolder.get().fromJson(content,JsonObject.class);
          clockResponseModel.addProperty("extra",true);
          String extra = clockResponseModel.toString();

          // An empty string falls back to the default local attribute for type 14.
          if(StringUtils2.isEmpty(extra)){
            //兜底
            extra = CommonParamsUtils.defaultLocalAttr(14,null);
          }
          String localAttr = logManager.buildLocalAttr(14, extra);
          logManager.addHeartbeatEvent(localAttr, source, 14);
        }
      }
    } catch (RuntimeException ex){
      // Only RuntimeException is caught here; the launch report below is built either way.
      KLogger.info("LogManager", "report add heart beat event exception，" + "type = "+ 14 + "  ex = " + ex.getMessage());
      LogMonitor.reportHeartbeatError(14, ex.getMessage());
    }


    ClientLog.ReportEvent reportEvent = new ClientLog.ReportEvent();
    ClientEvent.EventPackage eventPackage = new ClientEvent.EventPackage();
    eventPackage.launchEvent = launchEvent;
    reportEvent.eventPackage = eventPackage;
    reportEvent.eventId = StringUtils2.emptyIfNull(eventId);
    reportEvent.clientTimestamp = System.currentTimeMillis();



    String originPage = LogManagerImpl.sLogConfig.getPageName(reportEvent);

    // Starts from empty CommonParams, unlike FirstLaunchReportTask, which merges the caller's
    // params.
    CommonParams newCommonParams = CommonParamsUtils.merge(new CommonParams(), originPage, SystemUtil.getProcessName(logManager.context));

    CommonPackageBuilder packager = logManager.packageBuilder;
    boolean needExperiment = LogManagerImpl.sLogConfig.needExperiment(reportEvent);
    ClientCommon.CommonPackage commonPackage = packager.buildCommonPackage(needExperiment, newCommonParams, null, false);
    reportEvent.commonPackage = commonPackage;

    commonPackage.appPackage.robustInfo = StringUtils2.emptyIfNull(LogManagerImpl.sLogConfig.getRobustInfo("launchEvent"));

    // Queued as realtime, while FirstLaunchReportTask passes false.
    logManager.addReportEvent(reportEvent, true);
  }
}
