/*
 * Decodes a Base64 string into a Bitmap and answers null on any failure instead of throwing.
 */
package app.qrcode.codec;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import okio.ByteString;

import java.util.Objects;

public class Base64ImageDecoder {

    public static Bitmap decodeBase64ToBitmap(@NonNull String base64) {
        try {
            // ByteString.decodeBase64 returns null for malformed Base64, and requireNonNull turns
            // that into an exception that the catch maps to null. Bytes that are not an image make
            // decodeByteArray return null as well.
            byte[] imgBytes = ((ByteString) Objects.requireNonNull(ByteString.decodeBase64(base64))).toByteArray();
            return BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
        } catch (Exception e) {
            return null;
        }
    }

}
