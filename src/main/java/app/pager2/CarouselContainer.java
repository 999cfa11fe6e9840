/*
 * Plain FrameLayout subclass with only a context constructor; it adds no layout or drawing
 * behaviour of its own.
 */
package app.pager2;

import android.content.Context;
import android.widget.FrameLayout;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class CarouselContainer extends FrameLayout {

    public CarouselContainer(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
