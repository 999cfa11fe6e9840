/*
 * Serializable Gson model for a guide card. Each field is filled from the JSON key named in its
 * SerializedName annotation. The card carries head and photo image URLs with dark variants, a
 * title and subtitle, the User read from the "visitor" key, flags for an empty head or name, a
 * background Lottie URL, and nested extra info.
 */
package app.rentarel;

import com.kwai.framework.model.user.User;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class PymkGuideCard implements Serializable {


    /**
     * Fixed, so changes to the class's fields do not change the serialization identity of stored
     * instances.
     */
    public static final long serialVersionUID = 2801417251142486843L;
    @SerializedName("headUrl")
    public String mHeadUrl;

    @SerializedName("isHeadEmpty")
    public boolean mIsHeadEmpty;

    @SerializedName("title")
    public String mTitle;

    @SerializedName("subTitle")
    public String mSubTitle;

    @SerializedName("visitor")
    public User mUser;

    @SerializedName("isNameEmpty")
    public boolean mIsNameEmpty;

    @SerializedName("photoUrl")
    public String mPhotoUrl;

    @SerializedName("pymkGuideCardExtraInfo")
    public PymkGuideExtraInfo mExtraInfo;

    @SerializedName("bgLottieUrl")
    public String mBgLottieUrl;

    @SerializedName("darkHeadUrl")
    public String mDarkHeadUrl;

    @SerializedName("darkPhotoUrl")
    public String mDarkPhotoUrl;
}
