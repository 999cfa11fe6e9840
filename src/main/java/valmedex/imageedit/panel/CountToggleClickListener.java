/*
 * Handles clicks on the submit component's image-count control by toggling an expanded state. The
 * text color of tvCount acts as the state flag. If the color differs from the color resolved for
 * 2131102835, the seek-bar container is shown, the count text takes that color and the arrow icon
 * is swapped. Otherwise the component's collapseCount runs. The expand branch repeats the
 * component's own patch check under key "4" before it touches any view.
 */
package valmedex.imageedit.panel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ValmeDexImageEditSubmitComponent;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class CountToggleClickListener implements View.OnClickListener {
    public final ValmeDexImageEditSubmitComponent holder;

    public CountToggleClickListener(ValmeDexImageEditSubmitComponent valmeDexImageEditSubmitComponent) {
        this.holder = valmeDexImageEditSubmitComponent;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, CountToggleClickListener.class, "1")) {
            return;
        }
        // Stays null and is assigned the arrow view only when ivCountArrow is bound.
        ImageView imageView = null;
        TextView textView = this.holder.tvCount;
        if (textView == null) {
            // An unbound lateinit view makes this call throw, so the null assignment after it is
            // never reached.
            Intrinsics.throwUninitializedPropertyAccessException("tvCount");
            textView = null;
        }
        // Opens the count seek bar, or collapses it when the count text already has the highlight color.
        if (textView.getCurrentTextColor() != this.holder.getColorValue(2131102835)) {
            ValmeDexImageEditSubmitComponent component = this.holder;
            Objects.requireNonNull(component);
            // When a patch handles key "4", none of the expand steps run.
            if (!PatchProxy.applyVoid(component, ValmeDexImageEditSubmitComponent.class, "4")) {
                LinearLayout linearLayout = component.llSeekBarContainer;
                if (linearLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("llSeekBarContainer");
                    linearLayout = null;
                }
                linearLayout.setVisibility(View.VISIBLE);
                TextView countView = component.tvCount;
                if (countView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvCount");
                    countView = null;
                }
                // Setting this color is what sends the next click to the collapse branch.
                countView.setTextColor(component.getColorValue(2131102835));
                ImageView arrow = component.ivCountArrow;
                if (arrow == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivCountArrow");
                } else {
                    imageView = arrow;
                }
                imageView.setImageResource(2131232335);
                return;
            }
            return;
        }
        this.holder.collapseCount();
    }
}
