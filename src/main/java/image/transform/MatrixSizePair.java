package image.transform;

import android.graphics.Matrix;
import android.util.Size;

/**
 * 保存matrix和对应尺寸的类
 */
public final class MatrixSizePair {

    @g0.a_2
    public final Matrix matrix;
    @g0.a_2
    public final Size size;

    public MatrixSizePair(@g0.a_2 Matrix matrix, @g0.a_2 Size size) {
        // Keeps the caller's Matrix as is, so later changes to it show here.
        this.matrix = matrix;
        this.size = size;
    }
}
