/*
 * Classifies feeds into PhotoType values and fills a ClientContent.PhotoPackage log record from a
 * feed's metas. getPhotoType walks a fixed chain of instanceof checks and, for any other class,
 * looks the exact runtime class up in the public static converters map, which this class never
 * fills itself. buildPhotoPackageWithIndex derives the type codes, author ids, experiment tags,
 * playback and extra info fields from the metas present. A field whose meta is missing keeps its
 * default.
 */
package feed.util;

import util.StringUtils2;

import app.exception.JsonBuilder;

import com.kuaishou.android.model.feed.ActivityTemplateFeed;
import com.kuaishou.android.model.feed.AggregateLiveStreamFeed;
import com.kuaishou.android.model.feed.AppletsFeed;
import com.kuaishou.android.model.feed.CommonMetaFeed;
import com.kuaishou.android.model.feed.ContentAggregateWeakFeed;
import com.kuaishou.android.model.feed.ImageFeed;
import com.kuaishou.android.model.feed.InvalidFeed;
import com.kuaishou.android.model.feed.LiveStreamFeed;
import com.kuaishou.android.model.feed.PhotoType;
import com.kuaishou.android.model.feed.TemplateFeed;
import com.kuaishou.android.model.feed.TextBannerFeed;
import com.kuaishou.android.model.feed.VideoFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.CoronaModelMeta;
import com.kuaishou.android.model.mix.ImageMeta;
import com.kuaishou.android.model.mix.PhotoMeta;
import com.kuaishou.android.model.mix.ShareToFollowModel;
import com.kuaishou.android.model.mix.VideoMeta;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.video.player.mid.manifest.v2.KwaiManifest;
import com.velbeno.gifshow.log.model.FeedLogCtx;

import androidx.annotation.NonNull;

import logging.ImageEditComponent;

import metadata.IccSegmentIdentifier;

import info.BridgeInfo;

import java.util.HashMap;
import java.util.Map;

import function.OfflinePackageHandler;

public final class PhotoPackageBuilder {

    @NonNull
    public static PhotoType getPhotoType(BaseFeed feed) {
        // Checks run in order and the first match wins, so a feed that is an instance of several
        // listed classes gets the earliest type; only the CommonMetaFeed branch reads mType, and
        // it throws if the feed has no CommonMeta.
        PhotoType type = PhotoType.UNKNOWN;
        if (feed instanceof ImageFeed) {
            type = PhotoType.IMAGE;
        } else if (feed instanceof VideoFeed) {
            type = PhotoType.VIDEO;
        } else if (feed instanceof LiveStreamFeed) {
            type = PhotoType.LIVESTREAM;
        } else if (feed instanceof TemplateFeed) {
            type = PhotoType.TEMPLATE;
        } else if (feed instanceof CommonMetaFeed) {
            type = PhotoType.fromInt(feed.get(CommonMeta.class).mType);
        } else if (feed instanceof ActivityTemplateFeed) {
            type = PhotoType.ACTIVITY_TEMPLATE;
        } else if (feed instanceof AggregateLiveStreamFeed) {
            type = PhotoType.AGGREGATE_LIVE_STREAM;
        } else if (feed instanceof TextBannerFeed) {
            type = PhotoType.TEXT_BANNER_TEMPLATE;
        } else if (feed instanceof InvalidFeed) {
            type = PhotoType.INVALID_FEED;
        } else if (feed instanceof ContentAggregateWeakFeed) {
            type = PhotoType.LOCAL_AGGREGATE_WEAK;
        } else if (feed instanceof AppletsFeed) {
            type = PhotoType.CORONA_APPLET;
        } else {
            type = resolveRegisteredType(feed);
        }

        return type;
    }

    @NonNull
    public static PhotoType resolveRegisteredType(BaseFeed feed) {
        // Lookup uses the exact runtime class, so a subclass of a registered class is not matched;
        // with no converter the result is UNKNOWN.
        return converters.containsKey(feed.getClass()) ? converters.get(feed.getClass()).apply(feed) : PhotoType.UNKNOWN;
    }

    public static ClientContent.PhotoPackage buildPhotoPackage(@NonNull BaseFeed feed) {
        // The index is 1-based: a feed at position 0, or one with no CommonMeta, is logged with
        // index 1.
        return buildPhotoPackageWithIndex(feed, FeedHelper.getPosition(feed) + 1);
    }

    /**
     * Uses the same exact-class lookup as resolveRegisteredType and returns null when nothing is
     * registered.
     */
    public static OfflinePackageHandler<BaseFeed, PhotoType> getRegisteredConverter(@NonNull BaseFeed feed) {
        if (converters.containsKey(feed.getClass())) {
            return converters.get(feed.getClass());
        }
        return null;
    }

