/*
 * Holds the parsed base style and behavior values of one UI component and turns loosely typed
 * property values into typed fields. Callers pass a key and an Object to setProperty, which
 * dispatches to a per-key setter. Each setter checks the runtime type, then either logs and
 * rejects the value or falls back on a default, and writes one field or rebuilds one border,
 * radius, color or gradient object. Setters for a single side or corner copy the current object
 * and replace one slot, so per-side calls combine, while the all-sides setters replace everything.
 * The touch flags and the view-id counter are static and shared by every instance, while the
 * background helpers are created lazily per instance and bound to the first view passed in.
 */
package kwui.props;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.kwai.kcmp.component.kwui.android.component.base.Visibility;
import com.kwai.kcmp.component.kwui.android.component.base.layout.BorderStyle;

import util.ColorParser;
import util.ColorResolver;
import util.DpConverter;

import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.text.StringsKt;

import app.layout3.BorderColors;
import app.layout3.BorderRadii;
import app.layout3.BorderStyles;
import app.layout3.BorderWidths;
import app.layout3.PropsBase;

import border.BorderRenderer;
import background.BackgroundImageHelper;
import background.BackgroundManager;
import events.EventEmitter;

import log.Log2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * KWUIBaseProps类 - 管理KWUI组件的基本属性
 * 
 * 负责管理组件的基本属性，包括背景、边框、变换、可见性、触摸等。
 * 
 * @property context Android上下文
 */
public class KwuiBaseProps extends PropsBase {
    @NotNull
    public final Context context;
    @Nullable
    public KwuiBaseProps parent;
    /**
     * Starts as Visible. setVisibility maps the strings "hidden" and "gone" to the other two
     * states and maps any other string back to Visible.
     */
    @NotNull
    public Visibility visibility;
    public float spareFloatA;
    public float spareFloatB;
    public int spareInt;
    public boolean spareFlag;
    /**
     * Null until set. A color string resolves through ColorResolver, while "none" or "undefined"
     * stores 0 rather than null, so a cleared background reads as 0 and an untouched one reads as
     * null.
     */
    @Nullable
    public Integer backgroundColor;
    /**
     * Rebuilt whole by either gradient parser and set to null only by clearBackgroundIfNone.
     * Setting a plain color does not touch it, so a color and a gradient can both be present at
     * once.
     */
    @Nullable
    public LinearGradient2 gradient;
    /**
     * Replaced whole by applyAllBorderColors. The per-side methods copy it with one slot changed:
     * left writes slot one, top slot two, right slot three and bottom slot four.
     */
    @Nullable
    public BorderColors borderColors;
    /**
     * Same slot order as borderColors: left, top, right, bottom. Values stored here are the
     * results of DpConverter.toPx, not the raw numbers the caller passed.
     */
    @Nullable
    public BorderWidths borderWidths;
    /**
     * The corner methods write top-left to slot one, top-right to slot two, bottom-left to slot
     * three and bottom-right to slot four. Values pass through DpConverter.toPx before they are
     * stored.
     */
    @Nullable
    public BorderRadii borderRadii;
    @Nullable
    public BorderStyles borderStyles;
    /**
     * Each transform field stays null until a valid value arrives, so null means unset rather than
     * zero.
     */
    @Nullable
    public Float translateX;
    @Nullable
    public Float translateY;
    @Nullable
    public Float translateZ;
    @Nullable
    public Float scaleX;
    @Nullable
    public Float scaleY;
    @Nullable
    public Float rotateX;
    @Nullable
    public Float rotateY;
    @Nullable
    public Float rotateZ;
    @Nullable
    public Float rotate;
    @Nullable
    public Float perspective;
    /**
     * Stored as a fraction. The constructor sets 50 * 0.01 = 0.5, and setPivotPoint falls back to
     * 0.5 for any axis missing from its map.
     */
    public float pivotX;
    public float pivotY;
    /**
     * Kept within 0 to 1 by setOpacity(float). The constructor sets it to 1.
     */
    public float opacity;
    /**
     * Defaults to 0. setZIndex truncates fractional numbers, so 2.9 becomes 2.
     */
    public int zIndex;
    /**
     * Holds the caller's map itself, not a copy. A non-map value passed to setStyle sets this to
     * null.
     */
    @Nullable
    public Map<String, ? extends Object> style;
    @Nullable
    public String shadow;

    @NotNull
    public int[] intBuffer;

    @NotNull
    public float[] floatBuffer;

    @Nullable
    public BorderRenderer borderRenderer;

    @Nullable
    public EventEmitter transformHelper;

    @Nullable
    public BackgroundManager viewHelper;

    @Nullable
    public BackgroundImageHelper secondaryViewHelper;

    /**
     * Frame edges come from a Rect in setFrame. Left and top are stored as given, while right and
     * bottom pass through setters that drop negative values.
     */
    public float frameLeft;

    @Nullable
    public Function1<? super Boolean, Unit> secondaryListener;

    @Nullable
    public Function1<? super Boolean, Unit> primaryListener;
    public float frameTop;
    public float frameRight;
    public float frameBottom;
    @NotNull
    public static final Companion companion = new Companion(null);
    /**
     * Unique per instance within the process, because it is built from the shared viewIdCounter.
     */
    @NotNull
    public String viewTag;
    /**
     * Static and atomic, so constructors running on different threads still get distinct numbers.
     * It starts at 0 and nothing in this class resets it.
     */
    @NotNull
    public static final AtomicInteger viewIdCounter;
    @Nullable
    public String nativeId;
    /**
     * The last non-empty map given to setPivotPoint, kept as passed. pivotX and pivotY hold the
     * values read from it.
     */
    @Nullable
    public Map<String, Float> pivotMap;
    public boolean disallowParentInterceptTouchEvent;
    /**
     * Null until "enabled" or "disable" is applied. Both keys write this one field, so whichever
     * is applied last wins.
     */
    @Nullable
    public Boolean enabled;

    public boolean accessible;
    @Nullable
    public String accessibilityLabel;
    @Nullable
    public String backgroundImage;
    @Nullable
    public String backgroundSize;
    @Nullable
    public String backgroundPosition;
    /**
     * Written only by applyGradientBackground. applyLinearGradient computes its angle in a local
     * variable and leaves this field as it was.
     */
    public int gradientAngle;

    /**
     * Static, so a preventTouch value set through any one component is seen by every instance and
     * by Companion.
     */
    @Nullable
    public static Boolean preventTouchGlobal;

    /**
     * Static. After static initialization, only Companion writes it.
     */
    @Nullable
    public static Boolean sharedFlag;

    /**
     * Static like preventTouchGlobal, so setConsumeDown on one instance changes the value every
     * instance reads.
     */
    @Nullable
    public static Boolean consumeDownGlobal;

    static {
        // All three shared flags start as FALSE rather than null, so readers get a definite value
        // before any setter runs.
        Boolean initial = Boolean.FALSE;
        preventTouchGlobal = initial;
        sharedFlag = initial;
        consumeDownGlobal = initial;
        viewIdCounter = new AtomicInteger(0);
    }

    public KwuiBaseProps(@NotNull Context context) {
        super();
        // Throws if context is null, before any field is assigned.
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.visibility = Visibility.Visible;
        
        // Defaults: fully opaque, with the pivot at 0.5 on both axes.
        this.opacity = 1.0F;
        this.pivotX = 50.0F * 0.01F;
        this.pivotY = 50.0F * 0.01F;
        
        // getAndIncrement hands out the current value and then advances it. The first instance
        // gets "KWUI_view_0", the next "KWUI_view_1", and so on.
        this.viewTag = "KWUI_view_" + viewIdCounter.getAndIncrement();
        
        // Both buffers start as empty arrays rather than null.
        this.intBuffer = new int[0];
        this.floatBuffer = new float[0];
    }

    /**
     * 设置不透明度
     */
    public final void setOpacity(float value) {
        // Clamp opacity to 0.0-1.0 range
        this.opacity = RangesKt.coerceIn(value, 0.0F, 1.0F);
    }
    
    /**
     * 从任意值设置不透明度
     */
    public final boolean setOpacity(Object value) {
        // Accepts any Number, so Integer 1 and Double 0.5 both work, but the String "0.5" is
        // rejected with false. Valid values go through the clamping overload, so 1.5 is stored as
        // 1.0 and -0.2 as 0.0.
        Number num = value instanceof Number ? (Number) value : null;
        Float floatValue = num != null ? Float.valueOf(num.floatValue()) : null;
        if (floatValue != null) {
            this.setOpacity(floatValue.floatValue());
            return true;
        } else {
            Log2.info$default(Log2.INSTANCE, "KWUIBaseProps", "Invalid opacity value: " + value, (Throwable) null, 4, (Object) null);
            return false;
        }
    }
    
