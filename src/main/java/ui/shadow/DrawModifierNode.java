/*
 * A modifier element that draws itself onto a canvas draw host.
 */
package ui.shadow;

import kcmp.canvas.CanvasDrawHost;

import com.kwai.kcmp.compose.ui.Modifier2;

import org.jetbrains.annotations.NotNull;

public interface DrawModifierNode extends Modifier2.Element {
  void draw(@NotNull CanvasDrawHost drawHost);
}
