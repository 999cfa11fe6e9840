/*
 * Runnable that builds and queues a first-launch report event. It first removes the stored local
 * events of type 14, then wraps the event in a new ReportEvent with its id and the current time.
 * The caller's common params are merged with the page name and process name, the common package is
 * built in a single call, and the event is queued as non-realtime.
 */
package app.log.report;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.packages.nano.ClientCommon;
import com.kuaishou.client.log.packages.nano.ClientLog;
import com.velbeno.gifshow.log.LogManagerImpl;
import com.velbeno.gifshow.log.model.CommonParams;
import com.velbeno.utility.SystemUtil;

import logutil.CommonParamsUtils;
import util.StringUtils2;

public final class FirstLaunchReportTask implements Runnable {
  public final LogManagerImpl logManager;
  public final ClientEvent.FirstLaunchEvent firstLaunchEvent;


  public final String eventId;

  public final CommonParams commonParams;

public FirstLaunchReportTask(LogManagerImpl logManager,  ClientEvent.FirstLaunchEvent firstLaunchEvent,  String eventId,  CommonParams commonParams) {
    this.logManager = logManager;
    this.firstLaunchEvent = firstLaunchEvent;
    this.eventId = eventId;
    this.commonParams = commonParams;
  }

  @Override
  public final void run() {
    LogManagerImpl logManager = this.logManager;
    ClientEvent.FirstLaunchEvent firstLaunchEvent = this.firstLaunchEvent;
    String eventId = this.eventId;
    CommonParams commonParams = this.commonParams;
    // Type 14 is the local event type that LaunchReportTask stores with addLocalEvent.
    logManager.removeLocalEvents(14);

    ClientLog.ReportEvent reportEvent = new ClientLog.ReportEvent();
    ClientEvent.EventPackage eventPackage = new ClientEvent.EventPackage();
    eventPackage.firstLaunchEvent = firstLaunchEvent;
    reportEvent.eventPackage = eventPackage;
    // A null id becomes an empty string.
    reportEvent.eventId = StringUtils2.emptyIfNull(eventId);
    reportEvent.clientTimestamp = System.currentTimeMillis();

    String originPage = LogManagerImpl.sLogConfig.getPageName(reportEvent);

    CommonParams newCommonParams = CommonParamsUtils.merge(commonParams, originPage, SystemUtil.getProcessName(logManager.context));

    CommonPackageBuilder packager = logManager.packageBuilder;
    boolean needExperiment = LogManagerImpl.sLogConfig.needExperiment(reportEvent);
    // Unlike EventReportTask, which sets each sub-package itself, this builds the whole package in
    // one call.
    ClientCommon.CommonPackage commonPackage = packager.buildCommonPackage(needExperiment, newCommonParams, null, false);
    reportEvent.commonPackage = commonPackage;

    // robustInfo is looked up under the fixed name firstLaunchEvent rather than a name read from
    // the event.
    commonPackage.appPackage.robustInfo = StringUtils2.emptyIfNull(LogManagerImpl.sLogConfig.getRobustInfo("firstLaunchEvent"));

    // Queued with realtime set to false.
    logManager.addReportEvent(reportEvent, false);
  }
}
