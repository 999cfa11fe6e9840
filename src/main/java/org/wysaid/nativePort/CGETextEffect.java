/*
 * Wraps a native text effect for timed lines of text, held in the handle mHolder. createWithConfig
 * writes the effect type's ordinal into the config, hands the config to native code and returns
 * null if the handle comes back zero. After creation, each method passes mHolder straight to its
 * native call. Rotation, scale, position and colours set through those calls apply to later draws.
 * The colour setters convert channels from 0-255 to 0-1 floats before passing them on.
 */
package org.wysaid.nativePort;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.List;

/**
 * 文字特效类，封装文字特效，使用方式如下：
 * CGETextEffect effect = CGETextEffect.createWithConfig(config);
 * effect.updateTo(delayTime);
 * effect.render(textUreId);
 * effect.getCornerPoints();
 * effect.release();
 */
public class CGETextEffect {

    /**
     * Native handle; zero until createWithConfig stores a non-zero result, and no method checks it
     * before use.
     */
    public long mHolder = 0;

    public native long nativeCreateTextEffect(EffectConfig config);

    public native void nativeUpdateTo(long holder, float timeStamp);

    public native void nativeRender(long holder, int textureId);

    public native float nativePosition(long holder);

    public native float nativeTotalTime(long holder);

    public native TextEffectCornerPoints nativeGetCornerPoints(long holder);

    public native void nativeRelease(long holder);

    public native void nativeSetBackground(long holder, int textureID, int width, int height);

    public native void nativeRotateTo(long holder, float angle);

    public native void nativeScaleTo(long holder, float scale);

    public native void nativeMoveTo(long holder, float x, float y);

    public native void nativeSetBackgroundColor(long holder, float r, float g, float b, float a);

    public native void nativeSetTextColor(long holder, float r, float g, float b, float a);

    /**
     * 多个效果的枚举。
     */
    public enum EffectType {
        /**
         * The ordinal reaches native code as effectTypeOrdinal, so reordering the constants
         * changes the effect that gets built.
         */
        None,
        Daoyazi,        //渐显词
        Zhuhang,        //逐行出现
        Daziji,         //逐字词
        LyricHighlight, //歌词高亮
        Paging,         //分页词
        Wenzipaiban,    //翻页词
         TotalNum
    }

    public static class TextLine {
        public String text;       // 当前字段内容
        public float timestamp;   // 起始时间戳以秒为单位
        public float duration;    // 持续时间长度
        public String color;      // 文字颜色（#ffffff）
        public String font;       // 文字字体

        /**
         * A null text becomes an empty string; this constructor leaves color and font null.
         */
        public TextLine(String text, float timestamp, float duration) {
            this.text = text != null ? text: "";
            this.timestamp = timestamp;
            this.duration = duration;
        }

        public TextLine(String text, float timestamp, float duration, String color, String font) {
            this.text = text != null ? text: "";
            this.timestamp = timestamp;
            this.duration = duration;
            this.color = color;
            this.font = font;
        }
    }

    public static class EffectConfig {
        public String assetsDir; // 资源目录路径
        public String indexFile; // plist文件名
        public EffectType effectType;//特效类型
        /**
         * Filled by createWithConfig from effectType; any value set by the caller is overwritten.
         */
        public int effectTypeOrdinal;//特效类型
        public List<TextLine> textLines; //文字内容
        public int width; // 特效宽度
        public int height; // 特效高度
        public float totalTime; // 总时长
        public boolean needPrelude = false; //是否需要前奏
        public int preludeAssetCount = 0;  // 前奏数量，表示preludeAssetsDir目录下的前奏数量
        public float preludeStartTime = 0; // 前奏开始时间
        public float preludeEndTime = 0; // 前奏结束时间
        public String preludeAssetDir; //前奏图片资源路径
        public String preludeAssetPrefix; //前奏图片前缀，如图片命名格式为pre00000、pre00001，则此处传入前缀pre

        /**
         * textLines, effectType and the two prelude strings stay null; effectType has to be set
         * before createWithConfig, which calls ordinal() on it.
         */
        public EffectConfig() {
            assetsDir = "";
            indexFile = "";
            needPrelude = false;
            preludeAssetCount = 0;
            preludeStartTime = 0.0f;
            preludeEndTime = 0.0f;
        }
    }

    /**
     * Integer corner coordinates filled by the native side; a new instance starts with all of them
     * at zero.
     */
    public static class TextEffectCornerPoints {
        public int leftTopX = 0;
        public int leftTopY = 0;

