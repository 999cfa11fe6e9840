/*
 * A drawable modifier element that can also be measured within a layout scope.
 */
package ui.shadow;

import org.jetbrains.annotations.NotNull;

public interface ModifierNode extends DrawModifierNode {
  void measure(@NotNull LayoutScope scope);

}
