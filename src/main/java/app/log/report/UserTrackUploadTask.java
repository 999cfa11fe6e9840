/*
 * Tries to upload a user track entry at once and, when that fails, passes it to the manager's
 * sendEvent on the USER_TRACK channel with the sequence id wrapper given at construction.
 */
package app.log.report;

import com.kuaishou.android.vader.Channel;
import com.velbeno.gifshow.log.LogManager;
import com.velbeno.utility.KLogger;
import seqid.SeqIdWrapper;
import usertrack.UserTrackLog;

import java.util.Objects;

public final class UserTrackUploadTask implements Runnable {

  public final LogManager logManager;
  public final UserTrackLog.Entry userTrackEvent;
  public final SeqIdWrapper idWrapper;

  public UserTrackUploadTask(LogManager manager, UserTrackLog.Entry entry, SeqIdWrapper idWrapper) {
    this.logManager = manager;
    this.userTrackEvent = entry;
    this.idWrapper = idWrapper;
  }

  @Override
  public final void run() {
    LogManager manager = logManager;
    UserTrackLog.Entry entry = userTrackEvent;
    SeqIdWrapper seqIdWrapper = idWrapper;
    Objects.requireNonNull(manager);
    try {
      // A null response and any thrown exception both fall back to sendEvent, and a non-null
      // response ends the task with nothing more done. If getUploader() returns null, the
      // resulting NullPointerException is caught here as well.
      if (LogManager.helper.getUploader().uploadUserTrackLog(entry) == null) {
        KLogger.f("LogManager", "immediatelyUploaderUserTrackLog ImmediatelyUploader uploadUserTrackLog response is null");
        manager.sendEvent(entry, Channel.USER_TRACK, seqIdWrapper);
      }
    } catch (Exception e) {
      KLogger.f("LogManager", "immediatelyUploaderUserTrackLog ImmediatelyUploader uploadUserTrackLog response is exception");
      manager.sendEvent(entry, Channel.USER_TRACK, seqIdWrapper);
    }
  }
}
