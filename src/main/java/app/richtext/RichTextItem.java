/*
 * Mutable record for one run of rich text: the content, link, image, margins and font settings
 * read by RichTextBuilder.toItem, plus values the builder writes back while building.
 * buildSpannable rewrites the text in place, using the href as text, a placeholder character for
 * images and spaces for margins, and sets startIndex, endIndex and the space counters. applySpans
 * then sets resolvedFontSize and linkUrl. Because the text is edited in place, passing an already
 * built item to buildSpannable again adds the margin spaces a second time.
 */
package app.richtext;

import android.graphics.PointF;
import android.graphics.Typeface;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class RichTextItem {
    /** 文本内容 */
    @NotNull
    public  String text = "";
    /** emoji */

    @Nullable
    public String emojiText;
    /**
     * Set by toItem when emojiText is non-empty, at the same point that text is replaced by
     * emojiText.
     */
    public boolean isEmoji;
    /** RichText ：image */

    @Nullable
    @kotlin.jvm.JvmField
    public String image;
    /**
     * Taken from the map as an integer, with no unit conversion.
     */
    public int imageWidth;
    public int imageHeight;
    /** 文本开始索引 */
    public int startIndex;
    /** href：支持超链接 */
    @Nullable
    public String href;
    /**
     * The default link color; toItem overwrites it from hrefColor only when href is non-empty.
     */
    @NotNull
    public String hrefColor = "#0000EE";
    /** 文本结束索引 */
    public int endIndex;
    /**
     * In dp. A non-zero margin on a non-image item makes buildSpannable add one space on that
     * side, which applySpacingSpans widens to this size.
     */
    public float marginRight;
    public float marginLeft;
    /**
     * In dp; applyPadding converts it and adds a span only when the pixel width is positive.
     */
    public int placeholderWidth;
    public int placeholderHeight;
    /** color：字体颜色，href文本默认蓝色，非href默认黑色*/
    @Nullable
    public String color;

    /** fontFamily：字体族 */

    @Nullable
    public String fontFamily;
    /** fontFace：字体族 */
    @Nullable
    public Map<String, ? extends Object> fontFaces;
    /** typeface：字体类 */

    @Nullable
    @kotlin.jvm.JvmField
    public Typeface fontFace;
    /** fontSize：字体大小 */

    @kotlin.jvm.JvmField
    public int fontSize;
    /** fontStyle：字体样式 */

    @Nullable
    @kotlin.jvm.JvmField
    public String fontStyle;
    /** fontWeight：字体粗细 */

    @Nullable
    @kotlin.jvm.JvmField
    public String fontWeight;
    /** textDecoration：文本修饰 */

    @Nullable
    @kotlin.jvm.JvmField
    public String textDecoration;
    /** backgroundColor：文本背景颜色 */

    @Nullable
    @kotlin.jvm.JvmField
    public String backgroundColor;
    /** backgroundImage：文本渐变背景 */

    @NotNull
    public String backgroundImage ="";
    /** lineHeight：行高 */

    public int lineHeight;
    /** textShadow：文本阴影 */

    @Nullable
    @kotlin.jvm.JvmField
    public String textShadow;
    /** offsetY：偏移量 */

    @kotlin.jvm.JvmField
    public float offsetY;

    /** verticalAlign：垂直对齐方式 */
    @Nullable
    @kotlin.jvm.JvmField
    public String verticalAlign;
    /** letterSpacing：文本字间距 */

    @kotlin.jvm.JvmField
    public float letterSpacing;

    @Nullable
    public PointF offsetPoint;

    @Nullable
    public int[] placeholderBounds;

    @kotlin.jvm.JvmField
    public int lineIndex;


    /** resolvedFontSize：解析后的字体大小 */

    @kotlin.jvm.JvmField
    public float resolvedFontSize;

    /**
     * Set by applySpans to the item's color when a color is set and either href or hrefColor is
     * null.
     */
    @Nullable
    @kotlin.jvm.JvmField
    public String linkUrl;
    /** 前导空格数量 */
    public int leadingSpaces;

    /** 后置空格数量 */
    public int trailingSpaces;
    /**
     * Exclusive end of this item in the built text; end minus start equals the final text length,
     * margin spaces included.
     */
    public final int getEndIndex() {
        return this.endIndex;
    }

    @Nullable
    public final String getEmojiText() {
        return this.emojiText;
    }

    @Nullable
    public final String getHref() {
        return this.href;
    }

    @Nullable
    public final String getColor() {
        return this.color;
    }

    @NotNull
    public final String getHrefColor() {
        return this.hrefColor;
    }

    @NotNull
    public final String getBackgroundImage() {
        return this.backgroundImage;
    }

    public final int getLineHeight() {
        return this.lineHeight;
    }

    @NotNull
    public final String getText() {
        return this.text;
    }

    public final int getLeadingSpaces() {
        return this.leadingSpaces;
    }

    /**
     * Counts the spaces buildSpannable prepended; applySpacingSpans uses the count to find the
     * space and decrements it after attaching a span.
     */
    public final void setLeadingSpaces(int leadingSpaces) {
        this.leadingSpaces = leadingSpaces;
    }

    public final int getTrailingSpaces() {
        return this.trailingSpaces;
    }

    /**
     * The same counter scheme as leadingSpaces, for the spaces appended at the end.
     */
    public final void setTrailingSpaces(int trailingSpaces) {
        this.trailingSpaces = trailingSpaces;
    }

    public final int getStartIndex() {
        return this.startIndex;
    }

    public final float getMarginLeft() {
        return this.marginLeft;
    }

    public final float getMarginRight() {
        return this.marginRight;
    }

    public final int getPlaceholderWidth() {
        return this.placeholderWidth;
    }

    public final void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public final void setMarginLeft(float marginLeft) {
        this.marginLeft = marginLeft;
    }

    public final void setMarginRight(float marginRight) {
        this.marginRight = marginRight;
    }

    public final void setPlaceholderHeight(int placeholderHeight) {
        this.placeholderHeight = placeholderHeight;
    }

    public final void setPlaceholderWidth(int placeholderWidth) {
        this.placeholderWidth = placeholderWidth;
    }

    /**
     * Rejects null with an exception, keeping text non-null for the builder's length and emptiness
     * checks.
     */
    public final void setText(@NotNull String text) {
        Intrinsics.checkNotNullParameter(text, "<set-?>");
        this.text = text;
    }

    public final void setBackgroundImage(@NotNull String backgroundImage) {
        Intrinsics.checkNotNullParameter(backgroundImage, "<set-?>");
        this.backgroundImage = backgroundImage;
    }

    public final void setColor(@Nullable String color) {
        this.color = color;
    }

    public final void setEmojiText(@Nullable String emojiText) {
        this.emojiText = emojiText;
    }

    public final void setFontFaces(@Nullable Map<String, ? extends Object> fontFaces) {
        this.fontFaces = fontFaces;
    }

    public final void setFontFamily(@Nullable String fontFamily) {
        this.fontFamily = fontFamily;
    }

    public final void setHref(@Nullable String href) {
        this.href = href;
    }

    public final void setHrefColor(@NotNull String hrefColor) {
        Intrinsics.checkNotNullParameter(hrefColor, "<set-?>");
        this.hrefColor = hrefColor;
    }

    public final void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public final void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public final void setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
    }

    public final void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public final void setEmoji(boolean isEmoji) {
        this.isEmoji = isEmoji;
    }

    /**
     * Starts with empty text, the default hrefColor and an empty backgroundImage; toItem fills it
     * from a map.
     */
    public  RichTextItem() {
    }

    /**
     * Used by toItems for plain string entries, which then style only from the config defaults.
     */
    public RichTextItem(@NotNull String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }


}
