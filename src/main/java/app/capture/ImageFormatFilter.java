/*
 * Decides whether a captured image is handled: the device must have no rotation-option quirk or
 * one that supports the rotation option, and the image format code must be 256.
 */
package app.capture;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.CaptureConfig;

import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk;
import androidx.camera.core.internal.compat.quirk.DeviceQuirks;

public class ImageFormatFilter {
  public boolean isAvailable() {
    final ImageCaptureRotationOptionQuirk service = DeviceQuirks.get(ImageCaptureRotationOptionQuirk.class);
    return service == null || service.isSupported(CaptureConfig.OPTION_ROTATION);
  }

  public boolean accepts(@NonNull ImageProxy bridgeInfo) {
    return isAvailable() && bridgeInfo.getFormat() == 256;
  }
}
