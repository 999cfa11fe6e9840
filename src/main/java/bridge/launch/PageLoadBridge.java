/*
 * Declares a bridge module with one operation, getPageLoadData. It returns the LaunchTimingInfo
 * for the calling context.
 */
package bridge.launch;

import app.bridge3.BridgeMethod;

import app.krn.bridge2.BridgeContext;

import model.bridge.LaunchTimingInfo;

import app.bridge2.BridgeModule;

import org.jetbrains.annotations.NotNull;

@kotlin.Metadata
public interface PageLoadBridge extends BridgeModule {

  @BridgeMethod("getPageLoadData")
  @NotNull
  LaunchTimingInfo getPageLoadData(@NotNull BridgeContext bridgeContext);

  @Override
  @NotNull
  String getModuleName();
}
