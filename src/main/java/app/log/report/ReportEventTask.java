/*
 * Adds a report event to the log manager on a given channel, first overwriting the event's device
 * id and cloud device tag from LogIdentity.
 */
package app.log.report;

import com.kuaishou.android.vader.Channel;
import com.kuaishou.client.log.packages.nano.ClientLog;
import com.velbeno.gifshow.log.LogManager;

import java.util.Objects;

public final class ReportEventTask implements Runnable {

  public final LogManager logManager;
  public final ClientLog.ReportEvent event;
  public final Channel channel;

  public ReportEventTask(LogManager manager, ClientLog.ReportEvent event, Channel channel) {
    this.logManager = manager;
    this.event = event;
    this.channel = channel;
  }

  @Override
  public final void run() {
    LogManager manager = logManager;
    ClientLog.ReportEvent event = this.event;
    Channel channel = this.channel;
    Objects.requireNonNull(manager);
    // The identity is overwritten only after setPlatform has replaced the default ANDROID_UNKNOWN
    // name; before that, the event keeps the identity it was built with.
    if (!"ANDROID_UNKNOWN".equals(LogIdentity.getPlatformName())) {
      LogIdentity.fillIdentityPackage(event.commonPackage.identityPackage);
    }
    manager.addLog(event, channel);
  }
}
