package com.velbeno.gifshow.album.imageloader;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.velbeno.gifshow.image.KwaiImageView;

import app.imagedisplay.DisplayOptions;

/**
 * The album's image view. A placeholder comes with the aspect ratio to keep while loading; without
 * one, the view takes the loaded image's ratio.
 */
public class CompatImageView extends KwaiImageView {

    private boolean aspectRatioGiven;

    public CompatImageView(Context context) {
        super(context);
    }

    public CompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompatImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Shows the placeholder and keeps the aspect ratio (width / height) when it is positive. */
    public void bindPlaceholder(int placeholderRes, float aspectRatio) {
        if (placeholderRes != 0) {
            getHierarchy().setPlaceholderImage(placeholderRes);
        }
        aspectRatioGiven = aspectRatio > 0;
        if (aspectRatioGiven) {
            setAspectRatio(aspectRatio);
        }
    }

    /** Shown in front when the image cannot be loaded. */
    public void setForegroundDrawable(Drawable drawable) {
        getHierarchy().setFailureImage(drawable);
    }

    public void setImageRotation(int degrees) {
        setRotation(degrees);
    }

    /**
     * Display options given in the layout. The layout's Fresco attributes go straight to the
     * hierarchy, so the view holds none of its own.
     */
    public DisplayOptions getXmlParams() {
        return null;
    }

    /** The listener, also taking the loaded image's ratio when no aspect ratio was given. */
    public ControllerListener<ImageInfo> wrapControllerListener(ControllerListener<ImageInfo> listener) {
        return new BaseControllerListener<ImageInfo>() {
            @Override
            public void onSubmit(String id, Object callerContext) {
                if (listener != null) {
                    listener.onSubmit(id, callerContext);
                }
            }

            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                if (!aspectRatioGiven && imageInfo != null && imageInfo.getHeight() > 0) {
                    setAspectRatio((float) imageInfo.getWidth() / imageInfo.getHeight());
                }
                if (listener != null) {
                    listener.onFinalImageSet(id, imageInfo, animatable);
                }
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                if (listener != null) {
                    listener.onIntermediateImageSet(id, imageInfo);
                }
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                if (listener != null) {
                    listener.onFailure(id, throwable);
                }
            }

            @Override
            public void onRelease(String id) {
                if (listener != null) {
                    listener.onRelease(id);
                }
            }
        };
    }
}
