/*
 * Solid-color drawable with a fixed intrinsic size: one pixel high and 23 dp wide, converted to
 * pixels through AppContext.
 */
package comment.panel;

import android.graphics.drawable.ColorDrawable;

import app.exception.AppContext;

import com.kwai.component.tabs.panel.TabsPanelHostFragment;

public class PanelDividerDrawable extends ColorDrawable {
    public final TabsPanelHostFragment fragment;

    public PanelDividerDrawable(TabsPanelHostFragment fragment, int color) {
        super(color);
        this.fragment = fragment;
    }

    @Override
    public int getIntrinsicHeight() {
        // Raw pixels, not dp, so the height stays one pixel at every density.
        return 1;
    }

    @Override
    public int getIntrinsicWidth() {
        return AppContext.dpToPx(23.0F);
    }
}
