/*
 * Renders a plain string as a text layout node in a composition, and maps text decoration and text
 * alignment values onto a TextStyleAttr. Text first works out which of its arguments changed and
 * skips its body when none did. Otherwise it fills in defaults, merges the explicit font values
 * into the given TextStyle, and builds a TextStringElement. It then creates or reuses the node and
 * pushes each property onto it through setter objects. Last, it registers a restart action so the
 * composer can call it again with the resolved values.
 */
package app.text;

import annotations.KcmpComposable;

import app.kr.image.TextStyleAttr;
import app.kr.image.TextViewAttr;

import com.kwai.kcmp.compose.ui.ComposedModifierKt;
import com.kwai.kcmp.compose.ui.Modifier2;
import com.kwai.kcmp.compose.ui.node.KNode;
import com.kwai.kcmp.compose.ui.node.LayoutNode2;
import com.kwai.kcmp.core.base.BaseView;
import com.kwai.kcmp.core.base.BaseViewManager;
import com.kwai.kcmp.core.views.TextAlign;
import com.kwai.kcmp.core.views.ViewWithPropsC;

import font.FontFamily;
import font.FontStyleValue;
import font.FontFamilyHolder;

import graphics.Brush;
import graphics.Color2;
import graphics.Shadow;

import app.compose.Updaters;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;

import java.util.Map;
import java.util.Objects;

import kcmp.compose.scene.KNodeApplier;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import compose.text.TextStringElement;

import textstyle.LineHeight;
import textstyle.LineHeightStyle;
import textstyle.TextDecoration;
import textstyle.TextIndent;
import textstyle.TextOverflow;

import theme.ContentColorKt;

import typography.AnnotatedString;
import typography.ParagraphStyle;
import typography.ParagraphStyleDefaults;
import typography.SpanStyleDefaults;
import typography.TextLayoutResult;
import typography.TextLayoutStyle;
import typography.TextStyle;

import unit.TextSizeValue;
import unit.TextUnitValue;

