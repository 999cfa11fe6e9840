/*
 * Builds the two color-filter paints used to gray out views, each created once on first use. One
 * uses the saturation from the gray config and the other is fully desaturated. Each initializer
 * reports the saturation it chose to the gray log listener.
 */
package app.gray;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import app.gray2.GrayConfig;
import app.valmedex.callback.GrayLogListener;

import org.jetbrains.annotations.NotNull;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

/**
 * 灰度渲染绘制辅助类
 */
public final class GrayPaints {
    public static final GrayPaints INSTANCE = new GrayPaints();
    /**
     * Built once, so the config's saturation is read on first use; later config changes do not
     * reach an already built paint.
     */
    public static final Lazy ratioPaint = LazyKt.lazy(GrayPaints.RatioPaintInitializer.INSTANCE);
    public static final Lazy grayPaint = LazyKt.lazy(GrayPaints.GrayPaintInitializer.INSTANCE);

    public static final class RatioPaintInitializer extends Lambda<Paint> implements kotlin.jvm.functions.Function0<Paint> {
        public static final GrayPaints.RatioPaintInitializer INSTANCE = new GrayPaints.RatioPaintInitializer();

        @Override
        @NotNull
        public final Paint invoke() {
            Paint paint = new Paint();
            ColorMatrix colorMatrix = new ColorMatrix();
            float realVal;

            Float ratio;
            GrayConfig config = GrayManager.COMPANION.getInstance().config;
            if (config != null) {
                ratio = config.getGraySaturation();
            } else {
                ratio = null;
            }

            // 客户端配置的灰度值
            realVal = 0.0F;

            // 检查取值区间
            if (ratio != null) {
                ratio.floatValue();
                double value = (double)ratio.floatValue();
                // Only values from 0 to 1 are accepted. A value of 0.3 gives a partly desaturated
                // paint, while 1.5 or a missing config falls back to 0, which is fully gray.
                if (value >= (double)0.0F && value <= (double)1.0F) {
                    realVal = ratio;
                } else {
                    realVal = 0.0F;
                }
            }

            // ColorMatrix saturation 1 keeps the original colors and 0 turns them to grayscale.
            colorMatrix.setSaturation(realVal);
            GrayLogListener listener = GrayManager.COMPANION.getInstance().getListener();
            if (listener != null) {
                // Reports the value actually applied, after the range check, once per paint
                // creation.
                listener.onProgress(realVal);
            }

            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            return paint;
        }

        public RatioPaintInitializer() {
            super(0);
        }
    }

    public static final class GrayPaintInitializer extends Lambda<Paint> implements kotlin.jvm.functions.Function0<Paint> {
        public static final GrayPaints.GrayPaintInitializer INSTANCE = new GrayPaints.GrayPaintInitializer();

        @Override
        @NotNull
        public final Paint invoke() {
            Paint paint = new Paint();
            ColorMatrix colorMatrix = new ColorMatrix();
            // Saturation 0 removes all color, so this paint renders fully gray.
            colorMatrix.setSaturation(0.0F);
            // Reports the fixed 0 saturation in the same way as the ratio paint.
            GrayLogListener listener = GrayManager.COMPANION.getInstance().getListener();
            if (listener != null) {
                listener.onProgress(0.0F);
            }

            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            return paint;
        }

        public GrayPaintInitializer() {
            super(0);
        }
    }
}
