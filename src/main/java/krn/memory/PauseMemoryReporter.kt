/*
 * Takes a pause-time memory event whose stats are sample accumulators and merges it with the
 * memory snapshot taken when content appeared. It stores the event, adds each appeared value as a
 * sample, combines the flags and finally passes the listener to z(). As a function type, it can be
 * given directly wherever a memory-event callback is expected.
 */
package krn.memory

import app.rn.memory.MemoryEvent
import app.rn.memory.SampleStats
import app.rn.memory.addSample
import com.kuaishou.krn.model.KrnBundleLoadInfo
import app.react.perf.LoadCallback

class PauseMemoryReporter constructor(
  val bundleLoadInfo: KrnBundleLoadInfo,
  val listener: LoadCallback
) : (MemoryEvent<SampleStats>) -> Unit {

  override fun invoke(item: MemoryEvent<SampleStats>) {
    with(bundleLoadInfo.f0) {
      // Returns early, leaving onPauseMemory unset, when no appeared snapshot exists or J()
      // returns false.
      if (contentAppearedMemory == null || !bundleLoadInfo.J()) {
        return
      }
      // The stored reference is the same object that the samples are added to below.
      onPauseMemory = item
      val appearedMemory = contentAppearedMemory!!
      // Feed the values recorded when the content appeared into each stat of the pause event
      (item.valueA as SampleStats).addSample(appearedMemory.valueA as Int)
      (item.valueB as SampleStats).addSample(appearedMemory.valueB as Int)
      (item.valueC as SampleStats).addSample(appearedMemory.valueC as Int)
      (item.valueD as SampleStats).addSample(appearedMemory.valueD as Int)
      (item.valueE as SampleStats).addSample(appearedMemory.valueE as Int)
      (item.valueF as SampleStats).addSample(appearedMemory.valueF as Int)
      (item.valueG as SampleStats).addSample(appearedMemory.valueG as Int)
      (item.valueH as SampleStats).addSample(appearedMemory.valueH as Int)
      (item.valueI as SampleStats).addSample(appearedMemory.valueI as Int)
      (item.valueJ as SampleStats).addSample(appearedMemory.valueJ as Int)
      item.paused = appearedMemory.paused
      // Ready stays true only if both are ready, so true && false gives false; paused takes the
      // appeared value outright.
      item.ready = item.ready && appearedMemory.ready
      // Runs only after every stat and flag has been merged.
      bundleLoadInfo.z(listener)
    }
  }
}
