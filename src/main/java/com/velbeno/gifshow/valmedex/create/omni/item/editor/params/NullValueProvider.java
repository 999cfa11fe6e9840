/*
 * A shared no-argument Kotlin function whose invoke returns null, for callers that need a supplier
 * yielding no value.
 */
package com.velbeno.gifshow.valmedex.create.omni.item.editor.params;

public final class NullValueProvider implements kotlin.jvm.functions.Function0 {
  public static final NullValueProvider instance = new NullValueProvider();

  @Override
  public final Object invoke() {
    return null;
  }
}
