/*
 * Per-child callback that merges a placed child's alignment lines into a shared AlignmentLines
 * collector. It refreshes the child's lines if they are marked dirty, then records each line at
 * the child's own coordinator. It then walks the coordinator chain upward, re-adding the lines
 * known at each intermediate coordinator at the position the collector computes for it.
 */
package app.layout;

import java.util.Map;

import com.kwai.kcmp.compose.ui.node.AlignmentLines;
import com.kwai.kcmp.compose.ui.node.NodeCoordinator;
import placement.AlignmentLine;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ChildAlignmentLambda implements Function1 {
    public final AlignmentLines $coordinator;

    public ChildAlignmentLambda(AlignmentLines alignmentLines) {
        this.$coordinator = alignmentLines;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke2((LayoutNodeOwner) obj);
        return Unit.INSTANCE;
    }

    public final void invoke2(LayoutNodeOwner layoutNodeOwner) {
        Intrinsics.checkNotNullParameter(layoutNodeOwner, "childOwner");
        // Unplaced children add nothing to the collector.
        if (layoutNodeOwner.isPlaced()) {
            // Refreshing first means the map read in the loop below holds current values rather
            // than stale ones.
            if (layoutNodeOwner.getAlignmentLinesOwner().dirty) {
                layoutNodeOwner.updateAlignmentLines();
            }
            for (Map.Entry<AlignmentLine, Integer> entry : layoutNodeOwner.getAlignmentLinesOwner().alignmentLineMap.entrySet()) {
                this.$coordinator.addAlignmentLine(entry.getKey(), ((Number) entry.getValue()).intValue(), layoutNodeOwner.getCoordinator());
            }
            // Walk up from the child's coordinator until reaching the owner's own coordinator.
            NodeCoordinator coordinator = layoutNodeOwner.getCoordinator().getParentCoordinator();
            // A null parent before the owner's coordinator is reached fails here, so the child
            // must sit beneath the collector owner in the coordinator chain.
            Intrinsics.checkNotNull(coordinator);
            while (!Intrinsics.areEqual(coordinator, this.$coordinator.owner.getCoordinator())) {
                // Lines already known at an intermediate coordinator are re-added there, so each
                // level between child and owner contributes its own positions.
                for (AlignmentLine alignmentLine : this.$coordinator.getLinesFor(coordinator).keySet()) {
                    this.$coordinator.addAlignmentLine(alignmentLine, this.$coordinator.getPositionFor(coordinator, alignmentLine), coordinator);
                }
                coordinator = coordinator.getParentCoordinator();
                Intrinsics.checkNotNull(coordinator);
            }
        }
    }
}
