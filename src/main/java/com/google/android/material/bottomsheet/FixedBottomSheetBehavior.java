package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.customview.widget.ViewDragHelper;

/**
 * The KRN bottom sheets' BottomSheetBehavior: it exposes the drag helper (dragHelper) so the sheet's
 * settle animation can be tuned, and takes callbacks (SheetCallback) whose slide and state methods are
 * onSheetSlide and onSheetStateChanged. In this package so it can read the behavior's drag helper.
 */
public class FixedBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    /** The drag helper of the last layout; null before the sheet was laid out. */
    public ViewDragHelper dragHelper;

    public FixedBottomSheetBehavior() {
    }

    public FixedBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A callback told of the sheet's slide offset (onSheetSlide) and state changes (onSheetStateChanged). */
    public abstract static class SheetCallback extends BottomSheetCallback {
        public abstract void onSheetSlide(@NonNull View bottomSheet, float slideOffset);

        public abstract void onSheetStateChanged(@NonNull View bottomSheet, int newState);

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            onSheetSlide(bottomSheet, slideOffset);
        }

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            onSheetStateChanged(bottomSheet, newState);
        }
    }

    /** The behavior of the given sheet view, which must be a FixedBottomSheetBehavior. */
    @SuppressWarnings("unchecked")
    public static <V extends View> FixedBottomSheetBehavior<V> fromView(V view) {
        return (FixedBottomSheetBehavior<V>) BottomSheetBehavior.from(view);
    }

    public void addSheetCallback(SheetCallback callback) {
        addBottomSheetCallback(callback);
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        boolean handled = super.onLayoutChild(parent, child, layoutDirection);
        dragHelper = viewDragHelper;
        return handled;
    }
}
