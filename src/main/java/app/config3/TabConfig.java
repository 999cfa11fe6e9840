/*
 * Maps one tab's JSON setup onto nested holders: a Lottie animation, two sets of icon URLs, and an
 * animation that goes from one tab item to another, where each item reuses the icon holder.
 */
package app.config3;

import com.velbeno.gifshow.model.CDNUrl;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class TabConfig implements Serializable
{
    public static final long serialVersionUID = 6410654851142731360L;

    @SerializedName("tabLottie")
    public TabLottieConfig mTabLottie;
    @SerializedName("tabIcon")
    public TabIconUrls mTabIcon;
    @SerializedName("xtabIcon")
    public TabIconUrls mXTabIcon;
    @SerializedName("elementAnimationConfig")
    public TabAnimationConfig mTabAnimation;

    /**
     * Primitive fields default to 0 when their key is missing, so a zero display count or delay
     * cannot be told apart from an absent value.
     */
    public static class TabLottieConfig
    {
        @SerializedName("id")
        public String mId;
        @SerializedName("lottieDisplayMaxCount")
        public int mLottieDisplayMaxCount;
        @SerializedName("lottieDisplayStyle")
        public int mLottieDisplayStyle;
        @SerializedName("lottieDelay")
        public long mDelay;
        @SerializedName("lottieUrls")
        public CDNUrl[] mTabLottieUrl;
    }

    /**
     * Each array stays null when its key is absent, so readers must check before indexing.
     */
    public static class TabIconUrls
    {
        @SerializedName("selectedTabIconUrls")
        public CDNUrl[] mSelectedTabIconUrl;
        @SerializedName("darkDefaultTabIconUrls")
        public CDNUrl[] mDarkDefaultTabIconUrls;
        @SerializedName("lightDefaultTabIconUrls")
        public CDNUrl[] mLightDefaultTabIconUrls;
    }

    public static class TabAnimationConfig
    {
        @SerializedName("loopGap")
        public long mLoopGap;
        @SerializedName("fromElement")
        public TabItem mFromElement;
        @SerializedName("toElement")
        public TabItem mToElement;
    }

    /**
     * Reuses TabIconUrls for its own icons, so one icon holder type serves both plain tabs and
     * animation endpoints.
     */
    public static class TabItem
    {
        @SerializedName("tabIcon")
        public TabIconUrls mTabIcon;
        @SerializedName("tabName")
        public String mTabName;
        @SerializedName("type")
        public int mType;
        @SerializedName("isSelected")
        public boolean mIsSelected;
    }
}
