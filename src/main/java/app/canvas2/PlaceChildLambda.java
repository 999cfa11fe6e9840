/*
 * Layout-phase callback that places a single measured child at the parent's origin, using the
 * z-index from the given ZIndexModifier.
 */
package app.canvas2;

import com.kwai.kcmp.compose.ui.ZIndexModifier;
import com.kwai.kcmp.compose.ui.layout.Placeable;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceChildLambda implements kotlin.jvm.functions.Function1 {
    public final Placeable placeable;
    public final ZIndexModifier config;

    public PlaceChildLambda(Placeable placeable, ZIndexModifier config) {
        this.placeable = placeable;
        this.config = config;
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable placeable = this.placeable;
        ZIndexModifier config = this.config;
        Placeable.PlacementScope scope = (Placeable.PlacementScope) obj;
        Intrinsics.checkNotNullParameter(scope, "$this$layout");
        // The position is fixed at (0, 0); only the z-index varies, so stacking among siblings
        // comes from config.zIndex.
        scope.place(placeable, 0, 0, config.zIndex);
        return Unit.INSTANCE;
    }
}
