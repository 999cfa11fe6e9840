package app.timer2

import com.kwai.kcmp.core.coroutines.awaitTask
import launcher.LaunchScope

// Waits the initial delay, then runs the action after every period while the timer is enabled
suspend fun LaunchScope.timerStart(timer: TimerState) {
    awaitTask(timer.count)
    // Checked after each wait, so disabling mid-wait skips the next action.
    while (timer.enabled) {
        timer.action()
        awaitTask(timer.limit)
    }
}
