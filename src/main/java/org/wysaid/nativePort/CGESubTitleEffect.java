/*
 * Wraps a native subtitle effect identified by mHolder. createWithConfig turns the enum fields of
 * an EffectConfig into ordinals, asks native code to build the effect and returns null when the
 * handle comes back zero. updateConfig repeats the same conversion before sending a new config.
 * The remaining methods pass mHolder straight to native calls for seeking, rotation, scaling,
 * moving, colours, size and drawing, without checking it, so they apply to an instance returned by
 * createWithConfig.
 */
package org.wysaid.nativePort;

public class CGESubTitleEffect {
    /**
     * Native handle; stays zero unless createWithConfig stores a non-zero result.
     */
    public long mHolder = 0;

    public native long nativeCreateSubTitleEffect(EffectConfig config);
    public native void nativeRelease(long holder);

    public native boolean nativeUpdateConfig(long holder, EffectConfig config);

    public native boolean nativeRender(long holder, int textureID);

    public native void nativeRotate(long holder, float value);
    public native void nativeScale(long holder, float value);


    public native void nativeSeekTo(long holder, double time);
    public native void nativeMove(long holder, float value, float value1);

    public native float nativeWidth(long holder);

    public native float nativeHeight(long holder);

    public native void nativeSetGlowColor(long holder, float r, float g, float b, float a);

    public native void nativeSetTextColor(long holder, float r, float g, float b, float a);

    public void release() {
        nativeRelease(mHolder);
    }


    /**
     * Each constant's ordinal is sent to native code through typeOrdinal, so reordering changes
     * the effect that gets built; TotalNum comes last and equals the number of effect constants
     * before it.
     */
    public enum EffectType {
        NONE,
        GRADUAL, // 渐显词
        FLY_IN,  // 飞入词
        APPEAR_IN_TURN,  // 依次出现
        ENLARGE_IN_TURN,  // 依次放大
        TWINKLE,   // 闪烁词
        FLY_IN_WITH_BLUR,  // 聚拢词
        FLIP,              // 翻转词
        ENLARGE_WITH_ROTATE,     // 旋转放大词
        HYPER_COLOR,             // 彩色晕染
        NEON_FLASH,              // 霓虹闪烁
        FILTER_POP,              // 滤镜字
        FLASH,                   // 闪现词
        SHAKE,                   // 抖动字
        JUMP,                    // 跳动词
        ROLLING,                 // 滚动词
        FALL,                    // 掉落动画
        SHADOW,                  // 步步惊心
        GLOWING,                 // 光芒字
        HEAET_RUSH,              // 心动来袭
        BORDER_CHASE,            // 边框追逐
        SWING,                   // 摇摆词
        WIGGLE,                  // 肆意摇摆
        BOOM_WITH_COLOR,         // 彩色爆炸
        BUTTERFLY,               // 蝴蝶
        RANDOM,                  // 闲散字
        STAR,                    // 星芒字
        GRADUALAPPEAR,           //渐变出现
        GRADUALIN,               //描边
        ROTATEAPPEARUP,          //向下散开
        ROTATEAPPEARDOWN,        //向上散开
        JUMPAPPEAR,              //丁达尔
        MESSIN,                  //乱入
        TYPEWRITER,              //打字机
        SUPERCOOL,               //炫酷动画
        STARSSHINING,            //星光字
        BROKENSTYLE,             //碎片化
        PROGRESSCOLOR,           //进度色
        FLYINWITHFADE,           //飞入新动画
        FADEWITHBLUR,            //模糊飞新动画
        TotalNum,
    }

    /**
     * The ordinal reaches native code through textAlignmentOrdinal.
     */
    public enum CGETextAlignment {
        Left, Right, Center
    }

    /**
     * The ordinal reaches native code through textDirectionOrdinal.
     */
    public enum CGETextDirection {
        Horizontal, Vertical
    }

    /**
     * The ordinal reaches native code through fadeInDirectionOrdinal.
     */
    public enum CGETextFadeDirection {
        Top, Left, Bottom, Right
    }

