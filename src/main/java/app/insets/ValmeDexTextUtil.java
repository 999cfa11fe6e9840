/*
 * Wraps a string in an immutable SpannedString with one GradientTextStyle span over its whole
 * length, built from two fixed colors. Null text becomes an empty string, so the span then covers
 * zero characters. Two PatchProxy hooks can return a result early: one before the colors are made
 * and one that also gets the colors.
 */
package app.insets;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.valmedex.ui.GradientTextStyle;
import kotlin.jvm.internal.SourceDebugExtension;

/**
 * 文本工具类，用于处理特殊格式的文本
 */
@SourceDebugExtension("SMAP\nValmeDexTextUtil.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexTextUtil.kt\ncom/velbeno/gifshow/valmedex/common/util/ValmeDexTextUtil\n+ 2 SpannableStringBuilder.kt\nandroidx/core/text/SpannableStringBuilderKt\n*L\n1#1,78:1\n41#2,2:79\n74#2,4:81\n43#2:85\n*S KotlinDebug\n*F\n+ 1 ValmeDexTextUtil.kt\ncom/velbeno/gifshow/valmedex/common/util/ValmeDexTextUtil\n*L\n24#1:79,2\n25#1:81,4\n24#1:85\n*E\n")
public final class ValmeDexTextUtil {
    @NotNull
    public static final ValmeDexTextUtil INSTANCE = new ValmeDexTextUtil();

    @NotNull
    public final SpannedString colorize(@Nullable String text) {
        Object object = PatchProxy.applyOneRefs(text, this, ValmeDexTextUtil.class, "1");
        if (object != PatchProxyResult.class) {
            return (SpannedString) object;
        }
        // GradientTextStyle receives the two colors in this order.
        int[] colors = new int[]{
                Color.parseColor("#CA862C"),
                Color.parseColor("#67481A")
        };
        object = PatchProxy.applyTwoRefs(text, colors, this, ValmeDexTextUtil.class, "2");
        if (object != PatchProxyResult.class) {
            return (SpannedString) object;
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            GradientTextStyle span = new GradientTextStyle(colors);
            // 简化的 buildSpannedString 实现
            int start = builder.length();
            builder.append(text != null ? text : "");
            // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the span start would be covered and
            // text added at its end would not; this has no effect once the result is copied.
            builder.setSpan(span, start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The result is an immutable SpannedString, so callers can change neither the text nor
            // the span.
            return new SpannedString(builder);
        }
    }
}
