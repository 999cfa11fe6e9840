/*
 * Holds the properties of a Lottie-backed component: a mutable list of string items, a progress
 * value, scroll, visibility and animation flags, and an optional title. Progress is kept within
 * zero and one only when it is written through setProgress.
 */
package app.map.component;

import android.content.Context;

import kotlin.ranges.RangesKt;

import java.util.LinkedList;

import kwui.props.KwuiBaseProps;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class LottieProps extends KwuiBaseProps {
  
  /**
   * Final list: getItems returns this same instance, so callers change the items in place.
   */
  @NotNull
  public final LinkedList<String> items = new LinkedList<>();
  public float progress;
  public boolean scrollable;
  public boolean visible;
  @Nullable
  public String title;
  /**
   * The only flag that starts true; scrollable and visible start false.
   */
  public boolean animated = true;
  
  public final float getProgress() {
    return this.progress;
  }
  
  // Clamps the progress to the range [0, 1].
  public final void setProgress(float value) {
    // For example, 1.5f is stored as 1.0f, -0.2f as 0.0f and 0.3f unchanged.
    this.progress = RangesKt.coerceIn(value, 0.0f, 1.0f);
  }
  
  @NotNull
  public final LinkedList<String> getItems() {
    return this.items;
  }
  
  public final boolean isScrollable() {
    return this.scrollable;
  }
  
  public final void setScrollable(boolean value) {
    this.scrollable = value;
  }
  
  public final boolean isVisible() {
    return this.visible;
  }
  
  public final void setVisible(boolean value) {
    this.visible = value;
  }
  
  @Nullable
  public final String getTitle() {
    return this.title;
  }
  
  public final void setTitle(@Nullable String value) {
    this.title = value;
  }
  
  public LottieProps(@NotNull Context context) {
    super(context);
    // Throws on a null context, after the base constructor has already run.
    Intrinsics.checkNotNullParameter(context, "context");
  }
}