    public static class EffectConfig {
        public double duration;
        public int canvasWidth;
        public int canvasHeight;

        public float fadeInTime;
        public float fadeOutTime;
        public CGETextAlignment textAlignment;
        public CGETextDirection textDirection;
        public CGETextFadeDirection fadeInDirection;
        public EffectType type;
        public String text;
        public String assetDir;

        public String textColor;
        public String strokeColor;
        public float strokeWidth;
        public float shadowRadius;
        public float shadowDx;
        public float shadowDy;
        public String shadowColor;
        public String backgroundColor;
        public String textBackgroundColor;
        public float backgroundCornerRadius;
        public float backgroundScaleX;
        public float backgroundScaleY;
        public String textFont;

        /**
         * These four are overwritten from the enum fields on every create or update call, so
         * values set on them directly are replaced.
         */
        public int typeOrdinal;
        public int textAlignmentOrdinal;
        public int textDirectionOrdinal;
        public int fadeInDirectionOrdinal;
        public double startTime;
        public float textSize;
        public float lineSpacing;
        public float kerning;

        public boolean fakeBoldText;

        /**
         * Defaults to centred vertical text fading in from the right, no effect type and white
         * text, with empty strings for text, asset directory, shadow colour, background colour and
         * font; strokeColor and textBackgroundColor stay null.
         */
        public EffectConfig() {
            textAlignment = CGETextAlignment.Center;
            textDirection = CGETextDirection.Vertical;
            fadeInDirection = CGETextFadeDirection.Right;
            type = EffectType.NONE;
            text = "";
            assetDir = "";
            textColor = "#ffffff";
            shadowColor = "";
            backgroundColor = "";
            textFont = "";
        }
    }

    public static CGESubTitleEffect createWithConfig(EffectConfig config) {
        CGESubTitleEffect effect = new CGESubTitleEffect();
        // ordinal() is called on each of the four enum fields, so none of them may be null; these
        // writes change the caller's config object.
        config.typeOrdinal = config.type.ordinal();
        config.textAlignmentOrdinal = config.textAlignment.ordinal();
        config.textDirectionOrdinal = config.textDirection.ordinal();
        config.fadeInDirectionOrdinal = config.fadeInDirection.ordinal();
        effect.mHolder = effect.nativeCreateSubTitleEffect(config);
        // A zero handle means native creation failed, and null is returned instead of the wrapper.
        if (effect.mHolder != 0) {
            return effect;
        }
        return null;
    }

    public void updateTo(double time) {
        nativeSeekTo(mHolder, time);
    }

    public boolean updateConfig(EffectConfig config) {
        // Same ordinal conversion as createWithConfig; the native boolean says whether the update
        // was accepted.
        config.typeOrdinal = config.type.ordinal();
        config.textAlignmentOrdinal = config.textAlignment.ordinal();
        config.textDirectionOrdinal = config.textDirection.ordinal();
        config.fadeInDirectionOrdinal = config.fadeInDirection.ordinal();
        return nativeUpdateConfig(mHolder, config);
    }

    public void rotate(float euler) {
        nativeRotate(mHolder, euler);
    }

    public void move(float dx, float dy) {
        nativeMove(mHolder, dx, dy);
    }

    public void scale(float scale) {
        nativeScale(mHolder, scale);
    }

    public void render(int texture) {
        // The native boolean result is not passed on to the caller.
        nativeRender(mHolder, texture);
    };

    public void setGlowColor(float r, float g, float b, float a) {
        nativeSetGlowColor(mHolder, r, g, b, a);
    };

    public void setTextColor(float r, float g, float b, float a) {
        nativeSetTextColor(mHolder, r, g, b, a);
    };

    public float width() {
        return nativeWidth(mHolder);
    }

    public float height() {
        return nativeHeight(mHolder);
    }

    public float[] getLayerVertices() {
        // Returns an empty array without calling native code.
        return new float[0];
    };
}
