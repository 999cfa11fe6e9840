/*
 * Runnable that finishes a report event and queues it on LogManagerImpl. For a sampled share of
 * runs it first sums page depth from the page recorder and logs a custom event when the sum is a
 * non-zero multiple of 50. It then calls onShowEnd when the show action is 2, fills content,
 * merges the common params with the page name and process name, and assembles the CommonPackage
 * field by field from the shared packageBuilder. Last, it sets robustInfo and hands the event to
 * addReportEvent with the realtime flag.
 */
package app.log.report;

import com.kuaishou.client.log.content.packages.nano.ClientContentWrapper;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.packages.nano.ClientCommon;
import com.kuaishou.client.log.packages.nano.ClientLog;
import com.velbeno.gifshow.log.LogManager;
import com.velbeno.gifshow.log.LogManagerImpl;
import com.velbeno.gifshow.log.LogMonitor;
import com.velbeno.gifshow.log.PageNode;
import com.velbeno.gifshow.log.model.CommonParams;
import com.velbeno.utility.SystemUtil;

import org.json.JSONException;
import org.json.JSONObject;
import com.google.common.base.Optional;
import com.google.gson.JsonElement;
import service.ServiceLocator;
import logutil.CommonParamsUtils;
import logutil.SampleUtils;
import stid.StidProvider;
import util.StringUtils2;

public final class EventReportTask implements Runnable {
  public final LogManagerImpl logManager;

  public final ClientEvent.EventPackage eventPackage;

  public final ClientLog.ReportEvent reportEvent;
  public final LogSession session;
  public final ClientContentWrapper.ContentWrapper contentWrapper;
  public final CommonParams commonParams;
  public final ReportContext context;
  /**
   * May be null, in which case no common stid is set.
   */
  public final StidProvider stidProvider;
  /**
   * Passed unchanged to addReportEvent.
   */
  public final boolean realtime;

  public EventReportTask(LogManagerImpl logManager,
      ClientEvent.EventPackage eventPackage,
      ClientLog.ReportEvent reportEvent,
      LogSession session,
      ClientContentWrapper.ContentWrapper contentWrapper,
      CommonParams commonParams,
      ReportContext context,
      StidProvider stidProvider,
      boolean realtime) {
    this.logManager = logManager;
    this.eventPackage = eventPackage;
    this.reportEvent = reportEvent;
    this.session = session;
    this.contentWrapper = contentWrapper;
    this.commonParams = commonParams;
    this.context = context;
    this.stidProvider = stidProvider;
    this.realtime = realtime;
  }

