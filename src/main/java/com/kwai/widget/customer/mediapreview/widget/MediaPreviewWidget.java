package com.kwai.widget.customer.mediapreview.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The view a preview page shows its media in. A tap on it is handed to the tap listener with the
 * uri of the media shown.
 */
public class MediaPreviewWidget extends FrameLayout {

    public interface OnTapListener {
        void onTap(Uri uri);
    }

    public Uri uri;
    public OnTapListener onTapListener;

    public MediaPreviewWidget(Context context) {
        this(context, null);
    }

    public MediaPreviewWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(view -> {
            if (onTapListener != null) {
                onTapListener.onTap(uri);
            }
        });
    }
}
