package gestures

import com.kwai.kcmp.compose.ui.input.pointer.PointerEvent
import com.kwai.kcmp.compose.ui.input.pointer.PointerEventPass
import com.kwai.kcmp.compose.ui.input.pointer.PointerInputChange
import com.kwai.kcmp.compose.ui.input.pointer.changedToUp
import geometry.Offset
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import pointerinput.PointerInputScope

internal suspend fun PointerInputScope.detectTapAndPress(
    onPress: suspend PressGestureScope.(Offset) -> Unit,
    onTapProxy: ((Offset) -> Unit)?,
    pressScope: PressGestureScopeImpl,
) = coroutineScope {
    awaitEachGesture {
        launch { pressScope.awaitRelease() }

        // wait for the first down press
        val down = awaitFirstDown()
        down.consume()
        val downPosition = down.position
        val longPressTimeoutMs = viewConfiguration.longPressTimeoutMillis
        val longPressJob = launch {
            delay(longPressTimeoutMs)
            if (!isActive) return@launch

            // the job ends itself once the long press timeout has passed
            cancel("Long press detected")
        }

        // The sentinel is compared by identity, so no coroutine is launched for it.
        if (onPress !== NoPressGesture) {
            launch { onPress(pressScope, down.position) }
        }

        val touchSlop = viewConfiguration.touchSlop
        // now wait for the up event, cancellation, consumption, or small slide.
        var event: PointerEvent
        var upEvent: PointerInputChange?
        var slide = false
        do {
            event = awaitPointerEvent(pass = PointerEventPass.Main)
            // Any consumed change in the event ends the gesture as cancelled, even one from
            // another pointer.
            upEvent = if (event.changes.none { it.isConsumed }) {
                // Only the pointer that went down is tracked; if it is missing, the gesture is
                // cancelled.
                event.changes.firstOrNull { it.id == down.id }
            } else {
                null
            }
            if (upEvent != null && !upEvent.changedToUp()) {
                // Leaving the slop does not end the loop; the press is cancelled at release.
                if ((upEvent.position - downPosition).getDistance() > touchSlop) {
                    slide = true
                }
            } else {
                break
            }
        } while (true)
        // Cancelling here stops a pending timer. A job that already passed the timeout has
        // completed, and the check below uses that to tell a long press from a tap.
        longPressJob.cancel()

        if (upEvent == null) {
            // the gesture was consumed elsewhere or its pointer is gone
            launch { pressScope.cancelPress() }
        } else if (!slide && !longPressJob.isCompleted) {
            // longpress hasn't got consumed
            upEvent.consume()
            launch { pressScope.resetPress() }

            // Only reached when released inside the slop before the long press timeout.
            onTapProxy?.invoke(upEvent.position)
        } else {
            // moved beyond the touch slop or a long press was detected
            upEvent.consume()
            launch { pressScope.cancelPress() }
        }
    }
}
