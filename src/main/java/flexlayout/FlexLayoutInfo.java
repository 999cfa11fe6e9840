/*
 * Holds one FlexOffset, created with the info and never replaced because the field is final.
 */
package flexlayout;

import org.jetbrains.annotations.NotNull;

public final class FlexLayoutInfo {
  @NotNull
  public final FlexOffset offset;

  public FlexLayoutInfo() {
    offset = new FlexOffset();
  }
}
