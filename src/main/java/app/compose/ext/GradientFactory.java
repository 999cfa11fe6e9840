/*
 * Turns an angle in degrees into start and end points inside the unit square centred on (0.5,
 * 0.5). It passes them, with the colors, to um0.c_2.b.b and returns its result.
 */
package app.compose.ext;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import geometry.OffsetFactory;

import um0.o0_2;

import kotlin.jvm.internal.Intrinsics;

public final class GradientFactory {
    public static final int $stable = 0;

    @NotNull
    public static final GradientFactory INSTANCE = new GradientFactory();

    @NotNull
    public final um0.c_2 createLinearGradient(float angle, @NotNull List<um0.e_2> colors) {
        Intrinsics.checkNotNullParameter(colors, "colors");
        
        // convert angle to offsets
        float rad = ((90 - angle) * (float) Math.PI) / 180.0f;
        float dx = (float) Math.cos(rad);
        // Angle 0 gives dx 0 and dy -1, so the points are (0.5, 1) to (0.5, 0); angle 90 gives (0,
        // 0.5) to (1, 0.5).
        float dy = -((float) Math.sin(rad));
        
        // Dividing by the larger component makes one of nx, ny equal to ±1, so both points touch
        // the square's edges; angle 45 yields (0, 1) to (1, 0). maxDim is never zero, because cos
        // and sin of one angle cannot both be zero.
        float maxDim = Math.max(Math.abs(dx), Math.abs(dy));
        float nx = dx / maxDim;
        float ny = dy / maxDim;
        
        float cx = 0.5f;
        float cy = 0.5f;
        
        return um0.c_2.b.b(colors, OffsetFactory.pack(cx - nx * 0.5f, cy - ny * 0.5f), OffsetFactory.pack(cx + nx * 0.5f, cy + ny * 0.5f), o0_2.b.a());
    }
}
