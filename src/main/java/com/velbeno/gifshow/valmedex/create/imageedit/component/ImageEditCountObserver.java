/*
 * Keeps the count display in step with the model's count LiveData: each new value rewrites the
 * count label, moves the seek bar and recomputes the inspiration cost shown by ImageEditComponent.
 */
package com.velbeno.gifshow.valmedex.create.imageedit.component;

import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class ImageEditCountObserver<T> implements Observer {
    public final ImageEditComponent component;

    public ImageEditCountObserver(ImageEditComponent component) {
        super();
        this.component = component;
    }

    @Override
    public final void onChanged(Object value) {
        Integer count = (Integer) value;
        if (PatchProxy.applyVoidOneRefs(count, this, ImageEditCountObserver.class, "1")) {
            return;
        }
        // Each view field is read from the component and throws if setupViews has not filled it
        // yet.
        TextView textView = this.component.countText;
        TextView view = null;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvCount");
            textView = null;
        }
        textView.setText(count + "张");
        SeekBar seekBar = this.component.countSeekBar;
        if (seekBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sbCountSeekBar");
            seekBar = null;
        }
        // The seek bar is zero-based while counts start at one, so a count of 4 sets progress 3.
        seekBar.setProgress(count.intValue() - 1);
        // The cost is count times two, so a count of 4 shows "8".
        TextView costText = this.component.inspirationCostText;
        if (costText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvInspirationCost");
        } else {
            view = costText;
        }
        // Each image costs two inspiration points.
        view.setText(String.valueOf(count.intValue() * 2));
    }
}
