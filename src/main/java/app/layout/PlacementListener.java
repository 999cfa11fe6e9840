/*
 * Listener for placement and size changes of a layout node.
 */
package app.layout;

import org.jetbrains.annotations.NotNull;

import placement.LayoutCoordinates;
import kotlin.jvm.internal.Intrinsics;

public interface PlacementListener extends IndicationInstance {

    /**
     * Holds the default onPlaced body, which only null-checks the coordinates, so implementers
     * that need no placement work can delegate to it.
     */
    public final class DefaultImpls {
        public static void onPlaced(@NotNull PlacementListener placementListener, @NotNull LayoutCoordinates coordinates) {
            Intrinsics.checkNotNullParameter(coordinates, "coordinates");
        }
    }

    void onPlaced(@NotNull LayoutCoordinates coordinates);

    void onSizeChanged(long size);
}
