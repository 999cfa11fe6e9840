package com.velbeno.gifshow.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.velbeno.gifshow.image.KwaiImageView;

/**
 * Avatar image view. Requests are loaded with the context given through setContext as their
 * caller context (for example the application context), or with none.
 */
public class SpecialImageView extends KwaiImageView {

    private Context mImageContext;

    public SpecialImageView(Context context) {
        super(context);
    }

    public SpecialImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpecialImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setContext(Context context) {
        mImageContext = context;
    }

    public void setImageRequest(ImageRequestBuilder builder) {
        if (builder == null) {
            return;
        }
        setController(Fresco.newDraweeControllerBuilder()
                .setOldController(getController())
                .setCallerContext(mImageContext)
                .setImageRequest(builder.build())
                .build());
    }

    public void bindImageRequest(ImageRequestBuilder builder) {
        setImageRequest(builder);
    }

    /** An empty url leaves the current image. */
    public void bindImage(String url) {
        if (!TextUtils.isEmpty(url)) {
            setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)));
        }
    }
}
