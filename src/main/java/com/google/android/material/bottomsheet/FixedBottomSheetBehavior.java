package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.customview.widget.ViewDragHelper;

/**
 * The KRN bottom sheets' BottomSheetBehavior: it exposes the drag helper (m) so the sheet's
 * settle animation can be tuned, and takes callbacks (b_2) whose slide and state methods are a
 * and b. In this package so it can read the behavior's drag helper.
 */
public class FixedBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    /** The drag helper of the last layout; null before the sheet was laid out. */
    public ViewDragHelper m;

    public FixedBottomSheetBehavior() {
    }

    public FixedBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A callback told of the sheet's slide offset (a) and state changes (b). */
    public abstract static class b_2 extends BottomSheetCallback {
        public abstract void a(@NonNull View bottomSheet, float slideOffset);

        public abstract void b(@NonNull View bottomSheet, int newState);

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            a(bottomSheet, slideOffset);
        }

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            b(bottomSheet, newState);
        }
    }

    /** The behavior of the given sheet view, which must be a FixedBottomSheetBehavior. */
    @SuppressWarnings("unchecked")
    public static <V extends View> FixedBottomSheetBehavior<V> e(V view) {
        return (FixedBottomSheetBehavior<V>) BottomSheetBehavior.from(view);
    }

    public void i(b_2 callback) {
        addBottomSheetCallback(callback);
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        boolean handled = super.onLayoutChild(parent, child, layoutDirection);
        m = viewDragHelper;
        return handled;
    }
}
