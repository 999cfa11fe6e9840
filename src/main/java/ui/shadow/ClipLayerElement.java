package ui.shadow;

import com.kwai.kcmp.compose.ui.Modifier2;

import graphics.Shape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A graphics layer in a modifier chain: its shape, and whether the content is clipped to it.
 * Two layers with the same shape and clip are equal.
 */
public final class ClipLayerElement implements Modifier2.Element {
    @NotNull
    public final Shape shape;
    public final boolean clip;

    public ClipLayerElement(@NotNull Shape shape, boolean clip) {
        this.shape = shape;
        this.clip = clip;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return other instanceof ClipLayerElement && shape.equals(((ClipLayerElement) other).shape)
                && clip == ((ClipLayerElement) other).clip;
    }

    @Override
    public int hashCode() {
        return shape.hashCode() * 31 + Boolean.hashCode(clip);
    }
}
