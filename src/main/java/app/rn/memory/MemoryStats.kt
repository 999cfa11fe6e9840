package app.rn.memory

import flags.AppFlagProvider

/**
 * When both events are active, sets each stat of this event to the value of
 * [memoryEvent] minus the value of this event, and copies the remaining state.
 */
operator fun MemoryEvent<Int>.minus(
  memoryEvent: MemoryEvent<Int>
) {
  // If either event is inactive, this event is left unchanged. Example: this.valueA 30 and
  // memoryEvent.valueA 100 give valueA 70.
  if (this.active == memoryEvent.active && this.active) {
    valueA = (memoryEvent.valueA as Int) - (this.valueA as Int)
    valueB = (memoryEvent.valueB as Int) - (this.valueB as Int)
    valueC = (memoryEvent.valueC as Int) - (this.valueC as Int)
    valueD = (memoryEvent.valueD as Int) - (this.valueD as Int)
    valueE = (memoryEvent.valueE as Int) - (this.valueE as Int)
    valueF = (memoryEvent.valueF as Int) - (this.valueF as Int)
    valueG = (memoryEvent.valueG as Int) - (this.valueG as Int)
    valueH = (memoryEvent.valueH as Int) - (this.valueH as Int)
    valueI = (memoryEvent.valueI as Int) - (this.valueI as Int)
    valueJ = (memoryEvent.valueJ as Int) - (this.valueJ as Int)
    paused = memoryEvent.paused
    ready = memoryEvent.ready
  }
}

/**
 * Returns 0 when the key is absent or not an integer. Example: "12" gives 12 and "abc" gives 0.
 * The stack trace is printed only when debugFlag is nonzero.
 */
fun MemoryStatSource.parseMemoryStat(key: String): Int {
  val memoryStat = getMemoryStat(key)
  if (memoryStat != null) {
    try {
      return memoryStat.toInt()
    } catch (e: Throwable) {
      if (AppFlagProvider.debugFlag != 0) {
        e.printStackTrace()
      }
    }
  }
  return 0
}
