/*
 * Zero-argument Kotlin function object, kept as one shared instance, that ends the current Saber
 * trace session when invoked; timed traces schedule it with a delay.
 */
package com.kwai.performance.saber.trace.handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EndTraceAction extends Lambda implements Function0 {
  public static final EndTraceAction INSTANCE = new EndTraceAction();

  final void doInvoke() {
    SaberTraceHandler.INSTANCE.endTrace();
  }

  @Override
  public final Object invoke() {
    doInvoke();
    return Unit.INSTANCE;
  }

  EndTraceAction() {
    super(0);
  }
}
