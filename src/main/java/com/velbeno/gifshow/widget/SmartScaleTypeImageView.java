/*
 * Adds a bindUrls overload that takes the listener before the caller context and passes straight
 * to the base class's bindUrls with those two arguments swapped.
 */
package com.velbeno.gifshow.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.image.callercontext.CallerContext;

import app.image.listener.ImageListener;

/**
 * An image view that binds a CDN url list with a load listener.
 */
public class SmartScaleTypeImageView extends KwaiImageView {
    public SmartScaleTypeImageView(Context context) {
        super(context);
    }

    public SmartScaleTypeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindUrls(CDNUrl[] urls, ImageListener listener, CallerContext callerContext) {
        bindUrls(urls, callerContext, listener);
    }
}
