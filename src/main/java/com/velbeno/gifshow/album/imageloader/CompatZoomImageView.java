package com.velbeno.gifshow.album.imageloader;

import android.content.Context;
import android.util.AttributeSet;

import com.velbeno.gifshow.image.KwaiZoomImageView;

/**
 * The album's zoomable image view. imageLoaded tells whether an image (final or intermediate) is
 * shown, so a page knows it can be zoomed.
 */
public class CompatZoomImageView extends KwaiZoomImageView {

    public boolean imageLoaded;

    public CompatZoomImageView(Context context) {
        super(context);
    }

    public CompatZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompatZoomImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The shown image's size; the zoom is fitted to it. */
    public void updateImageSize(int width, int height) {
        onImageLoaded(width, height);
    }
}
