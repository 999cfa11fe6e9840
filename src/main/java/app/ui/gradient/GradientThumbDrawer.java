/*
 * Paints a pill-shaped view in two colors whose boundary slides with the signed offset field.
 * updateClipPath supplies the bounds and the rounded clip that draw relies on, so it must run once
 * the view size is known. draw either fills bounds with the start color when offset is zero, or
 * maps the offset's size through a piecewise curve to a split fraction and builds a horizontal
 * LinearGradient. Positive offsets keep the start color on the left and negative ones keep it on
 * the right. Colors are read from the view's pressed and enabled state on every draw.
 */
package app.ui.gradient;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

public class GradientThumbDrawer {
   public final int normalEndColor;
   public final int normalStartColor;
   public final int pressedEndColor;
   public final int pressedStartColor;
   /**
    * Used only for the flat fill when offset is zero.
    */
   public final Paint fillPaint;
   public final Paint secondaryPaint;
   public final Paint tertiaryPaint;
   /**
    * Gets a new shader on every draw with a non-zero offset.
    */
   public final Paint gradientPaint;
   public final RectF bounds;
   public final Path clipPath;
   /**
    * Signed slide amount: zero draws a flat fill, the sign picks the side the start color stays
    * on, and the size sets how far the boundary has moved.
    */
   public float offset;
   public final View view;

   public GradientThumbDrawer(View view, int normalStartColor, int normalEndColor, int pressedStartColor,
         int pressedEndColor) {
      this.fillPaint = new Paint();
      this.secondaryPaint = new Paint();
      this.tertiaryPaint = new Paint();
      this.gradientPaint = new Paint();
      this.bounds = new RectF();
      this.clipPath = new Path();
      this.offset = 0.0F;
      this.normalStartColor = normalStartColor;
      this.pressedStartColor = pressedStartColor;
      this.normalEndColor = normalEndColor;
      this.pressedEndColor = pressedEndColor;
      this.view = view;
      this.fillPaint.setAntiAlias(true);
      this.fillPaint.setStyle(Paint.Style.FILL);
      this.secondaryPaint.setAntiAlias(true);
      this.secondaryPaint.setStyle(Paint.Style.FILL);
      this.tertiaryPaint.setAntiAlias(true);
      this.tertiaryPaint.setStyle(Paint.Style.FILL);
      this.gradientPaint.setAntiAlias(true);
      this.gradientPaint.setStyle(Paint.Style.FILL);
   }

   /**
    * The normal colors apply only while the view is enabled and not pressed; a pressed or a
    * disabled view gets the pressed pair.
    */
   public final int getStartColor() {
      return !this.view.isPressed() && this.view.isEnabled() ? this.normalStartColor : this.pressedStartColor;
   }

   public final int getEndColor() {
      return !this.view.isPressed() && this.view.isEnabled() ? this.normalEndColor : this.pressedEndColor;
   }

