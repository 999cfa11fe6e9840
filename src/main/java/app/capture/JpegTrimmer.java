/*
 * On devices with the large-JPEG quirk, reports the JPEG length up to the end-of-image marker so
 * trailing bytes can be dropped; elsewhere, or when no marker is found, the full length is
 * returned.
 */
package app.capture;

import androidx.annotation.NonNull;

import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;
import androidx.camera.core.internal.compat.quirk.DeviceQuirks;

public class JpegTrimmer {
  public final boolean enabled;

  public JpegTrimmer() {
    this.enabled = DeviceQuirks.get(LargeJpegImageQuirk.class) != null;
  }

  public int trimJpeg(@NonNull final byte[] array) {
    if (!this.enabled) {
      return array.length;
    }
    // Walk the JPEG segments; once the start-of-scan segment is reached, end the data after the end-of-image marker.
    int i = 2;
    while (i + 4 <= array.length && (array[i] & 0xFF) == 0xFF) {
      final int n = ((array[i + 2] & 0xFF) << 8 | (array[i + 3] & 0xFF));
      if ((array[i] & 0xFF) == 0xFF && (array[i + 1] & 0xFF) == 0xDA) {
        for (int j = i + 2; j + 2 <= array.length; ++j) {
          if ((array[j] & 0xFF) == 0xFF && (array[j + 1] & 0xFF) == 0xD9) {
            return j + 2;
          }
        }
        return array.length;
      }
      i += n + 2;
    }
    return array.length;
  }
}
