/*
 * Keeps three views of ValmeDexImageEditSubmitComponent in step with the image count held in a
 * LiveData: the count label, the seek bar position and the cost label. It reads the component's
 * view fields directly, so it works only after setupViews has bound them; an unbound field throws
 * Kotlin's uninitialized-property exception.
 */
package com.velbeno.gifshow.valmedex.create.imageedit.component;

import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class CountObserver<T> implements Observer {
    public final ValmeDexImageEditSubmitComponent this$0;

    public CountObserver(ValmeDexImageEditSubmitComponent valmeDexImageEditSubmitComponent) {
        this.this$0 = valmeDexImageEditSubmitComponent;
    }

    @Override
    public void onChanged(Object obj) {
        // The value must be a non-null Integer; a null would fail at the first intValue call.
        Integer num = (Integer) obj;
        if (PatchProxy.applyVoidOneRefs(num, this, CountObserver.class, "1")) {
            return;
        }
        TextView textView = null;
        TextView textView2 = this.this$0.tvCount;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvCount");
            textView2 = null;
        }
        textView2.setText(num + "张");
        SeekBar seekBar = this.this$0.sbCountSeekBar;
        if (seekBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sbCountSeekBar");
            seekBar = null;
        }
        // Progress is the count minus one, the reverse of CountSeekBarListener's plus one, so a
        // count of 4 puts the thumb at 3.
        seekBar.setProgress(num.intValue() - 1);
        TextView textView3 = this.this$0.tvInspirationCost;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvInspirationCost");
        } else {
            textView = textView3;
        }
        // Two inspiration points per image.
        textView.setText(String.valueOf(num.intValue() * 2));
    }
}
