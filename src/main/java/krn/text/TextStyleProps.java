/*
 * Gson-mapped text layout settings that nest a FontStyle2 for glyph styling and add line count,
 * spacing, alignment, ellipsizing and break strategy.
 */
package krn.text;

import com.google.gson.annotations.SerializedName;

public class TextStyleProps {

    // 文本样式
    @SerializedName(value = "contentStyle")
    public FontStyle2 contentStyle;
    // 文本行数，默认-1
    @SerializedName(value = "numberOfLines")
    public int numberOfLines;
    // 字间距，默认-1
    @SerializedName(value = "letterSpacing")
    public int letterSpacing;
    // 行间距，默认-1
    @SerializedName(value = "lineSpacing")
    public int lineSpacing;
    // 行高，默认-1
    @SerializedName(value = "lineHeight")
    public int lineHeight;
    // 文本对齐方式，默认left
    @SerializedName(value = "textAlign")
    public String textAlign;
    @SerializedName(value = "ellipsizeMode")
    public String ellipsizeMode;
    @SerializedName(value = "textBreakStrategy")
    public String textBreakStrategy;
    @SerializedName(value = "disabled")
    public boolean disabled;

    /**
     * contentStyle gets a fresh FontStyle2, so it carries that class's defaults when the JSON
     * omits the key. The four numeric fields start at -1, and the string fields start at left,
     * tail and highQuality.
     */
    public TextStyleProps() {
        contentStyle = new FontStyle2();
        numberOfLines = -1;
        lineHeight = -1;
        letterSpacing = -1;
        lineSpacing = -1;
        textAlign = "left";
        ellipsizeMode = "tail";
        textBreakStrategy = "highQuality";
        disabled = false;
    }
}
