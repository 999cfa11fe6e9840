/*
 * Lifecycle callback that adds one factory method, create(type, name), returning a
 * BridgeMethodInvoker.
 */
package app.service.api;

import app.bridge2.BridgeMethodInvoker;
import app.lifecycle.BaseLifecycleCallback;

public interface ProviderFactory extends BaseLifecycleCallback {
  BridgeMethodInvoker create(String type, String name);
}
