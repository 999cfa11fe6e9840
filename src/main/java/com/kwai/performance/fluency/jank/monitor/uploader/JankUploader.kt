package com.kwai.performance.fluency.jank.monitor.uploader

import com.google.gson.Gson
import monitorbase.AppContext
import session.SessionState
import java.io.File

/**
 * Hands a jank attribution file over for upload: the session is written as JSON to
 * files/jank_attributor/<uuid>.json, the file the report's fileUUID names.
 */
object JankUploader {

    private val gson = Gson()

    /**
     * Calls back with true once the file is written, false if there is no app yet or writing fails;
     * what the callback returns is not used.
     */
    fun upload(sessionState: SessionState, uuid: String, callback: (Boolean) -> Any?) {
        val app = AppContext.getApplication()
        if (app == null) {
            callback(false)
            return
        }
        val success = try {
            val dir = File(app.filesDir, "jank_attributor")
            dir.mkdirs()
            File(dir, "$uuid.json").writeText(gson.toJson(sessionState))
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        callback(success)
    }
}
