/*
 * Sends each exception raised during a bridge request to the app's caught-exception handler and
 * returns that handler's result; the request context and code are not used.
 */
package platform.bridge;

import app.bridge.context.BridgeRequestContext;
import app.error3.ExceptionHandler2;
import com.velbeno.gifshow.log.utils.ExceptionHandler;

import org.jetbrains.annotations.NotNull;

public class CaughtExceptionHandler implements ExceptionHandler2 {
  @Override public boolean handle(@NotNull BridgeRequestContext requestContext, int code, @NotNull Exception exception) {
    return ExceptionHandler.handleCaughtException(exception);
  }
}
