/*
 * Posted to a template cover view by the list observer after the cover is added to the container;
 * when run, it gives the view an 8 dp left margin, converted with the component's context, and
 * requests a new layout.
 */
package valmedex.template2;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.kwai.robust.PatchProxy;

import app.template.TemplateCoverView;
import util.DimensionUtils;

public final class SelectItemMarginRunnable implements Runnable {
    public final TemplateCoverView itemView;
    public final TemplateSelectComponent component;

    public SelectItemMarginRunnable(TemplateCoverView templateCoverView, TemplateSelectComponent templateSelectComponent) {
        this.itemView = templateCoverView;
        this.component = templateSelectComponent;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, SelectItemMarginRunnable.class, "1")) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
        LinearLayout.LayoutParams params;
        // Only LinearLayout parameters carry margins here; any other type, or no parameters at
        // all, leaves margins untouched but layout is still requested.
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            params = (LinearLayout.LayoutParams) layoutParams;
        } else {
            params = null;
        }
        if (params != null) {
            // Only the left margin is set; top, right and bottom are reset to 0.
            params.setMargins(DimensionUtils.dpToPx(this.component.context(), 8.0f), 0, 0, 0);
        }
        this.itemView.requestLayout();
    }
}
