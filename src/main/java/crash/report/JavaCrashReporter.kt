/*
 * Turns Java crash dump folders into CrashInfo reports. The detail file is read as text and parsed
 * as CrashInfo JSON, and the raw text becomes the crash detail if parsing yields nothing. A
 * missing UUID is then taken from the dump folder name. The '#'-encoded detail is expanded into
 * lines and fed to parseBacktraceLine, and the result is serialized into mJavaBacktrace. The
 * memory variant also writes an all_java_backtrace file and the report file, and loads meminfo.
 * Each caught failure is appended to the inherited errorLog, which ends up in mErrorMessage, so
 * callers still receive a report.
 */
package crash.report

import app.log.MonitorLog
import app.monitor2.GSON
import app.monitor2.ensureDir
import com.google.gson.JsonSyntaxException
import com.kwai.performance.stability.crash.monitor.CrashMonitor
import com.kwai.performance.stability.crash.monitor.internal.CrashReporter
import com.kwai.performance.stability.crash.monitor.util.CrashUtils
import crash.model.CrashInfo
import crash.model.CrashReport
import crash.model.JavaBacktrace
import crash.model.MemoryInfo
import java.io.File
import java.io.IOException

class JavaCrashReporter : CrashReporter() {

  override fun getCrashLogDir(): File? {
    // ensureDir runs before returning, so callers receive the java_crash_log/upload folder under
    // CrashMonitor's log directory.
    val dir = File(CrashMonitor.getLogDir(), "java_crash_log/upload")
    ensureDir(dir)
    return dir
  }

  override fun processDumpDirs(dumpDirs: Array<File?>, callback: Function0<Unit>?) {
    // Null entries are skipped, and each remaining folder is processed with the same callback.
    for (dir in dumpDirs) {
      dir?.let {
        processDumpDir(it, callback, null)
      }
    }
  }

  override fun parseDumpFile(dumpFile: File, detailFile: File?, dumpDir: File?): CrashReport {
    var detailContent: String? = null
    var crashReport: CrashInfo? = null
    try {
      detailContent = detailFile?.let { it.readText() }
    } catch (e: IOException) {
      e.printStackTrace()
      errorLog += "${e}\n"
    }
    detailContent?.let {
      try {
        crashReport = GSON.fromJson(it, CrashInfo::class.java)
      } catch (e: JsonSyntaxException) {
        e.printStackTrace()
        errorLog += "${e}\n"
      }
    }
    // Covers a missing detail file, a read failure, a JSON syntax error or a null parse. Any
    // non-empty raw text is still kept as the detail.
    if (crashReport == null) {
      crashReport = CrashInfo()
      if (detailContent != null && detailContent.isNotEmpty()) {
        // 不论是什么样的内容，都直接作为Detail内容
        crashReport.mCrashDetail = detailContent
      }
    }
    try {
      crashReport.apply {
        // UUID
        if ("Unknown" == mLogUUID && dumpDir != null) {
          mLogUUID = CrashUtils.parseUuid(dumpDir.name)
        }
        // backtrace
        var stacktrace = mCrashDetail
        // "##" must be replaced before "#". Thus "A##B#C" becomes "A\n\tB\nC" and splits into "A",
        // "\tB" and "C", keeping indented frames rather than producing empty lines.
        stacktrace = stacktrace.replace("##", "\n\t").replace("#", "\n")
        val lines = stacktrace.split("\n".toRegex()).toTypedArray()
        val backtraceList = JavaBacktrace()
        for (line in lines) {
          // Each line goes to the inherited parser with true, and the frames accumulate in
          // backtraceList.
          parseBacktraceLine(line, backtraceList, true)
        }
        mJavaBacktrace = GSON.toJson(backtraceList)
      }
    } catch (e: Exception) {
      e.printStackTrace()
      errorLog += "${e}\n"
    }
    // Errors from the read, parse and backtrace steps are appended after any message the report
    // already carries.
    if (errorLog.isNotEmpty()) {
      crashReport.mErrorMessage += errorLog
    }
    return crashReport
  }

  /**
   * Follows parseDumpFile step for step, then writes files and loads meminfo inside the same
   * catch.
   */
  override fun parseDumpFileWithMemory(
      dumpFile: File,
      detailFile: File?,
      extraFile: File?,
      outFile: File?,
      dumpDir: File?
  ): CrashReport {
    var detailContent: String? = null
    var crashReport: CrashInfo? = null
    try {
      detailContent = detailFile?.let { it.readText() }
    } catch (e: IOException) {
      e.printStackTrace()
      errorLog += "${e}\n"
    }
    detailContent?.let {
      try {
        crashReport = GSON.fromJson(it, CrashInfo::class.java)
      } catch (e: JsonSyntaxException) {
        e.printStackTrace()
        errorLog += "${e}\n"
      }
    }
    if (crashReport == null) {
      crashReport = CrashInfo()
      if (detailContent != null && detailContent.isNotEmpty()) {
        // 不论是什么样的内容，都直接作为Detail内容
        crashReport.mCrashDetail = detailContent
      }
    }
    try {
      crashReport.apply {
        // UUID
        if ("Unknown" == mLogUUID && dumpDir != null) {
          mLogUUID = CrashUtils.parseUuid(dumpDir.name)
        }
        // backtrace
        var stacktrace = mCrashDetail
        stacktrace = stacktrace.replace("##", "\n\t").replace("#", "\n")
        val lines = stacktrace.split("\n".toRegex()).toTypedArray()
        val backtraceList = JavaBacktrace()
        for (line in lines) {
          parseBacktraceLine(line, backtraceList, true)
        }
        mJavaBacktrace = GSON.toJson(backtraceList)
        val allBacktraceFile = File(dumpDir, "all_java_backtrace")
        // The memory info is the report's own mMemoryInfo JSON string, parsed so it can be written
        // next to the backtraces.
        val memoryInfo = GSON.fromJson(mMemoryInfo, MemoryInfo::class.java)
        writeAllJavaBacktrace(allBacktraceFile, this, memoryInfo)
        // A null outFile throws here, and the catch records it, so meminfo is then not read.
        // mDumpsys is assigned only after this write.
        writeReport(outFile!!, this)
        MonitorLog.d("JavaCrashReporter", "------ Java Crash Report Begin ------\n${this.mCrashDetail}")
        val memInfoFile = File(dumpDir, "meminfo")
        // meminfo is optional; without it mDumpsys keeps whatever the parsed report held.
        if (memInfoFile.exists()) {
          mDumpsys = memInfoFile.readText()
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
      errorLog += "${e}\n"
    }
    if (errorLog.isNotEmpty()) {
      crashReport.mErrorMessage += errorLog
    }
    return crashReport
  }

  override fun getReportType(): Int {
    // Identifies these reports as Java crash reports (type 1) to the base CrashReporter.
    return 1
  }

  companion object
}
