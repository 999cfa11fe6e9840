/*
 * Starts press tracking for an enabled clickable with an interaction source, suspending until
 * tracking and any child coroutines finish.
 */
package app.compose.foundation

import app.geometry.Offset
import app.gestures.PressGestureScope
import com.kwai.kcmp.compose.foundation.ClickableNode
import kotlinx.coroutines.coroutineScope

suspend fun ClickableNode.onClickPointerPress(
    scope: PressGestureScope,
    offset: Offset
) {
    if (enabled) {
        interactionSource?.let { interactionSource ->
            coroutineScope {
                trackPressInteraction(this, scope, offset, interactionSource)
            }
        }
    }
}
