/*
 * Builds a fixed lookup from integer keys 1 through 7 to ARGB color ints. The lookup is filled
 * once, when the class loads.
 */
package app.colors;

import android.util.SparseIntArray;

public class ColorTable {
  public static final SparseIntArray colorMap = new SparseIntArray(7);

  static {
    // Keys are appended in ascending order, which lets SparseIntArray.append add each one at the
    // end. Keys 3–4 share a value, as do keys 5–7.
    ColorTable.colorMap.append(1, -7829368);
    ColorTable.colorMap.append(2, 0xFFFF0000);
    ColorTable.colorMap.append(3, 0xFFFFFF00);
    ColorTable.colorMap.append(4, 0xFFFFFF00);
    ColorTable.colorMap.append(5, 0xFF00FF00);
    ColorTable.colorMap.append(6, 0xFF00FF00);
    ColorTable.colorMap.append(7, 0xFF00FF00);
  }
}
