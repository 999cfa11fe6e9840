package masktag;

import android.content.Context;
import android.graphics.Bitmap;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/** Lazily makes the tag bitmap drawn at a point that removes from the mask. */
public final class DeleteTagBitmapSupplier implements Function0<Bitmap> {
    @NotNull
    private final Context context;

    public DeleteTagBitmapSupplier(@NotNull Context context) {
        this.context = context;
    }

    @Override
    public Bitmap invoke() {
        return TagBitmaps.draw(this.context, 24F, true);
    }
}