    /**
     * 从任意值解析浮点数
     * 
     * @param value 输入值，可能是Number类型或String类型
     * @return 解析后的浮点数值，解析失败时返回null
     */
    @Nullable
    public final Float parseFloatValue(Object value) {
        // Numbers are narrowed to float. A string must be a complete float literal for
        // toFloatOrNull, so "12.5" gives 12.5, while "12px" or "" gives null. Any other type,
        // including null, gives null, and every caller treats null as invalid input.
        Float result = null;
        
        if (value instanceof Number) {
            result = ((Number) value).floatValue();
        } else if (value instanceof String) {
            result = StringsKt.toFloatOrNull((String) value);
        }
        
        return result;
    }
    
    /**
     * 设置Z顺序索引
     */
    public final boolean setZIndex(Object value) {
        // Only a Number is accepted, so the string "3" is rejected. intValue truncates toward
        // zero, so 2.9 becomes 2 and -1.5 becomes -1.
        Integer intValue = value instanceof Number ? ((Number) value).intValue() : null;
        if (intValue != null) {
            this.zIndex = intValue;
            return true;
        } else {
            Log2.info$default(Log2.INSTANCE, "KWUIBaseProps", "Invalid zIndex value: " + value, null, 4, null);
            return false;
        }
    }
    
    /**
     * 设置背景颜色
     */
    public final boolean setBackgroundColor(Object value) {
        // An Integer is stored as given and a String goes through ColorResolver. Any other type is
        // logged but still falls through: backgroundColor becomes null and the method returns
        // true, which clears an earlier color.
        Integer colorInt = null;
        if (value instanceof Integer) {
            colorInt = (Integer) value;
        } else if (value instanceof String) {
            colorInt = ColorResolver.INSTANCE.resolve((String) value);
        } else {
            Log2.info$default(Log2.INSTANCE, "KWUIBaseProps", "Invalid backgroundColor value: " + value, null, 4, null);
        }
        this.backgroundColor = colorInt;
        return true;
    }
    
    /**
     * 设置边框颜色
     */
    public final boolean setBorderColor(Object value) {
        // A non-string value becomes null, which applyAllBorderColors ignores, so the previous
        // colors stay. The result is true either way.
        String colorString = value instanceof String ? (String) value : null;
        applyAllBorderColors(colorString);
        return true;
    }
    
    /**
     * 应用所有边框颜色
     * 用于borderColor属性（统一所有边的颜色）
     */
    public final void applyAllBorderColors(@Nullable String colorString) {
        // A null or empty string returns early and leaves borderColors unchanged.
        if (colorString == null || colorString.length() == 0) {
            return;
        }
        
        try {
            // A parse failure is caught below and logged, leaving the previous colors in place. On
            // success all four slots get the same color, replacing any per-side colors set
            // earlier.
            int color = ColorParser.parseColor$default(ColorParser.INSTANCE, colorString, 0, 2, null);
            borderColors = new BorderColors(
                Integer.valueOf(color), 
                Integer.valueOf(color), 
                Integer.valueOf(color), 
                Integer.valueOf(color)
            );
        } catch (Throwable e) {
            Log2.INSTANCE.error("KWUIBaseProps", "Failed to parse border color: " + colorString, e);
        }
    }
    
    /**
     * 应用顶部边框颜色
     */
    public final void applyTopBorderColor(@Nullable String colorString) {
        // A null or empty string is a no-op, as in the all-sides version.
        if (colorString == null || colorString.length() == 0) {
            return;
        }
        
        try {
            int color = ColorParser.parseColor$default(ColorParser.INSTANCE, colorString, 0, 2, null);
            // 合并到现有边框颜色配置
            BorderColors existingColors = this.borderColors;
            // With no colors yet, start from a BorderColors whose four slots all take their
            // defaults. Mask 15 is binary 1111, which flags all four as defaulted.
            BorderColors currentColors = existingColors != null ? existingColors : new BorderColors(null, null, null, null, 15, null);
            // Copy with only slot two replaced. Mask 13 is binary 1101, which flags slots one,
            // three and four to keep their current values, so colors set earlier for the other
            // sides survive.
            borderColors = BorderColors.copy$default(
                currentColors, 
                    null, 
                    Integer.valueOf(color), 
                    null, 
                    null, 
                    13,
                null
            );
        } catch (Throwable e) {
            Log2.INSTANCE.error("KWUIBaseProps", "Failed to parse border top color: " + colorString, e);
        }
    }
    
    /**
     * 应用右边框颜色
     */
    public final void applyRightBorderColor(@Nullable String colorString) {
        if (colorString == null || colorString.length() == 0) {
            return;
        }
        
        try {
            int color = ColorParser.parseColor$default(ColorParser.INSTANCE, colorString, 0, 2, null);
            BorderColors existingColors = this.borderColors;
            BorderColors currentColors = existingColors != null ? existingColors : new BorderColors(null, null, null, null, 15, null);
            // Mask 11 is binary 1011. Slots one, two and four keep their values, and only slot
            // three takes the new color.
            borderColors = BorderColors.copy$default(
                currentColors, 
                    null, 
                    null, 
                    Integer.valueOf(color), 
                    null, 
                    11,
                null
            );
        } catch (Throwable e) {
            Log2.INSTANCE.error("KWUIBaseProps", "Failed to parse border right color: " + colorString, e);
        }
    }
    
    /**
     * 应用底部边框颜色
     */
    public final void applyBottomBorderColor(@Nullable String colorString) {
        if (colorString == null || colorString.length() == 0) {
            return;
        }
        
        try {
            int color = ColorParser.parseColor$default(ColorParser.INSTANCE, colorString, 0, 2, null);
            BorderColors existingColors = this.borderColors;
            BorderColors currentColors = existingColors != null ? existingColors : new BorderColors(null, null, null, null, 15, null);
            // Mask 7 is binary 0111. Slots one to three keep their values, and only slot four
            // takes the new color.
            borderColors = BorderColors.copy$default(
                currentColors, 
                    null, 
                    null, 
                    null, 
                    Integer.valueOf(color), 
                    7,
                null
            );
        } catch (Throwable e) {
            Log2.INSTANCE.error("KWUIBaseProps", "Failed to parse border bottom color: " + colorString, e);
        }
    }
    
    /**
     * 设置变换X轴平移
     */
    public final boolean setTranslateX(Object value) {
        // Unlike opacity and zIndex, the transform setters go through parseFloatValue, so a
        // numeric string such as "10" is accepted as 10.0. On failure the old value stays and
        // false is returned.
        Float floatValue = parseFloatValue(value);
        if (floatValue != null) {
            this.translateX = floatValue;
            return true;
        } else {
            Log2.info$default(Log2.INSTANCE, "KWUIBaseProps", "Invalid translateX value: " + value, null, 4, null);
            return false;
        }
    }
    
    /**
     * 设置变换Y轴平移
     */
    public final boolean setTranslateY(Object value) {
        // Same rules as translateX: numbers or numeric strings are accepted, and the old value is
        // kept on failure.
        Float floatValue = parseFloatValue(value);
        if (floatValue != null) {
            this.translateY = floatValue;
            return true;
        } else {
            Log2.info$default(Log2.INSTANCE, "KWUIBaseProps", "Invalid translateY value: " + value, null, 4, null);
            return false;
        }
    }
    
    /**
     * 设置变换Z轴平移
     */
    public final boolean setTranslateZ(Object value) {
        // No range check, so any finite or infinite float parsed from the input is stored.
        Float floatValue = parseFloatValue(value);
        if (floatValue != null) {
            this.translateZ = floatValue;
            return true;
        } else {
            Log2.info$default(Log2.INSTANCE, "KWUIBaseProps", "Invalid translateZ value: " + value, null, 4, null);
            return false;
        }
    }
    
    /**
     * 设置变换X轴缩放
     */
    public final boolean setScaleX(Object value) {
        // Stored unclamped, so 0 or a negative scale passes through unchanged.
        Float floatValue = parseFloatValue(value);
        if (floatValue != null) {
            this.scaleX = floatValue;
            return true;
        } else {
            Log2.info$default(Log2.INSTANCE, "KWUIBaseProps", "Invalid scaleX value: " + value, null, 4, null);
            return false;
        }
    }
    
    /**
     * 设置变换Y轴缩放
     */
    public final boolean setScaleY(Object value) {
        // Same unclamped handling as scaleX.
        Float floatValue = parseFloatValue(value);
        if (floatValue != null) {
            this.scaleY = floatValue;
            return true;
        } else {
            Log2.info$default(Log2.INSTANCE, "KWUIBaseProps", "Invalid scaleY value: " + value, null, 4, null);
            return false;
        }
    }
    
    /**
     * 设置变换X轴旋转
     */
    public final boolean setRotateX(Object value) {
        // Stored as given with no wrap-around, so 370 stays 370.
        Float floatValue = parseFloatValue(value);
        if (floatValue != null) {
            this.rotateX = floatValue;
            return true;
        } else {
            Log2.info$default(Log2.INSTANCE, "KWUIBaseProps", "Invalid rotateX value: " + value, null, 4, null);
            return false;
        }
    }
    
    /**
     * 设置变换Y轴旋转
     */
    public final boolean setRotateY(Object value) {
        // Same handling as rotateX. This field is independent of rotate and rotateZ; nothing here
        // merges them.
        Float floatValue = parseFloatValue(value);
        if (floatValue != null) {
            this.rotateY = floatValue;
            return true;
        } else {
            Log2.info$default(Log2.INSTANCE, "KWUIBaseProps", "Invalid rotateY value: " + value, null, 4, null);
            return false;
        }
    }
    
