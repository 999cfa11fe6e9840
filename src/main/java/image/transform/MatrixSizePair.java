/*
 * Bundles a Matrix with its Size; both references are final and annotated non-null, but the
 * constructor stores them unchecked.
 */
package image.transform;

import android.graphics.Matrix;
import android.util.Size;

/**
 * 保存matrix和对应尺寸的类
 */
public final class MatrixSizePair {

    @androidx.annotation.NonNull
    public final Matrix matrix;
    @androidx.annotation.NonNull
    public final Size size;

    public MatrixSizePair(@androidx.annotation.NonNull Matrix matrix, @androidx.annotation.NonNull Size size) {
        this.matrix = matrix;
        this.size = size;
    }
}
