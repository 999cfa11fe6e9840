/*
 * Wraps a Binarizer and builds its black-and-white BitMatrix only when the bitmap is first
 * printed, keeping the result in matrix for later calls.
 */
package app.barcode;

import com.google.zxing.Binarizer;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;

public final class LazyBinaryBitmap {
    public final Binarizer binarizer;
    public BitMatrix matrix;

    public LazyBinaryBitmap(Binarizer binarizer) {
        // Rejecting null here means toString never has to check the binarizer.
        if (binarizer == null) {
            throw new IllegalArgumentException("Binarizer must be non-null.");
        }
        this.binarizer = binarizer;
    }

    @Override
    public String toString() {
        try {
            // The matrix is computed on first use and cached.
            if (this.matrix == null) {
                this.matrix = this.binarizer.getBlackMatrix();
            }
            return this.matrix.toString();
        } catch (NotFoundException e) {
            return "";
        }
    }
}
