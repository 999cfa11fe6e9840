/*
 * A plain holder of one user's settings with no logic: each flag starts false, each int zero and
 * mNewsPrivacy null until filled. Both it and NewsPrivacy are Serializable without a
 * serialVersionUID, so Java derives one from the members, and a field added, removed or renamed
 * keeps older serialized copies from reading back.
 */
package score;

import java.io.Serializable;

/**
 * The user's privacy and feature settings as the server keeps them (n/user/settings); the login
 * flow copies them onto the current user.
 */
public class SpeechSpeedPanel implements Serializable {
    public boolean isPrivacyUser;
    public boolean enablePrivacyUserAutoFollowBack;
    public boolean isLocationHidden;
    public boolean isDownloadDenied;
    public boolean isCommentDenied;
    public boolean isMissUDenied;
    public boolean isKnockUDenied;
    public boolean isShowIntimateRelation;
    public boolean mIsNotAllowFindMeByMobile;
    public boolean mDisablePushMyComments;
    public boolean isMessageDenied;
    /**
     * An int rather than a flag, as are mMessagePrivacy, mFansList and mUserOnlineStatueSetting;
     * the meanings of their values are not set in this class.
     */
    public int mMentionedMeWorksTabSetting;
    public boolean isFrequentlyUserDenied;
    public boolean notRecommendToContacts;
    public boolean enableRecommendToKnows;
    public boolean notRecommendToQQFriend;
    public boolean enableWatermark;
    public int mMessagePrivacy;
    public int mFansList;
    public boolean mRecommendPYMKToMe;
    public boolean mShouldAutoSaveToLocal;
    public boolean mShouldEnableLocalIntelligenceAlbum;
    public boolean mDisableLatestElveNor;
    public boolean mIsGiftUnfollow;
    public boolean mNotShareLiveStreamFragment;
    public boolean mNotPublicProfileCollectTab;
    public boolean mEnableShowAlbumInProfile;
    public boolean mNewsDisableShowFollow;
    public boolean mNewsDisableShowLike;
    public boolean mNewsDisableShowMoment;
    public boolean mDisablePhotoLikeRecommendShow;
    public boolean mPhotoLikeListShow;
    public boolean mPhotoCollectListShow;
    public int mUserOnlineStatueSetting;
    public boolean mIsPublicFollow;
    public boolean mIsShowCloseFollow;
    public boolean mIsAcquaintanceDenied;
    public boolean mIsWifiPreUploadDeny;
    public boolean mIsScreenshotFeedbackDisabled;
    public boolean enableAddWatermark;
    public boolean isShowOnlineStatus;
    public boolean isShowNearbyOnlineStatus;
    public boolean mIsAllowOthersRewardMe;
    public boolean enableReturnKeySendMsg;
    public boolean mIsAllowMomentCommentDeny;
    public boolean mEnablePhotoViewer;
    public boolean mEnableShake;
    public boolean mEnableShowRemoved;
    public boolean mEnableShowReverseRemoved;
    public boolean mEnableMutePlayBack;
    public boolean isEnableOpenShareFeedNotify;
    /**
     * Stays null when no news privacy was set, so any reader must check it before reading its two
     * counts.
     */
    public NewsPrivacy mNewsPrivacy;

    /** Who may see the user's news, and how many users are kept from it. */
    public static class NewsPrivacy implements Serializable {
        /**
         * NewsPrivacy is a static nested class, so it holds no reference to an outer settings
         * object and serializes on its own.
         */
        public int mNewsPrivacyType;
        public int mBandedUserCount;
    }
}
