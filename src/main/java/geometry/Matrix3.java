package geometry;

/**
 * A 3x3 matrix of doubles, stored row by row in data (entry (row, col) at row * 3 + col).
 */
public class Matrix3 {
  public double[] data = new double[9];

  public void set(int row, int col, double value) {
    data[row * 3 + col] = value;
  }

  public void setIdentity() {
    for (int i = 0; i < 9; i++) {
      data[i] = 0;
    }
    data[0] = data[4] = data[8] = 1;
  }

  public void setColumn(int col, Vector32 v) {
    data[col] = v.x;
    data[3 + col] = v.y;
    data[6 + col] = v.z;
  }

  /**
   * result = a * b; result may be a or b.
   */
  public static void multiply(Matrix3 a, Matrix3 b, Matrix3 result) {
    double[] product = new double[9];
    for (int row = 0; row < 3; row++) {
      for (int col = 0; col < 3; col++) {
        product[row * 3 + col] = a.data[row * 3] * b.data[col]
            + a.data[row * 3 + 1] * b.data[3 + col]
            + a.data[row * 3 + 2] * b.data[6 + col];
      }
    }
    System.arraycopy(product, 0, result.data, 0, 9);
  }
}
