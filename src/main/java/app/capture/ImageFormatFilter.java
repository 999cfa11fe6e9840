package app.capture;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.CaptureConfig;

import app.service.ImageFormatService;
import app.service.ServiceRegistry;

public class ImageFormatFilter {
  public boolean isAvailable() {
    final ImageFormatService service = ServiceRegistry.get(ImageFormatService.class);
    // A missing service counts as available; only a registered service without rotation support
    // turns filtering off.
    return service == null || service.supports(CaptureConfig.OPTION_ROTATION);
  }

  public boolean accepts(@NonNull ImageProxy bridgeInfo) {
    // Only frames of format 256 pass, and only while isAvailable holds.
    return isAvailable() && bridgeInfo.getFormat() == 256;
  }
}
