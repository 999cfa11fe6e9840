package ui.shadow;

import com.kwai.kcmp.compose.ui.Modifier2;

import graphics.Shape;

import org.jetbrains.annotations.NotNull;

public final class PaddingModifiers {
    private PaddingModifiers() {
    }

    /** The chain followed by a graphics layer that clips the content to shape. */
    @NotNull
    public static Modifier2 clip(@NotNull Modifier2 modifier, @NotNull Shape shape) {
        return modifier.then(new ClipLayerElement(shape, true));
    }
}
