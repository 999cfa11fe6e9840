package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The behavior the KRN bottom-sheet containers' sheet views are laid out with. */
public class KrnBottomSheetBehavior<V extends View> extends FixedBottomSheetBehavior<V> {
    public KrnBottomSheetBehavior() {
    }

    public KrnBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
