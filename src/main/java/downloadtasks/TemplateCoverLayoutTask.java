/*
 * Sizes and decorates one template cover view. Width and height come from a two-element dp array
 * or a 107×142 dp default. Horizontal 4 dp margins apply when the params are LinearLayout params,
 * and a fixed drawable becomes the background.
 */
package downloadtasks;

import util.DimensionUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.ValmeDexDownloadDialogTemplateListComponent;

public final class TemplateCoverLayoutTask implements Runnable {
    public final ValmeDexDownloadDialogTemplateListComponent component;
    public final int[] sizes;
    public final View view;

    public TemplateCoverLayoutTask(int[] sizes, View view, ValmeDexDownloadDialogTemplateListComponent component) {
        this.sizes = sizes;
        this.view = view;
        this.component = component;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, TemplateCoverLayoutTask.class, "1")) {
            return;
        }

        boolean hasValidSizes = false;
        int[] sizes = this.sizes;
        // Only an array of exactly two entries counts; null, empty or longer arrays fall back to
        // the default size.
        if (sizes != null && sizes.length == 2) {
            hasValidSizes = true;
        }

        if (hasValidSizes) {
            // Index 0 is the width and index 1 the height, both in dp; for example, {90, 120}
            // becomes dpToPx of 90 and of 120.
            this.view.getLayoutParams().width = DimensionUtils.dpToPx(this.component.context(), this.sizes[0]);
            this.view.getLayoutParams().height = DimensionUtils.dpToPx(this.component.context(), this.sizes[1]);
        } else {
            this.view.getLayoutParams().width = DimensionUtils.dpToPx(this.component.context(), 107.0f);
            this.view.getLayoutParams().height = DimensionUtils.dpToPx(this.component.context(), 142.0f);
        }

        ViewGroup.LayoutParams lp = this.view.getLayoutParams();
        // Params of any other layout type keep their margins untouched.
        LinearLayout.LayoutParams llp = lp instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) lp : null;
        if (llp != null) {
            llp.setMargins(DimensionUtils.dpToPx(this.component.context(), 4.0f), 0, DimensionUtils.dpToPx(this.component.context(), 4.0f), 0);
        }

        this.view.setBackground(this.component.getDrawableRes(2131232142));
    }
}
