/*
 * Static helpers that read and write fields on the meta objects a feed carries, and that classify
 * feeds either by their Java class or by PhotoType. Reads go either straight through
 * feed.get(SomeMeta.class), usually with a null check, or through IccSegmentIdentifier.applyToMeta
 * with one of the small single-meta accessors near the end of the file as the function. Position
 * and fusion info writes also go through applyToMeta, changing the meta handed to the function.
 * Most is* checks rely on PhotoPackageBuilder.getPhotoType, while getPhotoType and isMoodFeed
 * classify by other means, so the two kinds can disagree for the same feed. No state is kept
 * between calls.
 */
package feed.util;

import util.StringUtils2;

import com.kuaishou.android.model.feed.ActivityTemplateFeed;
import com.kuaishou.android.model.feed.AppletsFeed;
import com.kuaishou.android.model.feed.CommonMetaFeed;
import com.kuaishou.android.model.feed.FindTkFeed;
import com.kuaishou.android.model.feed.HotInsertFeed;
import com.kuaishou.android.model.feed.LiveStreamFeed;
import com.kuaishou.android.model.feed.LocationPermissionFeed;
import com.kuaishou.android.model.feed.MerchantRecommendUserFeed;
import com.kuaishou.android.model.feed.PhotoType;
import com.kuaishou.android.model.feed.TemplateFeed;
import com.kuaishou.android.model.feed.TextBannerFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.android.model.mix.FusionInfo;
import com.kuaishou.android.model.mix.ImageMeta;
import com.kuaishou.android.model.mix.PhotoMeta;
import com.kuaishou.android.model.mix.ShareToFollowModel;
import com.kuaishou.android.model.mix.VideoMeta;
import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.framework.model.user.User;
import com.kwai.video.player.mid.manifest.v2.KwaiManifest;
import com.velbeno.gifshow.log.model.FeedLogCtx;

import androidx.annotation.NonNull;

import app.feed.model.HostDnsErrorHandler;

import metadata.IccSegmentIdentifier;

import info.ImageUrlProperties;

public final class FeedHelper {

    @NonNull
    public static String getFeedKey(@NonNull BaseFeed feed) {
        // Joins user id, CommonMeta id and source with underscores, putting p0 in place of a
        // source that StringUtils2 reports as empty; user 12, meta id 34 and no source give
        // 12_34_p0.
        String source = IccSegmentIdentifier.applyToMeta(feed, CommonMeta.class, FeedHelper::getSource);
        return IccSegmentIdentifier.applyToMeta(feed, User.class, User::getId) + "_"
                + IccSegmentIdentifier.applyToMeta(feed, CommonMeta.class, FeedHelper::getId2)
                + "_" + (StringUtils2.isEmpty(source) ? "p0" : source);
    }

    /**
     * Returns null when the feed carries no User.
     */
    public static String getUserId(@NonNull BaseFeed feed) {
        User user = getUser(feed);
        return user != null ? user.getId() : null;
    }

    /**
     * Takes the author id from ImageUrlProperties rather than from User, with 0 when that meta is
     * absent; PhotoPackageBuilder uses it for applets feeds.
     */
    public static long getAuthorId(@NonNull BaseFeed feed) {
        ImageUrlProperties meta = feed.get(ImageUrlProperties.class);
        return meta != null ? meta.mAuthorId : 0L;
    }

    public static String getExpTag(@NonNull BaseFeed feed) {
        CommonMeta meta = feed.get(CommonMeta.class);
        return meta != null ? meta.mExpTag : null;
    }

    /**
     * Classifies through PhotoType.fromFeed, not through PhotoPackageBuilder.getPhotoType, which
     * the other is* checks here use.
     */
    @NonNull
    public static PhotoType getPhotoType(BaseFeed feed) {
        return PhotoType.fromFeed(feed);
    }

    public static FeedLogCtx getFeedLogCtx(@NonNull BaseFeed feed) {
        CommonMeta meta = feed.get(CommonMeta.class);
        return meta != null ? meta.mFeedLogCtx : null;
    }

    /**
     * True for CommonMetaFeed and any subclass of it; every other BaseFeed gives false.
     */
    public static boolean isKnownFeed(@NonNull BaseFeed feed) {
        return feed instanceof CommonMetaFeed;
    }

