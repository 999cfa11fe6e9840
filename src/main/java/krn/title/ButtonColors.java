package krn.title;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * backgroundColor和borderBottomColor配置
 */
public class ButtonColors implements Serializable {

    // 背景颜色
    @SerializedName(value = "backgroundColor")
    public String backgroundColor;
    // 底部边框颜色
    @SerializedName(value = "borderBottomColor")
    public String borderBottomColor;
}
