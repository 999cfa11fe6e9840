/*
 * Forwards property notifications to whatever PagerState ModuleRegistry reports as current,
 * keeping no state of its own; write maps to notifyWrite and overwrite to notifyOverwrite.
 */
package reactive;

import kotlin.jvm.internal.Intrinsics;

import app.rx.KeyValueSink;

import bridge.ModuleRegistry;

public final class GlobalReactiveHook implements KeyValueSink {
  public GlobalReactiveHook() {}

  @Override
  public PagerState getSource() {
    return ModuleRegistry.INSTANCE.getCurrentState();
  }

  @Override
  public void write(String propertyOwner, String propertyName) {
    Intrinsics.checkNotNullParameter(propertyOwner, "propertyOwner");
    Intrinsics.checkNotNullParameter(propertyName, "propertyName");
    // The current state is looked up on every call rather than cached, so a change of current
    // state between calls redirects later notifications.
    ModuleRegistry.INSTANCE.getCurrentState().notifyWrite(propertyOwner, propertyName);
  }

  @Override
  public void overwrite(String propertyOwner, String propertyName) {
    Intrinsics.checkNotNullParameter(propertyOwner, "propertyOwner");
    Intrinsics.checkNotNullParameter(propertyName, "propertyName");
    ModuleRegistry.INSTANCE.getCurrentState().notifyOverwrite(propertyOwner, propertyName);
  }
}
