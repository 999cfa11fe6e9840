package com.kwai.performance.overhead.memory.monitor

import com.velbeno.utility.KLogger
import java.util.concurrent.ConcurrentHashMap

/**
 * Memory by section: a section opens with a page or an activity (startSection) and, when it
 * closes (stopSection), the Java heap the process gained while it was open is kept as the
 * section's result and logged. A section of the same name opened again replaces the open one.
 */
object MemoryMonitor {

    private class Section(val sectionType: Int, val startBytes: Long)

    private val openSections = ConcurrentHashMap<String, Section>()

    /** The last result of each closed section: bytes gained, by section name. */
    @JvmField
    val results = ConcurrentHashMap<String, Long>()

    @JvmStatic
    @JvmOverloads
    fun startSection(name: String, sectionType: Int = 0) {
        openSections[name] = Section(sectionType, usedHeapBytes())
    }

    @JvmStatic
    fun stopSection(name: String) {
        val section = openSections.remove(name) ?: return
        val gained = usedHeapBytes() - section.startBytes
        results[name] = gained
        KLogger.i("MemoryMonitor", "section $name (type ${section.sectionType}): $gained bytes")
    }

    private fun usedHeapBytes(): Long {
        val runtime = Runtime.getRuntime()
        return runtime.totalMemory() - runtime.freeMemory()
    }
}
