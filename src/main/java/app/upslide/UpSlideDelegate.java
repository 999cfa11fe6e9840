/*
 * Service contract for up-slide support: pad-mode queries, context and intent handling, and width
 * and cover-size calculations. The static $default helpers let callers leave out trailing
 * arguments. Each set bit in mask replaces the matching parameter with a fixed default before the
 * call is forwarded to the instance method, and any non-null handler is rejected with an
 * exception.
 */
package app.upslide;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.jetbrains.annotations.NotNull;

import app.lifecycle.BaseLifecycleCallback;

/**
 * 上滑
 */
public interface UpSlideDelegate extends BaseLifecycleCallback {

    /**
     * 带默认参数的调用，mask 中置位的参数使用默认值
     */
    static int getMaxWidthInUpSlide$default(UpSlideDelegate delegate, int width, int speWidth, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMaxWidthInUpSlide");
        }
        // Mask bit 2 selects speWidth's default of -1, and width has no default, so mask 3 still
        // forwards width unchanged.
        return delegate.getMaxWidthInUpSlide(width, (mask & 2) != 0 ? -1 : speWidth);
    }

    /**
     * 带默认参数的调用，mask 中置位的参数使用默认值
     */
    static void tryAdjustViewMaxWidthInUpSlide$default(UpSlideDelegate delegate, View view, int weight, int totalWeight, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: tryAdjustViewMaxWidthInUpSlide");
        }
        // Bit 2 sets weight to 0 and bit 4 sets totalWeight to -1, so mask 6 calls with (view, 0,
        // -1).
        delegate.tryAdjustViewMaxWidthInUpSlide(view, (mask & 2) != 0 ? 0 : weight, (mask & 4) != 0 ? -1 : totalWeight);
    }

    /**
     * 带默认参数的调用，mask 中置位的参数使用默认值
     */
    static Integer[] getCoverLoadImageSize$default(UpSlideDelegate delegate, int[] coverRatio, int width, Float[] widthRatio, int[] margin, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCoverLoadImageSize");
        }
        // Only bit 8, for margin, is honoured, and it substitutes an empty array, while
        // coverRatio, width and widthRatio always pass through.
        return delegate.getCoverLoadImageSize(coverRatio, width, widthRatio, (mask & 8) != 0 ? new int[0] : margin);
    }

    boolean isPadMode();

    void attachContext(@NotNull Context context);

    void handleIntent(@NotNull Intent intent);

    boolean isInUpSlide();

    void tryAdjustViewMaxWidthInUpSlide(@NotNull View view, int weight, int totalWeight);

    int getMaxWidthInUpSlide(int width, int speWidth);

    @NotNull
    Integer[] getCoverLoadImageSize(@NotNull int[] coverRatio, int width, @NotNull Float[] widthRatio, @NotNull int[] margin);


}