   public final void draw(Canvas canvas) {
      // Clipping first cuts both the flat and the gradient fill to the rounded shape built in
      // updateClipPath.
      canvas.clipPath(this.clipPath);
      int width = this.view.getWidth();
      int height = this.view.getHeight();
      // Only an offset of exactly zero takes the flat branch; any non-zero value, however small,
      // builds a gradient.
      if (Math.abs(this.offset) <= 0.0F) {
         this.fillPaint.setColor(this.getStartColor());
         canvas.drawRect(this.bounds, this.fillPaint);
      } else {
         float absOffset;
         float fraction;
         if (this.offset >= 0.0F) {
            absOffset = Math.abs(this.offset);
            // Piecewise curve mapping the offset to the split point of the gradient.
            float base;
            float extra;
            // The four pieces join without gaps, so fraction falls steadily: 1.0 at 0, 0.625 at 8,
            // 0.25 at 16, 0.175 at 20, 0.16 at 45, then slowly toward zero.
            if (absOffset >= 0.0F && absOffset < 16.0F) {
               base = absOffset * -0.046875F;
               extra = 1.0F;
            } else if (absOffset >= 16.0F && absOffset < 20.0F) {
               base = absOffset * -0.01875F + 0.25F;
               extra = 0.3F;
            } else if (absOffset >= 20.0F && absOffset < 45.0F) {
               base = absOffset * -0.0006F + 0.175F;
               extra = 0.012F;
            } else {
               base = absOffset * -0.000222222F + 0.16F;
               extra = 0.00999999F;
            }

            fraction = base + extra;
            float split = fraction * (float)width;
            float fullWidth = (float)width;
            // With the split left of center the blend spans half the width and finishes inside the
            // view. Width 200, offset 16: fraction 0.25, split 50, stops 0, 0.25, 0.75, 1, so
            // start color up to x=50, a blend up to x=150, end color after that.
            if (fraction < 0.5F) {
               LinearGradient gradient = new LinearGradient(
                  0.0F,
                  (float)height / 2.0F,
                  (float)width,
                  (float)height / 2.0F,
                  new int[]{this.getStartColor(), this.getStartColor(), this.getEndColor(), this.getEndColor()},
                  new float[]{0.0F, split / (float)width, (split + fullWidth / 2.0F) / (float)width, 1.0F},
                  Shader.TileMode.CLAMP
               );
               this.gradientPaint.setShader(gradient);
            } else {
               // With the split at or right of center the gradient line runs past the right edge,
               // so the end color is never fully reached. Width 200, offset 8: fraction 0.625,
               // split 125, line ends at 225, middle stop 125/225, about 0.56.
               float gradientEnd = split + fullWidth / 2.0F;
               LinearGradient gradient = new LinearGradient(
                  0.0F,
                  (float)height / 2.0F,
                  gradientEnd,
                  (float)height / 2.0F,
                  new int[]{this.getStartColor(), this.getStartColor(), this.getEndColor()},
                  new float[]{0.0F, split / gradientEnd, 1.0F},
                  Shader.TileMode.CLAMP
               );
               this.gradientPaint.setShader(gradient);
            }

            canvas.drawRect(0.0F, 0.0F, (float)width, (float)height, this.gradientPaint);
         } else {
            absOffset = Math.abs(this.offset);
            // Mirror of the positive curve: fraction climbs from 0 at offset 0 to 0.75 at 16;
            // offset -8 gives 0.375, which is one minus the positive value.
            if (absOffset >= 0.0F && absOffset < 16.0F) {
               fraction = absOffset * 0.046875F;
            } else {
               float base;
               float extra;
               // Only offsets of 16 or more reach this point, since smaller ones were handled
               // above; the pieces give 0.75 at 16, 0.825 at 20 and 0.84 at 45.
               if (absOffset >= 12.0F && absOffset < 20.0F) {
                  base = absOffset * 0.018749997F + 0.75F;
                  extra = 0.29999995F;
               } else if (absOffset >= 20.0F && absOffset < 45.0F) {
                  base = absOffset * 0.00059999945F + 0.825F;
                  extra = 0.011999989F;
               } else {
                  base = absOffset * 0.00022222333F + 0.84F;
                  extra = 0.01000005F;
               }

               fraction = base - extra;
            }

            float split = fraction * (float)width;
            float fullWidth = (float)width;
            // Here the end color sits on the left and the start color on the right. Width 200,
            // offset -16: fraction 0.75, split 150, stops 0, 0.25, 0.75, 1.
            if (fraction > 0.5F) {
               LinearGradient gradient = new LinearGradient(
                  0.0F,
                  (float)height / 2.0F,
                  (float)width,
                  (float)height / 2.0F,
                  new int[]{this.getEndColor(), this.getEndColor(), this.getStartColor(), this.getStartColor()},
                  new float[]{0.0F, (split - fullWidth / 2.0F) / (float)width, split / (float)width, 1.0F},
                  Shader.TileMode.CLAMP
               );
               this.gradientPaint.setShader(gradient);
            } else {
               // For a split at or left of center the line starts off-screen at split minus half
               // the width, so the blend still spans half the width. Width 200, offset -8: split
               // 75, line from -25 to 200, middle stop 100/225, about 0.44.
               LinearGradient gradient = new LinearGradient(
                  -(fullWidth / 2.0F - split),
                  (float)height / 2.0F,
                  (float)width,
                  (float)height / 2.0F,
                  new int[]{this.getEndColor(), this.getStartColor(), this.getStartColor()},
                  new float[]{0.0F, fullWidth / 2.0F / (fullWidth / 2.0F + (float)width - split), 1.0F},
                  Shader.TileMode.CLAMP
               );
               this.gradientPaint.setShader(gradient);
            }

            canvas.drawRect(0.0F, 0.0F, (float)width, (float)height, this.gradientPaint);
         }
      }
   }

   /**
    * Scales the color's existing alpha by the factor and keeps its RGB bits; an opaque color with
    * 0.5 gets round(127.5) = 128 as its new alpha.
    */
   public static int withAlpha(int color, float alpha) {
      int scaledAlpha = Math.round((float)Color.alpha(color) * alpha);
      return color & 16777215 | scaledAlpha << 24;
   }

   /**
    * Sets bounds to the new size and rebuilds the clip as a rounded rectangle whose corner radius
    * is half the height, which gives fully round ends.
    */
   public void updateClipPath(int width, int height, int oldWidth, int oldHeight) {
      this.bounds.set(0.0F, 0.0F, (float)width, (float)height);
      this.clipPath.reset();
      this.clipPath.addRoundRect(this.bounds, (float)height / 2.0F, (float)height / 2.0F, Path.Direction.CW);
   }
}
