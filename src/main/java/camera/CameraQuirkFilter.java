/*
 * Wraps another SessionRequestInfo and hides quality types that a device quirk blocks. A query
 * goes to the delegate first through isAllowed. Only if the delegate allows it are the provider's
 * ConfigurableFeature instances checked against the VideoQuality that quirkMap gives for the type.
 * resolve returns null for any type that is not allowed.
 */
package camera;

import android.media.CamcorderProfile;

import androidx.camera.core.impl.l_2;

import annotations.NeverNull;

import core.FeedRightComponent;
import core.SessionRequestInfo;
import core.ViewModelProvider2;

import app.feature3.ConfigurableFeature;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import video.VideoQuality;

public class CameraQuirkFilter implements SessionRequestInfo {

  /**
   * Keys are CamcorderProfile quality constants; a type with no entry is never blocked by a quirk.
   */
  public static final Map<Integer, VideoQuality> quirkMap = new HashMap<>();

  static {
    quirkMap.put(CamcorderProfile.QUALITY_HIGH, VideoQuality.HIGHEST);
    quirkMap.put(CamcorderProfile.QUALITY_2160P, VideoQuality.UHD);
    quirkMap.put(CamcorderProfile.QUALITY_1080P, VideoQuality.FHD);
    quirkMap.put(CamcorderProfile.QUALITY_720P, VideoQuality.HD);
    quirkMap.put(CamcorderProfile.QUALITY_480P, VideoQuality.SD);
    quirkMap.put(CamcorderProfile.QUALITY_LOW, VideoQuality.LOWEST);
  }

  @NeverNull
  public final l_2 config;
  @NeverNull
  public final ViewModelProvider2 provider;
  @NeverNull
  public final SessionRequestInfo delegate;

  public CameraQuirkFilter(@NeverNull SessionRequestInfo delegate, @NeverNull l_2 config,
      @NeverNull ViewModelProvider2 provider) {
    this.delegate = delegate;
    this.config = config;
    this.provider = provider;
  }

  @Override
  public FeedRightComponent resolve(int keyType) {
    if (!isAllowed(keyType)) {
      return null;
    }
    return delegate.resolve(keyType);
  }

  @Override
  public boolean isAllowed(int keyType) {
    // The && short-circuits, so the feature scan runs only for types the delegate already allows.
    return delegate.isAllowed(keyType) && hasNoBlockingQuirk(keyType);
  }

  // 存在匹配且未放行的 feature 时该类型不可用
  public final boolean hasNoBlockingQuirk(int type) {
    VideoQuality quirk = quirkMap.get(type);

    // Example: QUALITY_1080P maps to FHD; any non-null feature whose configure(config, FHD) is
    // true while isEnabledByDefault is false makes the result false.
    if (quirk != null) {
      for (ConfigurableFeature feature : (ArrayList<ConfigurableFeature>) (ArrayList) provider.getAll(
          ConfigurableFeature.class)) {
        if (feature != null && feature.configure(config,
            quirk)) {
          if (!feature.isEnabledByDefault()) {
            return false;
          }
        }
      }
    }
    return true;
  }
}
