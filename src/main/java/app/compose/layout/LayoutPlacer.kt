/*
 * Places every child of a layout, in array order, by handing each placeable, the placement data at
 * the same index, the scope's layout direction, both spacing values and the alignment value to the
 * place helper. Spacing arrives as mutable int refs, so placement uses whatever values they hold
 * when this block runs.
 */
package app.compose.layout

import com.kwai.kcmp.compose.foundation.layout.Alignment
import com.kwai.kcmp.compose.foundation.layout.place
import com.kwai.kcmp.compose.ui.layout.MeasureScope
import com.kwai.kcmp.compose.ui.layout.Placeable
import scroll.state.PlaceableData

internal class LayoutPlacer(
    private val placeables: Array<Placeable?>,
    private val placeableData: List<PlaceableData>,
    private val layoutScope: MeasureScope,
    private val horizontalSpacing: kotlin.jvm.internal.Ref.IntRef,
    private val verticalSpacing: kotlin.jvm.internal.Ref.IntRef,
    private val alignment: Alignment,
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        var placeableIndex = 0
        val placeablesLength = placeables.size
        while (placeableIndex < placeablesLength) {
            // Every slot must be filled before placement runs, since a null slot fails this cast;
            // placeableData is indexed in step, so it needs at least placeables.size entries.
            val placeable = placeables[placeableIndex] as Placeable
            placementScope.place(
                placeable,
                placeableData[placeableIndex],
                layoutScope.layoutDirection,
                horizontalSpacing.element,
                verticalSpacing.element,
                alignment.value,
            )
            placeableIndex++
        }
    }
}
