/*
 * Extends SelectionLimiter with checks that also take a cameo count: whether a selection maximum
 * is reached, and a nullable tip for blocking the next choice of a given item type.
 */
package album.bridge.params;

import com.quararo.post.bridge.jsmodel.ValmeDexDataType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import album2.SelectionLimiter;

public interface CustomLimitation extends SelectionLimiter {
  boolean doIReachMaxSelectCountWithCameo(int imageCount, int videoCount, int cameoCount);

  @Nullable
  String shouldIBlockTheNextChoiceAndShowToastWithCameo(
      int imageCount,
      int videoCount,
      int cameoCount,
      @NotNull ValmeDexDataType currentItemType);
}
