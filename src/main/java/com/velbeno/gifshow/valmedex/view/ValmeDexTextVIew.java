/*
 * A TextView that always reports it cannot scroll vertically.
 */
package com.velbeno.gifshow.valmedex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public final class ValmeDexTextVIew extends TextView {
    public ValmeDexTextVIew(Context context) {
        super(context);
    }

    public ValmeDexTextVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns false for every direction, up or down, even when the text overflows its bounds.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        return false;
    }
}
