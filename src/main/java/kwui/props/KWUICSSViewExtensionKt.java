/*
 * Copies a props object's style values onto an Android View, with applyCommonProps as the entry
 * point. It applies, in a fixed order, enabled, visibility, fill and alpha, transforms, borders,
 * shadow, accessibility, camera distance, the background image and finally Z. Fill, border and
 * shadow values go to the helper from prop.getViewHelper(view), and the background image goes to
 * prop.getSecondaryViewHelper(view). Two static fields are shared by every view in the process:
 * shadowParsed is written by applyShadow and read by disableParentClipping, and cameraDistance is
 * captured once by applyCameraDistance. Because these are static, the last shadow parsed on any
 * view decides whether the next clipping call does anything.
 */
package kwui.props;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.kwai.kcmp.component.kwui.android.component.base.Visibility;
import com.kwai.kcmp.component.kwui.android.component.base.layout.BorderRadiusLocation;
import com.kwai.kcmp.component.kwui.android.component.base.layout.BorderStyle;
import com.kwai.kcmp.component.kwui.android.component.base.layout.SpacingType;

import util.ColorParser;
import util.DpConverter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import krn.display.DisplayHookHelper;

import log.Log2;

import app.layout3.BorderColors;
import app.layout3.BorderRadii;
import app.layout3.BorderStyles;
import app.layout3.BorderWidths;

import background.BackgroundImageHelper;
import background.BackgroundManager;

import org.jetbrains.annotations.NotNull;

@SourceDebugExtension({"SMAP\nKWUICSSViewExtension.kt\nKotlin\n*S Kotlin\n*F\n+ 1 KWUICSSViewExtension.kt\ncom/kwai/kcmp/component/kwui/android/component/base/KWUICSSViewExtensionKt\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,313:1\n187#1,2:323\n187#1,2:325\n187#1,2:327\n187#1,2:329\n187#1,2:331\n187#1,2:333\n187#1,2:335\n187#1,2:337\n187#1,2:339\n187#1,2:341\n187#1,2:343\n187#1,2:345\n1557#2:314\n1628#2,3:315\n1557#2:318\n1628#2,3:319\n1#3:322\n*S KotlinDebug\n*F\n+ 1 KWUICSSViewExtension.kt\ncom/kwai/kcmp/component/kwui/android/component/base/KWUICSSViewExtensionKt\n*L\n115#1:323,2\n118#1:325,2\n121#1:327,2\n124#1:329,2\n131#1:331,2\n134#1:333,2\n137#1:335,2\n140#1:337,2\n147#1:339,2\n150#1:341,2\n153#1:343,2\n156#1:345,2\n57#1:314\n57#1:315,3\n58#1:318\n58#1:319,3\n*E\n"})
public final class KWUICSSViewExtensionKt {
    /** Whether the last processed shadow was valid; parent clipping is only disabled then. */
    public static boolean shadowParsed;
    /** Original camera distance, captured before the first perspective is applied. */
    public static float cameraDistance;

    // Keeps only finite floats: NaN becomes 0, negative infinity becomes -Float.MAX_VALUE and
    // positive infinity becomes Float.MAX_VALUE, so an overflowing product such as a huge
    // perspective still gives setCameraDistance a finite number; finite inputs return unchanged.
    public static final float clampFloat(final float value) {
        if (Float.isNaN(value)) {
            return 0.0f;
        }
        if (value == Float.NEGATIVE_INFINITY) {
            return -3.4028235E38f;
        }
        if (value < -3.4028235E38f) {
            return -3.4028235E38f;
        }
        if (value == Float.POSITIVE_INFINITY) {
            return Float.MAX_VALUE;
        }
        if (value > Float.MAX_VALUE) {
            return Float.MAX_VALUE;
        }
        return value;
    }

