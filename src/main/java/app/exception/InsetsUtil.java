/*
 * Installs inset listeners that compute padding from a view's first padding plus the current
 * window insets. They only do so when edge-to-edge is on, and they make sure an inset pass reaches
 * the view even if it is not yet attached.
 */
package app.exception;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class InsetsUtil {


    /**
     * Records the padding at the time of the call, before any insets are added.
     */
    public static final InitialPadding getInitialPadding(View view) {
        return new InitialPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * Without this an unattached view might not get an inset pass until something else requests
     * one.
     */
    public static final void requestInsetsWhenAttached(View view) {
        if (view.isAttachedToWindow()) {
            view.requestApplyInsets();
        } else {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // The listener removes itself first, so the request is made only on the first
                    // attach.
                    v.removeOnAttachStateChangeListener(this);
                    v.requestApplyInsets();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }

    }

    public final static void applyWindowInsets(@NotNull View view, @NotNull kotlin.jvm.functions.Function3<? super View, ? super androidx.core.view.WindowInsetsCompat, ? super InitialPadding, kotlin.Unit> action) {
        if (Edge2EdgeUtil.isEdge2EdgeEnabled()) {
            // The same first padding is passed on every inset pass, so an action can add insets to
            // it without them piling up over repeated calls.
            final InitialPadding initialPadding = getInitialPadding(view);
            androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, new androidx.core.view.OnApplyWindowInsetsListener() {
                @Override
                public final androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View v, androidx.core.view.WindowInsetsCompat insets) {
                    action.invoke(v, insets, initialPadding);
                    // Returns the insets unchanged, so this listener does not consume them.
                    return insets;
                }
            });
            requestInsetsWhenAttached(view);
        }


    }
}
