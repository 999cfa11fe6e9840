/*
 * Emits the hover-enter interaction to the given source, suspending until emit returns.
 */
package app.compose.foundation

import app.interaction.HoverInteraction
import app.interaction.MutableInteractionSource

suspend fun HoverEnterEmitter(interactionSource: MutableInteractionSource, interaction: HoverInteraction.Enter)  {
    interactionSource.emit(interaction)
}
