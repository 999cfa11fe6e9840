/*
 * Places extracted frames into the progress component's thumbnail strip, where each item is a Pair
 * of a Bitmap and its slot index. Index 0 rebuilds the strip and fills every slot with that first
 * frame. Any other index swaps the bitmap of the existing child at that index. Each step first
 * offers PatchProxy a chance to handle it, and a true result skips that step.
 */
package app.valmedex.videomask;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import app.exception.AppContext;

public final class ThumbnailConsumer<T> implements Consumer {
    public final MaskVideoComponent component;

    @Override
    public void accept(Object obj) {
        Pair pair = (Pair) obj;
        if (PatchProxy.applyVoidOneRefs(pair, this, ThumbnailConsumer.class, "1")) {
            return;
        }
        MaskVideoComponent maskVideoComponent = this.component;
        Bitmap first = (Bitmap) pair.getFirst();
        // The second element is read through Number, so any boxed numeric index is accepted.
        int index = ((Number) pair.getSecond()).intValue();
        Objects.requireNonNull(maskVideoComponent);
        // A true result here ends handling before either branch runs.
        if (PatchProxy.applyVoidObjectInt(MaskVideoComponent.class, "17", maskVideoComponent, first, index)) {
            return;
        }
        // Only this branch creates children, so the other indices find slots only after an index 0
        // item has been handled.
        if (index == 0) {
            // The first frame fills every slot until the remaining frames arrive
            if (!PatchProxy.applyVoidOneRefs(first, maskVideoComponent, MaskVideoComponent.class, "18")) {
                // Nodes are cleared here and again inside the fill step below, each behind its own
                // PatchProxy check.
                if (!PatchProxy.applyVoid(maskVideoComponent, MaskVideoComponent.class, "16")) {
                    maskVideoComponent.getProgressComponent().clearNodes();
                }
                // Example: a 1000 px container with 48dp at 144 px gives 1000 / 144 + 1 = 7 copies
                // of the first bitmap. A zero width still gives one slot.
                int count = maskVideoComponent.getProgressContainer().getMeasuredWidth() / AppContext.dpToPx(48.0F) + 1;
                ArrayList list = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    list.add(first);
                }
                AudioProgressComponent progressComponent = maskVideoComponent.getProgressComponent();
                Objects.requireNonNull(progressComponent);
                if (!PatchProxy.applyVoidOneRefs(list, progressComponent, AudioProgressComponent.class, "5")) {
                    Intrinsics.checkNotNullParameter(list, "bitmapList");
                    progressComponent.clearNodes();
                    for (Bitmap bitmap : (ArrayList<Bitmap>) list) {
                        if (PatchProxy.applyVoidOneRefs(bitmap, progressComponent, AudioProgressComponent.class, "8")) {
                            continue;
                        }
                        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
                        // Each slot is a new ImageView 48dp wide and MATCH_PARENT (-1) tall,
                        // center-cropped and appended in list order, so the child index equals the
                        // slot index.
                        ImageView view = new ImageView(progressComponent.getNodeContainer().getContext());
                        view.setLayoutParams(new LinearLayout.LayoutParams(AppContext.dpToPx(48.0F), -1));
                        view.setImageBitmap(bitmap);
                        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        progressComponent.getNodeContainer().addView(view);
                    }
                }
            }
        } else {
            AudioProgressComponent progressComponent = maskVideoComponent.getProgressComponent();
            Objects.requireNonNull(progressComponent);
            if (!PatchProxy.applyVoidObjectInt(AudioProgressComponent.class, "7", progressComponent, first, index)) {
                Intrinsics.checkNotNullParameter(first, "bitmap");
                // getChildAt returns null for an index past the last child, and the instanceof
                // check then skips it, as it does any child that is not an ImageView.
                View childAt = progressComponent.getNodeContainer().getChildAt(index);
                if (childAt instanceof ImageView) {
                    ((ImageView) childAt).setImageBitmap(first);
                }
            }
        }
    }

    public ThumbnailConsumer(MaskVideoComponent maskVideoComponent) {
        this.component = maskVideoComponent;
    }
}
