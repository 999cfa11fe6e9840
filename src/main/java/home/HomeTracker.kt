package home

import app.evmero.report.EvmeroLogger
import storage.KeyValueStore

/**
 * Home-screen state shared by the home dialog queue: when the home screen was last shown and when
 * a home dialog was last dismissed. A dialog may show only if none was dismissed since the home
 * screen last became visible, so one visit to the home screen shows at most one dismissed dialog.
 */
object HomeTracker {
    var lastDialogDismissTime: Long = 0L
    private var homeVisibleTime: Long = 0L

    /** Called once when the home activity is created: starts with no dismissed dialog. */
    fun init() {
        clear()
    }

    /** Forgets the recorded times, e.g. after a new account has logged in. */
    fun clear() {
        lastDialogDismissTime = 0L
        homeVisibleTime = 0L
    }

    fun onHomeVisible() {
        homeVisibleTime = System.currentTimeMillis()
    }

    fun canShowDialog(): Boolean {
        return lastDialogDismissTime == 0L || lastDialogDismissTime < homeVisibleTime
    }

    object HomeTrackerHelper {
        /** Key that NewUser7DaysAction.isPopupDue reads the last 7-day popup show time from. */
        private const val KEY_7_DAY_POPUP_SHOW = "VALMEDEX_7_DAY_FREE_INAPP_PUSH_SHOW"

        @JvmStatic
        fun reportDrawerOpened() {
            EvmeroLogger.reportStatEvent("DRAWER_OPEN", HashMap())
        }

        fun saveLastShowTime(time: Long) {
            KeyValueStore.putLong(KEY_7_DAY_POPUP_SHOW, time)
        }
    }
}
