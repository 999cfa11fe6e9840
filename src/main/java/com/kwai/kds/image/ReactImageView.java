package com.kwai.kds.image;

import android.content.Context;
import android.widget.ImageView;

/**
 * The KwaiImage view of KRN pages.
 */
public class ReactImageView extends ImageView {

    /** Whether a decoded bitmap is copied before the view shows it (switch config). */
    public static boolean enableBitmapCopy;

    public ReactImageView(Context context) {
        super(context);
    }
}
