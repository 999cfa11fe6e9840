/*
 * Notified when a drawable load begins and again with the loaded Drawable.
 */
package com.velbeno.gifshow.widget;

import android.graphics.drawable.Drawable;

public interface DrawableListener {
    void onLoadStart();

    void onDrawableLoaded(Drawable drawable);
}
