/*
 * Canvas that draws into the given bitmap, adding no behavior of its own.
 */
package blur2;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.annotation.NonNull;

public class BlurCanvas extends Canvas {

  public BlurCanvas(@NonNull Bitmap bitmap) {
    super(bitmap);
  }
}
