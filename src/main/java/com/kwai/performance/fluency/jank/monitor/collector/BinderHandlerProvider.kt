/*
 * Acts as a () -> Handler factory, returning the Handler that HandlerCreator builds from
 * BinderCollector on each invocation.
 */
package com.kwai.performance.fluency.jank.monitor.collector

import android.os.Handler
import handler.HandlerCreator

object BinderHandlerProvider : () -> Handler {
  override fun invoke(): Handler {
    return HandlerCreator.create(BinderCollector)
  }
}
