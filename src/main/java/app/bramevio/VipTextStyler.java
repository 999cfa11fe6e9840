/*
 * Colors VIP labels and answers VIP-tier questions. applyVipTextGradient sets a two-color
 * LinearGradient shader on the TextView's paint, chosen by forceLight, the user center's isVip and
 * the lower-cased vipType. isVipType recognises four tier names. isSssVip reads the stored tier
 * from KeyValueStore, the same key that LoginHelper's VipResetConsumer blanks.
 */
package app.bramevio;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.widget.TextView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import storage.KeyValueStore;

public final class VipTextStyler {
    @NotNull
    public static final VipTextStyler INSTANCE = new VipTextStyler();

    public final void applyVipTextGradient(@NotNull String vipType, boolean forceLight, @NotNull TextView textView) {
        // When slot "8" handles the call, the paint and view are left untouched.
        if (PatchProxy.applyVoidObjectBooleanObject(VipTextStyler.class, "8", this, vipType, forceLight, textView)) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vipType, "vipType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "textView");
        // The gradient runs from (0, 0) to (text width, text size), diagonally across the rendered
        // text. Example: a width of 120 px and a size of 40 px put the end point at (120, 40). The
        // span is measured only now, so later text changes keep the old span.
        float measureText = textView.getPaint().measureText(textView.getText().toString());
        float textSize = textView.getTextSize();
        // forceLight takes priority over VIP state. Non-VIP users get equal start and end colors,
        // which draw as one flat color.
        if (!forceLight) {
            if (!ValmeDexUserCenter.INSTANCE.isVip()) {
                textView.getPaint().setShader(new LinearGradient(0.0f, 0.0f, measureText, textSize, Color.parseColor("#101114"), Color.parseColor("#101114"), Shader.TileMode.CLAMP));
            } else {
                TextPaint paint = textView.getPaint();
                // Locale.ROOT makes lower-casing independent of the device locale, so "SVIP"
                // matches "svip" on every device.
                String lowerCase = vipType.toLowerCase(Locale.ROOT);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                switch (lowerCase) {
                    case "ssvip":
                        paint.setShader(new LinearGradient(0.0f, 0.0f, measureText, textSize, Color.parseColor("#CECCFF"), Color.parseColor("#EBECFF"), Shader.TileMode.CLAMP));
                        break;
                    case "svip":
                        paint.setShader(new LinearGradient(0.0f, 0.0f, measureText, textSize, Color.parseColor("#C2DEFF"), Color.parseColor("#EBF6FF"), Shader.TileMode.CLAMP));
                        break;
                    case "sssvip":
                        paint.setShader(new LinearGradient(0.0f, 0.0f, measureText, textSize, Color.parseColor("#FFBA6B"), Color.parseColor("#FFF8EB"), Shader.TileMode.CLAMP));
                        break;
                    case "vip":
                        paint.setShader(new LinearGradient(0.0f, 0.0f, measureText, textSize, Color.parseColor("#E0D4BC"), Color.parseColor("#F0EFEB"), Shader.TileMode.CLAMP));
                        break;
                    default:
                        // An unknown tier clears the shader, so the text falls back to the paint's
                        // own color.
                        paint.setShader(null);
                        break;
                }
            }
        } else {
            textView.getPaint().setShader(new LinearGradient(0.0f, 0.0f, measureText, textSize, Color.parseColor("#FAFFFE"), Color.parseColor("#FAFFFE"), Shader.TileMode.CLAMP));
        }
        // setShader only changes the Paint; invalidate makes the view redraw with it.
        textView.invalidate();
    }

    public final boolean isVipType(@NotNull String vipType) {
        Object result1 = PatchProxy.applyOneRefs(vipType, this, VipTextStyler.class, "1");
        if (result1 != PatchProxyResult.class) {
            return ((Boolean) result1).booleanValue();
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vipType, "name");
        String lowerCase = vipType.toLowerCase(Locale.ROOT);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        // Matching is case-insensitive but exact. Example: "SVIP" becomes "svip" and gives true,
        // while "vip+" gives false.
        return kotlin.jvm.internal.Intrinsics.areEqual(lowerCase, "vip") || kotlin.jvm.internal.Intrinsics.areEqual(lowerCase, "svip") || kotlin.jvm.internal.Intrinsics.areEqual(lowerCase, "ssvip") || kotlin.jvm.internal.Intrinsics.areEqual(lowerCase, "sssvip");
    }

    public final boolean isSssVip() {
        Object result1 = PatchProxy.apply(this, VipTextStyler.class, "2");
        if (result1 != PatchProxyResult.class) {
            return ((Boolean) result1).booleanValue();
        }
        KeyValueStore keyValueStore = KeyValueStore.instance;
        // A missing stored tier reads as "", which is not "sssvip", so the result is false. The
        // same holds after VipResetConsumer writes "" here.
        String lowerCase = keyValueStore.getString("valmedex_vip_type", "").toLowerCase(Locale.ROOT);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        return kotlin.jvm.internal.Intrinsics.areEqual(lowerCase, "sssvip");
    }
}
