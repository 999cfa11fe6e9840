/*
 * Decoder buffer that also carries a decoded Bitmap; reset clears the bitmap and then the
 * inherited buffer state.
 */
package bitmap.loader;

import android.graphics.Bitmap;

import media.buffer.DecoderBuffer;

public abstract class BitmapHolder extends DecoderBuffer {
   
    public Bitmap bitmap;

    @Override
    public void reset() {
        bitmap = null;
        super.reset();
    }
}