@SourceDebugExtension("SMAP\nText.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Text.kt\ncom/kwai/kcmp/compose/foundation/kcmp/text/TextKt\n+ 2 CompositionLocal.kt\nandroidx/compose/runtime/CompositionLocal\n+ 3 Composer.kt\nandroidx/compose/runtime/ComposerKt\n+ 4 Composables.kt\nandroidx/compose/runtime/ComposablesKt\n+ 5 Composer.kt\nandroidx/compose/runtime/Updater\n+ 6 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 7 Layout.kt\ncom/kwai/kcmp/compose/ui/layout/LayoutKt\n+ 8 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 9 TextUnit.kt\ncom/kwai/kcmp/compose/ui/unit/TextUnitKt\n+ 10 ArraysJVM.kt\nkotlin/collections/ArraysKt__ArraysJVMKt\n+ 11 Color.kt\ncom/kwai/kcmp/compose/ui/graphics/ColorKt\n+ 12 BasicText.kt\ncom/kwai/kcmp/compose/foundation/text/BasicTextKt\n*L\n1#1,883:1\n77#2:884\n77#2:926\n1225#3,6:885\n1225#3,6:914\n1225#3,6:920\n1225#3,6:928\n1225#3,6:934\n1225#3,6:963\n1225#3,6:969\n1225#3,6:1003\n289#4,9:891\n298#4,2:912\n289#4,9:940\n298#4,2:961\n368#4,9:981\n377#4:1002\n378#4,2:1009\n4034#5,6:900\n4034#5,6:906\n4034#5,6:949\n4034#5,6:955\n4034#5,6:994\n1#6:927\n83#7,6:975\n90#7,4:990\n94#7,2:1000\n98#7:1011\n1863#8,2:1012\n1863#8,2:1014\n1863#8,2:1016\n1863#8,2:1018\n1863#8,2:1020\n1755#8,3:1022\n774#8:1025\n865#8,2:1026\n1863#8,2:1028\n774#8:1030\n865#8,2:1031\n1863#8,2:1033\n295#8,2:1035\n259#9:1037\n259#9:1042\n259#9:1043\n259#9:1044\n259#9:1045\n259#9:1046\n37#10,2:1038\n37#10,2:1047\n650#11:1040\n650#11:1041\n650#11:1049\n650#11:1050\n627#12,6:1051\n627#12,6:1057\n627#12,6:1063\n627#12,6:1069\n627#12,6:1075\n627#12,6:1081\n627#12,6:1087\n627#12,6:1093\n627#12,6:1099\n627#12,6:1105\n627#12,6:1111\n627#12,6:1117\n627#12,6:1123\n627#12,6:1129\n627#12,6:1135\n627#12,6:1141\n627#12,6:1147\n627#12,6:1153\n*S KotlinDebug\n*F\n+ 1 Text.kt\ncom/kwai/kcmp/compose/foundation/kcmp/text/TextKt\n*L\n101#1:884\n321#1:926\n122#1:885,6\n243#1:914,6\n314#1:920,6\n335#1:928,6\n349#1:934,6\n474#1:963,6\n515#1:969,6\n498#1:1003,6\n121#1:891,9\n121#1:912,2\n348#1:940,9\n348#1:961,2\n481#1:981,9\n481#1:1002\n481#1:1009,2\n132#1:900,6\n213#1:906,6\n359#1:949,6\n423#1:955,6\n481#1:994,6\n481#1:975,6\n481#1:990,4\n481#1:1000,2\n481#1:1011\n532#1:1012,2\n538#1:1014,2\n545#1:1016,2\n558#1:1018,2\n564#1:1020,2\n577#1:1022,3\n598#1:1025\n598#1:1026,2\n599#1:1028,2\n603#1:1030\n603#1:1031,2\n604#1:1033,2\n613#1:1035,2\n645#1:1037\n677#1:1042\n744#1:1043\n789#1:1044\n801#1:1045\n804#1:1046\n659#1:1038,2\n817#1:1047,2\n662#1:1040\n669#1:1041\n820#1:1049\n829#1:1050\n139#1:1051,6\n146#1:1057,6\n153#1:1063,6\n161#1:1069,6\n170#1:1075,6\n180#1:1081,6\n198#1:1087,6\n206#1:1093,6\n215#1:1099,6\n366#1:1105,6\n374#1:1111,6\n383#1:1117,6\n391#1:1123,6\n408#1:1129,6\n416#1:1135,6\n425#1:1141,6\n433#1:1147,6\n440#1:1153,6\n*E\n")
public final class TextKt {
    // Only Underline and LineThrough write the "textDecoration" attribute; any other value, null
    // included, leaves the attribute as it was.
    public static final void applyTextDecoration(TextStyleAttr textStyleAttr, TextDecoration textDecoration) {
        Objects.requireNonNull(TextDecoration.Companion);
        if (Intrinsics.areEqual(textDecoration, TextDecoration.Underline)) {
            textStyleAttr.putAttribute("textDecoration", "underline");
        } else if (Intrinsics.areEqual(textDecoration, TextDecoration.LineThrough)) {
            textStyleAttr.putAttribute("textDecoration", "line-through");
        }
    }

    // Alignment comes as a LineHeight whose int value is compared with the companion's start,
    // center and right values. Start, null and any unmatched value all end in alignLeft(). Center
    // and right write the "textAlign" attribute from the TextAlign constants.
    public static final void applyTextAlign(TextStyleAttr textStyleAttr, LineHeight textAlign) {
        LineHeight.Companion companion = LineHeight.Companion;
        int start = companion.getStart();
        boolean z = false;
        // A null textAlign never matches, so it falls through every branch down to the
        // left-aligned default.
        if (textAlign == null ? false : LineHeight.matches(textAlign.getValue(), start)) {
            textStyleAttr.alignLeft();
        } else {
            int center = companion.getCenter();
            if (textAlign == null ? false : LineHeight.matches(textAlign.getValue(), center)) {
                Objects.requireNonNull(textStyleAttr);
                textStyleAttr.putAttribute("textAlign", TextAlign.CENTER.getValue());
            } else {
                Objects.requireNonNull(companion);
                int right = LineHeight.Right;
                // z is false here, so a null textAlign also fails this test.
                if (textAlign != null ? LineHeight.matches(textAlign.getValue(), right) : z) {
                    Objects.requireNonNull(textStyleAttr);
                    textStyleAttr.putAttribute("textAlign", TextAlign.RIGHT.getValue());
                } else if (textAlign == null) {
                    textStyleAttr.alignLeft();
                } else {
                    textStyleAttr.alignLeft();
                }
            }
        }
    }

