/*
 * Toggles the work preview between folded and expanded on each click. The component's expanded
 * flag decides the direction. The listener swaps the label and icon, flips the flag, and shows or
 * hides the embed container, so the label and icon name the action the next tap performs.
 */
package valmedex.publish2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.publish.item.PublishWorkPreviewComponent;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ExpandToggleListener implements View.OnClickListener {
    public final PublishWorkPreviewComponent item;

    public ExpandToggleListener(PublishWorkPreviewComponent item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, ExpandToggleListener.class, "1")) {
            return;
        }
        PublishWorkPreviewComponent component = item;
        Objects.requireNonNull(component);
        // The body runs only when PatchProxy does not handle method "5" of the component itself.
        if (!PatchProxy.applyVoid(component, PublishWorkPreviewComponent.class, "5")) {
            ImageView imageView = null;
            // Expanded now, so switch to the folded look with the expand label and icon.
            if (component.expanded) {
                TextView textView = component.expandText;
                if (textView == null) {
                    // Throws if expandText was never set up, so a click before the views exist
                    // fails here instead of drawing.
                    Intrinsics.throwUninitializedPropertyAccessException("mTvExpand");
                    textView = null;
                }
                textView.setText(component.getString(R.string.valmedex_publish_work_preview_expand));
                ImageView imageView2 = component.expandIcon;
                if (imageView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mIvExpand");
                } else {
                    imageView = imageView2;
                }
                imageView.setImageResource(R.drawable.valmedex_publish_work_preview_expand);
                // The flag is flipped before the container changes, so the next click takes the
                // other branch.
                component.expanded = false;
                // GONE, so the folded container takes no layout space.
                component.getEmbedContainer().setVisibility(View.GONE);
            } else {
                TextView textView3 = component.expandText;
                if (textView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTvExpand");
                    textView3 = null;
                }
                textView3.setText(component.getString(R.string.valmedex_publish_work_preview_fold));
                ImageView imageView3 = component.expandIcon;
                if (imageView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mIvExpand");
                } else {
                    imageView = imageView3;
                }
                imageView.setImageResource(R.drawable.valmedex_publish_work_preview_fold);
                // Marks the preview as expanded, so the next click folds it again.
                component.expanded = true;
                // Shows the embed container again while expanded.
                component.getEmbedContainer().setVisibility(View.VISIBLE);
            }
        }
    }
}
