package report

import app.sessionlog.EventItem
import app.utils.GsonUtil2
import appconfig.AppConfigHolder
import hotupdate.ErrorInfo2
import hotupdate.UpdateReport

/**
 * Sends the offline package manager's results (updates, health checks, storage errors) as custom
 * events through the app's event logger; nothing is sent before the start hands one over.
 */
object OfflineReporter {
    private const val UPDATE_KEY = "yoda_offline_package_update"
    private const val ERROR_KEY = "yoda_offline_package_error"

    @JvmStatic
    fun report(report: UpdateReport) {
        send(UPDATE_KEY, GsonUtil2.toJson(report))
    }

    @JvmStatic
    fun report(error: ErrorInfo2) {
        send(ERROR_KEY, GsonUtil2.toJson(error))
    }

    /**
     * Each item goes out under its own key.
     */
    @JvmStatic
    fun sendEvents(events: List<EventItem>) {
        events.forEach { send(it.key, GsonUtil2.toJson(it)) }
    }

    private fun send(key: String, value: String?) {
        AppConfigHolder.eventLogger?.logDetail("", "", key, value)
    }
}
