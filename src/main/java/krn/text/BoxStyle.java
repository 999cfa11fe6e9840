/*
 * Gson-mapped box layout settings: size, alignment, base font size and horizontal padding.
 */
package krn.text;

import com.google.gson.annotations.SerializedName;

public class BoxStyle {
    // 宽度，默认-1
    @SerializedName(value = "width")
    public int width;
    // 高度，默认-1
    @SerializedName(value = "height")
    public int height;
    // 对齐方式，默认center
    @SerializedName(value = "align")
    public String align;
    // 基准字号，默认-1
    @SerializedName(value = "baseFont")
    public int baseFont;
    // 左边距
    @SerializedName(value = "paddingLeft")
    public double paddingLeft;
    // 右边距
    @SerializedName(value = "paddingRight")
    public double paddingRight;

    /**
     * Seeds the defaults named in the field comments and sets both paddings to 0; Gson uses this
     * no-arg constructor, so keys missing from the JSON keep these values.
     */
    public BoxStyle() {
        width = -1;
        height = -1;
        align = "center";
        baseFont = -1;
        paddingLeft = 0;
        paddingRight = 0;
    }
}
