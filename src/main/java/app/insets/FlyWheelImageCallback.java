/*
 * Completion callback for one inline image fetched for a text view. Callbacks made for the same
 * text share one-element arrays: one counts completions, one holds a cancel flag and one holds the
 * number of images expected. The completion that brings the count to that number rebuilds the text
 * from the segments once. Each non-null drawable is sized to the image spec and shown as level 1
 * of the placeholder LevelListDrawable, and the text view is then redrawn.
 */
package app.insets;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.widget.TextView;

import com.kwai.robust.PatchProxy;

import java.util.List;

import app.exception.FlyWheelConfig;
import app.image.callback.EmptyImageCallback;

public class FlyWheelImageCallback extends EmptyImageCallback {
    /**
     * A one-element array, so every callback built with the same array increments one shared
     * count.
     */
    public final int[] counter;
    public final boolean[] cancelled;
    public final int[] expectedCount;
    public final TextView textView;
    public final List segments;
    public final ComponentSpecs.ImageSpec item;
    public final LevelListDrawable drawable;

    public FlyWheelImageCallback(int[] counter, boolean[] cancelled, int[] expectedCount, TextView textView, List segments, ComponentSpecs.ImageSpec item, LevelListDrawable drawable) {
        this.counter = counter;
        this.cancelled = cancelled;
        this.expectedCount = expectedCount;
        this.textView = textView;
        this.segments = segments;
        this.item = item;
        this.drawable = drawable;
    }

    @Override
    public void onCompleted(Drawable drawable) {
        if (!PatchProxy.applyVoidOneRefs(drawable, this, FlyWheelImageCallback.class, "1")) {
            // The count goes up before the null check, so a failed fetch that delivers null still
            // counts. With expectedCount[0] = 3, the third completion of any kind reaches the
            // total.
            counter[0] = counter[0] + 1;
            if (drawable != null) {
                // Only the completion whose count equals the total rebuilds the text, and only if
                // not cancelled; later completions go past the total and never match again.
                if (!cancelled[0] && counter[0] == expectedCount[0]) {
                    textView.setText(SpanTextBuilder.buildSpannedText(segments));
                }
                FlyWheelConfig.getInstance().logInfo("FlyWheel", "fetch image success");
                drawable.setBounds(0, 0, item.width.intValue(), item.height.intValue());
                // The fetched image becomes level 1 and setLevel(1) switches the placeholder to
                // it; both drawables get item.width by item.height bounds.
                this.drawable.addLevel(1, 1, drawable);
                this.drawable.setLevel(1);
                this.drawable.setBounds(0, 0, item.width.intValue(), item.height.intValue());
                textView.invalidate();
            }
        }
    }
}
