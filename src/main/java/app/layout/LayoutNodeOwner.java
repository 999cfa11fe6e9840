/*
 * Contract for a node in a layout tree that exposes its parent, children, coordinator, placement
 * state and alignment lines.
 */
package app.layout;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.kwai.kcmp.compose.ui.node.AlignmentLines;
import com.kwai.kcmp.compose.ui.node.NodeCoordinator;
import placement.AlignmentLine;
import placement.LayoutInfo;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface LayoutNodeOwner extends LayoutInfo {
    void detach();

    @NotNull
    AlignmentLines getAlignmentLinesOwner();

    @NotNull
    Map<AlignmentLine, Integer> getAlignmentLines();

    @NotNull
    NodeCoordinator getCoordinator();

    @Nullable
    LayoutNodeOwner getParent();

    /**
     * ChildAlignmentLambda skips nodes that return false here.
     */
    boolean isPlaced();

    /**
     * ChildAlignmentLambda calls this when getAlignmentLinesOwner reports dirty, before it reads
     * that owner's alignmentLineMap.
     */
    void updateAlignmentLines();

    void forEachChild(@NotNull Function1<? super LayoutNodeOwner, Unit> block);

    void requestLayout();
}
