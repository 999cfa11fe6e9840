package app.config3;

import java.io.Serializable;

import qj.c_2;

public class HomeSkinConfig implements Serializable
{
    /**
     * Keep this value unchanged, or instances serialized earlier fail to deserialize with
     * InvalidClassException.
     */
    public static final long serialVersionUID = 8407197704496149025L;
    @c_2("homeActionBarBgUrl")
    public String mActionBarBgUrl;
    @c_2("xtabActionBarBgUrl")
    public String mXtabActionBarBgUrl;
    @c_2("skinTone")
    public String mSkinTone;
    /**
     * Boxed, so an unset flag stays null and is distinct from an explicit false.
     */
    @c_2("lightStatusBar")
    public Boolean mLightStatusBar;
    @c_2("hideStatusBar")
    public Boolean mHideStatusBar;
    @c_2("hideHomeActionBarChannelStartEndMask")
    public Boolean mHideHomeActionBarChannelStartEndMask;
    /**
     * Colours are held as strings. Nothing in this class parses or checks them.
     */
    @c_2("homeActionBarColor")
    public String mActionBarColor;
    @c_2("homeActionBarMenuIconUrl")
    public String mActionBarMenuIconUrl;
    @c_2("homeActionBarSearchIconUrl")
    public String mActionBarSearchIconUrl;
    @c_2("homeActionBarEditIconUrl")
    public String mActionBarEditIconUrl;
    @c_2("homeActionBarLiveIconUrl")
    public String mActionBarLiveIconUrl;
    @c_2("homeActionBarFollowIconUrl")
    public String mHomeActionBarFollowIconUrl;
    @c_2("homeActionBarIndicatorColor")
    public String mHomeActionBarIndicatorColor;
    @c_2("myLightDefaultTextColor")
    public String mLightDefaultTextColor;
    @c_2("myDarkDefaultTextColor")
    public String mDarkDefaultTextColor;
    @c_2("myTransDefaultTextColor")
    public String mTransDefaultTextColor;
    @c_2("otherTabDefaultTextColor")
    public String mOtherTabDefaultTextColor;
    @c_2("xtabActionBarItemUnselectedBgColor")
    public String mXtabActionBarItemUnselectedBgColor;
    @c_2("xtabActionBarItemSelectedBgColor")
    public String mXtabActionBarItemSelectedBgColor;
    @c_2("mySelectedTextColor")
    public String mSelectedTextColor;
    @c_2("homeActionBarDotStrokeColor")
    public String mHomeActionBarDotStrokeColor;
    @c_2("homeActionBarDotFillColor")
    public String mHomeActionBarDotFillColor;
    @c_2("homeActionBarTriangleColor")
    public String mHomeActionBarTriangleColor;
    /**
     * Primitive, unlike the flags above, so an absent value reads as false and cannot be told
     * apart from one.
     */
    @c_2("isBusinessCustomSkin")
    public boolean mIsBusinessCustomSkin;
    @c_2("homeActionBarLeftTextColor")
    public String mActionBarLeftTextColor;
    @c_2("homeActionBarBgGravity")
    public String mHomeActionBarBgGravity;
}
