/*
 * A measurement context that gives density, layout direction and a size packed into one long.
 */
package ui.shadow;

import com.kwai.kcmp.compose.ui.unit.LayoutDirection;

import units.Density;

import org.jetbrains.annotations.NotNull;

public interface LayoutScope {
  @NotNull
  Density density();

  @NotNull
  LayoutDirection getLayoutDirection();

  long packedSize();
}
