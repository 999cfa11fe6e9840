/*
 * Extends the image drawable factory so each drawable it creates is mutated and tinted with the
 * color resource stored as colorPair's second element. The context is held weakly; once it is
 * gone, or creation or tinting throws, createDrawable returns null.
 */
package app.tint;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Pair;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import java.lang.ref.WeakReference;

import app.image.ImageDrawableFactory;
import app.imageconfig.ImageConfig;

/**
 * 生成 Drawable 后按颜色资源对其着色。
 */
public final class TintedDrawable extends ImageDrawableFactory {
    /**
     * A weak reference does not keep the context alive, so createDrawable checks it on every call.
     */
    public final WeakReference<Context> contextRef;
    public final Pair<?, Integer> colorPair;

    @Override
    public final Drawable createDrawable(com.facebook.imagepipeline.image.CloseableImage closeable) {
        Context context = (Context)this.contextRef.get();
        if(context != null) {
            Drawable drawable = super.createDrawable(closeable);
            if(drawable != null) {
                try {
                    Drawable drawable1 = drawable.mutate();
                    // Mutating first keeps the tint from changing other drawables sharing the same
                    // state; colorPair.second must be a color resource id.
                    DrawableCompat.setTint(drawable1, ContextCompat.getColor(context, (Integer)this.colorPair.second));
                    return drawable1;
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    public TintedDrawable(Resources res, ImageConfig imageConfig, WeakReference<Context> contextRef, Pair<?, Integer> colorPair) {
        super(res, null);
        this.contextRef = contextRef;
        this.colorPair = colorPair;
    }
}