    /**
     * 设置变换Z轴旋转
     */
    public final boolean setRotateZ(Object value) {
        // Kept separately from rotate even though both describe a rotation. Setting one does not
        // change the other.
        Float floatValue = parseFloatValue(value);
        if (floatValue != null) {
            this.rotateZ = floatValue;
            return true;
        } else {
            Log2.info$default(Log2.INSTANCE, "KWUIBaseProps", "Invalid rotateZ value: " + value, null, 4, null);
            return false;
        }
    }
    
    /**
     * 设置旋转角度
     */
    public final boolean setRotate(Object value) {
        // Stored as given with no reduction modulo 360.
        Float floatValue = parseFloatValue(value);
        if (floatValue != null) {
            this.rotate = floatValue;
            return true;
        } else {
            Log2.info$default(Log2.INSTANCE, "KWUIBaseProps", "Invalid rotate value: " + value, null, 4, null);
            return false;
        }
    }
    
    /**
     * 设置透视效果
     */
    public final boolean setPerspective(Object value) {
        // No sign check, so 0 or a negative value is stored as given.
        Float floatValue = parseFloatValue(value);
        if (floatValue != null) {
            this.perspective = floatValue;
            return true;
        } else {
            Log2.info$default(Log2.INSTANCE, "KWUIBaseProps", "Invalid perspective value: " + value, null, 4, null);
            return false;
        }
    }

    /**
     * 获取或创建视图辅助
     */
    @NotNull
    public final BackgroundManager getViewHelper(@NotNull View view) {
        // Created on the first call and cached. Later calls return the same helper even if a
        // different view is passed, so the helper stays bound to the first view.
        Intrinsics.checkParameterIsNotNull(view, "view");
        BackgroundManager existingHelper = this.viewHelper;
        if (existingHelper == null) {
            existingHelper = new BackgroundManager(view);
            this.viewHelper = existingHelper;
        }
        return existingHelper;
    }
    
    /**
     * 获取或创建次要视图辅助
     */
    @NotNull
    public final BackgroundImageHelper getSecondaryViewHelper(@NotNull View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        BackgroundImageHelper existingHelper = this.secondaryViewHelper;
        if (existingHelper == null) {
            // Wraps the primary helper and creates it first if needed, so calling this method
            // alone also fills viewHelper.
            existingHelper = new BackgroundImageHelper(getViewHelper(view));
            this.secondaryViewHelper = existingHelper;
        }
        return existingHelper;
    }
    
    /**
     * 设置防止触摸标志
     */
    public final boolean setPreventTouch(Object value) {
        // Writes the static field, so the value applies to every instance, not only this one. Only
        // a Boolean is accepted; anything else returns false and keeps the old shared value.
        Boolean booleanValue = null;
        if (value instanceof Boolean) {
            booleanValue = (Boolean) value;
        }
        if (booleanValue != null) {
            preventTouchGlobal = booleanValue;
            return true;
        } else {
            Log2.info$default(Log2.INSTANCE, "KWUIBaseProps", "Invalid preventTouch value: " + value, null, 4, null);
            return false;
        }
    }
    
    /**
     * 设置是否消费DOWN事件
     */
    public final boolean setConsumeDown(Object value) {
        // Also writes a static field shared by all instances, with the same Boolean-only rule as
        // setPreventTouch.
        Boolean booleanValue = null;
        if (value instanceof Boolean) {
            booleanValue = (Boolean) value;
        }
        if (booleanValue != null) {
            consumeDownGlobal = booleanValue;
            return true;
        } else {
            Log2.info$default(Log2.INSTANCE, "KWUIBaseProps", "Invalid consumeDown value: " + value, null, 4, null);
            return false;
        }
    }

    // 基础属性访问器
    public final float getFrameRight() {
        return this.frameRight;
    }

    public final float getOpacity() {
        return this.opacity;
    }

    public final int getZIndex() {
        return this.zIndex;
    }

    /**
     * A negative value is ignored without logging, keeping the previous edge. Zero is accepted.
     */
    public final void setFrameRight(float value) {
        if (value >= 0.0F) {
            this.frameRight = value;
        }

    }

    public final float getFrameBottom() {
        return this.frameBottom;
    }

