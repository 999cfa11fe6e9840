/*
 * Gson-mapped, serializable visual style for a template: template and font ids, hex-style text
 * colors for the date, nickname and post text, and lists of CDN image URLs for the background,
 * foreground and top-left decoration.
 */
package app.template.style;

import com.velbeno.gifshow.model.CDNUrl;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TemplateStyle implements Serializable {

    @SerializedName("templateId")
    public String mTemplateId;
    @SerializedName("fontId")
    public String mFontId;
    @SerializedName("dateTextColor")
    public String mDateTextColor;
    @SerializedName("nicknameTextColor")
    public String mNicknameTextColor;
    @SerializedName("shuoshuoTextColor")
    public String mShuoshuoTextColor;
    /**
     * Each image is a list of CDN URLs, so one image can be offered from more than one address.
     */
    @SerializedName("backgroundImageUrls")
    public List<CDNUrl> mBackgroundImageUrls;
    @SerializedName("foregroundImageUrls")
    public List<CDNUrl> mForegroundImageUrls;
    /**
     * The JSON key textLeftTopDecorationImageUrls differs from the field name, so renaming the
     * field does not change the wire format.
     */
    @SerializedName("textLeftTopDecorationImageUrls")
    public List<CDNUrl> mLeftTopDecorationImageUrls;
    public static final long serialVersionUID = -4345562501231821940L;
}