    // Acts only when the last shadow parsed was valid and the direct parent is a ViewGroup,
    // otherwise it does nothing. Turning off clipChildren and clipToPadding lets this view draw
    // past its own bounds and past the parent's padding, so a shadow reaching outside the view is
    // not cut off. Only the immediate parent is changed, not ancestors further up.
    public static final void disableParentClipping(@NotNull final View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        if (shadowParsed && view.getParent() != null) {
            final ViewParent parent = view.getParent();
            ViewGroup viewGroup;
            if (parent instanceof ViewGroup) {
                viewGroup = (ViewGroup) parent;
            }
            else {
                viewGroup = null;
            }
            if (viewGroup != null) {
                viewGroup.setClipChildren(false);
                viewGroup.setClipToPadding(false);
            }
        }
    }

    // Delegates to disableParentClipping, so whether anything happens depends on shadowParsed at
    // the moment of the call.
    public static final void applyElevation(@NotNull final View view, final float elevation) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        disableParentClipping(view);
    }

    // Expects exactly four whitespace-separated tokens: three lengths and then a color. The third
    // length goes first to setShadow and is also passed to applyElevation. Blank input or a
    // different token count clears shadowParsed and returns without touching the background
    // manager, except that "none" (clearZ) first sets an empty shadow there.
    public static final void applyShadow(@NotNull View view, @NotNull String shadow, boolean clearZ, @NotNull BackgroundManager viewBackgroundManager) {
        List<String> split;
        String part;
        String lowerCase;
        float value;
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(shadow, "shadow");
        Intrinsics.checkNotNullParameter(viewBackgroundManager, "viewBackgroundManager");
        try {
            if (StringsKt.isBlank(shadow)) {
                shadowParsed = false;
                return;
            }
            // Trims the string, then splits on runs of whitespace, so "0  2px\t4 #000" gives
            // exactly four tokens while "none" gives one.
            split = new Regex("\\s+").split(StringsKt.trim(shadow).toString(), 0);
            if (split.size() != 4) {
                shadowParsed = false;
                // "none" (clearZ) removes the shadow set before.
                if (clearZ) {
                    viewBackgroundManager.setShadow(0.0f, 0.0f, 0.0f, 0);
                }
                return;
            }
            // Set before the lengths are parsed, so a bad length token still leaves shadowParsed
            // true, because that token is only counted as 0.
            shadowParsed = true;
            final float[] floatArray = new float[3];
            int i = 0;
            // The first three tokens are lengths. A token ending in "px" (any case) is taken as
            // raw pixels with the suffix stripped, for example "4PX" gives 4.0. Any other token is
            // read as dp and converted by DpConverter.toPx.
            while (i < 3) {
                try {
                    part = split.get(i);
                    lowerCase = part.toLowerCase(Locale.getDefault());
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    if (StringsKt.endsWith(lowerCase, "px", false)) {
                        value = Float.parseFloat(StringsKt.replace(split.get(i), "px", "", true));
                    }
                    else {
                        value = DpConverter.toPx(Float.parseFloat(split.get(i)));
                    }
                }
                catch (final Throwable t) {
                    // A token that fails to parse is logged and stored as 0, and the remaining
                    // tokens are still processed.
                    Log2.INSTANCE.warn("KWUICSSViewExtension", "Invalid shadow value: " + split.get(i), t);
                    value = 0.0f;
                }
                floatArray[i] = value;
                ++i;
            }
            // The fourth token is the color, read by ColorParser with its default arguments.
            final int parseColor$default = ColorParser.parseColor$default(ColorParser.INSTANCE, split.get(3), 0, 2, null);
            if (clearZ) {
                floatArray[2] = 0.0f;
            }
            // Worked example: "1px 2px 3px #000" calls setShadow(3, 1, 2, color) and then
            // applyElevation with 3.
            viewBackgroundManager.setShadow(floatArray[2], floatArray[0], floatArray[1], parseColor$default);
            applyElevation(view, floatArray[2]);
        }
        catch (final Throwable t2) {
            // This catches any throwable from the steps above, for example from color parsing. It
            // logs it and clears shadowParsed, so a later disableParentClipping leaves the
            // parent's clipping alone.
            Log2.INSTANCE.warn("KWUICSSViewExtension", "Error processing shadow", t2);
            shadowParsed = false;
        }
    }

    public static final void applyCommonProps(@NotNull View view, @NotNull KwuiBaseProps prop) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(prop, "prop");
        try {
            // A null enabled flag leaves the view's current enabled state as it is, while
            // visibility on the next line is always applied.
            final Boolean enabled = prop.getEnabled();
            if (enabled != null) {
                view.setEnabled(enabled);
            }
            applyVisibility(view, prop.getVisibility());
            applyFillAndAlpha(view, prop);
            applyTransforms(view, prop);
            applySpacingAndBorders(view, prop);
            applyShadowProp(view, prop);
            applyAccessibility(view, prop);
            applyCameraDistance(view, prop);
            // The background image goes to the secondary helper after the fill, borders and shadow
            // have been sent to the primary helper.
            applyBackgroundProps(prop, view);
            // View.setZ reaches the target Z by adjusting translationZ (Z is elevation plus
            // translationZ), so it overrides any translateZ that applyTransforms set earlier.
            view.setZ(prop.getZIndex());
        }
        catch (final Throwable t) {
            // A throwable in any step is logged, and every step after it is skipped for this call,
            // so the view can be left partly updated.
            Log2.INSTANCE.error("KWUICSSViewExtension", "Error setting common properties", t);
        }
    }

    // A null perspective changes nothing. A perspective of 0 restores the first view's original
    // distance once one has been captured. Any other value captures the original once, while the
    // static field is still 0, and then sets density² × perspective × √5. For example, density 3
    // and perspective 1000 give 9 × 1000 × 2.236 ≈ 20125. A 0 before any capture falls through: it
    // captures the current distance and then sets 0.
    public static final void applyCameraDistance(View $this$applyCameraDistance, KwuiBaseProps prop) {
        final Number perspective = prop.getPerspective();
        if (perspective == null) {
            return;
        }
        final float floatValue = perspective.floatValue();
        // Zero perspective restores the captured original distance
        if (floatValue == 0.0f && KWUICSSViewExtensionKt.cameraDistance != 0.0f) {
            $this$applyCameraDistance.setCameraDistance(KWUICSSViewExtensionKt.cameraDistance);
            return;
        }
        if (KWUICSSViewExtensionKt.cameraDistance == 0.0f) {
            KWUICSSViewExtensionKt.cameraDistance = $this$applyCameraDistance.getCameraDistance();
        }
        // Density comes from the hooked display metrics of the view's resources, not from the raw
        // Resources call.
        final float density = DisplayHookHelper.getDisplayMetricsHooked($this$applyCameraDistance.getContext().getResources()).density;
        $this$applyCameraDistance.setCameraDistance(clampFloat(density * density * floatValue * (float)Math.sqrt(5.0)));
    }

    // The pivot is set first so that rotations and scales use it. Each rotation, translation and
    // scale is applied only when non-null, and a null leaves the view's existing value. Values are
    // passed through with no unit conversion.
    public static final void applyTransforms(View $this$applyTransforms, KwuiBaseProps prop) {
        applyPivot($this$applyTransforms, prop);
        final Number rotateX = prop.getRotateX();
        if (rotateX != null) {
            $this$applyTransforms.setRotationX(rotateX.floatValue());
        }
        final Number rotateY = prop.getRotateY();
        if (rotateY != null) {
            $this$applyTransforms.setRotationY(rotateY.floatValue());
        }
        final Number rotate = prop.getRotate();
        if (rotate != null) {
            $this$applyTransforms.setRotation(rotate.floatValue());
        }
        final Number translateX = prop.getTranslateX();
        if (translateX != null) {
            $this$applyTransforms.setTranslationX(translateX.floatValue());
        }
        final Number translateY = prop.getTranslateY();
        if (translateY != null) {
            $this$applyTransforms.setTranslationY(translateY.floatValue());
        }
        final Number translateZ = prop.getTranslateZ();
        if (translateZ != null) {
            $this$applyTransforms.setTranslationZ(translateZ.floatValue());
        }
        final Number scaleX = prop.getScaleX();
        if (scaleX != null) {
            $this$applyTransforms.setScaleX(scaleX.floatValue());
        }
        final Number scaleY = prop.getScaleY();
        if (scaleY != null) {
            $this$applyTransforms.setScaleY(scaleY.floatValue());
        }
    }

    // pivotX and pivotY are fractions of the view's size; for example, 0.5 on a width of 200 gives
    // pivotX 100. The fallback runs only when both width and height are 0; if just one is 0, the
    // pivot is set at once from the current size.
    public static final void applyPivot(final View $this$applyPivot, final KwuiBaseProps prop) {
        if ($this$applyPivot.getWidth() == 0 && $this$applyPivot.getHeight() == 0) {
            // Not laid out yet: set the pivot once the size is known
            final WeakReference<View> viewRef = new WeakReference<View>($this$applyPivot);
            // The first layout change removes this listener and uses the new bounds. pivotX and
            // pivotY are read from prop at that time, not at the time of this call. Each call made
            // while the view is still unsized adds another listener.
            $this$applyPivot.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(@NotNull View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    Intrinsics.checkNotNullParameter(v, "v");
                    final View view = viewRef.get();
                    if (view != null) {
                        view.removeOnLayoutChangeListener(this);
                        view.setPivotX(prop.getPivotX() * (right - left));
                        view.setPivotY(prop.getPivotY() * (bottom - top));
                    }
                }
            });
        }
        else {
            $this$applyPivot.setPivotX(prop.getPivotX() * $this$applyPivot.getWidth());
            $this$applyPivot.setPivotY(prop.getPivotY() * $this$applyPivot.getHeight());
        }
    }

    public static final void applyFillAndAlpha(View $this$applyFillAndAlpha, KwuiBaseProps prop) {
        final Number backgroundColor = prop.getBackgroundColor();
        if (backgroundColor != null) {
            // The color is passed on as a packed int, with no parsing here.
            prop.getViewHelper($this$applyFillAndAlpha).setColor(backgroundColor.intValue());
        }
        final LinearGradient2 gradient = prop.getGradient();
        if (gradient != null) {
            // Each (color, position) pair is split into two parallel arrays, so index i in both
            // arrays comes from the same pair. For example, [(red, 0), (blue, 1)] gives colors
            // [red, blue] and positions [0, 1].
            final List<Pair<Integer, Float>> colors = gradient.getColors();
            int[] intArray;
            if (colors != null) {
                final ArrayList<Integer> list = new ArrayList<Integer>(CollectionsKt.collectionSizeOrDefault(colors, 10));
                for (final Pair<Integer, Float> pair : colors) {
                    list.add(Integer.valueOf(((Number)pair.getFirst()).intValue()));
                }
                intArray = CollectionsKt.toIntArray(list);
                if (intArray == null) {
                    intArray = new int[0];
                }
            }
            else {
                intArray = new int[0];
            }
            final List<Pair<Integer, Float>> colors2 = gradient.getColors();
            float[] floatArray;
            if (colors2 != null) {
                final ArrayList<Float> list2 = new ArrayList<Float>(CollectionsKt.collectionSizeOrDefault(colors2, 10));
                for (final Pair<Integer, Float> pair : colors2) {
                    list2.add(Float.valueOf(((Number)pair.getSecond()).floatValue()));
                }
                floatArray = CollectionsKt.toFloatArray(list2);
                if (floatArray == null) {
                    floatArray = new float[0];
                }
            }
            else {
                floatArray = new float[0];
            }
            // The angle is truncated to an int before being passed on, so 45.9 becomes 45.
            prop.getViewHelper($this$applyFillAndAlpha).setGradient((int)gradient.getAngle(), intArray, floatArray);
        }
        // Opacity is applied on every call, unlike the optional fills above.
        $this$applyFillAndAlpha.setAlpha(prop.getOpacity());
    }

    // Each of the four groups (colors, widths, styles, radii) and each side within a group is
    // optional. A null group or side is skipped, so the helper keeps whatever it had before.
    public static final void applySpacingAndBorders(View $this$applySpacingAndBorders, KwuiBaseProps prop) {
        final BorderColors borderColors = prop.getBorderColors();
        if (borderColors != null) {
            final Number left = borderColors.getLeft();
            if (left != null) {
                // Colors and widths are keyed by SpacingType.getValue().
                prop.getViewHelper($this$applySpacingAndBorders).setBorderColor(SpacingType.LEFT.getValue(), left.intValue());
            }
            final Number top = borderColors.getTop();
            if (top != null) {
                prop.getViewHelper($this$applySpacingAndBorders).setBorderColor(SpacingType.TOP.getValue(), top.intValue());
            }
            final Number right = borderColors.getRight();
            if (right != null) {
                prop.getViewHelper($this$applySpacingAndBorders).setBorderColor(SpacingType.RIGHT.getValue(), right.intValue());
            }
            final Number bottom = borderColors.getBottom();
            if (bottom != null) {
                prop.getViewHelper($this$applySpacingAndBorders).setBorderColor(SpacingType.BOTTOM.getValue(), bottom.intValue());
            }
        }
        final BorderWidths borderWidths = prop.getBorderWidths();
        if (borderWidths != null) {
            final Number left2 = borderWidths.getLeft();
            if (left2 != null) {
                prop.getViewHelper($this$applySpacingAndBorders).setBorderWidth(SpacingType.LEFT.getValue(), left2.floatValue());
            }
            final Number top2 = borderWidths.getTop();
            if (top2 != null) {
                prop.getViewHelper($this$applySpacingAndBorders).setBorderWidth(SpacingType.TOP.getValue(), top2.floatValue());
            }
            final Number right2 = borderWidths.getRight();
            if (right2 != null) {
                prop.getViewHelper($this$applySpacingAndBorders).setBorderWidth(SpacingType.RIGHT.getValue(), right2.floatValue());
            }
            final Number bottom2 = borderWidths.getBottom();
            if (bottom2 != null) {
                prop.getViewHelper($this$applySpacingAndBorders).setBorderWidth(SpacingType.BOTTOM.getValue(), bottom2.floatValue());
            }
        }
        final BorderStyles borderStyles = prop.getBorderStyles();
        if (borderStyles != null) {
            final BorderStyle left3 = borderStyles.getLeft();
            if (left3 != null) {
                // Styles are passed as the enum constant's name string, not its value.
                prop.getViewHelper($this$applySpacingAndBorders).setBorderStyle(SpacingType.LEFT.getValue(), left3.name());
            }
            final BorderStyle top3 = borderStyles.getTop();
            if (top3 != null) {
                prop.getViewHelper($this$applySpacingAndBorders).setBorderStyle(SpacingType.TOP.getValue(), top3.name());
            }
            final BorderStyle right3 = borderStyles.getRight();
            if (right3 != null) {
                prop.getViewHelper($this$applySpacingAndBorders).setBorderStyle(SpacingType.RIGHT.getValue(), right3.name());
            }
            final BorderStyle bottom3 = borderStyles.getBottom();
            if (bottom3 != null) {
                prop.getViewHelper($this$applySpacingAndBorders).setBorderStyle(SpacingType.BOTTOM.getValue(), bottom3.name());
            }
        }
        final BorderRadii borderRadii = prop.getBorderRadii();
        if (borderRadii != null) {
            final Number topLeft = borderRadii.getTopLeft();
            if (topLeft != null) {
                // setRadius takes the radius first and the corner second, and the corner is
                // BorderRadiusLocation's ordinal, so reordering that enum's constants changes
                // which corner is set.
                prop.getViewHelper($this$applySpacingAndBorders).setRadius(topLeft.floatValue(), BorderRadiusLocation.TOP_LEFT.ordinal());
            }
            final Number topRight = borderRadii.getTopRight();
            if (topRight != null) {
                prop.getViewHelper($this$applySpacingAndBorders).setRadius(topRight.floatValue(), BorderRadiusLocation.TOP_RIGHT.ordinal());
            }
            final Number bottomLeft = borderRadii.getBottomLeft();
            if (bottomLeft != null) {
                prop.getViewHelper($this$applySpacingAndBorders).setRadius(bottomLeft.floatValue(), BorderRadiusLocation.BOTTOM_LEFT.ordinal());
            }
            final Number bottomRight = borderRadii.getBottomRight();
            if (bottomRight != null) {
                prop.getViewHelper($this$applySpacingAndBorders).setRadius(bottomRight.floatValue(), BorderRadiusLocation.BOTTOM_RIGHT.ordinal());
            }
        }
    }

    public static final void applyShadowProp(View $this$applyShadowProp, KwuiBaseProps prop) {
        final String shadow = prop.getShadow();
        if (shadow != null) {
            // clearZ is true only for exactly "none": case-sensitive and not trimmed. "None" still
            // splits to a single token, so it only clears shadowParsed and leaves the previous
            // shadow in place.
            applyShadow($this$applyShadowProp, shadow, Intrinsics.areEqual(shadow, "none"), prop.getViewHelper($this$applyShadowProp));
        }
    }

    public static final void applyAccessibility(View $this$applyAccessibility, KwuiBaseProps prop) {
        // Accessible maps to IMPORTANT_FOR_ACCESSIBILITY_AUTO (0), and anything else maps to NO
        // (2). A null label leaves the existing content description unchanged.
        $this$applyAccessibility.setImportantForAccessibility((int)(prop.getAccessible() ? 0 : 2));
        final String accessibilityLabel = prop.getAccessibilityLabel();
        if (accessibilityLabel != null) {
            $this$applyAccessibility.setContentDescription((CharSequence)accessibilityLabel);
        }
    }

    // Visible gives VISIBLE (0) and Hidden gives INVISIBLE (4), which keeps its layout space.
    // Every other constant gives GONE (8), which removes it from layout. A null visibility makes
    // the switch throw, and applyCommonProps catches that.
    public static final void applyVisibility(final View $this$applyVisibility, final Visibility visibility) {
        int visibilityValue;
        switch (visibility) {
            case Visible:
                visibilityValue = 0;
                break;
            case Hidden:
                visibilityValue = 4;
                break;
            default:
                visibilityValue = 8;
                break;
        }
        $this$applyVisibility.setVisibility(visibilityValue);
    }

    // The parameters are prop first and then the view, the reverse of the other helpers. A null or
    // blank image does nothing, and then size and position are ignored even when they are set.
    public static final void applyBackgroundProps(final KwuiBaseProps prop, final View view) {
        final String backgroundImage = prop.getBackgroundImage();
        if (backgroundImage != null) {
            if (!StringsKt.isBlank(backgroundImage)) {
                final BackgroundImageHelper secondaryViewHelper = prop.getSecondaryViewHelper(view);
                // The image is set before size and position, and size and position are each
                // applied only when non-null.
                secondaryViewHelper.setImage(backgroundImage);
                final String backgroundSize = prop.getBackgroundSize();
                if (backgroundSize != null) {
                    secondaryViewHelper.setSize(backgroundSize);
                }
                final String backgroundPosition = prop.getBackgroundPosition();
                if (backgroundPosition != null) {
                    secondaryViewHelper.setPosition(backgroundPosition);
                }
            }
        }
    }
}
