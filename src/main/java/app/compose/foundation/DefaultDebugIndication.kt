/*
 * Draws a translucent black overlay over a node to show press, focus and delayed-press state. The
 * indication object gives each InteractionSource its own DefaultDebugIndicationInstance. Once
 * attached, an instance collects that source's interactions and keeps a running count for each
 * kind. It turns the counts into three boolean flags and asks LayoutInvalidator to invalidate it
 * only when a flag changes. draw then reads those flags, so the overlay follows the latest state
 * after the next invalidation.
 */
package app.compose.foundation

import androidx.compose.runtime.Composable
import app.graphics.Color2
import app.interaction.DelayedInteraction
import app.interaction.FocusInteraction
import app.interaction.InteractionSource
import app.interaction.PressInteraction
import app.layout.IndicationInstance
import app.layout.LayoutInvalidator
import com.kwai.kcmp.compose.ui.Modifier2
import com.kwai.kcmp.compose.ui.node.DrawNode
import kcmp.canvas.CanvasDrawHost
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@Suppress("unused")
internal object DefaultDebugIndication : DetailFeedBottomBar {
    override fun create(interactionSource: InteractionSource): IndicationInstance =
        DefaultDebugIndicationInstance(interactionSource)

    @Composable
    @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
    @Deprecated(
        "rememberUpdatedInstance has been deprecated - implementers should instead implement " +
            "IndicationNodeFactory#create for improved performance and efficiency. Callers should " +
            "check if the Indication is an IndicationNodeFactory, and call that API instead. For a" +
            " migration guide and background information, please visit developer.android.com",
        level = DeprecationLevel.ERROR
    )
    override fun rememberUpdatedInstance(interactionSource: InteractionSource): LegacyIndicationInstance =
        OmniViewModel

    /**
     * Equality is identity and hashCode is a fixed value, so every reference to this singleton
     * compares and hashes alike.
     */
    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): Int = -1

    class DefaultDebugIndicationInstance(
        val interactionSource: InteractionSource,
    ) : Modifier2.Node(), DrawNode {
        var isDelayedPressed = false
        var isPressed = false
        var isFocused = false

        override fun onAttach() {
            coroutineScope.launch {
                // Counts rather than booleans let overlapping interactions stack: after Press,
                // Focus and then Release, pressCount is 0 but focusCount is 1, so the light
                // overlay stays.
                var delayedCount = 0
                var pressCount = 0
                var focusCount = 0
                // Collection runs in the node's coroutineScope for as long as that scope lives,
                // and interactions of other kinds leave every count unchanged.
                interactionSource.interactions.collect { interaction ->
                    when (interaction) {
                        is DelayedInteraction.Delayed -> delayedCount++
                        is DelayedInteraction.Hold -> delayedCount--
                        is DelayedInteraction.Press -> delayedCount--
                        is PressInteraction.Press -> pressCount++
                        is PressInteraction.Release -> pressCount--
                        is PressInteraction.Cancel -> pressCount--
                        is FocusInteraction.Focus -> focusCount++
                        is FocusInteraction.Unfocus -> focusCount--
                    }
                    // Each flag is compared with its stored value first, so a repeated event that
                    // does not flip a flag triggers no invalidation.
                    var shouldInvalidate = false
                    val isDelayedPressed = delayedCount > 0
                    if (this@DefaultDebugIndicationInstance.isDelayedPressed != isDelayedPressed) {
                        this@DefaultDebugIndicationInstance.isDelayedPressed = isDelayedPressed
                        shouldInvalidate = true
                    }
                    val isPressed = pressCount > 0
                    if (this@DefaultDebugIndicationInstance.isPressed != isPressed) {
                        this@DefaultDebugIndicationInstance.isPressed = isPressed
                        shouldInvalidate = true
                    }
                    val isFocused = focusCount > 0
                    if (this@DefaultDebugIndicationInstance.isFocused != isFocused) {
                        this@DefaultDebugIndicationInstance.isFocused = isFocused
                        shouldInvalidate = true
                    }
                    if (shouldInvalidate) {
                        LayoutInvalidator.invalidate(this@DefaultDebugIndicationInstance)
                    }
                }
            }
        }

        override fun draw(host: CanvasDrawHost) {
            host.requestRedraw()
            // A delayed press wins over press and focus, giving a 0.3 alpha overlay instead of
            // 0.1, and with no flag set nothing is drawn.
            when {
                isDelayedPressed -> host.drawRect(
                    Color2.Black.copy(0.3f),
                    size = host.size
                )
                isPressed || isFocused -> host.drawRect(
                    Color2.Black.copy(0.1f),
                    size = host.size
                )
                else -> Unit
            }
        }

        override fun onLayoutChanged() {}
    }
}
