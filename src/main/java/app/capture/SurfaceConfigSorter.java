/*
 * On devices with the surface-order quirk, reorders session output configs in place by surface
 * rank; on other devices the list is left untouched.
 */
package app.capture;

import android.media.MediaCodec;

import androidx.annotation.NonNull;
import androidx.camera.core.Preview;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;

import androidx.camera.core.internal.compat.quirk.DeviceQuirks;
import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SurfaceConfigSorter {
  public final boolean enabled;

  public SurfaceConfigSorter() {
    this.enabled = DeviceQuirks.get(SurfaceOrderQuirk.class) != null;
  }

  public void sortConfigs(@NonNull final List<SessionConfig.OutputConfig> list) {
    if (!this.enabled) {
      return;
    }
    // Collections.sort is stable, so equal ranks keep their order: encoder, other, preview becomes
    // preview, other, encoder.
    Collections.sort(list, new Comparator<SessionConfig.OutputConfig>() {
      @Override
      public int compare(final SessionConfig.OutputConfig first, final SessionConfig.OutputConfig second) {
        // Ranks lie between 0 and 2, so the subtraction cannot overflow.
        return SurfaceConfigSorter.this.surfaceRank(first.getSurface()) - SurfaceConfigSorter.this.surfaceRank(second.getSurface());
      }
    });
  }

  // Preview surfaces first, encoder surfaces last, everything else in between.
  public final int surfaceRank(@NonNull final DeferrableSurface deferrableSurface) {
    // Exact class comparison, so a subclass of either container class gets rank 1.
    if (deferrableSurface.getContainerClass() == MediaCodec.class) {
      return 2;
    }
    if (deferrableSurface.getContainerClass() == Preview.class) {
      return 0;
    }
    return 1;
  }
}
