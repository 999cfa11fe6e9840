/*
 * Gson-mapped font settings for a run of text: family, color, size, weight, highlight and
 * background colors, and a disabled flag.
 */
package krn.text;

import com.google.gson.annotations.SerializedName;

public class FontStyle2 {
    // 字体
    @SerializedName(value = "fontFamily")
    public String fontFamily;
    // 默认黑色
    @SerializedName(value = "color")
    public int color;
    // 默认14
    @SerializedName(value = "fontSize")
    public float fontSize;
    @SerializedName(value = "fontWeight")
    public String fontWeight;

    @SerializedName(value = "highlightedTextColor")
    public int highlightedTextColor;
    @SerializedName(value = "backgroundColor")
    public int backgroundColor;
    @SerializedName(value = "highlightedBackgroundColor")
    public int highlightedBackgroundColor;
    @SerializedName(value = "disabled")
    public boolean disabled;

    /**
     * Colors are ARGB ints: 0xFF000000 is opaque black, 0xFF888888 is opaque grey and 0 is fully
     * transparent. fontFamily stays null unless the JSON supplies it.
     */
    public FontStyle2() {
        color = 0xFF000000;
        fontSize = 14.0f;
        fontWeight = "normal";
        highlightedTextColor = 0xFF888888;
        backgroundColor = 0;
        highlightedBackgroundColor = 0;
        disabled = false;
    }
}