    // Composable entry point. The changed and changed1 masks hold three bits per parameter from
    // the caller, and each set bit in defaults marks an argument the caller left out. Every path
    // must reach endRestartGroup below to balance the group opened at the start.
    @KcmpComposable(name = "KCMComposeTextWithString")
    public static final void Text(@NotNull final String text, @Nullable Modifier2 modifier, @Nullable Color2 color, long fontSize, @Nullable FontStyleValue fontStyle, @Nullable FontFamilyHolder fontWeight, @Nullable FontFamily fontFamily, @Nullable TextSizeValue letterSpacing, @Nullable TextDecoration textDecoration, @Nullable LineHeight textAlign, @Nullable TextSizeValue lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, @Nullable Function1<? super TextLayoutResult, Unit> onTextLayout, @Nullable TextStyle textStyle, @Nullable androidx.compose.runtime.Composer composer, final int changed, final int changed1, final int defaults) {
        Intrinsics.checkNotNullParameter(text, "text");
        // The restart group opened here is closed by endRestartGroup after the body, whether the
        // body runs or is skipped.
        androidx.compose.runtime.Composer composer2 = composer.startRestartGroup(-953372610);
        // dirty collects the three-bit change state for the first ten parameters, starting from
        // the caller's bits. Each slot ends up as 6 when the argument was defaulted, 4 when the
        // composer reports a change, or 2 when the value is the same as last time.
        int dirty = changed;
        // Example: if text was omitted, bit 0 of defaults is set and bits 1 to 2 become 6.
        // Otherwise, if the caller gave no state for it, the composer is asked and the slot
        // becomes 4 or 2.
        if ((defaults & 1) != 0) {
            dirty |= 6;
        } else if ((changed & 6) == 0) {
            dirty |= composer2.changed(text) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer2.changed(modifier) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer2.changed(color) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer2.changed(fontSize) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= composer2.changed(fontStyle) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= composer2.changed(fontWeight) ? 131072 : 65536;
        }
        if ((defaults & 64) != 0) {
            dirty |= 1572864;
        } else if ((changed & 1572864) == 0) {
            dirty |= composer2.changed(fontFamily) ? 1048576 : 524288;
        }
        if ((defaults & 128) != 0) {
            dirty |= 12582912;
        } else if ((changed & 12582912) == 0) {
            dirty |= composer2.changed(letterSpacing) ? 8388608 : 4194304;
        }
        if ((defaults & 256) != 0) {
            dirty |= 100663296;
        } else if ((100663296 & changed) == 0) {
            dirty |= composer2.changed(textDecoration) ? 67108864 : 33554432;
        }
        if ((defaults & 512) != 0) {
            dirty |= 805306368;
        } else if ((changed & 805306368) == 0) {
            dirty |= composer2.changed(textAlign) ? 536870912 : 268435456;
        }
        // dirty1 holds the same three-bit slots for the last seven parameters, lineHeight through
        // textStyle. It uses the same defaults bits 1024 to 65536.
        int dirty1;
        if ((defaults & 1024) != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer2.changed(lineHeight) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((defaults & 2048) != 0) {
            dirty1 |= 48;
        } else if ((changed1 & 48) == 0) {
            dirty1 |= composer2.changed(overflow) ? 32 : 16;
        }
        if ((defaults & 4096) != 0) {
            dirty1 |= 384;
        } else if ((changed1 & 384) == 0) {
            dirty1 |= composer2.changed(softWrap) ? 256 : 128;
        }
        if ((defaults & 8192) != 0) {
            dirty1 |= 3072;
        } else if ((changed1 & 3072) == 0) {
            dirty1 |= composer2.changed(maxLines) ? 2048 : 1024;
        }
        if ((defaults & 16384) != 0) {
            dirty1 |= 24576;
        } else if ((changed1 & 24576) == 0) {
            dirty1 |= composer2.changed(minLines) ? 16384 : 8192;
        }
        if ((32768 & defaults) != 0) {
            dirty1 |= 196608;
        } else if ((changed1 & 196608) == 0) {
            // changedInstance is used for the callback, so it is compared as an object instance.
            dirty1 |= composer2.changedInstance(onTextLayout) ? 131072 : 65536;
        }
        if ((65536 & defaults) != 0) {
            dirty1 |= 1572864;
        } else if ((changed1 & 1572864) == 0) {
            dirty1 |= composer2.changed(textStyle) ? 1048576 : 524288;
        }
        Modifier2 modifier2;
        Color2 color2;
        FontStyleValue fontStyle2;
        FontFamilyHolder fontWeight2;
        FontFamily fontFamily2;
        TextSizeValue letterSpacing2;
        TextDecoration textDecoration2;
        LineHeight textAlign2;
        TextSizeValue lineHeight2;
        Function1<? super TextLayoutResult, Unit> onTextLayout2;
        TextStyle textStyle2;
        // The mask tests bit 0 and the low bit of every slot. The body is skipped only when bit 0
        // is clear, each slot's low bit is set (value 2 or 6, never a plain 4 for changed), and
        // the composer allows skipping. When skipped, the incoming arguments are kept as they are
        // for the restart action.
        if ((dirty & 306783379) == 306783378 && (599187 & dirty1) == 599186 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
            color2 = color;
            fontStyle2 = fontStyle;
            fontWeight2 = fontWeight;
            fontFamily2 = fontFamily;
            letterSpacing2 = letterSpacing;
            textDecoration2 = textDecoration;
            textAlign2 = textAlign;
            lineHeight2 = lineHeight;
            onTextLayout2 = onTextLayout;
            textStyle2 = textStyle;
            modifier2 = modifier;
        } else {
            // Resolve each omitted argument: the modifier becomes Modifier2.Companion, most
            // nullable values become null, fontSize becomes 16 sp, softWrap becomes true, maxLines
            // becomes Integer.MAX_VALUE, minLines becomes 1 and the style becomes
            // TextStyle.Default.
            modifier2 = (defaults & 2) != 0 ? Modifier2.Companion : modifier;
            color2 = (defaults & 4) != 0 ? null : color;
            if ((defaults & 8) != 0) {
                // fontSize is a packed long, so the default is written back into the parameter
                // itself.
                fontSize = TextUnitValue.sp(16);
            }
            fontStyle2 = (defaults & 16) != 0 ? null : fontStyle;
            fontWeight2 = (defaults & 32) != 0 ? null : fontWeight;
            fontFamily2 = (defaults & 64) != 0 ? null : fontFamily;
            letterSpacing2 = (defaults & 128) != 0 ? null : letterSpacing;
            textDecoration2 = (defaults & 256) != 0 ? null : textDecoration;
            textAlign2 = (defaults & 512) != 0 ? null : textAlign;
            lineHeight2 = (defaults & 1024) != 0 ? null : lineHeight;
            int overflow2 = (defaults & 2048) != 0 ? TextOverflow.Companion.getDefault() : overflow;
            boolean softWrap2 = (defaults & 4096) != 0 ? true : softWrap;
            int maxLines2 = (defaults & 8192) != 0 ? Integer.MAX_VALUE : maxLines;
            minLines = (defaults & 16384) != 0 ? 1 : minLines;
            onTextLayout2 = (defaults & 32768) != 0 ? null : onTextLayout;
            if ((defaults & 65536) != 0) {
                Objects.requireNonNull(TextStyle.Companion);
                textStyle2 = TextStyle.Default;
            } else {
                textStyle2 = textStyle;
            }
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-953372610, dirty, dirty1, "com.kwai.kcmp.compose.foundation.kcmp.text.Text (Text.kt:96)");
            }
            // The composite key hash and the current locals are taken before the node group
            // starts. They are pushed onto the node further down.
            int compositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
            CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
            // Turns any composed modifier elements in the chain into concrete ones for this
            // composition. Every setter below then pairs this result with the text element.
            final Modifier2 composedModifier = ComposedModifierKt.materialize(composer2, modifier2);
            ProvidableCompositionLocal<Color2> contentColorLocal = ContentColorKt.LocalContentColor;
            // Reads the current LocalContentColor. StyleSetter receives it together with the
            // merged style.
            long value = composer2.consume(contentColorLocal).value();
            // The string is wrapped with nulls for its other two arguments, so the element sees a
            // single unstyled run.
            AnnotatedString annotatedString = new AnnotatedString(text, null, null, 6, null);
            TextStyle.Companion companion = TextStyle.Companion;
            Color2.Companion colorCompanion = Color2.Companion;
            // Color, letter spacing and background enter the paragraph merge only as unspecified
            // placeholders. The style's own values for them are therefore kept, while the caller's
            // color and letterSpacing are passed to their setters below.
            long unspecifiedColor = colorCompanion.getUnspecifiedColor();
            TextSizeValue.Companion companion2 = TextSizeValue.Companion;
            long unspecifiedSize = companion2.getUnspecifiedSize();
            long unspecifiedColor2 = colorCompanion.getUnspecifiedColor();
            LineHeight.Companion companion3 = LineHeight.Companion;
            int unspecifiedAlign = companion3.getUnspecified();
            long unspecifiedSize2 = companion2.getUnspecifiedSize();
            // paragraphStyle holds the font and foreground part of the text style, and brush is
            // the style's own brush.
            ParagraphStyle paragraphStyle = textStyle2.paragraphStyle;
            Brush brush = textStyle2.getBrush();
            int paragraphFlags = ParagraphStyleDefaults.FLAGS;
            Intrinsics.checkNotNullParameter(paragraphStyle, "$this$fastMerge");
            // merge the explicit span values into the style only if one of them differs
            boolean paragraphChanged = !((TextUnitValue.isUnspecified(fontSize) || TextSizeValue.matches(fontSize, paragraphStyle.getFontSize()))
                    && (brush != null || unspecifiedColor == colorCompanion.getUnspecifiedColor() || Color2.matches(unspecifiedColor, paragraphStyle.getForegroundStyle().getColor()))
                    && (fontStyle2 == null || Intrinsics.areEqual(fontStyle2, paragraphStyle.getFontStyle()))
                    && (fontWeight2 == null || Intrinsics.areEqual(fontWeight2, paragraphStyle.getFontWeight()))
                    && (fontFamily2 == null || fontFamily2 == paragraphStyle.getFontFamily())
                    && (TextUnitValue.isUnspecified(unspecifiedSize) || TextSizeValue.matches(unspecifiedSize, paragraphStyle.getLetterSpacing()))
                    && Intrinsics.areEqual(brush, paragraphStyle.getForegroundStyle().getBrush())
                    && (brush == null || Float.intBitsToFloat(0xffc00000) == paragraphStyle.getForegroundStyle().getAlpha())
                    && (unspecifiedColor2 == colorCompanion.getUnspecifiedColor() || Color2.matches(unspecifiedColor2, paragraphStyle.getBackground())));
            // paragraphChanged is true when any explicit value would alter the style. Example:
            // with the default fontSize of 16 sp and a style whose font size is not 16 sp, the
            // size test fails, so a new ParagraphStyle is built with mergedFontSize set to 16 sp.
            if (paragraphChanged) {
                // The foreground is rebuilt from the brush when the style has one, and from the
                // placeholder color otherwise. It is then merged over the existing foreground.
                LineHeightStyle lineHeightStyle = brush != null ? LineHeightStyle.Companion.ofBrush(brush, Float.intBitsToFloat(0xffc00000)) : LineHeightStyle.Companion.ofColor(unspecifiedColor);
                LineHeightStyle mergedForeground = paragraphStyle.getForegroundStyle().merge(lineHeightStyle);
                // Each explicit value wins over the style's, and a null or unspecified one keeps
                // the style's. Decoration and shadow are always copied from the style.
                FontFamily fontFamily3 = fontFamily2 == null ? paragraphStyle.getFontFamily() : fontFamily2;
                long mergedFontSize = !TextUnitValue.isUnspecified(fontSize) ? fontSize : paragraphStyle.getFontSize();
                FontFamilyHolder fontWeight3 = fontWeight2 == null ? paragraphStyle.getFontWeight() : fontWeight2;
                FontStyleValue fontStyle3 = fontStyle2 == null ? paragraphStyle.getFontStyle() : fontStyle2;
                long mergedLetterSpacing = TextUnitValue.isUnspecified(unspecifiedSize) ? paragraphStyle.getLetterSpacing() : unspecifiedSize;
                long mergedBackground = unspecifiedColor2 == colorCompanion.getUnspecifiedColor() ? paragraphStyle.getBackground() : unspecifiedColor2;
                TextDecoration decoration = paragraphStyle.getTextDecoration();
                Shadow shadow = paragraphStyle.getShadow();
                paragraphStyle = new ParagraphStyle(mergedForeground, mergedFontSize, fontWeight3, fontStyle3, fontFamily3, mergedLetterSpacing, mergedBackground, decoration, shadow, null);
            }
            // When nothing differed, this is the style's original object. The identity check
            // further down depends on that.
            ParagraphStyle mergeParagraphStyle = paragraphStyle;
            TextLayoutStyle textLayoutStyle = textStyle2.spanStyle;
            int spanFlags = SpanStyleDefaults.FLAGS;
            Intrinsics.checkNotNullParameter(textLayoutStyle, "$this$fastMerge");
            int unspecifiedAlign2 = companion3.getUnspecified();
            // The layout part is merged only with the unspecified align and line height created
            // above. The caller's textAlign and lineHeight do not enter this merge; they go
            // through their own setters instead.
            boolean spanChanged = !((LineHeight.matches(unspecifiedAlign, unspecifiedAlign2) || LineHeight.matches(unspecifiedAlign, textLayoutStyle.getTextAlign())) && (TextUnitValue.isUnspecified(unspecifiedSize2) || TextSizeValue.matches(unspecifiedSize2, textLayoutStyle.getLineHeight())));
            if (spanChanged) {
                long mergedLineHeight = TextUnitValue.isUnspecified(unspecifiedSize2) ? textLayoutStyle.getLineHeight() : unspecifiedSize2;
                TextIndent textIndent = textLayoutStyle.getTextIndent();
                // A placeholder align keeps the style's own alignment.
                int mergedAlign = LineHeight.matches(unspecifiedAlign, companion3.getUnspecified()) ? textLayoutStyle.getTextAlign() : unspecifiedAlign;
                textLayoutStyle = new TextLayoutStyle(mergedAlign, mergedLineHeight, textIndent, null);
            }
            TextLayoutStyle mergeSpanStyle = textLayoutStyle;
            // Reference comparison: if neither part was replaced, textStyle2 is reused and no new
            // TextStyle is allocated.
            TextStyle mergedStyle = (textStyle2.paragraphStyle == mergeParagraphStyle && textStyle2.spanStyle == mergeSpanStyle) ? textStyle2 : new TextStyle(mergeParagraphStyle, mergeSpanStyle);
            Map schemas = MapsKt.emptyMap();
            // The element bundles the text, the merged style, the layout callback, overflow,
            // wrapping and line limits, with an empty schema map.
            final TextStringElement element = new TextStringElement(annotatedString, mergedStyle, onTextLayout2, overflow2, softWrap2, maxLines2, minLines, null, schemas, null);
            // NodeFactory.INSTANCE is stored in the slot table on first composition and read back
            // on later ones, so createNode always gets the same factory.
            composer2.startReplaceableGroup(-1484400516);
            Object g0 = composer2.rememberedValue();
            if (g0 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                g0 = NodeFactory.INSTANCE;
                composer2.updateRememberedValue(g0);
            }
            Function0 factory = (Function0) g0;
            composer2.endReplaceableGroup();
            // The node is built only under a KNodeApplier. With any other applier, invalidApplier() is
            // called and then `throw null` raises a NullPointerException.
            if (!(composer2.getApplier() instanceof KNodeApplier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            // On first insertion a node is made from the factory; on later passes the existing
            // node in this slot is reused.
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(factory);
            } else {
                composer2.useNode();
            }
            TextMeasurePolicy measurePolicy = TextMeasurePolicy.INSTANCE;
            LayoutNode2.Companion layoutNodeCompanion = LayoutNode2.Companion;
            // Measure policy and composition locals go onto the node before the text-specific
            // setters run.
            Updaters.set(composer2, measurePolicy, layoutNodeCompanion.getSetMeasurePolicy());
            Updaters.set(composer2, localMap, layoutNodeCompanion.getSetCompositionLocalMap());
            Function2 setBlock = layoutNodeCompanion.getSetCompositeKeyHash();
            // The key hash is applied only on insertion or when the remembered hash differs from
            // the current one. This keeps the node's hash in step with its position in the
            // composition.
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                composer2.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                composer2.apply(Integer.valueOf(compositeKeyHash), setBlock);
            }
            // Each setter is keyed on one value and receives the materialized modifier and the
            // element. The color setter below shows the pattern: update the native view, then
            // reset the node's modifier to composedModifier.then(element).
            Updaters.set(composer2, modifier2, new ModifierSetter(composedModifier, element));
            // Keyed on the merged style, so a reused TextStyle from the identity check keeps the
            // same key.
            Updaters.set(composer2, mergedStyle, new StyleSetter(composedModifier, element, mergedStyle, value));
            Updaters.set(composer2, text, new TextSetter(composedModifier, element, text));
            Updaters.set(composer2, textAlign2, new TextAlignSetter(composedModifier, element, textAlign2));
            Updaters.set(composer2, textDecoration2, new TextDecorationSetter(textDecoration2, composedModifier, element));
            Updaters.set(composer2, letterSpacing2, new LetterSpacingSetter(letterSpacing2, composedModifier, element));
            Updaters.set(composer2, lineHeight2, new LineHeightSetter(lineHeight2, composedModifier, element));
            // The color is copied into a final local so the anonymous setter can capture it.
            final Color2 drawColor = color2;
            Updaters.set(composer2, drawColor, new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    // The receiver is the layout node being updated.
                    LayoutNode2 set = (LayoutNode2) obj;
                    Intrinsics.checkNotNullParameter(set, "$this$set");
                    Color2 color3 = drawColor;
                    // The text color is written only for a non-null color, on a KNode whose view
                    // is a ViewWithPropsC. Its props are cast to TextViewAttr, and the color is
                    // stored as an ARGB int.
                    if (color3 != null) {
                        boolean isKNode = set instanceof KNode;
                        BaseViewManager baseViewManager = null;
                        // Stays null when the receiver is not a KNode, which skips the view
                        // update.
                        KNode knode;
                        if (isKNode) {
                            knode = (KNode) set;
                        } else {
                            knode = null;
                        }
                        if (knode != null) {
                            BaseView baseView = knode.getView();
                            if (baseView instanceof ViewWithPropsC) {
                                baseViewManager = (ViewWithPropsC) baseView;
                            }
                            if (baseViewManager != null) {
                                ((TextViewAttr) baseViewManager.getProps()).setTextColor(Color2.toArgb(color3.value()));
                            }
                        }
                    }
                    // Runs even when no color was given, so the node's modifier chain is always
                    // refreshed by this setter.
                    set.setModifier(composedModifier.then(element));
                    return Unit.INSTANCE;
                }
            });
            // softWrap is boxed so it can serve as the update key. The overflow and max-lines
            // setters also receive it.
            Updaters.set(composer2, Boolean.valueOf(softWrap2), new SoftWrapSetter(composedModifier, element, softWrap2));
            // Overflow is keyed on a new TextOverflow wrapper around the resolved int.
            Updaters.set(composer2, new TextOverflow(overflow2), new OverflowSetter(softWrap2, composedModifier, element, overflow2));
            MaxLinesSetter maxLinesSetter = new MaxLinesSetter(softWrap2, composedModifier, element, maxLines2);
            // Same inline check as for the key hash: maxLinesSetter runs only on insertion or when
            // the remembered line limit differs.
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(maxLines2))) {
                composer2.updateRememberedValue(Integer.valueOf(maxLines2));
                composer2.apply(Integer.valueOf(maxLines2), maxLinesSetter);
            }
            // Closes the node opened by startReusableNode. Every property must be set before this
            // point.
            composer2.endNode();
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
            // Write the resolved defaults back into the parameters so the restart action below
            // replays them and not the caller's raw values.
            softWrap = softWrap2;
            maxLines = maxLines2;
            overflow = overflow2;
        }
        // A non-null scope means this group can be recomposed on its own.
        ScopeUpdateScope updateScope = composer2.endRestartGroup();
        if (updateScope != null) {
            // The restart action gets the resolved arguments plus the original changed, changed1
            // and defaults masks. A later recomposition of this scope can then call Text again
            // with the same inputs.
            updateScope.updateScope(new TextUpdateAction(text, modifier2, color2, fontSize, fontStyle2, fontWeight2, fontFamily2, letterSpacing2, textDecoration2, textAlign2, lineHeight2, overflow, softWrap, maxLines, minLines, onTextLayout2, textStyle2, changed, changed1, defaults));
        }
    }
}