  @Override
  public final void run() {
    LogManagerImpl logManager = this.logManager;
    ClientEvent.EventPackage eventPackage = this.eventPackage;
    ClientLog.ReportEvent reportEvent = this.reportEvent;
    LogSession session = this.session;
    ClientContentWrapper.ContentWrapper contentWrapper = this.contentWrapper;
    CommonParams commonParams = this.commonParams;
    ReportContext context = this.context;
    StidProvider stidProvider = this.stidProvider;
    boolean realtime = this.realtime;
    CommonPackageBuilder packager = logManager.packageBuilder;
    // The depth check runs only for the share of runs picked at the rate LogMonitor supplies.
    if (SampleUtils.isInSample(LogMonitor.getPageDepthSampleRate())) {
      int pageDepth = 0;
      // A null page stack counts as depth 0, which never triggers the report.
      if (packager.pageRecorder.getPageStack() == null) {
        pageDepth += 0;
      } else {
        // Depth is the sum of child page counts over all nodes, e.g. nodes with 20 and 30 children
        // give 50, which is reported; totals of 49 or 51 are not.
        for (PageNode node : packager.pageRecorder.getPageStack().getNodes()) {
          pageDepth += node.getChildPages().size();
        }
      }
      // report the page depth every 50 levels
      if (pageDepth != 0 && pageDepth % 50 == 0) {
        try {
          JSONObject content_pack = new JSONObject();
          content_pack.put("type", "Exception");
          content_pack.put("content_type", "urt");
          content_pack.put("depth", pageDepth);
          ((LogManager) ServiceLocator.get(1261527171)).logCustomEvent("v2_page_depth_e", content_pack.toString());
        } catch (JSONException exception) {
          // A JSON failure only prints the stack trace; the event is still built and queued.
          exception.printStackTrace();
        }
      }
    }
    // Requires eventPackage.showEvent to be set; when the action is 2, session must also be
    // non-null for its pageName.
    if (eventPackage.showEvent.action == 2) {
      logManager.onShowEnd(reportEvent.eventPackage, session.pageName, false);
    }

    // Content is filled into reportEvent before its page name and common package are derived from
    // it.
    CommonParamsUtils.fillContent(reportEvent, contentWrapper);

    String url = LogManagerImpl.sLogConfig.getPageName(reportEvent);
    String originalPage2 = SystemUtil.getProcessName(logManager.context);

    // The merged params feed the app package, service name, sub-biz, encryption flag, activity
    // tag, H5 extra attribute, KDS package and global attributes below.
    CommonParams newCommonParams = CommonParamsUtils.merge(commonParams, url, originalPage2);

    CommonPackageBuilder manager = logManager.packageBuilder;
    // Experiment info is fetched from the builder's config only when the log config asks for it
    // for this event; otherwise buildExperiment gets null.
    boolean needExperiment = LogManagerImpl.sLogConfig.needExperiment(reportEvent);
    com.google.common.collect.ImmutableList<com.google.common.collect.ImmutableMap<String, JsonElement>> attributes = context.globalAttributes;
    ClientCommon.CommonPackage commonPackage = new ClientCommon.CommonPackage();
    commonPackage.identityPackage = manager.buildIdentityPackage();
    commonPackage.appPackage = manager.buildAppPackage(newCommonParams);
    commonPackage.devicePackage = manager.buildDevicePackage();
    commonPackage.networkPackage = manager.buildNetworkPackage();
    commonPackage.locationPackage = manager.buildLocationPackage();
    commonPackage.experiment = manager.buildExperiment(needExperiment ? manager.config.getExperimentInfo() : null);
    commonPackage.timePackage = manager.buildTimePackage();
    // A null style type becomes an empty string.
    commonPackage.styleType = (String) Optional.fromNullable(manager.config.getStyleType()).or("");

    String originalPage = null;
    // The process name reaches buildGlobalAttr only when the config enables it; otherwise null is
    // passed.
    if (manager.config.isProcessNameEnabled()) {
      originalPage = SystemUtil.getProcessName(manager.context);
    }

    commonPackage.serviceName = StringUtils2.emptyIfNull(newCommonParams.mServiceName);
    commonPackage.subBiz = StringUtils2.emptyIfNull(newCommonParams.mSubBiz);
    commonPackage.needEncrypt = newCommonParams.mNeedEncrypt;
    String activityTag = StringUtils2.emptyIfNull(newCommonParams.mActivityTag);
    commonPackage.h5ExtraAttr = StringUtils2.emptyIfNull(newCommonParams.mH5ExtraAttr);
    commonPackage.kdsPackage = newCommonParams.mKDSPackage;

    commonPackage.globalAttr = manager.buildGlobalAttr(activityTag, attributes, originalPage, newCommonParams.mCsLogCorrelateInfo);

    StidProvider stidCombo = stidProvider;
    // Any exception from getCommonStid is dropped, leaving commonStid at its default.
    if (stidCombo != null) {
      try {
        commonPackage.commonStid = stidCombo.getCommonStid();
      } catch (Exception exception) {
      }
    }
    // The package must be attached before the robustInfo write, which goes through
    // reportEvent.commonPackage.
    reportEvent.commonPackage = commonPackage;

    String pageUrl = CommonPackageBuilder.getEventName(reportEvent);
    reportEvent.commonPackage.appPackage.robustInfo = StringUtils2.emptyIfNull(LogManagerImpl.sLogConfig.getRobustInfo(pageUrl));
    // Queues the finished event; realtime comes straight from the creator of the task.
    logManager.addReportEvent(reportEvent, realtime);
  }
}
