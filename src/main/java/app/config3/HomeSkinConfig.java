/*
 * Holds one home-screen skin as plain public fields that Gson fills from JSON and that Java
 * serialization can store. The class has no behavior, so every read happens elsewhere, and each
 * field stays null, or false for the primitive, when its key is absent.
 */
package app.config3;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class HomeSkinConfig implements Serializable
{
    /**
     * Keeps objects serialized earlier readable after fields are added; changing this value makes
     * those stored forms fail to deserialize.
     */
    public static final long serialVersionUID = 8407197704496149025L;
    /**
     * The JSON key comes from the annotation, not the field name, so a Java field can be renamed
     * freely but editing the annotation value changes which key is read.
     */
    @SerializedName("homeActionBarBgUrl")
    public String mActionBarBgUrl;
    @SerializedName("xtabActionBarBgUrl")
    public String mXtabActionBarBgUrl;
    @SerializedName("skinTone")
    public String mSkinTone;
    /**
     * Boxed Boolean, so a missing key leaves null and readers can tell unset apart from an
     * explicit false.
     */
    @SerializedName("lightStatusBar")
    public Boolean mLightStatusBar;
    @SerializedName("hideStatusBar")
    public Boolean mHideStatusBar;
    @SerializedName("hideHomeActionBarChannelStartEndMask")
    public Boolean mHideHomeActionBarChannelStartEndMask;
    @SerializedName("homeActionBarColor")
    public String mActionBarColor;
    @SerializedName("homeActionBarMenuIconUrl")
    public String mActionBarMenuIconUrl;
    @SerializedName("homeActionBarSearchIconUrl")
    public String mActionBarSearchIconUrl;
    @SerializedName("homeActionBarEditIconUrl")
    public String mActionBarEditIconUrl;
    @SerializedName("homeActionBarLiveIconUrl")
    public String mActionBarLiveIconUrl;
    @SerializedName("homeActionBarFollowIconUrl")
    public String mHomeActionBarFollowIconUrl;
    @SerializedName("homeActionBarIndicatorColor")
    public String mHomeActionBarIndicatorColor;
    @SerializedName("myLightDefaultTextColor")
    public String mLightDefaultTextColor;
    @SerializedName("myDarkDefaultTextColor")
    public String mDarkDefaultTextColor;
    @SerializedName("myTransDefaultTextColor")
    public String mTransDefaultTextColor;
    @SerializedName("otherTabDefaultTextColor")
    public String mOtherTabDefaultTextColor;
    @SerializedName("xtabActionBarItemUnselectedBgColor")
    public String mXtabActionBarItemUnselectedBgColor;
    @SerializedName("xtabActionBarItemSelectedBgColor")
    public String mXtabActionBarItemSelectedBgColor;
    @SerializedName("mySelectedTextColor")
    public String mSelectedTextColor;
    @SerializedName("homeActionBarDotStrokeColor")
    public String mHomeActionBarDotStrokeColor;
    @SerializedName("homeActionBarDotFillColor")
    public String mHomeActionBarDotFillColor;
    @SerializedName("homeActionBarTriangleColor")
    public String mHomeActionBarTriangleColor;
    /**
     * Primitive, unlike the Boolean fields above, so an absent key reads as false and there is no
     * unset state.
     */
    @SerializedName("isBusinessCustomSkin")
    public boolean mIsBusinessCustomSkin;
    @SerializedName("homeActionBarLeftTextColor")
    public String mActionBarLeftTextColor;
    @SerializedName("homeActionBarBgGravity")
    public String mHomeActionBarBgGravity;
}
