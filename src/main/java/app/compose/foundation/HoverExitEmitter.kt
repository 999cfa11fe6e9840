/*
 * Emits the hover-exit interaction to the given source, suspending until emit returns.
 */
package app.compose.foundation

import app.interaction.HoverInteraction
import app.interaction.MutableInteractionSource

suspend fun HoverExitEmitter(interactionSource: MutableInteractionSource, interaction: HoverInteraction.Exit)  {
    interactionSource.emit(interaction)
}
