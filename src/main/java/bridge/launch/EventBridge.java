/*
 * Declares the bridge module contract for JavaScript event listeners. It has three operations: add
 * a listener, remove a listener and dispatch an event. Add and remove take a JsEventRequest.
 * Dispatch takes an event type string and an optional data string.
 */
package bridge.launch;

import app.bridge3.BridgeMethod;
import app.bridge3.BridgeParam;

import app.krn.bridge2.BridgeContext;

import model.bridge.JsEventRequest;

import app.bridge2.BridgeModule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.Metadata
public interface EventBridge extends BridgeModule {
  /**
   * The value string of each BridgeMethod annotation is the name the operation is registered
   * under, separate from the Java method name.
   */
  @BridgeMethod(returnKey = "result", value = "removeEventListener")
  int removeEventListener(@NotNull BridgeContext bridgeContext, @NotNull @BridgeParam JsEventRequest jsEventRequest);

  @BridgeMethod(returnKey = "result", value = "dispatchEvent")
  int dispatchEvent(@NotNull BridgeContext bridgeContext, @NotNull @BridgeParam(value = "type") String type, @Nullable @BridgeParam(value = "data") String data);

  @BridgeMethod(returnKey = "result", value = "addEventListener")
  int addEventListener(@NotNull BridgeContext bridgeContext, @NotNull @BridgeParam JsEventRequest jsEventRequest);

  @Override
  @NotNull
  String getModuleName();
}
