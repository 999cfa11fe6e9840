/*
 * Builds the clickable modifier during composition from the current LocalIndication. A
 * node-factory indication goes straight to the clickable element with no interaction source.
 * Otherwise a MutableInteractionSource is remembered across recompositions and given to the
 * element. A non-factory indication is also attached through an indication modifier that shares
 * that source. All work happens inside one replaceable group, so the start and end calls must stay
 * paired.
 */
package app.compose.foundation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.interaction.MutableInteractionSource
import app.interaction.mutableInteractionSource
import app.platform.NoInspectorInfo
import app.semantics.Role
import com.kwai.kcmp.compose.ui.Modifier2
import com.kwai.kcmp.compose.ui.composed

class ClickableFactory(
    private val enabled: Boolean,
    private val onClickLabel: String?,
    private val role: Role?,
    private val onClick: () -> Unit
) : (Modifier2, Composer, Int) -> Modifier2 {
    @OptIn(InternalComposeApi::class)
    override fun invoke(
        modifier: Modifier2,
        composer: Composer,
        changed: Int
    ): Modifier2 {
        composer.startReplaceableGroup(694504558)
        val localIndication = composer.consume(LocalIndication)
        val localInteractionSource =
            if (localIndication is IndicationNodeFactory) {
                null
            } else {
                composer.startReplaceableGroup(-1398755793)
                // The remembered slot is empty only on first composition; after that the same
                // source comes back, so interactions persist across recompositions.
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = mutableInteractionSource()
                    composer.updateRememberedValue(remembered)
                }
                val interactionSource = remembered as MutableInteractionSource
                // This inner group is closed before the value is returned, keeping it nested
                // inside the outer group.
                composer.endReplaceableGroup()
                interactionSource
            }

        val result = when (localIndication) {
            is IndicationNodeFactory -> {
                checkIndication(localIndication)
                ClickableElement(
                    localInteractionSource,
                    localIndication as IndicationNodeFactory,
                    enabled,
                    onClickLabel,
                    role,
                    onClick
                )
            }
            // With no indication, the element gets the remembered source and no indication.
            null -> {
                ClickableElement(
                    localInteractionSource,
                    null,
                    enabled,
                    onClickLabel,
                    role,
                    onClick
                )
            }
            else -> {
                // The indication modifier and the clickable share one source, so the indication
                // observes the clickable's interactions.
                localInteractionSource?.let { interactionSource ->
                    Modifier2.indication(interactionSource, localIndication).then(
                        ClickableElement(
                            interactionSource,
                            null,
                            enabled,
                            onClickLabel,
                            role,
                            onClick
                        )
                    )
                } ?: Modifier2.composed(
                    NoInspectorInfo,
                    IndicationClickableFactory(localIndication, enabled, onClickLabel, role, onClick)
                )
            }
        }

        Modifier2.then(result)
        composer.endReplaceableGroup()
        return result
    }

}