    /**
     * Same rule as setFrameRight: a negative value keeps the old bottom edge.
     */
    public final void setFrameBottom(float value) {
        if (value >= 0.0F) {
            this.frameBottom = value;
        }

    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    @Nullable
    public final Boolean getEnabled() {
        return this.enabled;
    }
    
    // 基础变换属性访问器
    @Nullable
    public final Float getTranslateX() {
        return this.translateX;
    }
    
    @Nullable
    public final Float getTranslateY() {
        return this.translateY;
    }
    
    @Nullable
    public final Float getScaleX() {
        return this.scaleX;
    }
    
    @Nullable
    public final Float getScaleY() {
        return this.scaleY;
    }

    @Nullable
    public final Float getRotateX() {
        return this.rotateX;
    }

    @Nullable
    public final Float getRotateY() {
        return this.rotateY;
    }
    
    @Nullable
    public final Float getRotate() {
        return this.rotate;
    }
    
    @Nullable
    public final Float getPerspective() {
        return this.perspective;
    }
    
    public final float getPivotX() {
        return this.pivotX;
    }
    
    public final float getPivotY() {
        return this.pivotY;
    }
    
    @Nullable
    public final BorderColors getBorderColors() {
        return this.borderColors;
    }
    
    @Nullable
    public final BorderWidths getBorderWidths() {
        return this.borderWidths;
    }
    
    @Nullable
    public final BorderRadii getBorderRadii() {
        return this.borderRadii;
    }
    
    @Nullable
    public final BorderStyles getBorderStyles() {
        return this.borderStyles;
    }

    // 唯一标识属性访问器
    @NotNull
    public final String getViewTag() {
        return this.viewTag;
    }

    /**
     * Visibility property getter
     */
    @NotNull
    public final Visibility getVisibility() {
        return this.visibility;
    }
    
    /**
     * 设置基础属性的公共接口
     * @param propKey 属性键名
     * @param propValue 属性值
     * @return 是否成功设置属性
     */
    public boolean setProperty(@NotNull String propKey, @NotNull Object propValue) {
        // Both arguments are checked before the try block, so a null key or value throws instead
        // of being logged and turned into false.
        Intrinsics.checkParameterIsNotNull(propKey, "propKey");
        Intrinsics.checkParameterIsNotNull(propValue, "propValue");

        try {
            // Keys match exactly and case-sensitively. A case that ends in "return true" reports
            // success even when its setter ignored or cleared the value. A case that returns the
            // setter's result reports false for rejected input.
            switch (propKey) {
                // 唯一标识属性
                case "nativeID":
                    // The key uses a capital "ID". A non-string value clears nativeId instead of
                    // being rejected.
                    this.setNativeId(propValue);
                    return true;
                    
                // 背景属性
                case "backgroundColor":
                    this.setBackgroundColor(propValue);
                    return true;
                    
                case "background":
                    // Accepts a color, a linear-gradient(...) string or a comma list.
                    // applyBackground decides which form it is.
                    this.setBackground(propValue);
                    return true;
                    
                case "backgroundImage":
                    this.setBackgroundImage(propValue);
                    return true;
                    
                case "linearGradient":
                    this.setLinearGradient(propValue);
                    return true;
                    
                case "gradientBgColor":
                    // 处理渐变背景色
                    this.setGradientBgColor(propValue);
                    return true;
                    
                case "pivotPoint":
                    // A non-map or empty map is ignored, yet this case still reports true.
                    this.setPivotPoint(propValue);
                    return true;
                    
                case "backgroundPosition":
                    this.setBackgroundPosition(propValue);
                    return true;
                    
                case "backgroundSize":
                    this.setBackgroundSize(propValue);
                    return true;
                    
                // 阴影属性
                case "shadow":
                // Both keys write the same shadow field.
                case "boxShadow":
                    this.setShadow(propValue);
                    return true;
                    
                // 位置属性
                case "frame":
                    // setFrame reports false on both of its paths, but this case reports true
                    // regardless.
                    this.setFrame(propValue);
                    return true;
                
                // 父容器拦截属性
                case "disallowParentInterceptTouchEvent":
                    // A non-Boolean value here clears the flag to false instead of being rejected.
                    this.setDisallowParentInterceptTouchEventFlag(propValue);
                    return true;
                    
                case "accessible":
                    return this.setAccessible(propValue);
                    
                case "accessibilityLabel":
                    return this.setAccessibilityLabel(propValue);
                
                // 变换属性
                case "translateX":
                    return this.setTranslateX(propValue);
                    
                case "translateY":
                    return this.setTranslateY(propValue);
                    
                case "translateZ":
                    return this.setTranslateZ(propValue);
                    
                case "scaleX":
                    return this.setScaleX(propValue);
                    
                case "scaleY":
                    return this.setScaleY(propValue);
                    
                case "rotateX":
                    return this.setRotateX(propValue);
                    
                case "rotateY":
                    return this.setRotateY(propValue);
                    
                case "rotateZ":
                    return this.setRotateZ(propValue);
                    
                case "rotate":
                    return this.setRotate(propValue);
                    
                case "perspective":
                    return this.setPerspective(propValue);
                    
                case "style":
                    // A non-map value clears style to null.
                    this.setStyle(propValue);
                    return true;
                
                // 基础属性
                case "zIndex":
                    return this.setZIndex(propValue);
                    
                case "opacity":
                    return this.setOpacity(propValue);
                
                // 边框属性
                case "borderWidth":
                    // Widths go through parseFloatValue, so numeric strings work here, while the
                    // radius keys below accept only Number values.
                    return this.setBorderWidth(propValue);
                    
                case "borderColor":
                    this.setBorderColor(propValue);
                    return true;
                    
                case "borderStyle":
                    this.setBorderStyle(propValue);
                    return true;
                    
                case "borderRadius": {
                    return this.setBorderRadius(propValue);
                }
                    
                // 边框半径属性
                case "borderTopLeftRadius":
                    return this.setBorderTopLeftRadius(propValue);
                    
                case "borderTopRightRadius":
                    return this.setBorderTopRightRadius(propValue);
                    
                case "borderBottomLeftRadius":
                    return this.setBorderBottomLeftRadius(propValue);
                    
                case "borderBottomRightRadius":
                    return this.setBorderBottomRightRadius(propValue);
                    
                // 各边边框属性
                case "borderTopWidth":
                    return this.setBorderTopWidth(propValue);
                    
                case "borderRightWidth":
                    return this.setBorderRightWidth(propValue);
                    
                case "borderBottomWidth":
                    return this.setBorderBottomWidth(propValue);
                    
                case "borderLeftWidth":
                    return this.setBorderLeftWidth(propValue);
                    
                case "borderTopColor":
                    this.setBorderTopColor(propValue);
                    return true;
                    
                case "borderRightColor":
                    this.setBorderRightColor(propValue);
                    return true;
                    
                case "borderBottomColor":
                    this.setBorderBottomColor(propValue);
                    return true;
                    
                case "borderLeftColor":
                    this.setBorderLeftColor(propValue);
                    return true;
                    
                case "borderTopStyle":
                    this.setBorderTopStyle(propValue);
                    return true;
                    
                case "borderRightStyle":
                    this.setBorderRightStyle(propValue);
                    return true;
                    
                case "borderBottomStyle":
                    this.setBorderBottomStyle(propValue);
                    return true;
                    
                case "borderLeftStyle":
                    this.setBorderLeftStyle(propValue);
                    return true;
                
                // disable属性
                case "enabled":
                    this.setEnabled(propValue);
                    return true;
                    
                case "disable":
                    this.setDisable(propValue);
                    return true;
                
                // visibility属性
                case "visibility":
                    this.setVisibility(propValue);
                    return true;
                    
                case "consumeDown":
                    // 设置是否消费DOWN事件
                    return this.setConsumeDown(propValue);
                    
                case "preventTouch":
                    // 设置防止触摸属性
                    return this.setPreventTouch(propValue);
                    
                // Unknown keys are not logged. The false result is the only signal.
                default:
                    // 未知属性不处理
                    return false;
            }
        } catch (Throwable e) {
            // Any exception thrown by a setter is logged with the key and value and reported as
            // false, so one bad property does not stop the caller.
            Log2.INSTANCE.error("KWUIBaseProps", "Error setting property " + propKey + " with value " + propValue, e);
        }
        return false;
    }
    
    /**
     * 设置可访问性属性
     */
    public final boolean setAccessible(Object value) {
        // Only a Boolean is accepted. A string "true" is rejected and the previous value stays.
        Boolean booleanValue = value instanceof Boolean ? (Boolean) value : null;
        if (booleanValue != null) {
            this.accessible = booleanValue;
            return true;
        } else {
            Log2.info$default(Log2.INSTANCE, "KWUIBaseProps", "Invalid accessible value: " + value, null, 4, null);
            return false;
        }
    }
    
    /**
     * 设置可访问性标签
     */
    public final boolean setAccessibilityLabel(Object value) {
        // Any string, including an empty one, is stored. Only non-strings are rejected.
        String stringValue = value instanceof String ? (String) value : null;
        if (stringValue != null) {
            this.accessibilityLabel = stringValue;
            return true;
        } else {
            Log2.info$default(Log2.INSTANCE, "KWUIBaseProps", "Invalid accessibleLabel value: " + value, null, 4, null);
            return false;
        }
    }
    
    /**
     * 设置线性渐变背景
     */
    public final boolean setLinearGradient(Object value) {
        // A non-string becomes null, which applyLinearGradient only logs. "none" gets no special
        // treatment on this path, unlike the background keys.
        String gradientString = (value instanceof String) ? (String) value : null;
        applyLinearGradient(gradientString);
        return true;
    }
    
    /**
     * 设置渐变背景色
     */
    public final boolean setGradientBgColor(Object value) {
        // Goes to the comma-list parser, which does treat "none" and "undefined" as a request to
        // clear the background.
        String gradientString = value instanceof String ? (String) value : null;
        applyGradientBackground(gradientString);
        return true;
    }
    
    /**
     * 获取背景颜色
     */
    @Nullable
    public final Integer getBackgroundColor() {
        return this.backgroundColor;
    }
    
    /**
     * 获取渐变对象
     */
    @Nullable
    public final LinearGradient2 getGradient() {
        return this.gradient;
    }
    
    /**
     * 设置背景图片
     */
    public final boolean setBackgroundImage(Object value) {
        // Stored as an unparsed string. A non-string value clears it to null.
        this.backgroundImage = value instanceof String ? (String) value : null;
        return true;
    }
    
    /**
     * 获取背景图片
     */
    @Nullable
    public final String getBackgroundImage() {
        return this.backgroundImage;
    }
    
    /**
     * 设置背景大小
     */
    public final boolean setBackgroundSize(Object value) {
        // Same rule as backgroundImage: a string is stored as is, and anything else sets null.
        this.backgroundSize = value instanceof String ? (String) value : null;
        return true;
    }
    
    /**
     * 获取背景大小
     */
    @Nullable
    public final String getBackgroundSize() {
        return this.backgroundSize;
    }
    
    /**
     * 设置背景位置
     */
    public final boolean setBackgroundPosition(Object value) {
        // Stored as an unparsed string. A non-string value clears it to null.
        this.backgroundPosition = value instanceof String ? (String) value : null;
        return true;
    }
    
    /**
     * 获取背景位置
     */
    @Nullable
    public final String getBackgroundPosition() {
        return this.backgroundPosition;
    }
    
    /**
     * 设置左上角边框半径
     */
    public final boolean setBorderTopLeftRadius(Object value) {
        // Only Number values pass, so unlike borderWidth the string "8" is rejected. A negative
        // value is rejected here, so the apply method's negative branch is not reached through
        // this setter.
        Float floatValue = value instanceof Number ? ((Number) value).floatValue() : null;
        if (floatValue != null && floatValue >= 0.0F) {
            applyTopLeftRadius(floatValue);
            return true;
        } else {
            Log2.info$default(Log2.INSTANCE, "KWUIBaseProps", "Invalid borderTopLeftRadius value: " + value, null, 4, null);
            return false;
        }
    }
    
    /**
     * 设置右上角边框半径
     */
    public final boolean setBorderTopRightRadius(Object value) {
        // Same Number-only, non-negative rule as the top-left corner.
        Float floatValue = value instanceof Number ? ((Number) value).floatValue() : null;
        if (floatValue != null && floatValue >= 0.0F) {
            applyTopRightRadius(floatValue);
            return true;
        } else {
            Log2.info$default(Log2.INSTANCE, "KWUIBaseProps", "Invalid borderTopRightRadius value: " + value, null, 4, null);
            return false;
        }
    }
    
    /**
     * 设置左下角边框半径
     */
    public final boolean setBorderBottomLeftRadius(Object value) {
        // Same Number-only, non-negative rule as the other corners.
        Float floatValue = value instanceof Number ? ((Number) value).floatValue() : null;
        if (floatValue != null && floatValue >= 0.0F) {
            applyBottomLeftRadius(floatValue);
            return true;
        } else {
            Log2.info$default(Log2.INSTANCE, "KWUIBaseProps", "Invalid borderBottomLeftRadius value: " + value, null, 4, null);
            return false;
        }
    }
    
    /**
     * 设置右下角边框半径
     */
    public final boolean setBorderBottomRightRadius(Object value) {
        // Same Number-only, non-negative rule as the other corners.
        Float floatValue = value instanceof Number ? ((Number) value).floatValue() : null;
        if (floatValue != null && floatValue >= 0.0F) {
            applyBottomRightRadius(floatValue);
            return true;
        } else {
            Log2.info$default(Log2.INSTANCE, "KWUIBaseProps", "Invalid borderBottomRightRadius value: " + value, null, 4, null);
            return false;
        }
    }
    
    /**
     * 设置变换原点(pivotPoint)
     */
    public final boolean setPivotPoint(Object value) {
        // A non-map or an empty map leaves pivotX, pivotY and pivotMap unchanged. The result is
        // true in every case.
        Map<String, Float> mapValue = value instanceof Map ? (Map<String, Float>)(Map) value : null;
        if (mapValue != null) {
            boolean isEmpty = mapValue.isEmpty();
            if (!isEmpty) {
                this.pivotMap = mapValue;
                Float xValue = mapValue.get("x");
                // A missing axis falls back to 0.5, not to its current value. The map {"x": 0.0}
                // gives pivotX 0.0 and pivotY 0.5. Multiplying by 1.0 leaves the number unchanged.
                this.pivotX = (xValue != null ? xValue : 0.5f) * 1.0F;
                Float yValue = mapValue.get("y");
                this.pivotY = (yValue != null ? yValue : 0.5f) * 1.0F;
            }
        }
        return true;
    }
    
    /**
     * 设置防止父容器拦截触摸事件
     */
    public final boolean setDisallowParentInterceptTouchEventFlag(Object value) {
        // Any non-Boolean value, including the string "true", sets the flag to false.
        boolean booleanValue = value instanceof Boolean ? (Boolean)(Boolean) value : false;
        this.disallowParentInterceptTouchEvent = booleanValue;
        return true;
    }
    
    /**
     * 设置背景属性
     * 
     * 支持多种背景格式：
     * - 纯色
     * - 线性渐变：linear-gradient(...)
     * - 简化渐变：角度,颜色1,颜色2,...
     */
    public final boolean setBackground(Object value) {
        // A non-string becomes null, which applyBackground ignores. The result is true in every
        // case.
        String backgroundString = value instanceof String ? (String) value : null;
        applyBackground(backgroundString);
        return true;
    }
    
    /**
     * 应用背景设置
     * @param background 背景字符串
     */
    public final void applyBackground(String background) {
        // A null or empty string leaves both backgroundColor and gradient as they were.
        if (background == null || background.length() == 0) {
            return;
        }
        
        // 处理none或undefined情况
        if (clearBackgroundIfNone(background)) {
            // clearBackgroundIfNone has already set the color to 0 and dropped the gradient, so no
            // parsing is needed.
            return;
        }
        
        try {
            // The form is chosen in order. A "linear-gradient" prefix goes to the CSS parser, any
            // comma sends the text to the comma-list parser, and only text with neither becomes a
            // plain color. For example, "45,c1,c2" takes the second path and a single color name
            // takes the third. Each path writes only its own field, so a new color does not clear
            // an older gradient.
            if (StringsKt.startsWith(background, "linear-gradient", false)) {
                // 处理线性渐变
                applyLinearGradient(background);
            } else if (StringsKt.contains(background, ",", false)) {
                // 处理逗号分隔的渐变（简化格式）
                applyGradientBackground(background);
            } else if (!StringsKt.contains(background, "linear-gradient", false)) {
                // 处理纯色背景
                backgroundColor = ColorResolver.INSTANCE.resolve(background);
            }
        } catch (Throwable e) {
            // Any exception from color or gradient parsing is logged, and the earlier fields are
            // kept.
            Log2.INSTANCE.error("KWUIBaseProps", "Failed to set background: " + background, e);
        }
    }
    
    /**
     * 设置渐变背景
     * 支持逗号分隔的渐变格式解析（如：45, #ff0000, #00ff00, #0000ff）
     */
    public final void applyGradientBackground(String gradientDescription) {
        // Null or empty input is logged at debug level and changes nothing.
        if (gradientDescription == null || gradientDescription.length() == 0) {
            Log2.debug$default(Log2.INSTANCE, "KWUIBaseProps", "Empty gradient color description", null, 4, null);
            return;
        }
        
        // 处理none或undefined情况
        if (clearBackgroundIfNone(gradientDescription)) {
            return;
        }
        
        try {
            // Needs at least three parts: an integer angle and two colors. Fewer parts, or an
            // angle such as "45deg" that toIntOrNull cannot read, leave gradient unchanged without
            // logging.
            List<String> parts = StringsKt.split(gradientDescription, new String[]{","}, false, 0);
            if (parts.size() >= 3) {
                Integer angleValue = StringsKt.toIntOrNull(StringsKt.trim(parts.get(0)).toString());
                Integer angle = angleValue;
                if (angle == null) return;
                
                // The angle is reduced modulo 360 and flipped. Angles 0 to 90 map to 90 - a, so 45
                // gives 45 and 0 gives 90. Larger angles map to 450 - a, so 180 gives 270, and 400
                // reduces to 40 and gives 50. The test "< 91" is the same as "<= 90" for ints.
                int cssAngle = angle % 360;
                boolean isForward = (cssAngle >= 0 && cssAngle < 91);
                gradientAngle = isForward ? 90 - cssAngle : 450 - cssAngle;
                
                List<Pair<Integer, Float>> colorStops = new ArrayList<>();
                for (int i = 1; i < parts.size(); i++) {
                    String colorPart = StringsKt.trim(parts.get(i)).toString();
                    int color;
                    float position;
                    
                    // A part with a space is read as "color position", and the position is parsed
                    // as a plain float, with text that is not a number giving 0. A part without a
                    // space gets 1.0 if it is the last part and 0.0 otherwise, so "0,c1,c2,c3"
                    // yields positions 0, 0 and 1.
                    if (StringsKt.contains(colorPart, " ", false)) {
                        List<String> subParts = StringsKt.split(colorPart, new String[]{" "}, false, 0);
                        if (subParts.size() >= 2) {
                            color = ColorParser.parseColor$default(ColorParser.INSTANCE, StringsKt.trim(subParts.get(0)).toString(), 0, 2, null);
                            String posStr = subParts.get(1);
                            Float posValue = StringsKt.toFloatOrNull(posStr);
                            position = posValue != null ? posValue : 0.0F;
                        } else {
                            continue;
                        }
                    } else {
                        color = ColorParser.parseColor$default(ColorParser.INSTANCE, colorPart, 0, 2, null);
                        position = (i == parts.size() - 1) ? 1.0F : 0.0F;
                    }
                    
                    colorStops.add(new Pair<Integer, Float>(color, position));
                }
                
                // The old gradient is replaced only when at least one stop was built.
                if (!colorStops.isEmpty()) {
                    gradient = new LinearGradient2(gradientAngle, colorStops);
                }
            }
        } catch (Throwable e) {
            // Any exception during parsing is logged and leaves the previous gradient in place.
            Log2.INSTANCE.error("KWUIBaseProps", "Failed to parse gradient background: " + gradientDescription, e);
        }
    }
    
    /**
     * 设置线性渐变背景
     * 支持CSS linear-gradient语法，如："linear-gradient(45deg, #ff0000, #00ff00, #0000ff)"
     */
    public final void applyLinearGradient(String gradientDescription) {
        if (gradientDescription == null || gradientDescription.length() == 0) {
            Log2.debug$default(Log2.INSTANCE, "KWUIBaseProps", "Empty linear gradient background", null, 4, null);
            return;
        }
        
        try {
            // Removes every "linear-gradient(", "deg" and ")" in the string, not only the first,
            // and then trims. For example, "linear-gradient(45deg, c1 0%, c2 100%)" becomes "45,
            // c1 0%, c2 100%".
            String input = StringsKt.replace(gradientDescription, "linear-gradient(", "", false);
            String input2 = StringsKt.replace(input, "deg", "", false);
            String processedStr = StringsKt.replace(input2, ")", "", false);
            processedStr = StringsKt.trim(processedStr).toString();
            
            // Input that was only the wrapper, such as "linear-gradient()", ends up empty and is
            // logged at debug level.
            if (processedStr.length() == 0) {
                Log2.debug$default(Log2.INSTANCE, "KWUIBaseProps", "Empty processed linear gradient", null, 4, null);
                return;
            }
            
            List<String> parts = StringsKt.split(processedStr, new String[]{","}, false, 0);
            // Same three-part minimum and integer-angle rule as the comma parser. Otherwise
            // nothing changes.
            if (parts.size() >= 3) {
                Integer angleValue = StringsKt.toIntOrNull(StringsKt.trim(parts.get(0)).toString());
                Integer angle = angleValue;
                if (angle == null) return;
                
                // Same mapping as in applyGradientBackground: 45 gives 45, 90 gives 0 and 135
                // gives 315. The result stays in a local variable and is not copied to
                // gradientAngle.
                int cssAngle = angle % 360;
                boolean isForward = (cssAngle >= 0 && cssAngle <= 90);
                int finalAngle = isForward ? 90 - cssAngle : 450 - cssAngle;
                
                List<Pair<Integer, Float>> colorStops = new ArrayList<>();
                for (int i = 1; i < parts.size(); i++) {
                    String colorPart = StringsKt.trim(parts.get(i)).toString();
                    int color;
                    float position;
                    
                    // A percent position is divided by 100, so "50%" becomes 0.5. A bare number is
                    // used as given, so "0.5" stays 0.5. In the example above, the stops come out
                    // as (c1, 0.0) and (c2, 1.0).
                    if (StringsKt.contains(colorPart, " ", false)) {
                        List<String> subParts = StringsKt.split(colorPart, new String[]{" "}, false, 0);
                        color = ColorParser.parseColor$default(ColorParser.INSTANCE, StringsKt.trim(subParts.get(0)).toString(), 0, 2, null);
                        String posStr = subParts.get(1);
                        if (StringsKt.contains((CharSequence)posStr, "%", false)) {
                            String numStr = StringsKt.replace(posStr, "%", "", false);
                            Float posValue = StringsKt.toFloatOrNull(numStr);
                            position = posValue != null ? posValue : 0.0F;
                            position /= 100.0F;
                        } else {
                            Float posValue = StringsKt.toFloatOrNull(StringsKt.replace(posStr, "%", "", false));
                            position = posValue != null ? posValue : 0.0F;
                        }
                    } else {
                        // A stop without a position follows the same rule as in the comma parser:
                        // 1.0 for the last part and 0.0 for all others.
                        color = ColorParser.parseColor$default(ColorParser.INSTANCE, colorPart, 0, 2, null);
                        position = (i == parts.size() - 1) ? 1.0F : 0.0F;
                    }
                    
                    colorStops.add(new Pair<Integer, Float>(color, position));
                }
                
                if (!colorStops.isEmpty()) {
                    // Writes only gradient. backgroundColor is left as it was.
                    gradient = new LinearGradient2(finalAngle, colorStops);
                }
            }
        } catch (Throwable e) {
            // Any exception, such as one raised while parsing a color, aborts the whole gradient
            // and keeps the previous one.
            Log2.INSTANCE.error("KWUIBaseProps", "Failed to parse linear gradient: " + gradientDescription, e);
        }
    }
    
    /**
     * 清除背景如果值为none或undefined
     * @param value 背景值
     * @return 是否已清除
     */
    public final boolean clearBackgroundIfNone(String value) {
        // Matches only the exact strings "none" or "undefined", case-sensitive and without
        // trimming. On a match the color is set to 0, not null, and the gradient is dropped;
        // returning true tells the caller to stop parsing.
        boolean areEqual = Intrinsics.areEqual((Object)value, (Object)"none");
        boolean isCleared = false;
        if (areEqual || Intrinsics.areEqual((Object)value, (Object)"undefined")) {
            backgroundColor = 0;
            gradient = null;
            isCleared = true;
        }
        return isCleared;
    }
    
    /**
     * 应用所有边框宽度
     */
    public final void applyAllBorderWidths(@Nullable Float widthValue) {
        // A negative width is logged and skips the update. setBorderWidth already rejects
        // negatives, so this check matters only for direct callers.
        if (widthValue < 0.0F) {
            Log2.debug$default(Log2.INSTANCE, "KWUIBaseProps", "Invalid border width: " + widthValue, null, 4, null);
            return;
        }
        // Stores DpConverter.toPx of the value in all four slots, replacing any per-side widths
        // set earlier.
        float px = DpConverter.toPx(widthValue);
        this.borderWidths = new BorderWidths(Float.valueOf(px), Float.valueOf(px), Float.valueOf(px), Float.valueOf(px));
    }
    
    /**
     * 应用顶部边框宽度
     */
    public final void applyTopBorderWidth(@Nullable Float widthValue) {
        if (widthValue < 0.0F) {
            Log2.debug$default(Log2.INSTANCE, "KWUIBaseProps", "Invalid border top width: " + widthValue, null, 4, null);
            return;
        }
        // Converted the same way as the all-sides width and then copied into the current widths.
        // Mask 13 leaves every slot except slot two untouched.
        float px = DpConverter.toPx(widthValue);
        BorderWidths existingWidths = this.borderWidths;
        BorderWidths currentWidths = existingWidths != null ? existingWidths : new BorderWidths(null, null, null, null, 15, null);
        borderWidths = BorderWidths.copy$default(
            currentWidths,
            null,
            Float.valueOf(px),
            null,
            null,
            13,
            null
        );
    }
    
    /**
     * 应用右边框宽度
     */
    public final void applyRightBorderWidth(@Nullable Float widthValue) {
        if (widthValue < 0.0F) {
            Log2.debug$default(Log2.INSTANCE, "KWUIBaseProps", "Invalid border right width: " + widthValue, null, 4, null);
            return;
        }
        // After conversion, mask 11 replaces only slot three, so the other three widths keep their
        // values.
        float px = DpConverter.toPx(widthValue);
        BorderWidths existingWidths = this.borderWidths;
        BorderWidths currentWidths = existingWidths != null ? existingWidths : new BorderWidths(null, null, null, null, 15, null);
        borderWidths = BorderWidths.copy$default(
            currentWidths,
            null,
            null,
            Float.valueOf(px),
            null,
            11,
            null
        );
    }
    
    /**
     * 应用底部边框宽度
     */
    public final void applyBottomBorderWidth(@Nullable Float widthValue) {
        if (widthValue < 0.0F) {
            Log2.debug$default(Log2.INSTANCE, "KWUIBaseProps", "Invalid border bottom width: " + widthValue, null, 4, null);
            return;
        }
        // After conversion, mask 7 replaces only slot four.
        float px = DpConverter.toPx(widthValue);
        BorderWidths existingWidths = this.borderWidths;
        BorderWidths currentWidths = existingWidths != null ? existingWidths : new BorderWidths(null, null, null, null, 15, null);
        borderWidths = BorderWidths.copy$default(
            currentWidths,
            null,
            null,
            null,
            Float.valueOf(px),
            7,
            null
        );
    }
    
    /**
     * 应用左边框宽度
     */
    public final void applyLeftBorderWidth(@Nullable Float widthValue) {
        if (widthValue < 0.0F) {
            Log2.debug$default(Log2.INSTANCE, "KWUIBaseProps", "Invalid border left width: " + widthValue, null, 4, null);
            return;
        }
        // Mask 14 is binary 1110. Slots two to four keep their values, and slot one takes the new
        // width.
        float px = DpConverter.toPx(widthValue);
        BorderWidths existingWidths = this.borderWidths;
        BorderWidths currentWidths = existingWidths != null ? existingWidths : new BorderWidths(null, null, null, null, 15, null);
        borderWidths = BorderWidths.copy$default(
            currentWidths,
            Float.valueOf(px),
            null,
            null,
            null,
            14,
            null
        );
    }
    
    /**
     * 应用左边框颜色
     */
    public final void applyLeftBorderColor(@Nullable String colorString) {
        if (colorString == null || colorString.length() == 0) {
            return;
        }
        
        try {
            // Mask 14 below keeps slots two to four, so only the left color, slot one, changes. A
            // parse failure is logged and keeps the old colors.
            int color = ColorParser.parseColor$default(ColorParser.INSTANCE, colorString, 0, 2, null);
            BorderColors existingColors = this.borderColors;
            BorderColors currentColors = existingColors != null ? existingColors : new BorderColors(null, null, null, null, 15, null);
            borderColors = BorderColors.copy$default(
                currentColors, 
                    Integer.valueOf(color), 
                    null, 
                    null, 
                    null, 
                    14,
                null
            );
        } catch (Throwable e) {
            Log2.INSTANCE.error("KWUIBaseProps", "Failed to parse border left color: " + colorString, e);
        }
    }

    /**
     * 设置顶部边框颜色
     */
    public final boolean setBorderTopColor(Object value) {
        String strValue = value instanceof String ? (String) value : null;
        // Empty or non-string input is skipped but still reported as true.
        if (strValue != null && strValue.length() != 0) {
            applyTopBorderColor(strValue);
        }
        return true;
    }

    /**
     * 设置右边框颜色
     */
    public final boolean setBorderRightColor(Object value) {
        String strValue = value instanceof String ? (String) value : null;
        // Same skip rule as the top color: bad input changes nothing and still reports true.
        if (strValue != null && strValue.length() != 0) {
            applyRightBorderColor(strValue);
        }
        return true;
    }
    
    /**
     * 设置底部边框颜色
     */
    public final boolean setBorderBottomColor(Object value) {
        String strValue = value instanceof String ? (String) value : null;
        // Same skip rule: bad input changes nothing and still reports true.
        if (strValue != null && strValue.length() != 0) {
            applyBottomBorderColor(strValue);
        }
        return true;
    }
    
    /**
     * 设置左边框颜色
     */
    public final boolean setBorderLeftColor(Object value) {
        String strValue = value instanceof String ? (String) value : null;
        // Same skip rule: bad input changes nothing and still reports true.
        if (strValue != null && strValue.length() != 0) {
            applyLeftBorderColor(strValue);
        }
        return true;
    }

    /**
     * 设置边框宽度
     */
    public final boolean setBorderWidth(Object value) {
        // Goes through parseFloatValue, so "2" works as 2.0. A null or negative width returns
        // false and leaves the widths unchanged. Zero is accepted.
        Float width = this.parseFloatValue(value);
        if (width != null && width >= 0.0F) {
            this.applyAllBorderWidths(width);
            return true;
        } else {
            Log2.info$default(Log2.INSTANCE, "KWUIBaseProps", "Invalid borderWidth value: " + value, (Throwable) null, 4, (Object) null);
            return false;
        }
    }

    /**
     * 设置顶部边框宽度
     */
    public final boolean setBorderTopWidth(Object value) {
        // Same parsing and non-negative check as setBorderWidth, but only slot two changes.
        Float width = this.parseFloatValue(value);
        if (width != null && width >= 0.0F) {
            this.applyTopBorderWidth(width);
            return true;
        } else {
            Log2.info$default(Log2.INSTANCE, "KWUIBaseProps", "Invalid borderTopWidth value: " + value, (Throwable) null, 4, (Object) null);
            return false;
        }
    }

    /**
     * 设置右边框宽度
     */
    public final boolean setBorderRightWidth(Object value) {
        // Same parsing and non-negative check as setBorderWidth, but only slot three changes.
        Float width = this.parseFloatValue(value);
        if (width != null && width >= 0.0F) {
            this.applyRightBorderWidth(width);
            return true;
        } else {
            Log2.info$default(Log2.INSTANCE, "KWUIBaseProps", "Invalid borderRightWidth value: " + value, (Throwable) null, 4, (Object) null);
            return false;
        }
    }

    /**
     * 设置底部边框宽度
     */
    public final boolean setBorderBottomWidth(Object value) {
        // Same parsing and non-negative check as setBorderWidth, but only slot four changes.
        Float width = this.parseFloatValue(value);
        if (width != null && width >= 0.0F) {
            this.applyBottomBorderWidth(width);
            return true;
        } else {
            Log2.info$default(Log2.INSTANCE, "KWUIBaseProps", "Invalid borderBottomWidth value: " + value, (Throwable) null, 4, (Object) null);
            return false;
        }
    }

    /**
     * 设置左边框宽度
     */
    public final boolean setBorderLeftWidth(Object value) {
        // Same parsing and non-negative check as setBorderWidth, but only slot one changes.
        Float width = this.parseFloatValue(value);
        if (width != null && width >= 0.0F) {
            this.applyLeftBorderWidth(width);
            return true;
        } else {
            Log2.info$default(Log2.INSTANCE, "KWUIBaseProps", "Invalid borderLeftWidth value: " + value, (Throwable) null, 4, (Object) null);
            return false;
        }
    }
    
    /**
     * 设置边框样式
     */
    public final boolean setBorderStyle(Object value) {
        String styleString = value instanceof String ? (String) value : null;
        // Empty or non-string input is ignored and the existing styles stay. The result is always
        // true.
        if (styleString != null && styleString.length() != 0) {
            applyAllBorderStyles(styleString);
        }
        return true;
    }
    
    /**
     * 应用所有边框样式
     */
    public final void applyAllBorderStyles(@Nullable String styleString) {
        if (styleString == null || styleString.length() == 0) {
            return;
        }
        
        // Any string maps to some style, so a non-empty string always replaces all four slots,
        // overwriting per-side styles.
        BorderStyle style = parseBorderStyle(styleString);
        borderStyles = new BorderStyles(style, style, style, style);
    }
    
    /**
     * 解析边框样式字符串
     */
    public final BorderStyle parseBorderStyle(String styleString) {
        // Upper-cased with Locale.ROOT, so "dashed" and "Dashed" both match regardless of the
        // device locale. Anything other than dashed or dotted, including "none" or "double",
        // becomes SOLID.
        String upperCase = styleString.toUpperCase(Locale.ROOT);
        BorderStyle style;
        if (Intrinsics.areEqual((Object)upperCase, (Object)"DASHED")) {
            style = BorderStyle.DASHED;
        } else if (Intrinsics.areEqual((Object)upperCase, (Object)"DOTTED")) {
            style = BorderStyle.DOTTED;
        } else {
            style = BorderStyle.SOLID;
        }
        return style;
    }
    
    /**
     * 设置顶部边框样式
     */
    public final boolean setBorderTopStyle(Object value) {
        String strValue = value instanceof String ? (String) value : null;
        // Empty or non-string input is ignored and still reported as true.
        if (strValue != null && strValue.length() != 0) {
            applyTopBorderStyle(strValue);
        }
        return true;
    }
    
    /**
     * 设置右边框样式
     */
    public final boolean setBorderRightStyle(Object value) {
        String strValue = value instanceof String ? (String) value : null;
        // Same skip rule as the top style.
        if (strValue != null && strValue.length() != 0) {
            applyRightBorderStyle(strValue);
        }
        return true;
    }
    
    /**
     * 设置底部边框样式
     */
    public final boolean setBorderBottomStyle(Object value) {
        String strValue = value instanceof String ? (String) value : null;
        // Same skip rule as the top style.
        if (strValue != null && strValue.length() != 0) {
            applyBottomBorderStyle(strValue);
        }
        return true;
    }
    
    /**
     * 设置左边框样式
     */
    public final boolean setBorderLeftStyle(Object value) {
        String strValue = value instanceof String ? (String) value : null;
        // Same skip rule as the top style.
        if (strValue != null && strValue.length() != 0) {
            applyLeftBorderStyle(strValue);
        }
        return true;
    }
    
    /**
     * 应用顶部边框样式
     */
    public final void applyTopBorderStyle(@Nullable String styleString) {
        if (styleString == null || styleString.length() == 0) {
            return;
        }
        
        BorderStyle style = parseBorderStyle(styleString);
        // 更新边框样式
        BorderStyles existingStyles = this.borderStyles;
        // Starts from the current styles, or from an all-default BorderStyles (mask 15) if none
        // were set.
        BorderStyles currentStyles = existingStyles != null ? existingStyles : new BorderStyles(null, null, null, null, 15, null);
        // Mask 13 keeps slots one, three and four, so only the top style changes.
        borderStyles = BorderStyles.copy$default(
            currentStyles,
            null,
            style,
            null,
            null,
            13,
            null
        );
    }
    
    /**
     * 应用右边框样式
     */
    public final void applyRightBorderStyle(@Nullable String styleString) {
        if (styleString == null || styleString.length() == 0) {
            return;
        }
        
        BorderStyle style = parseBorderStyle(styleString);

        BorderStyles existingStyles = this.borderStyles;
        BorderStyles currentStyles = existingStyles != null ? existingStyles : new BorderStyles(null, null, null, null, 15, null);
        // Mask 11 keeps slots one, two and four, so only slot three changes.
        borderStyles = BorderStyles.copy$default(
            currentStyles,
            null,
            null,
            style,
            null,
            11,
            null
        );
    }
    
    /**
     * 应用底部边框样式
     */
    public final void applyBottomBorderStyle(@Nullable String styleString) {
        if (styleString == null || styleString.length() == 0) {
            return;
        }
        
        BorderStyle style = parseBorderStyle(styleString);

        BorderStyles existingStyles = this.borderStyles;
        BorderStyles currentStyles = existingStyles != null ? existingStyles : new BorderStyles(null, null, null, null, 15, null);
        // Mask 7 keeps slots one to three, so only slot four changes.
        borderStyles = BorderStyles.copy$default(
            currentStyles,
            null,
            null,
            null,
            style,
            7,
            null
        );
    }
    
    /**
     * 应用左边框样式
     */
    public final void applyLeftBorderStyle(@Nullable String styleString) {
        if (styleString == null || styleString.length() == 0) {
            return;
        }
        
        BorderStyle style = parseBorderStyle(styleString);

        BorderStyles existingStyles = this.borderStyles;
        BorderStyles currentStyles = existingStyles != null ? existingStyles : new BorderStyles(null, null, null, null, 15, null);
        // Mask 14 keeps slots two to four, so only slot one changes.
        borderStyles = BorderStyles.copy$default(
            currentStyles,
            style,
            null,
            null,
            null,
            14,
            null
        );
    }
    
    // 设置阴影属性
    public final boolean setShadow(Object value) {
        // A non-string value is ignored and the previous shadow stays. The result is true in every
        // case.
        String v = value instanceof String ? (String) value : null;
        if (v != null) {
            setShadow(v);
        }

        return true;
    }

    public final void setShadow(@Nullable String shadow) {
        // An empty string is logged and ignored, so it does not clear an existing shadow.
        if (shadow.length() == 0) {
            Log2.debug$default(Log2.INSTANCE, "KWUIBaseProps", "Empty shadow string", null, 4, null);
        } else {
            // The string is stored unparsed. The equality check skips the assignment when the
            // value is unchanged.
            if (!Intrinsics.areEqual(shadow, this.shadow)) {
                this.shadow = shadow;
            }
        }
    }

    @Nullable
    public final String getShadow() {
        return this.shadow;
    }

    /**
     * 设置样式属性，非Map值时清空样式
     */
    public final boolean setStyle(Object value) {
        // A non-map value, including an empty string, clears style to null.
        this.setStyle(value instanceof Map ? (Map<String, ? extends Object>) value : null);
        return true;
    }

    public final void setStyle(@Nullable Map<String, ? extends Object> style) {
        this.style = style;
    }

    @Nullable
    public final Map<String, Object> getStyle() {
        // Narrows the wildcard value type for readers. The map itself is returned, so changes made
        // through it affect this object.
        return (Map<String, Object>) this.style;
    }

    @Nullable
    public final Float getTranslateZ() {
        return this.translateZ;
    }

    /**
     * 设置位置
     */
    public final boolean setFrame(Object value) {
        // Rect edges are ints and widen to float. Right and bottom pass through setters that drop
        // negatives, so a Rect with right -1 keeps the old right edge, while left and top are
        // written as given.
        if (value instanceof Rect) {
            Rect rect = (Rect) value;
            setFrameRight(rect.right);
            setFrameBottom(rect.bottom);
            frameLeft = rect.left;
            frameTop = rect.top;
        } else {
            Log2.info$default(Log2.INSTANCE, "KWUIBaseProps", "Invalid frame value type: " + value.getClass().getSimpleName(), null, 4, null);
        }
        // Returns false on both paths. setProperty does not use this result.
        return false;
    }

    public final boolean getAccessible() {
        return this.accessible;
    }

    @Nullable
    public final String getAccessibilityLabel() {
        return this.accessibilityLabel;
    }

    public final boolean setVisibility(Object value) {
        // A non-string value is ignored, leaving visibility unchanged. The result is true in every
        // case.
        String stringValue = value instanceof String ? (String) value : null;
        if (stringValue != null) {
            setVisibility(stringValue);
        }
        return true;
    }

    public final void setVisibility(@NotNull String value) {
        // The comparison is exact and case-sensitive, so "Hidden" or "GONE" maps to Visible.
        this.visibility = Intrinsics.areEqual(value, "hidden") ? Visibility.Hidden : (Intrinsics.areEqual(value, "gone") ? Visibility.Gone : Visibility.Visible);
    }

    public final void applyAllRadii(Float radius) {
        // A negative radius resets all four corners to their defaults (mask 15). Otherwise the
        // converted value goes into every corner, replacing any per-corner radii.
        if (radius.floatValue() < 0.0F) {
            Log2.debug$default(Log2.INSTANCE, "KWUIBaseProps", "Invalid border radius: " + radius + ". Setting default value.", (Throwable)null, 4, (Object)null);
            this.borderRadii = new BorderRadii((Float)null, (Float)null, (Float)null, (Float)null, 15, (DefaultConstructorMarker)null);
        } else {
            float px = DpConverter.toPx(radius.floatValue());
            this.borderRadii = new BorderRadii(Float.valueOf(px), Float.valueOf(px), Float.valueOf(px), Float.valueOf(px));
        }

    }

    public final void applyTopRightRadius(Float radius) {
        BorderRadii existingRadii = this.borderRadii;
        // Starts from the current radii, or from an all-default one, and changes only slot two
        // (mask 13). A negative radius sets that corner to 0 rather than leaving it unchanged.
        BorderRadii currentRadii = existingRadii != null ? existingRadii : new BorderRadii((Float)null, (Float)null, (Float)null, (Float)null, 15, (DefaultConstructorMarker)null);
        if (radius.floatValue() < 0.0F) {
            Log2.debug$default(Log2.INSTANCE, "KWUIBaseProps", "Invalid top right radius: " + radius + ". Setting default value.", (Throwable)null, 4, (Object)null);
            this.borderRadii = BorderRadii.copy$default(currentRadii, (Float)null, 0.0F, (Float)null, (Float)null, 13, (Object)null);
        } else {
            float px = DpConverter.toPx(radius.floatValue());
            this.borderRadii = BorderRadii.copy$default(currentRadii, (Float)null, px, (Float)null, (Float)null, 13, (Object)null);
        }

    }

    public final void applyBottomRightRadius(Float radius) {
        BorderRadii existingRadii = this.borderRadii;
        // Mask 7 keeps slots one to three and writes slot four. A negative radius writes 0 there.
        BorderRadii currentRadii = existingRadii != null ? existingRadii : new BorderRadii((Float)null, (Float)null, (Float)null, (Float)null, 15, (DefaultConstructorMarker)null);
        if (radius.floatValue() < 0.0F) {
            Log2.debug$default(Log2.INSTANCE, "KWUIBaseProps", "Invalid bottom right radius: " + radius + ". Setting default value.", (Throwable)null, 4, (Object)null);
            this.borderRadii = BorderRadii.copy$default(currentRadii, (Float)null, (Float)null, (Float)null, 0.0F, 7, (Object)null);
        } else {
            float px = DpConverter.toPx(radius.floatValue());
            this.borderRadii = BorderRadii.copy$default(currentRadii, (Float)null, (Float)null, (Float)null, px, 7, (Object)null);
        }

    }

    public final void applyBottomLeftRadius(Float radius) {
        BorderRadii existingRadii = this.borderRadii;
        // Mask 11 keeps slots one, two and four and writes slot three. A negative radius writes 0
        // there.
        BorderRadii currentRadii = existingRadii != null ? existingRadii : new BorderRadii((Float)null, (Float)null, (Float)null, (Float)null, 15, (DefaultConstructorMarker)null);
        if (radius.floatValue() < 0.0F) {
            Log2.debug$default(Log2.INSTANCE, "KWUIBaseProps", "Invalid bottom left radius: " + radius + ". Setting default value.", (Throwable)null, 4, (Object)null);
            this.borderRadii = BorderRadii.copy$default(currentRadii, (Float)null, (Float)null, 0.0F, (Float)null, 11, (Object)null);
        } else {
            float px = DpConverter.toPx(radius.floatValue());
            this.borderRadii = BorderRadii.copy$default(currentRadii, (Float)null, (Float)null, px, (Float)null, 11, (Object)null);
        }

    }

    public final void applyTopLeftRadius(Float radius) {
        BorderRadii existingRadii = this.borderRadii;
        // Mask 14 keeps slots two to four and writes slot one. A negative radius writes 0 there.
        BorderRadii currentRadii = existingRadii != null ? existingRadii : new BorderRadii((Float)null, (Float)null, (Float)null, (Float)null, 15, (DefaultConstructorMarker)null);
        if (radius.floatValue() < 0.0F) {
            Log2.debug$default(Log2.INSTANCE, "KWUIBaseProps", "Invalid top left radius: " + radius + ". Setting default value.", (Throwable)null, 4, (Object)null);
            this.borderRadii = BorderRadii.copy$default(currentRadii, 0.0F, (Float)null, (Float)null, (Float)null, 14, (Object)null);
        } else {
            float px = DpConverter.toPx(radius.floatValue());
            this.borderRadii = BorderRadii.copy$default(currentRadii, px, (Float)null, (Float)null, (Float)null, 14, (Object)null);
        }

    }

    public final boolean setBorderRadius(Object v) {
        // Only a Number is accepted, so the string "8" is rejected with false. A negative value is
        // rejected before applyAllRadii, so its reset branch is not reached from here.
        Float radius = v instanceof Number ? ((Number) v).floatValue() : null;
        if (radius != null && radius >= 0.0F) {
            this.applyAllRadii(radius);
            return true;
        } else {
            Log2.info$default(Log2.INSTANCE, "KWUIBaseProps", "Invalid borderRadius value: " + v, (Throwable)null, 4, (Object)null);
            return false;
        }
    }

    public final boolean setNativeId(Object v) {
        // A string is stored as is. Any other type clears nativeId to null. The result is always
        // true.
        this.nativeId = v instanceof String?(String)v:null;
        return true;
    }

    public final boolean setDisable(Object v) {
        // Non-Boolean input counts as not disabled, so it sets enabled to true.
        Boolean disabled = v instanceof Boolean?(Boolean)v:null;
        this.setDisabled(disabled != null?disabled.booleanValue():false);
        return true;
    }

    public final boolean setEnabled(Object v) {
        // Non-Boolean input defaults to true, so a bad value re-enables the component.
        Boolean enabledValue = v instanceof Boolean ? (Boolean) v : null;
        this.setEnabled(enabledValue != null ? enabledValue.booleanValue() : true);
        return true;
    }

    public final void setDisabled(boolean disabled) {
        // Inverts the flag: setDisabled(true) stores enabled = false.
        this.setEnabled(!disabled);
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Static accessors for the three shared flags. Writes here affect every instance and, unlike
     * setPreventTouch and setConsumeDown, they accept null.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @Nullable
        public final Boolean getPreventTouchGlobal() {
            return KwuiBaseProps.preventTouchGlobal;
        }

        @Nullable
        public final Boolean getSharedFlag() {
            return KwuiBaseProps.sharedFlag;
        }

        @Nullable
        public final Boolean getConsumeDownGlobal() {
            return KwuiBaseProps.consumeDownGlobal;
        }

        public final void setPreventTouchGlobal(@Nullable Boolean value) {
            KwuiBaseProps.preventTouchGlobal = value;
        }

        public final void setSharedFlag(@Nullable Boolean value) {
            KwuiBaseProps.sharedFlag = value;
        }

        public final void setConsumeDownGlobal(@Nullable Boolean value) {
            KwuiBaseProps.consumeDownGlobal = value;
        }
    }
}
