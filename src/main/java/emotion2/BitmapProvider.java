package emotion2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import span.DrawableSpan;

/**
 * Bitmap 资源的持有者
 * 由外部提供 Bitmap、Drawable 等资源实现
 */
public interface BitmapProvider {

    /**
     * 加载指定资源的 Bitmap 图片
     */
    Bitmap loadBitmap(String cursor);

    /**
     * 是否有指定的图片资源
     */
    boolean hasResource(String cursor);

    /**
     * 根据 Drawable 生成对应对象，默认返回 null
     */
    default DrawableSpan resolveDrawable(Drawable drawable, String cursor){
        // Null means no span for this drawable; implementations override this to supply one.
        return null;
    }
}
