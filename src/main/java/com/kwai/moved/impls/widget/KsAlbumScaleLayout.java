package com.kwai.moved.impls.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The frame around a picked item's thumbnail in the album's selected list; the album's transition
 * reads its place and size.
 */
public class KsAlbumScaleLayout extends FrameLayout {

    public KsAlbumScaleLayout(@NonNull Context context) {
        super(context);
    }

    public KsAlbumScaleLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public KsAlbumScaleLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
