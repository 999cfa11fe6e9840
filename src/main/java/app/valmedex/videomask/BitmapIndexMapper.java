/*
 * Maps each emitted Bitmap to a Pair of that bitmap and a sequence number from a shared IntRef
 * counter. The result has the Observable<Pair<Bitmap, Integer>> element shape that
 * VideoSpritePictureEvent carries.
 */
package app.valmedex.videomask;

import android.graphics.Bitmap;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class BitmapIndexMapper<T, R> implements io.reactivex.functions.Function {
    /**
     * The counter is post-incremented once per bitmap and shared by reference. From 0, bitmaps get
     * 0, 1, 2, and a resubscription keeps counting from where it stopped.
     */
    public final Ref.IntRef indexCounter;

    public BitmapIndexMapper(Ref.IntRef elementRef) {
        this.indexCounter = elementRef;
    }

    @Override
    public Object apply(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        Object apply = PatchProxy.applyOneRefs(bitmap, this, BitmapIndexMapper.class, "1");
        Pair pair;
        if (apply != PatchProxyResult.class) {
            pair = (Pair) apply;
        } else {
            Intrinsics.checkNotNullParameter(bitmap, "it");
            // Pairs each bitmap with a running index
            pair = new Pair<>(bitmap, this.indexCounter.element++);
        }
        return pair;
    }
}
