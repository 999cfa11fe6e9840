/*
 * Blur settings as setters that each return a BlurOptions, so radius, overlay color, background
 * and the flags can be chained.
 */
package blur2;

import android.graphics.drawable.Drawable;

public interface BlurOptions {
    public BlurOptions setEnabled(boolean enabled);

    public BlurOptions setBlurRadius(float radius);

    public BlurOptions setOverlayColor(int overlayColor);

    public BlurOptions setAutoUpdate(boolean autoUpdate);

    public BlurOptions setBackground(Drawable drawable);
}
