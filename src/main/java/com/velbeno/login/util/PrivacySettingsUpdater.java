/*
 * Copies a privacy settings response into the current user's profile in one edit session:
 * startEdit opens it, each setter copies one field, and commitChanges ends the chain. The response
 * type is SpeechSpeedPanel, which carries all the privacy flags read here. Seven fields (download,
 * comment, miss-u, knock-u, find-by-mobile, message and frequent-users denials) are negated into
 * their allow setters. Every other field is passed as is. The news privacy type and blocked-user
 * count come from the nested privacy.mNewsPrivacy object.
 */
package com.velbeno.login.util;

import score.SpeechSpeedPanel;

import com.kwai.framework.model.user.QCurrentUser;

public final class PrivacySettingsUpdater implements io.reactivex.functions.Consumer {
    public static final PrivacySettingsUpdater INSTANCE = new PrivacySettingsUpdater();

    @Override
    public final void accept(Object decoratedConsumer) {
        // The cast assumes the consumed value is a SpeechSpeedPanel; any other type throws
        // ClassCastException.
        SpeechSpeedPanel privacy = (SpeechSpeedPanel) decoratedConsumer;
        // The chain must end in commitChanges, so a new setter belongs before that call.
        // privacy.mNewsPrivacy is dereferenced part way through, so if it is null a
        // NullPointerException is thrown before commitChanges is reached.
        QCurrentUser.ME.startEdit()
                .setPrivateUser(privacy.isPrivacyUser)
                .setEnablePrivacyUserAutoFollowBack(privacy.enablePrivacyUserAutoFollowBack)
                .setPrivateLocation(privacy.isLocationHidden)
                .setAllowSave(!privacy.isDownloadDenied)
                .setAllowComment(!privacy.isCommentDenied)
                .setAllowMissU(!privacy.isMissUDenied)
                .setAllowKnockU(!privacy.isKnockUDenied)
                .setShowIntimateRelation(privacy.isShowIntimateRelation)
                .setAllowFindByMobilee(!privacy.mIsNotAllowFindMeByMobile)
                .setAllowPushMyCommentsToOther(privacy.mDisablePushMyComments)
                .setAllowMsg(!privacy.isMessageDenied)
                .setMentionedMeWorksSetting(privacy.mMentionedMeWorksTabSetting)
                .setAllowFrequentUsers(!privacy.isFrequentlyUserDenied)
                .setNotRecommendToContacts(privacy.notRecommendToContacts)
                .setRecommendToOthers(privacy.enableRecommendToKnows)
                .setNotRecommendToQQFriend(privacy.notRecommendToQQFriend)
                .setWatermarkEnable(privacy.enableWatermark)
                .setMessagePrivacy(privacy.mMessagePrivacy)
                .setFollowListVisibilityOption(privacy.mFansList)
                .setRecommendPYMKToMe(privacy.mRecommendPYMKToMe)
                .setAutoSaveToLocal(privacy.mShouldAutoSaveToLocal)
                .setEnableLocalIntelligenceAlbum(privacy.mShouldEnableLocalIntelligenceAlbum)
                .setDisableLatestElveNor(privacy.mDisableLatestElveNor)
                .setGiftUnfollow(privacy.mIsGiftUnfollow)
                .setNotShareLiveStreamSegment(privacy.mNotShareLiveStreamFragment)
                .setNotPublicProfileCollect(privacy.mNotPublicProfileCollectTab)
                .setEnableShowAlbumInProfile(privacy.mEnableShowAlbumInProfile)
                .setPrivateNews(privacy.mNewsPrivacy.mNewsPrivacyType)
                .setPrivateNewsBlackCount(privacy.mNewsPrivacy.mBandedUserCount)
                .setNewsDisableShowFollow(privacy.mNewsDisableShowFollow)
                .setNewsDisableShowLike(privacy.mNewsDisableShowLike)
                .setNewsDisableShowMoment(privacy.mNewsDisableShowMoment)
                .setDisablePhotoLikeRecommendShow(privacy.mDisablePhotoLikeRecommendShow)
                .setPhotoLikeListShow(privacy.mPhotoLikeListShow)
                .setPhotoCollectListShow(privacy.mPhotoCollectListShow)
                .setOnlineStatusSetting(privacy.mUserOnlineStatueSetting)
                .setPublicFollow(privacy.mIsPublicFollow)
                .setCloseSameFollow(privacy.mIsShowCloseFollow)
                .setCloseAcquaintanceContact(privacy.mIsAcquaintanceDenied)
                .setWifiPreUploadDeny(privacy.mIsWifiPreUploadDeny)
                .setDisableScreenshotFeedback(privacy.mIsScreenshotFeedbackDisabled)
                .setEnableAddWatermark(privacy.enableAddWatermark)
                .setOnlineStatus(privacy.isShowOnlineStatus)
                .setNearbyOnlineStatus(privacy.isShowNearbyOnlineStatus)
                .setAllowOthersRewardMe(privacy.mIsAllowOthersRewardMe)
                .setReturnKeySendMsgSwitchValue(privacy.enableReturnKeySendMsg)
                .setAllowCommentMoment(privacy.mIsAllowMomentCommentDeny)
                .setEnablePhotoGuest(privacy.mEnablePhotoViewer)
                .setShakeFriendEnable(privacy.mEnableShake)
                .setEnableShowRemoved(privacy.mEnableShowRemoved)
                .setEnableShowReverseRemoved(privacy.mEnableShowReverseRemoved)
                .setMuteMode(privacy.mEnableMutePlayBack)
                .setEnableOpenShareFeedNotify(privacy.isEnableOpenShareFeedNotify)
                .commitChanges();
    }
}
