/*
 * Restyles an already built ToastUtil by reading a style resource's ToastStyle attributes and
 * applying them to the toast's view and builder. It acts only when styleRes is non-zero and the
 * builder's layout is toast_compact. Colors go straight onto the view, while the icon and its
 * visibility go to the builder, which does not overwrite values the caller has already set.
 */
package app.toast.style;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;


import com.kwai.kling.R;

import app.toast2.ToastUtil;

import app.toast.ToastDecorator;

import androidx.annotation.NonNull;

public class ToastStyleApplier implements ToastDecorator {
    public int styleRes;

    public ToastStyleApplier(int styleRes) {
        this.styleRes = styleRes;
    }

    @Override
    public void apply(@NonNull Object o) {
        ToastUtil toast = (ToastUtil) o;
        ToastUtil.Builder builder = toast.getBuilder();
        View layout = toast.getView();
        Context context = layout.getContext();

        // A styleRes of 0 means no style, so nothing is read or changed.
        if (styleRes == 0 || builder.getLayoutRes() != R.layout.toast_compact) {
            return;
        }

        // 获取样式属性
        int[] attrs = R.styleable.ToastStyle;
        TypedArray a = context.obtainStyledAttributes(styleRes, attrs);

        // Indices are positions within the R.styleable.ToastStyle array. A color default of 0
        // marks the color as unset, so a style can never apply fully transparent black.
        int bgColor = a.getColor(6, 0);
        int textColor = a.getColor(8, 0);
        // When the style omits this attribute, the builder's current visibility is kept.
        boolean icon = a.getBoolean(4, builder.isIconVisible());
        Drawable drawable = a.getDrawable(7);

        // All values, the drawable included, are read before recycle, because the TypedArray must
        // not be used afterwards.
        a.recycle();

        // 1. 应用背景颜色
        Drawable originalDrawable = layout.getBackground();
        if (bgColor != 0 && originalDrawable instanceof GradientDrawable) {
            GradientDrawable backgroundDrawable = (GradientDrawable) originalDrawable;
            int originalColor = backgroundDrawable.getColor().getDefaultColor();

            if (originalColor != bgColor) {
                // Calling mutate before setColor keeps the color change from reaching other views
                // that share the same drawable state.
                GradientDrawable newBg = (GradientDrawable) backgroundDrawable.mutate();
                newBg.setColor(bgColor);
                layout.setBackground(newBg);
            }
        }

        // 2. 应用文字颜色
        TextView textView = layout.findViewById(R.id.toast_text);
        if (textView != null && textColor != 0) {
            textView.setTextColor(textColor);
        }

        // 3. 应用图标（如果原来没有设置）
        if (builder.getIcon() == null && drawable != null) {
            builder.setIcon(drawable);
        }
        // 4. 应用是否显示图标
        if (!builder.isIconVisibleSet()) {
            builder.setIconVisible(icon);
        }
    }

}
