/*
 * Declares the per-session QoS fields that PlayerLoggerWrapper and PlayerQosLogger accept.
 */
package app.player.log;

import androidx.annotation.NonNull;

public interface QosEventSetter {
  void setLastRetryPlay();

  void setDuration(long duration);

  void setSessionUuid(String sessionUuid);

  void setMediaType(int mediaType);

  void setResourceId(@NonNull String resourceUrl);
}
