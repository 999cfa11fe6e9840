/*
 * Holds launch and display state as plain public fields that Gson fills from the JSON keys named
 * in each @SerializedName annotation. The Java names do not match the keys: for example,
 * mIsIGauntlet reads bottom_navigation and mLaunchPushId reads push_id. Keys absent from the JSON
 * leave the Java defaults of null, 0 or false.
 */
package app.monitor.sampling;

import com.google.gson.annotations.SerializedName;

public class Inviter {

    @SerializedName("browseType")
    public String mBrowseType;

    @SerializedName("grant_browse_type")
    public String mGrantBrowseType;

    @SerializedName("launch_source")
    public int mLaunchSource;

    @SerializedName("bottom_tab_id")
    public int[] mBottomRecoTabIds;

    @SerializedName("top_tab_id")
    public int[] mTopRecoTabIds;

    @SerializedName("push_id")
    public String mLaunchPushId;

    @SerializedName("child_protect_status")
    public String mPadChildProtectStatus;

    @SerializedName("is_app_prelaunching")
    public boolean mIsAppPrelaunching;

    @SerializedName("is_app_prelaunch")
    public boolean mIsAppPrelaunch;

    @SerializedName("darkMode")
    public boolean mIsDarkMode;

    @SerializedName("children_mode")
    public boolean mIsChildMode;

    @SerializedName("nebulaTimerMode")
    public String mNebulaTimerMode;

    @SerializedName("bottom_navigation")
    public boolean mIsIGauntlet;
}
