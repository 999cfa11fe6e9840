package app.template.style;

import com.velbeno.gifshow.model.CDNUrl;

import java.io.Serializable;
import java.util.List;

import qj.c_2;

public class TemplateStyle implements Serializable {

    @c_2("templateId")
    public String mTemplateId;
    @c_2("fontId")
    public String mFontId;
    @c_2("dateTextColor")
    public String mDateTextColor;
    @c_2("nicknameTextColor")
    public String mNicknameTextColor;
    @c_2("shuoshuoTextColor")
    public String mShuoshuoTextColor;
    @c_2("backgroundImageUrls")
    public List<CDNUrl> mBackgroundImageUrls;
    @c_2("foregroundImageUrls")
    public List<CDNUrl> mForegroundImageUrls;
    /**
     * The key differs from the field name; keep the annotation text when renaming.
     */
    @c_2("textLeftTopDecorationImageUrls")
    public List<CDNUrl> mLeftTopDecorationImageUrls;
    /**
     * A fixed serialVersionUID keeps stored styles readable. CDNUrl must stay Serializable, or
     * writing the image lists fails.
     */
    public static final long serialVersionUID = -4345562501231821940L;
}