        public int leftBottomX = 0;
        public int leftBottomY = 0;

        public int rightTopX = 0;
        public int rightTopY = 0;

        public int rightBottomX = 0;
        public int rightBottomY = 0;
    }


    /**
     * 根据配置生成特效对象。
     * @param config 配置字段的EffectConfig实例。通过它构造文字特效。
     * @return 返回创建好的CGETextEffect对象实例，创建失败返回null。
     */
    static public CGETextEffect createWithConfig(EffectConfig config) {
        CGETextEffect effect = new CGETextEffect();
        // Writes into the caller's config object, which is then handed to native code.
        config.effectTypeOrdinal = config.effectType.ordinal();
        effect.mHolder = effect.nativeCreateTextEffect(config);
        if (effect.mHolder != 0) {
            return effect;
        }
        return null;
    }

    /**
     * 更新绘制进度。
     * @param timeStamp 文字特效的绘制时间戳，以秒为单位。
     */
    public void updateTo(float timeStamp) {
        nativeUpdateTo(mHolder, timeStamp);
    }

    /**
     * 绘制。
     * @param texture　 文字特效的输出纹理ID
     */
    public void render(int texture) {
        nativeRender(mHolder, texture);
    }

    /**
     * 文字行数。如果你未使用多行文字，可以忽略此接口。
     * @return 当前文字的总行数。
     */
    public float position() {
        return nativePosition(mHolder);
    }

    /**
     * 获取总时长。以秒为单位。
     * @return 返回文字特效的总播放时长，以秒为单位。
     */
    public float totalTime() {
        return nativeTotalTime(mHolder);
    }

    /**
     * 获取当前已渲染文字的四个角的坐标值。
     * 当文字渲染在背景时，它可以让你更容易地结合文字在视频中所在位置做一些特效处理。
     * 例如：我需要让文字出现在背景中某个区域：
     * 可以先用setBackground接口将背景传入，再使用getCornerPoints接口得到绘制文字各个角的坐标，调整它们的位置。
     * @return 返回文字左上角、左下角、右上角、右下角的坐标。
     */
    public TextEffectCornerPoints getCornerPoints() {
        return nativeGetCornerPoints(mHolder);
    }

    /**
     * 设置文字特效的背景纹理和区域。
     * @param bitmap  背景纹理
     */
    public void setBackground(Bitmap bitmap){
        // Loads a texture from the bitmap on each call and sends its id and size to native code.
        CGENativeLibrary.TextureResult textureResult = CGENativeLibrary.loadTextureByBitmap(bitmap);
        nativeSetBackground(mHolder, textureResult.texID, textureResult.width, textureResult.height);
    }

    /**
     * 选择角度对文字特效做旋转。
     * @param angle 要旋转的角度。后续用此角度进行渲染。
     */
    public void rotateTo(float angle) {
        nativeRotateTo(mHolder, angle);
    }

    /**
     * 对文字特效做缩放。
     * @param scale 缩放比例。后续用此比例进行渲染。
     */
    public void scaleTo(float scale) {
        nativeScaleTo(mHolder, scale);
    }

    /**
     * 对文字特效做平移。
     * @param x x方向的坐标。
     * @param y y方向的坐标。
     */
    public void moveTo(float x, float y) {
        nativeMoveTo(mHolder, x, y);
    }

    /**
     * 设置文字特效背景的颜色
     * @param color 背景色，ARGB 颜色格式，后续用此颜色进行渲染。
     */
    public void setBackgroundColor(int color) {
        // Splits an ARGB int into channels and scales each to 0-1; for example, 0x80FF0000 gives r
        // 1.0, g 0, b 0 and a about 0.502.
        nativeSetBackgroundColor(mHolder, Color.red(color) / 255.0f, Color.green(color) / 255.0f, Color.blue(color) / 255.0f, Color.alpha(color) / 255.0f);
    }

    /**
     * 设置文字的颜色
     * @param r 文字颜色红色分量。
     * @param g 文字颜色绿色分量。
     * @param b 文字颜色蓝色分量。
     * @param a 文字颜色alpha分量。
     */
    public void setTextColor(int r, int g, int b, int a) {
        // Each channel is divided by 255 without clamping, so 255 gives 1.0 and 300 gives about
        // 1.18.
        nativeSetTextColor(mHolder, r / 255.0f, g / 255.0f, b / 255.0f, a / 255.0f);
    }

    /**
     * 释放绘制文字特效所需的其他资源。
     */
    public void release() {
        nativeRelease(mHolder);
    }
}
