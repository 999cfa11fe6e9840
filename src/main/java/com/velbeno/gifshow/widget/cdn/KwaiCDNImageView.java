package com.velbeno.gifshow.widget.cdn;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.common.util.UriUtil;
import com.velbeno.gifshow.image.KwaiImageView;

/**
 * An image view for pictures the server names by a CDN token (the picture's address on the CDN),
 * or for a drawable of the app.
 */
public class KwaiCDNImageView extends KwaiImageView {

    public KwaiCDNImageView(Context context) {
        super(context);
    }

    public KwaiCDNImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KwaiCDNImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Shows the picture of the token; an empty token clears the view. */
    public static void bindCdnToken(KwaiCDNImageView view, String token) {
        if (view == null) {
            return;
        }
        if (token == null || token.isEmpty()) {
            view.clearImage();
        } else {
            view.bindUrl(token);
        }
    }

    public void bindResource(int drawableRes) {
        setImageURI(UriUtil.getUriForResourceId(drawableRes));
    }
}
