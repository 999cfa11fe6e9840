// Stands in for the texture view of the maker's widget library (com.kwai.library.widget.surface),
// which no registry serves: the platform TextureView.
package com.kwai.library.widget.surface;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class SafeTextureView extends TextureView {

    public SafeTextureView(Context context) {
        super(context);
    }

    public SafeTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SafeTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
