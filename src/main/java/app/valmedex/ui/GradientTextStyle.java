/*
 * Text span that paints its characters with a vertical gradient of the given colors, rebuilding
 * the shader on every updateDrawState call.
 */
package app.valmedex.ui;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GradientTextStyle extends CharacterStyle implements UpdateAppearance {
  @NotNull
  public final int[] colors;

  public GradientTextStyle(@NotNull int[] colors) {
    this.colors = colors;
  }

  @Override
  public void updateDrawState(@Nullable TextPaint textPaint) {
    if (!PatchProxy.applyVoidOneRefs(textPaint, this, GradientTextStyle.class, "1") && textPaint != null) {
      // Vertical gradient spanning the text height
      float height = textPaint.descent() - textPaint.ascent();
      // The gradient runs from y 0 to descent minus ascent. For example, ascent -30 and descent 8
      // give 38, and CLAMP repeats the end colors past that range.
      textPaint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, height, this.colors, null, Shader.TileMode.CLAMP));
      // -1 is opaque white, so the paint alpha stays full and does not fade the gradient.
      textPaint.setColor(-1);
    }
  }
}
