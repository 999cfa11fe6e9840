/*
 * Each setter writes its field first and then forwards only to the delegate set at call time. A
 * delegate assigned afterwards gets nothing from earlier calls, so the public fields are the only
 * record of them.
 */
package app.player.log;

import app.player2.PlayerLogger;

import org.jetbrains.annotations.NotNull;

/**
 * Keeps the QoS values and forwards them to the delegate when one is set.
 */
public class PlayerLoggerWrapper implements QosEventSetter {
  public QosEventSetter delegate;
  public String sessionUuid;
  public String resourceId;
  public int mediaType;
  public long duration;

  @Override
  public void setLastRetryPlay() {
    // The retry flag has no field here, so with no delegate the call only logs a warning and the
    // flag is lost.
    if (delegate != null) {
      delegate.setLastRetryPlay();
    } else {
      PlayerLogger.getInstance().warn("PlayerLoggerWrapper","setLastRetryPlay when no inner player is not recommend");
    }
  }

  @Override
  public void setDuration(long duration) {
    this.duration = duration;
    if (delegate != null) {
      delegate.setDuration(duration);
    }
  }

  @Override
  public void setSessionUuid(String sessionUuid) {
    this.sessionUuid = sessionUuid;
    if (delegate != null) {
      delegate.setSessionUuid(sessionUuid);
    }
  }

  @Override
  public void setMediaType(int mediaType) {
    this.mediaType = mediaType;
    if (delegate != null) {
      delegate.setMediaType(mediaType);
    }
  }

  @Override
  public void setResourceId(@NotNull String resourceId) {
    this.resourceId = resourceId;
    if (delegate != null) {
      delegate.setResourceId(resourceId);
    }
  }
}
