/*
 * Callback that measures a layout node within width and height limits and writes its result into
 * the caller's FlexOffset instead of returning it.
 */
package flexlayout;

import com.kwai.kcmp.core.layout.LayoutNode2;

import org.jetbrains.annotations.NotNull;

public interface FlexMeasurer {
  void measure(@NotNull LayoutNode2 layoutNode, float widthLimit, float heightLimit, @NotNull FlexOffset result);
}
