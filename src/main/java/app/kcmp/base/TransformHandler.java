/*
 * Recomputes a view's "transform" prop from layout information each time it is invoked. It turns
 * the insets' pads into fractions of the laid-out width and height and wraps them in a new Insets.
 * It then writes a six-part string joined by "|" through putPropOrBind.
 */
package app.kcmp.base;

import com.kwai.kcmp.core.layout.LayoutInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import units.UnitConverter;

public final class TransformHandler implements Function1 {
    public final com.kwai.kcmp.core.base.TransformOrigin shadow;
    public final com.kwai.kcmp.core.base.Insets source;
    public final com.kwai.kcmp.core.base.Attr owner;
    public final com.kwai.kcmp.core.base.Vector2F border;
    public final com.kwai.kcmp.core.base.Vector3F extra;
    public final Offset color;

    public TransformHandler(com.kwai.kcmp.core.base.Insets insets, com.kwai.kcmp.core.base.Attr view, com.kwai.kcmp.core.base.Vector3F vec3, com.kwai.kcmp.core.base.Vector2F vec2, com.kwai.kcmp.core.base.TransformOrigin shadowInsets, Offset offset) {
        this.source = insets;
        this.owner = view;
        this.extra = vec3;
        this.border = vec2;
        this.shadow = shadowInsets;
        this.color = offset;
    }

    @Override
    public final Object invoke(Object obj) {
        com.kwai.kcmp.core.base.Insets insets = this.source;
        com.kwai.kcmp.core.base.Props props = this.owner;
        com.kwai.kcmp.core.base.Vector3F vec3 = this.extra;
        com.kwai.kcmp.core.base.Vector2F vec2 = this.border;
        com.kwai.kcmp.core.base.TransformOrigin shadowInsets = this.shadow;
        Offset offset = this.color;
        LayoutInfo layoutInfo = (LayoutInfo)obj;
        Intrinsics.checkNotNullParameter(layoutInfo, "it");
        // Division binds first, so x is padTop plus the converted padBottom divided by the
        // converted width. The 0.01f floor keeps a zero or negative size from giving infinity or a
        // negative fraction. Example: padTop 0.5, converted padBottom 20 and converted width 200
        // give x = 0.6.
        float x = (insets.padTop + UnitConverter.INSTANCE.convert(insets.getPadBottom()) / Math.max(UnitConverter.INSTANCE.convert(layoutInfo.getWidth()), 0.01f));
        float y = (insets.padLeft + UnitConverter.INSTANCE.convert(insets.getPadRight()) / Math.max(UnitConverter.INSTANCE.convert(layoutInfo.getHeight()), 0.01f));
        com.kwai.kcmp.core.base.Insets translated = new com.kwai.kcmp.core.base.Insets(x, y, 0.0f, 0.0f, 12, (DefaultConstructorMarker)null);
        // Parts in order: extra, border, translated, shadow, color, then extra.formatYZ().
        props.putPropOrBind("transform", vec3 + "|" + vec2 + "|" + translated + "|" + shadowInsets + "|" + offset + "|" + vec3.formatYZ());
        return Unit.INSTANCE;
    }
}