    public static boolean isAppletsFeed(@NonNull BaseFeed feed) {
        return feed instanceof AppletsFeed;
    }

    public static boolean isFindTkFeed(@NonNull BaseFeed feed) {
        return feed instanceof FindTkFeed;
    }

    public static FusionInfo getFeedFusionInfo(@NonNull BaseFeed feed) {
        return IccSegmentIdentifier.applyToMeta(feed, VideoMeta.class, FeedHelper::getFusionInfo);
    }

    /**
     * The FusionInfoApplier stores info into the VideoMeta it receives, so passing null sets that
     * field to null.
     */
    public static void applyFusionInfo(@NonNull BaseFeed feed, FusionInfo info) {
        IccSegmentIdentifier.applyToMeta(feed, VideoMeta.class, new FusionInfoApplier(info));
    }

    /**
     * The fixed class checks in PhotoPackageBuilder.getPhotoType never yield BOUNDARY, so this is
     * true only through a CommonMetaFeed's mType or a registered converter; the same holds for the
     * other PhotoType comparisons below.
     */
    public static boolean isBoundaryFeed(@NonNull BaseFeed feed) {
        return PhotoPackageBuilder.getPhotoType(feed) == PhotoType.BOUNDARY;
    }

    /**
     * Unlike getPosition or getExpTag, this makes no null check and returns whatever feed.get
     * gives.
     */
    @NonNull
    public static CommonMeta getCommonMeta(@NonNull BaseFeed feed) {
        return feed.get(CommonMeta.class);
    }

    /**
     * Yields 0 when there is no CommonMeta; PhotoPackageBuilder adds 1 to this for its 1-based
     * index.
     */
    public static int getPosition(@NonNull BaseFeed feed) {
        CommonMeta meta = feed.get(CommonMeta.class);
        return meta == null ? 0 : meta.mPosition;
    }

    public static void setFeedPosition(@NonNull BaseFeed feed, int position) {
        // setPosition returns the value it wrote so that it can serve as the function's result for
        // applyToMeta.
        IccSegmentIdentifier.applyToMeta(feed, CommonMeta.class, commonMeta -> FeedHelper.setPosition(position, commonMeta));
    }

    public static Integer setPosition(int val, CommonMeta commonMeta) {
        commonMeta.mPosition = val;
        return val;
    }

    public static ShareToFollowModel getShareToFollowModel(@NonNull BaseFeed feed) {
        PhotoMeta photoMeta = feed.get(PhotoMeta.class);
        return photoMeta != null ? photoMeta.mShareToFollowModel : null;
    }


    public static void setPullDownRefreshTime(@NonNull BaseFeed feed, int pullDownRefreshTime) {
        // Requires a CommonMeta on the feed; without one the field access throws
        // NullPointerException.
        feed.get(CommonMeta.class).mPullDownRefreshTime = pullDownRefreshTime;
    }

    public static boolean isLocationPermissionFeed(@NonNull BaseFeed feed) {
        return feed instanceof LocationPermissionFeed;
    }

    public static boolean isMoodFeed(@NonNull BaseFeed feed) {
        // Reads mType directly, so an ImageFeed or VideoFeed whose mType is MOOD counts as a mood
        // feed even though PhotoPackageBuilder.getPhotoType would give IMAGE or VIDEO; a missing
        // CommonMeta throws.
        return PhotoType.fromInt(feed.get(CommonMeta.class).mType) == PhotoType.MOOD;
    }

    public static boolean isInvitePageFeed(@NonNull BaseFeed feed) {
        return PhotoPackageBuilder.getPhotoType(feed) == PhotoType.INVITE_PAGE_FEED;
    }

    public static boolean isLocalFuncTemplateFeed(@NonNull BaseFeed feed) {
        return PhotoPackageBuilder.getPhotoType(feed) == PhotoType.LOCAL_FUNC_TEMPLATE_FEED;
    }

    public static boolean isMerchantRecommendUserFeed(@NonNull BaseFeed feed) {
        return feed instanceof MerchantRecommendUserFeed;
    }

    public static boolean isMerchantRecommendUserValid(BaseFeed feed) {
        if (!(feed instanceof MerchantRecommendUserFeed)) {
            return false;
        }
        MerchantRecommendUserFeed merchantRecommendUserFeed = (MerchantRecommendUserFeed) feed;
        return HostDnsErrorHandler.isValid(merchantRecommendUserFeed);
    }

