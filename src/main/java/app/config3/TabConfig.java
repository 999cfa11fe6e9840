package app.config3;

import com.velbeno.gifshow.model.CDNUrl;

import java.io.Serializable;

import qj.c_2;

public class TabConfig implements Serializable
{
    /**
     * Keep this value unchanged, or instances serialized earlier no longer deserialize.
     */
    public static final long serialVersionUID = 6410654851142731360L;

    @c_2("tabLottie")
    public TabLottieConfig mTabLottie;
    @c_2("tabIcon")
    public TabIconUrls mTabIcon;
    /**
     * Same shape as mTabIcon but set independently. Either may be null.
     */
    @c_2("xtabIcon")
    public TabIconUrls mXTabIcon;
    @c_2("elementAnimationConfig")
    public TabAnimationConfig mTabAnimation;

    public static class TabLottieConfig
    {
        @c_2("id")
        public String mId;
        @c_2("lottieDisplayMaxCount")
        public int mLottieDisplayMaxCount;
        @c_2("lottieDisplayStyle")
        public int mLottieDisplayStyle;
        @c_2("lottieDelay")
        public long mDelay;
        /**
         * Any of these arrays may be null when left unset.
         */
        @c_2("lottieUrls")
        public CDNUrl[] mTabLottieUrl;
    }

    public static class TabIconUrls
    {
        @c_2("selectedTabIconUrls")
        public CDNUrl[] mSelectedTabIconUrl;
        @c_2("darkDefaultTabIconUrls")
        public CDNUrl[] mDarkDefaultTabIconUrls;
        @c_2("lightDefaultTabIconUrls")
        public CDNUrl[] mLightDefaultTabIconUrls;
    }

    public static class TabAnimationConfig
    {
        @c_2("loopGap")
        public long mLoopGap;
        @c_2("fromElement")
        public TabItem mFromElement;
        @c_2("toElement")
        public TabItem mToElement;
    }

    public static class TabItem
    {
        @c_2("tabIcon")
        public TabIconUrls mTabIcon;
        @c_2("tabName")
        public String mTabName;
        @c_2("type")
        public int mType;
        @c_2("isSelected")
        public boolean mIsSelected;
    }
}
