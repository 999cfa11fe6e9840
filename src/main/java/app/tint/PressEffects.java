/*
 * Adds a pressed look to a view. applyPressEffect wraps a non-stateful background in a
 * StateListDrawable with a half-alpha copy for the first state set. With no background, an
 * ImageView gets either a tint list whose first-state color has half alpha or, through
 * applyImagePressEffect, the same wrapping of its image. A TextView's text color is then treated
 * like the tint, whether or not a background was present.
 */
package app.tint;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import reflect.FieldReader;

/**
 * 控件被按下时的视觉反馈：有背景时为背景加半透明的按下态；无背景的 ImageView
 * 按其着色列表或当前图片加按下态；TextView 的文字颜色同样加按下态。
 */
public class PressEffects {

    public static ColorStateList createPressedColorStateList(int color) {
        // Halves the alpha with rounding, so 255 becomes 128, and keeps the color's low 24 bits;
        // the empty state set matches any state, so it has to be listed last.
        int alpha = Math.round(((float) Color.alpha(color)) * 0.5f);
        int[][] states = new int[][]{new int[]{16842919}, new int[0]};
        int[] colors = new int[]{(alpha << 24) | (16777215 & color), color};
        return new ColorStateList(states, colors);
    }

    public static void applyImagePressEffect(ImageView imageView) {
        try {
            // 通过反射读取 ImageView 当前显示的 mDrawable
            Drawable drawable = (Drawable) FieldReader.readField(imageView, "mDrawable");
            // Only drawables that are not stateful and have a constant state to copy get wrapped;
            // any exception, including a null field, leaves the image untouched.
            if (!(drawable.isStateful() || drawable.getConstantState() == null)) {
                // mutate keeps the alpha change from reaching other drawables that share this
                // constant state.
                Drawable pressedDrawable = drawable.getConstantState().newDrawable(imageView.getResources()).mutate();
                pressedDrawable.setAlpha(128);
                StateListDrawable stateListDrawable = new StateListDrawable();
                stateListDrawable.addState(new int[]{16842919}, pressedDrawable);
                stateListDrawable.addState(new int[0], drawable);
                stateListDrawable.setAutoMirrored(true);
                imageView.setImageDrawable(stateListDrawable);
            }
        } catch (Exception ignored) {
        }
    }

    public static void applyPressEffect(View view) {
        Drawable background = view.getBackground();
        if (background != null) {
            Drawable pressedBackground;
            if (!(background.isStateful() || background.getConstantState() == null)) {
                pressedBackground = background.getConstantState().newDrawable(view.getResources()).mutate();
                pressedBackground.setAlpha(128);
                StateListDrawable stateListDrawable = new StateListDrawable();
                stateListDrawable.addState(new int[]{16842919}, pressedBackground);
                stateListDrawable.addState(new int[0], background);
                stateListDrawable.setAutoMirrored(true);
                view.setBackground(stateListDrawable);
            }
        } else if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            ColorStateList imageTintList = imageView.getImageTintList();
            if (imageTintList != null) {
                // Only the tint's default color is carried over; any other states in the original
                // list are replaced.
                imageView.setImageTintList(createPressedColorStateList(imageTintList.getDefaultColor()));
            } else {
                applyImagePressEffect(imageView);
            }
        }
        // Runs regardless of the branches above, so a TextView with a background gets both the
        // background and the text color effect.
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            ColorStateList textColors = textView.getTextColors();
            if (textColors != null) {
                textView.setTextColor(createPressedColorStateList(textColors.getDefaultColor()));
            }
        }
    }
}
