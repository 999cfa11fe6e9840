package com.velbeno.gifshow.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.velbeno.gifshow.image.KwaiImageView;

/**
 * The avatar image view of the profile headers and identity dialogs. Callers give it the context
 * its image requests are made for (usually the application's), so a request does not hold on to
 * the page that shows it.
 */
public class SpecialImageView extends KwaiImageView {

    private Context requestContext;

    public SpecialImageView(Context context) {
        super(context);
    }

    public SpecialImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpecialImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The context later image requests are made for; it goes to Fresco as the caller context. */
    public void setContext(Context context) {
        this.requestContext = context;
    }

    @Override
    public void setImageRequest(ImageRequest request) {
        setController(Fresco.newDraweeControllerBuilder()
            .setOldController(getController())
            .setAutoPlayAnimations(animationOption())
            .setCallerContext(requestContext)
            .setImageRequest(request)
            .build());
    }

    /** Loads the request the builder makes. */
    public void setImageRequest(ImageRequestBuilder builder) {
        setImageRequest(builder.build());
    }

    /** An empty url leaves the current image. */
    public void bindImage(String url) {
        if (!TextUtils.isEmpty(url)) {
            setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)));
        }
    }
}
