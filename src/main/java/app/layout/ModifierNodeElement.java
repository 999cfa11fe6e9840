package app.layout;

import com.kwai.kcmp.compose.ui.Modifier2;

import compose.layer.InspectorInfo;

import org.jetbrains.annotations.NotNull;

/**
 * An element of a modifier chain that stands for a long-lived node: create makes the node when
 * the element joins a layout node's chain, and update hands a kept node the values of a new,
 * unequal element. Subclasses compare their values in equals and hashCode.
 */
public abstract class ModifierNodeElement implements Modifier2.Element {
    @NotNull
    public abstract Modifier2.Node create();

    public abstract void update(@NotNull Modifier2.Node node);

    /** Names the element and lists its values for the layout inspector. */
    public abstract void inspectableProperties(@NotNull InspectorInfo info);
}
