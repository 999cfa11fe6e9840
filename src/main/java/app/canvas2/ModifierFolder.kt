package app.canvas2

import androidx.compose.runtime.Composer
import com.kwai.kcmp.compose.ui.ComposedModifier
import com.kwai.kcmp.compose.ui.Modifier
import com.kwai.kcmp.compose.ui.materialize

/**
 * Folds modifier elements into the accumulated modifier, materializing composed
 * modifiers with the given composer first.
 */
class ModifierFolder(
    private val composer: Composer
) : (Modifier, Modifier.Element) -> Modifier {
    override fun invoke(acc: Modifier, element: Modifier.Element): Modifier =
        element
            .let {
                // Composed elements are expanded by running their factory on an empty Modifier
                // with this composer, then materialized, since the result can hold nested composed
                // elements.
                if (it is ComposedModifier) {
                    @Suppress("UNCHECKED_CAST")
                    val factory = it.factory as Modifier.(Composer, Int) -> Modifier
                    materialize(composer, factory(Modifier, composer, 0))
                } else it
            }
            .let { acc.then(it) }
}
