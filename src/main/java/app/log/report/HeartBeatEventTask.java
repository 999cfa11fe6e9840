/*
 * Delivers a heartbeat report event, uploading it at once when possible and otherwise handing it
 * to the manager's saveEvent. When an uploader exists and Inviter reports availability, run()
 * serializes the event and allocates sequence ids for the HIGH_FREQ channel. It stamps those ids,
 * the session id and, outside the main process, the process name onto the event, then calls
 * uploadEvent. A successful upload is recorded with Inviter under the category and event id; a
 * null result or any exception falls back to saveEvent(event, true).
 */
package app.log.report;

import com.kuaishou.android.vader.Channel;
import com.kuaishou.client.log.packages.nano.ClientCommon;
import com.kuaishou.client.log.packages.nano.ClientLog;
import com.velbeno.gifshow.log.LogErrorReporter;
import com.velbeno.gifshow.log.LogManager;
import com.velbeno.utility.KLogger;
import com.velbeno.utility.SystemUtil;
import util.StringUtils2;
import seqid.SeqIdWrapper;
import seqidconfig.SeqIdConfig;

import java.util.Objects;

public final class HeartBeatEventTask implements Runnable {

  public final LogManager logManager;
  public final ClientLog.ReportEvent event;
  public final String category;
  public final int eventId;

  public HeartBeatEventTask(LogManager manager, ClientLog.ReportEvent event, String category, int eventId) {
    this.logManager = manager;
    this.event = event;
    this.category = category;
    this.eventId = eventId;
  }

  @Override
  public final void run() {
    LogManager manager = logManager;
    ClientLog.ReportEvent event = this.event;
    String category = this.category;
    int eventId = this.eventId;
    Objects.requireNonNull(manager);
    // If there is no uploader or Inviter is unavailable, the event is saved as given, without
    // sequence ids.
    if (LogManager.helper.getUploader() == null || !Inviter.isAvailable()) {
      KLogger.f("LogManager", "report add heart beat event，execute addLog");
      manager.saveEvent(event, true);
    } else {
      try {
        // The serialized form is passed to the allocator and is also stored as customType beside
        // the custom sequence id.
        String serialize = ReportEvents.serialize(event);
        SeqIdWrapper allocate = SequenceIdAllocator.allocate(manager.context, manager.sessionKey, SeqIdConfig.DEFAULT, serialize, Channel.HIGH_FREQ);
        // The event is stamped before the upload, so when the upload returns null the saved event
        // already carries these ids.
        event.clientTimestamp = allocate.getClientTimestamp();
        event.clientIncrementId = allocate.getClientIncrementId();
        ClientCommon.AdditionalSeqIdPackage additionalSeqIdPackage = new ClientCommon.AdditionalSeqIdPackage();
        additionalSeqIdPackage.channel = 2;
        additionalSeqIdPackage.channelSeqId = allocate.getChannelSeqId();
        additionalSeqIdPackage.customType = serialize;
        additionalSeqIdPackage.customSeqId = allocate.getCustomSeqId();
        KLogger.f("LogManager", "report add heart beat event，idWrapper = " + allocate.toString());
        event.commonPackage.additionalSeqIdPackage = additionalSeqIdPackage;
        event.sessionId = StringUtils2.safeString(manager.getSessionId());
        if (!SystemUtil.isInMainProcess(manager.context)) {
          event.processName = StringUtils2.safeString(SystemUtil.getProcessName(manager.context));
        }
        // A null response counts as a failed upload.
        if (LogManager.helper.getUploader().uploadEvent(event) == null) {
          KLogger.f("LogManager", "report add heart beat event，immediately uploader failure");
          manager.saveEvent(event, true);
        } else {
          KLogger.f("LogManager", "report add heart beat event，immediately uploader success");
          // The recorded time is the allocated client timestamp, not the current time. Event id 14
          // is recorded a second time through recordSpecialHeartBeat.
          Inviter.recordHeartBeat(category, eventId, allocate.getClientTimestamp());
          if (eventId == 14) {
            Inviter.recordSpecialHeartBeat(eventId, allocate.getClientTimestamp());
          }
        }
      } catch (Exception e) {
        // Any exception, including one from serialization or allocation, saves the event and also
        // reports the event id and message through LogErrorReporter.
        KLogger.f("LogManager", "report add heart beat event，immediately uploader exception：" + e.toString());
        manager.saveEvent(event, true);
        LogErrorReporter.reportError(eventId, e.getMessage());
      }
    }
  }
}
