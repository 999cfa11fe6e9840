/*
 * Acts as the operation for folding modifier elements: each element is appended to the accumulator
 * with then. A ComposedModifier is first turned into a plain modifier by calling its factory with
 * the stored composer and key 0, then materializing the result with that composer.
 */
package app.canvas2

import androidx.compose.runtime.Composer
import com.kwai.kcmp.compose.ui.ComposedModifier
import com.kwai.kcmp.compose.ui.Modifier2
import com.kwai.kcmp.compose.ui.materialize

/**
 * Folds modifier elements into the accumulated modifier, materializing composed
 * modifiers with the given composer first.
 */
class ModifierFolder(
    private val composer: Composer
) : (Modifier2, Modifier2.Element) -> Modifier2 {
    override fun invoke(acc: Modifier2, element: Modifier2.Element): Modifier2 =
        element
            .let {
                if (it is ComposedModifier) {
                    @Suppress("UNCHECKED_CAST")
                    val factory = it.factory as Modifier2.(Composer, Int) -> Modifier2
                    materialize(composer, factory(Modifier2, composer, 0))
                } else it
            }
            .let { acc.then(it) }
}
