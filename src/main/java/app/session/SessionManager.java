/*
 * Holds the process-wide singletons of the session code: the bounded session map, the
 * SwitchManager and the WebViewLoadLogger. The static block creates them once, on first use of the
 * class.
 */
package app.session;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class SessionManager {
  public static final SessionManager INSTANCE;

  public static final Map<String, SessionRecord> sessionMap;

  @NotNull
  public static final SwitchManager switchManager;

  @NotNull
  public static final WebViewLoadLogger loadLogger;

  public final @NotNull
  WebViewLoadLogger getLoadLogger() {
    return loadLogger;
  }

  public final @NotNull
  SwitchManager getSwitchManager() {
    return switchManager;
  }

  static {
    // SessionRecord reads the switch manager through INSTANCE, so records can only be built after
    // this block has run.
    INSTANCE = new SessionManager();
    sessionMap = new SessionMap();
    switchManager = new SwitchManager();
    loadLogger = new WebViewLoadLogger();
  }
}
