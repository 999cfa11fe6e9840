/*
 * Runnable that starts one Fresco image fetch for an image spec's URL and passes the result to a
 * FlyWheelImageCallback. The callback gets the same shared counter, cancel and expected-count
 * arrays, text view, segment list and placeholder drawable this task holds, so all tasks made for
 * one text count completions together. The caller context labels the request with a business name
 * for the image pipeline.
 */
package app.insets;

import android.graphics.drawable.LevelListDrawable;
import android.net.Uri;
import android.widget.TextView;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.velbeno.image.callercontext.CallerContext;
import com.velbeno.image.fresco.wrapper.ImagePipelineHelper;

import java.util.List;

public final class ImageLoadTask implements Runnable {

    public final ComponentSpecs.ImageSpec item;
    public final int[] counter;
    public final boolean[] cancelled;
    public final int[] expectedCount;
    public final TextView textView;
    public final List segments;
    public final LevelListDrawable drawable;

    public ImageLoadTask(ComponentSpecs.ImageSpec item, int[] counter, boolean[] cancelled, int[] expectedCount, TextView textView, List segments, LevelListDrawable drawable) {
        this.item = item;
        this.counter = counter;
        this.cancelled = cancelled;
        this.expectedCount = expectedCount;
        this.textView = textView;
        this.segments = segments;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(item.mUrl)).build();
        // A new callback is built on every run, so running one task twice adds two completions to
        // the shared counter.
        FlyWheelImageCallback fetchImageCallback = new FlyWheelImageCallback(counter, cancelled, expectedCount, textView, segments, item, drawable);
        CallerContext.Builder builder = CallerContext.newBuilder();
        builder.setBiz(":ks-components:flywheel");
        ImagePipelineHelper.fetchImage(request, fetchImageCallback, builder.build());
    }
}
