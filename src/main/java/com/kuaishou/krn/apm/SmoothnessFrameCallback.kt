/*
 * Measures the time between successive Choreographer frame callbacks, sorts long gaps into jank
 * levels and reports each gap to a weakly held FrameMonitor. resume() starts the loop: it clears
 * the baseline and posts the callback. doFrame then reposts itself every frame. pause() stops both
 * reporting and reposting. The first frame after resume only records a baseline.
 */
package com.kuaishou.krn.apm

import com.facebook.react.modules.core.ChoreographerCompat
import monitor.FrameMonitor
import java.lang.ref.WeakReference

class SmoothnessFrameCallback(private val monitor: WeakReference<FrameMonitor>) :
    ChoreographerCompat.FrameCallback() {

  private var lastFrameNanos: Long = -1
  private var choreographer: ChoreographerCompat? = null
  private var paused = false

  enum class JankType {
    NONE, SHORT_JANK, MEDIUM_JANK, LONG_JANK
  }

  override fun doFrame(frameTimeNanos: Long) {
    if (paused) {
      return
    }
    val currentNanos = System.nanoTime()
    if (lastFrameNanos < 0) {
      lastFrameNanos = currentNanos
    } else {
      val last = lastFrameNanos
      lastFrameNanos = currentNanos
      // try to find jank points
      var jankType = JankType.NONE
      // Integer division truncates to whole milliseconds. A gap of 100,500,000 ns becomes 100 ms,
      // which lies between 84 and 232 and so counts as SHORT_JANK.
      val durationMillis = (currentNanos - last) / 1000000
      val durationMillisDouble = durationMillis.toDouble()
      // The comparisons are strict, so gaps of exactly 84, 232 or 5000 ms stay NONE.
      if (durationMillisDouble > SHORT_JANK_MS && durationMillisDouble < MEDIUM_JANK_MS) {
        jankType = JankType.SHORT_JANK
      } else if (durationMillisDouble > MEDIUM_JANK_MS && durationMillisDouble < LONG_JANK_MS) {
        jankType = JankType.MEDIUM_JANK
      } else if (durationMillisDouble > LONG_JANK_MS && durationMillis < Int.MAX_VALUE) {
        jankType = JankType.LONG_JANK
      }
      monitor.get()?.onFrame(
          currentNanos,
          last,
          jankType
      )
    }
    // Reposting here keeps the loop going. The paused early return skips this line, which is what
    // stops the loop until resume.
    choreographer?.postFrameCallback(this)
  }

  fun pause() {
    paused = true
  }

  fun resume() {
    paused = false
    lastFrameNanos = -1
    choreographer = ChoreographerCompat.getInstance()
    // Removing the callback first keeps a single pending registration if resume is called while a
    // callback is already posted.
    choreographer?.removeFrameCallback(this)
    choreographer?.postFrameCallback(this)
  }

  private companion object {

    // 84ms , 5 frames lag @60Hz
    const val SHORT_JANK_MS = 84.0

    // 232ms
    const val MEDIUM_JANK_MS = 232.0

    // 5000ms
    const val LONG_JANK_MS = 5000.0
  }
}
