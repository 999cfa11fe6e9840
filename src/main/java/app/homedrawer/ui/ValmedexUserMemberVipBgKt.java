/*
 * Modifier extensions that each clip the receiver to corners of radius 8, paint a two-colour
 * linear gradient inside the clip, and draw a border of width 1 on top. The dark and light
 * variants differ only in their two gradient colours; the border colour and all sizes are shared.
 */
package app.homedrawer.ui;

import com.kwai.kcmp.compose.ui.Modifier2;
import com.kwai.kcmp.compose.ui.graphics.Brush;
import graphics.Color2;
import com.kwai.kcmp.compose.ui.graphics.ColorFactory;
import com.kwai.kcmp.compose.ui.unit.DpUnits;

import app.compose.foundation.BackgroundKt;
import app.compose.foundation.BorderKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;

import ui.shadow.PaddingModifiers;
import ui.shape.SizeCalculator;

@SourceDebugExtension("SMAP\nValmedexUserMemberVipBg.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmedexUserMemberVipBg.kt\ncom/kwai/kmp/feature/home/homedrawer/ui/ValmedexUserMemberVipBgKt\n+ 2 Dp.kt\ncom/kwai/kcmp/compose/ui/unit/DpKt\n*L\n1#1,103:1\n149#2:104\n149#2:105\n149#2:106\n149#2:107\n149#2:108\n149#2:109\n149#2:110\n149#2:111\n149#2:112\n149#2:113\n149#2:114\n149#2:115\n*S KotlinDebug\n*F\n+ 1 ValmedexUserMemberVipBg.kt\ncom/kwai/kmp/feature/home/homedrawer/ui/ValmedexUserMemberVipBgKt\n*L\n17#1:104\n26#1:105\n34#1:106\n43#1:107\n51#1:108\n61#1:109\n66#1:110\n77#1:111\n85#1:112\n87#1:113\n92#1:114\n101#1:115\n*E\n")
public final class ValmedexUserMemberVipBgKt {
    @NotNull
    public static final Modifier2 applyVipBgDark(@NotNull Modifier2 modifier) {
        // The receiver is checked under the name "<this>", so a null modifier throws before any
        // styling is applied.
        Intrinsics.checkNotNullParameter(modifier, "<this>");
        float radius = 8;
        DpUnits.checkDp(radius);
        // Clipping comes first so the gradient is confined to the rounded shape;
        // linearGradient$default mask 14 defaults the three arguments after the colour list, and
        // background$default mask 6 defaults its last two, so those 0.0f, 0 and null values are
        // ignored.
        Modifier2 background$default = BackgroundKt.background$default(PaddingModifiers.clip(modifier, SizeCalculator.roundedCornerShape(radius)), Brush.Companion.linearGradient$default(Brush.Companion, CollectionsKt.listOf(new Color2[]{Color2.box(ColorFactory.fromLong(4281544493L)), Color2.box(ColorFactory.fromInt(1315859))}), 0.0f, 0.0f, 0, 14, null), null, 0.0f, 6, null);
        float borderWidth = 1;
        DpUnits.checkDp(borderWidth);
        // The border is added after the background; mask 4 leaves its shape argument at the
        // default.
        return BorderKt.border$default(background$default, borderWidth, ColorFactory.fromInt(234881023), null, 4, null);
    }

    @NotNull
    public static final Modifier2 applyVipBgLight(@NotNull Modifier2 modifier) {
        Intrinsics.checkNotNullParameter(modifier, "<this>");
        float radius = 8;
        DpUnits.checkDp(radius);
        // Same steps as the dark variant; only the two gradient colours differ.
        Modifier2 background$default = BackgroundKt.background$default(PaddingModifiers.clip(modifier, SizeCalculator.roundedCornerShape(radius)), Brush.Companion.linearGradient$default(Brush.Companion, CollectionsKt.listOf(new Color2[]{Color2.box(ColorFactory.fromLong(4294960301L)), Color2.box(ColorFactory.fromLong(4294965227L))}), 0.0f, 0.0f, 0, 14, null), null, 0.0f, 6, null);
        float borderWidth = 1;
        DpUnits.checkDp(borderWidth);
        return BorderKt.border$default(background$default, borderWidth, ColorFactory.fromInt(234881023), null, 4, null);
    }
}
