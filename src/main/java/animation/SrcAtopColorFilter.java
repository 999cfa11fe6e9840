/*
 * Color filter that tints drawn content with a single color using Porter-Duff SRC_ATOP blending.
 */
package animation;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public class SrcAtopColorFilter extends PorterDuffColorFilter {
    public SrcAtopColorFilter(final int color) {
        super(color, PorterDuff.Mode.SRC_ATOP);
    }
}
