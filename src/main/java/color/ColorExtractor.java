/*
 * Fetches an image through Fresco's image pipeline, picks its dominant colour with Palette and
 * answers a bridge callback with a ColorInfo holding "#RRGGBB". extractColor drives the load,
 * dominantColor and toHex turn the loaded bitmap into the string, and each failure reaches the
 * callback's onError with code -1.
 */
package color;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.palette.graphics.Palette;

import app.bridge2.BridgeCallback;
import app.image.callback.ErrorAwareImageCallback;
import app.model7.ColorInfo;

import com.facebook.imagepipeline.request.ImageRequest;
import com.velbeno.image.fresco.wrapper.ImagePipelineHelper;

import java.util.Locale;

/** Loads the image at a url and answers its dominant colour as "#RRGGBB". */
public final class ColorExtractor {
    public static final ColorExtractor INSTANCE = new ColorExtractor();

    private ColorExtractor() {
    }

    public void extractColor(Activity activity, String url, BridgeCallback<ColorInfo> callback) {
        if (url == null || url.isEmpty()) {
            callback.onError(-1, "url is empty", null);
            return;
        }
        ImagePipelineHelper.fetchImage(ImageRequest.fromUri(Uri.parse(url)), new ErrorAwareImageCallback() {
            @Override
            public void onCompleted(Drawable drawable) {
                // Only a BitmapDrawable yields pixels here; any other drawable type, like a null
                // one, is reported as a failed load.
                Bitmap bitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
                if (bitmap == null) {
                    callback.onError(-1, "image load failed", null);
                    return;
                }
                ColorInfo info = new ColorInfo();
                info.setColor(toHex(dominantColor(bitmap)));
                callback.onSuccess(info);
            }

            @Override
            public void onError(Throwable error) {
                callback.onError(-1, error != null ? error.getMessage() : "image load failed", null);
            }
        }, null);
    }

    public static int dominantColor(Bitmap bitmap) {
        // clearFilters drops Palette's default filters, so near-black and near-white colours can
        // win too; with no swatch at all the answer is opaque black, "#000000".
        Palette.Swatch swatch = Palette.from(bitmap).clearFilters().generate().getDominantSwatch();
        return swatch != null ? swatch.getRgb() : 0xFF000000;
    }

    public static String toHex(int color) {
        // The mask drops the alpha byte so exactly six hex digits remain, e.g. 0xFF3366CC becomes
        // "#3366CC".
        return String.format(Locale.US, "#%06X", color & 0xFFFFFF);
    }
}
