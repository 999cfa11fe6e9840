package app.rentarel;

import com.kwai.framework.model.user.User;

import java.io.Serializable;

import qj.c_2;

public class PymkGuideCard implements Serializable {


    /**
     * Fixed UID keeps previously serialized cards readable while fields stay compatible.
     */
    public static final long serialVersionUID = 2801417251142486843L;
    @c_2("headUrl")
    public String mHeadUrl;

    @c_2("isHeadEmpty")
    public boolean mIsHeadEmpty;

    @c_2("title")
    public String mTitle;

    @c_2("subTitle")
    public String mSubTitle;

    @c_2("visitor")
    public User mUser;

    @c_2("isNameEmpty")
    public boolean mIsNameEmpty;

    @c_2("photoUrl")
    public String mPhotoUrl;

    /**
     * PymkGuideExtraInfo is Serializable too, which serializing a card with this field set
     * requires.
     */
    @c_2("pymkGuideCardExtraInfo")
    public PymkGuideExtraInfo mExtraInfo;

    @c_2("bgLottieUrl")
    public String mBgLottieUrl;

    @c_2("darkHeadUrl")
    public String mDarkHeadUrl;

    @c_2("darkPhotoUrl")
    public String mDarkPhotoUrl;
}
