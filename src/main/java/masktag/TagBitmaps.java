/*
 * Renders a square tag bitmap sized from dp. It fills a circle, white for add and red for delete,
 * then strokes a plus or an X over it in a contrasting colour.
 */
package masktag;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.jetbrains.annotations.NotNull;

/** Draws the round tag shown at a select point of the mask: a plus to add, a cross to delete. */
final class TagBitmaps {
    private TagBitmaps() {
    }

    @NotNull
    static Bitmap draw(@NotNull Context context, float sizeDp, boolean cross) {
        // Example: 24dp at density 2.0 gives 48 px; Math.max keeps the size at least 1 so
        // createBitmap never gets zero.
        int size = Math.max(1, Math.round(sizeDp * context.getResources().getDisplayMetrics().density));
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float half = size / 2F;
        paint.setColor(cross ? Color.parseColor("#FF4D4F") : Color.WHITE);
        canvas.drawCircle(half, half, half, paint);
        paint.setColor(cross ? Color.WHITE : Color.BLACK);
        // At 48 px the stroke is 4.8 and each arm is 12, so the lines run from 12 to 36 and the
        // mark spans half the circle.
        paint.setStrokeWidth(size / 10F);
        paint.setStrokeCap(Paint.Cap.ROUND);
        float arm = size / 4F;
        if (cross) {
            canvas.drawLine(half - arm, half - arm, half + arm, half + arm, paint);
            canvas.drawLine(half - arm, half + arm, half + arm, half - arm, paint);
        } else {
            canvas.drawLine(half - arm, half, half + arm, half, paint);
            canvas.drawLine(half, half - arm, half, half + arm, paint);
        }
        return bitmap;
    }
}
