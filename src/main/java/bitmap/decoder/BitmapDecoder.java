/*
 * Decodes bitmaps from a byte-array slice, a file path, a file descriptor or a stream, each taking
 * BitmapFactory.Options. The two decode methods with outPadding can also return a padding
 * rectangle. setCreator supplies the BitmapCreator that allocates the bitmaps, and setListener
 * registers a receiver for name and value events.
 */
package bitmap.decoder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.io.FileDescriptor;
import java.io.InputStream;

public interface BitmapDecoder {

    /**
     * Receives each event as a name string and a value string.
     */
    public interface Listener {
        void onEvent(String name, String value);
    }

    Bitmap decodeByteArray(byte[] data, int offset, int length, BitmapFactory.Options options);

    Bitmap decodeFile(String pathName, BitmapFactory.Options options);

    Bitmap decodeFileDescriptor(FileDescriptor fileDescriptor, Rect outPadding, BitmapFactory.Options options);

    Bitmap decodeStream(InputStream inputStream, Rect outPadding, BitmapFactory.Options options);

    void setCreator(BitmapCreator bitmapCreator);

    void setListener(Listener listener);
}
