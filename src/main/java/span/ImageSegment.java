package span;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 图片片段：以图片替换占位文字的 span
 */
public class ImageSegment extends ImageSpan {

    public ImageSegment(Drawable drawable, String source) {
        super(drawable, source);
    }

    /** Size in px at which the image is drawn; a null side leaves the bounds unchanged. */
    public void setSize(Integer width, Integer height) {
        if (width != null && height != null) {
            getDrawable().setBounds(0, 0, width.intValue(), height.intValue());
        }
    }
}
