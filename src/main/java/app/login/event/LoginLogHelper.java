/*
 * Sends login log lines to LogDispatcher using one shared KsLogConfig. That config is built lazily
 * on first use and then reused by logInfo and logWithParams. Both logging methods fetch it through
 * getLogConfig, so the first log call on any thread triggers the build.
 */
package app.login.event;

import com.kwai.component.logging.controller.KsLogConfig;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import com.kwai.component.logging.controller.LogDispatcher;

import java.util.HashMap;

public class LoginLogHelper {
  /**
   * volatile is required for the double-checked locking in getLogConfig. It ensures other threads
   * see a fully built config once the field is non-null.
   */
  public static volatile KsLogConfig logConfig;

  public static KsLogConfig getLogConfig() {
    Object result = PatchProxy.apply(null, LoginLogHelper.class, "1");
    if (result != PatchProxyResult.class) {
      return (KsLogConfig) result;
    }

    // Null is checked again inside the lock, so two threads racing on first use build the config
    // only once.
    if (logConfig == null) {
      synchronized (LoginLogHelper.class) {
        if (logConfig == null) {
          KsLogConfig.Builder builder = new KsLogConfig.Builder();
          // The config is built with the flag off and with one inserter registered at the HEAD
          // position.
          builder.setFlag(false);
          builder.addInserter(
              KsLogConfig.InsertEvent.HEAD, com.velbeno.login.logger.HeadEventInserter.INSTANCE);
          logConfig = builder.build();
        }
      }
    }
    return logConfig;
  }

  public static void logInfo(String msg, String... tag) {
    if (PatchProxy.applyVoidTwoRefs(msg, tag, null, LoginLogHelper.class, "6")) {
      return;
    }
    LogDispatcher.log(getLogConfig(), tag, msg, null, null, null);
  }

  public static void logWithParams(String msg, HashMap<String, String> params,
                                   String... tag) {
    if (PatchProxy.applyVoidThreeRefs(msg, params, tag, null, LoginLogHelper.class, "7")) {
      return;
    }
    LogDispatcher.log(getLogConfig(), tag, msg, null, params, null);
  }
}