    public static boolean isLiveStreamFeed(@NonNull BaseFeed feed) {
        return feed instanceof LiveStreamFeed;
    }

    public static boolean isHotInsertFeed(@NonNull BaseFeed feed) {
        return feed instanceof HotInsertFeed;
    }

    public static boolean isNasaFeaturedRecommendUserFeed(@NonNull BaseFeed feed) {
        return PhotoPackageBuilder.getPhotoType(feed) == PhotoType.NASA_FEATURED_RECOMMEND_USER;
    }

    public static boolean isTextBannerFeed(@NonNull BaseFeed baseFeed) {
        return baseFeed instanceof TextBannerFeed;
    }

    public static boolean isReminderFriendPymkBigcardFeed(@NonNull BaseFeed baseFeed) {
        return PhotoPackageBuilder.getPhotoType(baseFeed) == PhotoType.REMINDER_FRIEND_PYMK_BIGCARD_FEED;
    }

    public static boolean isReminderRecommendUserListFeed(@NonNull BaseFeed baseFeed) {
        return PhotoPackageBuilder.getPhotoType(baseFeed) == PhotoType.REMINDER_RECOMMEND_USER_LIST_FEED;
    }

    public static boolean isPostMaterialBigCardFeed(@NonNull BaseFeed baseFeed) {
        return PhotoPackageBuilder.getPhotoType(baseFeed) == PhotoType.POST_MATERIAL_BIG_CARD_FEED;
    }

    /**
     * Needs both an applets feed and a non-null manifest read from its VideoMeta.
     */
    public static boolean hasAppletsManifest(@NonNull BaseFeed feed) {
        return isAppletsFeed(feed) && getFeedMediaManifest(feed) != null;
    }

    public static boolean isTemplateFeed(@NonNull BaseFeed baseFeed) {
        // Counts both TemplateFeed and ActivityTemplateFeed as templates.
        return baseFeed instanceof TemplateFeed || baseFeed instanceof ActivityTemplateFeed;
    }

    public static boolean isCurrentUserFeed(@NonNull BaseFeed baseFeed) {
        // equals is called on the current user's id, so a feed without a User, whose id is null,
        // returns false.
        String currentUserId = QCurrentUser.me().getId();
        return currentUserId.equals(getUserId(baseFeed));
    }

    public static User getUser(@NonNull BaseFeed feed) {
        return feed.get(User.class);
    }

    public static KwaiManifest getFeedMediaManifest(@NonNull BaseFeed feed) {
        return IccSegmentIdentifier.applyToMeta(feed, VideoMeta.class, FeedHelper::getMediaManifest);
    }

    public static CoverMeta getCoverMeta(@NonNull BaseFeed feed) {
        return feed.get(CoverMeta.class);
    }

    public static ImageMeta getImageMeta(@NonNull BaseFeed feed) {
        return feed.get(ImageMeta.class);
    }

    /**
     * This and the single-meta accessors after it are passed as method references to applyToMeta.
     */
    public static String getSource(CommonMeta meta) {
        return meta.mSource;
    }

    public static String getId2(CommonMeta meta) {
        return meta.mId;
    }

    /**
     * Called by FusionInfoApplier; it writes the info into the VideoMeta and hands back the same
     * object.
     */
    public static FusionInfo assignFusionInfo(FusionInfo mFusionInfo, VideoMeta videoMeta) {
        setFusionInfo(mFusionInfo, videoMeta);
        return mFusionInfo;
    }

    public static KwaiManifest getMediaManifest(VideoMeta videoMeta) {
        return videoMeta.mMediaManifest;
    }

    public static FusionInfo getFusionInfo(VideoMeta videoMeta) {
        return videoMeta.mFusionInfo;
    }

    /**
     * False both when no fusion info is set and when getFeedFusionInfo yields null for a feed
     * lacking that meta.
     */
    public static boolean hasFusionInfo(@NonNull BaseFeed feed) {
        return getFeedFusionInfo(feed) != null;
    }

    public static FusionInfo setFusionInfo(FusionInfo fusionInfo, VideoMeta videoMeta) {
        videoMeta.mFusionInfo = fusionInfo;
        return fusionInfo;
    }

}
