/*
 * Supplies, as a () -> Handler factory, the Handler HandlerCreator builds from BlockCollector.
 */
package com.kwai.performance.fluency.jank.monitor.collector

import android.os.Handler
import handler.HandlerCreator

object BlockHandlerProvider : () -> Handler {
  override fun invoke(): Handler {
    return HandlerCreator.create(BlockCollector)
  }
}
