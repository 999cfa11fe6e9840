/*
 * Represents one container session. A new record gets a random UUID as its id and copies the
 * cookie-report flag from the shared SwitchManager. It then creates a SessionLogger for that id
 * and flag and registers itself in the bounded session map. endSession marks the session ended and
 * stops its logger's batch timer.
 */
package app.session;

import java.util.Objects;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.xcache.CacheConfigHolder;
import app.sessionlog.SessionLogger;
import app.utils.LogUtil2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SessionRecord {
  public static final Companion Companion = new Companion(null);
  /**
   * A snapshot taken at construction; later changes to the switch do not update an existing
   * record.
   */
  public boolean cookieReportEnabled;

  @Nullable
  public CacheConfigHolder.Listener listener;
  /**
   * Set by endSession and not cleared again in this class.
   */
  public boolean ended;

  @NotNull
  public String sessionId;

  @NotNull
  public SessionLogger sessionLogger;

  public final @NotNull
  String getSessionId() {
    return this.sessionId;
  }

  public final @NotNull
  SessionLogger getSessionLogger() {
    return this.sessionLogger;
  }

  public SessionRecord() {
    this.cookieReportEnabled = true;
    String uuid = UUID.randomUUID().toString();
    Intrinsics.checkExpressionValueIsNotNull(uuid, "UUID.randomUUID().toString()");
    this.sessionId = uuid;
    SessionManager manager = SessionManager.INSTANCE;
    SwitchManager switchManager = manager.getSwitchManager();
    // This overwrites the initial true with the current switch value, so the logger below is built
    // with the configured flag.
    this.cookieReportEnabled = switchManager.cookieReportEnabled;
    this.sessionLogger = new SessionLogger(this.sessionId, this.cookieReportEnabled);
    Objects.requireNonNull(manager);
    // UUID.toString always gives a 36-character string, so this check passes and every record is
    // registered.
    if (getSessionId().length() != 0) {
      // Putting an 11th session into the map evicts the oldest registered record.
      SessionManager.sessionMap.put(getSessionId(), this);
    }

    LogUtil2.logWarningTagged("ContainerSession", "-- init, " + this.sessionId + ", switchWebViewCookieReport:" + this.cookieReportEnabled);
  }

  /**
   * Records the end source on the logger's page info and cancels its batch timer. It also sets
   * batchTimerActive, and notifyAllMatchSessions skips any session with that flag set, so an ended
   * session no longer gets sample-rate updates.
   */
  public final void endSession(@Nullable String endActionSource) {
    this.ended = true;
    SessionLogger logger = this.sessionLogger;
    Objects.requireNonNull(logger);
    LogUtil2.logWarningTagged("SessionLogger", "endSession, sessionId:" + logger.sessionId + "， endActionSource：" + endActionSource);
    logger.batchTimerActive = true;
    logger.sessionPageInfo.endAction = endActionSource;
    logger.cancelBatchTimer();
  }

  public static final class Companion {

    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
    }
  }
}