    public static ClientContent.PhotoPackage buildPhotoPackageWithIndex(@NonNull BaseFeed feed, int index) {
        ClientContent.PhotoPackage pp = new ClientContent.PhotoPackage();
        pp.index = index;
        pp.identity = StringUtils2.nullToEmpty(feed.getId());
        // Live streams get type 2. Feeds that are neither video, image nor template take the
        // middle branch, where the article check uses this class's getPhotoType and the moment
        // check uses PhotoType.fromFeed; if none of article, moment or applets matches, type keeps
        // its default.
        if (feed instanceof LiveStreamFeed) {
            pp.type = 2;
        } else if (!(feed instanceof VideoFeed) && !(feed instanceof ImageFeed) && !FeedHelper.isTemplateFeed(feed)) {
            if (getPhotoType(feed) == PhotoType.ARTICLE_FEED) {
                pp.type = 1;
                pp.subtype = 1;
            } else if (FeedHelper.getPhotoType(feed) == PhotoType.MOMENT) {
                pp.type = 3;
            } else if (FeedHelper.isAppletsFeed(feed)) {
                pp.type = 7;
            }
        } else {
            // Video, image and template feeds start at 1. An image feed with atlas or long photos,
            // or with a valid single picture, becomes 6 with the matching atlas type. The mood
            // check runs last, so an image feed that was set to 6 and whose mType is MOOD ends as
            // 9.
            pp.type = 1;
            if (feed instanceof ImageFeed) {
                ImageMeta meta = feed.get(ImageMeta.class);
                if (meta != null && (meta.isAtlasPhotos() || meta.isLongPhotos())) {
                    pp.type = 6;
                    pp.atlastype = meta.mAtlas.mType;
                } else if (meta != null && meta.getSinglePictureIfValid() != null) {
                    pp.type = 6;
                    pp.atlastype = meta.getSinglePictureIfValid().mType;
                }
            }

            if (FeedHelper.isMoodFeed(feed)) {
                pp.type = 9;
            }
        }

        // sAuthorId is the user id or an empty string; authorId is set only when the id parses, so
        // "12345" gives 12345L.
        String userId = FeedHelper.getUserId(feed);
        pp.sAuthorId = StringUtils2.nullToEmpty(userId);
        if (!StringUtils2.isEmpty(userId)) {
            try {
                pp.authorId = Long.valueOf(userId);
            } catch (Exception e) {
                // a non-numeric user id leaves authorId unset
            }
        }

        // For applets feeds the string id is replaced by the ImageUrlProperties author id, "0"
        // when that meta is missing, while a numeric authorId parsed above stays.
        if (FeedHelper.isAppletsFeed(feed)) {
            pp.sAuthorId = String.valueOf(FeedHelper.getAuthorId(feed));
        }

        // Without a CommonMeta all three tag fields keep their defaults; with one, null values
        // become empty strings.
        CommonMeta meta1 = feed.get(CommonMeta.class);
        if (meta1 != null) {
            pp.expTag = StringUtils2.nullToEmpty(meta1.mExpTag);
            pp.serverExpTag = StringUtils2.nullToEmpty(meta1.mServerExpTag);
            pp.llsid = StringUtils2.nullToEmpty(meta1.mListLoadSequenceID);
        }

        ShareToFollowModel shareToFollowModel = FeedHelper.getShareToFollowModel(feed);
        if (shareToFollowModel != null) {
            // A count of 0 or less gives false; with no model the field keeps its default.
            pp.shareIdentify = shareToFollowModel.mCount > 0;
        }

        // Only video feeds set photoType: 2 for a manifest with a non-zero stereo type, otherwise
        // 1, including when VideoMeta or its manifest is missing.
        if (feed instanceof VideoFeed) {
            VideoMeta videoMeta = feed.get(VideoMeta.class);
            if (videoMeta != null) {
                KwaiManifest mediaManifest = videoMeta.mMediaManifest;
                if (mediaManifest != null && mediaManifest.mStereoType != 0) {
                    pp.photoType = 2;
                } else {
                    pp.photoType = 1;
                }
            } else {
                pp.photoType = 1;
            }
        }

        if (feed instanceof VideoFeed || feed instanceof ImageFeed) {
            PhotoMeta photoMeta = feed.get(PhotoMeta.class);
            // Paused video or image feeds get videoPlayStat 2; others keep the default.
            if (photoMeta != null && photoMeta.mIsPauseStatus) {
                pp.videoPlayStat = 2;
            }
        }

        BridgeInfo coronaFeedVipInfo = IccSegmentIdentifier.applyToMeta(feed, CoronaModelMeta.class, PhotoPackageBuilder::getCoronaFeedVipInfo);
        if (coronaFeedVipInfo != null) {
            JsonBuilder jsonBuilder = JsonBuilder.create();
            jsonBuilder.putString("copyright_content_type", coronaFeedVipInfo.vipPhoto ? "1" : "2");
            pp.extraInfo = jsonBuilder.toJsonString();
        }

        FeedLogCtx logCtx = FeedHelper.getFeedLogCtx(feed);
        if (logCtx != null) {
            // The log context is converted to the PhotoPackage's own form before it is stored.
            pp.feedLogCtx = ImageEditComponent.convert(logCtx);
        }

        return pp;
    }

    /**
     * Passed as a method reference to applyToMeta in buildPhotoPackageWithIndex.
     */
    public static BridgeInfo getCoronaFeedVipInfo(CoronaModelMeta coronaModelMeta) {
        return coronaModelMeta.mCoronaFeedVipInfo;
    }

    /**
     * Shared by resolveRegisteredType and getRegisteredConverter; keys are compared with
     * feed.getClass(), so a converter must be registered under the exact runtime class of the
     * feeds it handles.
     */
    public static Map<Class, OfflinePackageHandler<BaseFeed, PhotoType>> converters = new HashMap();

}
