/*
 * Registers get and set accessors over a LiveStreamFeed's fields in an AccessorRegistry, so code
 * holding the registry can read or replace parts of the feed by type or by name. Each anonymous
 * Accessor captures the feed and reads or writes the field on every call, so later changes to the
 * feed are seen through the registry. One entry is keyed by the name "AD" for mAd; the rest are
 * keyed by class, and the feed itself is registered last with only a getter.
 */
package app.feed.model;

import com.kuaishou.android.live.model.LiveStreamModel;
import com.kuaishou.android.live.model.QLivePlayConfig;
import com.kuaishou.android.live.model.VoicePartyMeta;
import com.kuaishou.android.model.feed.LiveStreamFeed;
import com.kuaishou.android.model.feed.SearchCommodityBaseItem;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.CoronaInfo;
import com.kuaishou.android.model.mix.CoronaLiveMeta;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.android.model.mix.CoverPicRecommendedCropWindow;
import com.kuaishou.android.model.mix.ExtMeta;
import com.kuaishou.android.model.mix.VideoQualityInfo;
import com.kwai.framework.model.user.User;
import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;

import live.ShareViewModel;

import composite.views.ValueSerializer;

public final class LiveStreamFeedAccessors implements ValueSerializer<LiveStreamFeed> {
    @Override
    public final void writeTo(AccessorRegistry accessorRegistry, final LiveStreamFeed feed) {
        // Keyed by name rather than by type, so lookups for mAd use the string "AD".
        accessorRegistry.putNamed("AD", new Accessor<ad.AdInfo>() {
            @Override public ad.AdInfo get() {
                return feed.mAd;
            }
            @Override public void set(ad.AdInfo value) {
                feed.mAd = value;
            }
        });
        accessorRegistry.putTyped(CommonMeta.class, new Accessor<CommonMeta>() {
            @Override public CommonMeta get() {
                return feed.mCommonMeta;
            }
            @Override public void set(CommonMeta value) {
                // Set replaces the reference held by the feed; the value is assigned directly,
                // without a copy.
                feed.mCommonMeta = value;
            }
        });
        accessorRegistry.putTyped(QLivePlayConfig.class, new Accessor<QLivePlayConfig>() {
            @Override public QLivePlayConfig get() {
                return feed.mConfig;
            }
            @Override public void set(QLivePlayConfig value) {
                feed.mConfig = value;
            }
        });
        accessorRegistry.putTyped(CoronaInfo.class, new Accessor<CoronaInfo>() {
            @Override public CoronaInfo get() {
                return feed.mCoronaInfo;
            }
            @Override public void set(CoronaInfo value) {
                feed.mCoronaInfo = value;
            }
        });
        accessorRegistry.putTyped(CoronaLiveMeta.class, new Accessor<CoronaLiveMeta>() {
            @Override public CoronaLiveMeta get() {
                return feed.mCoronaLiveMeta;
            }
            @Override public void set(CoronaLiveMeta value) {
                feed.mCoronaLiveMeta = value;
            }
        });
        accessorRegistry.putTyped(CoverMeta.class, new Accessor<CoverMeta>() {
            @Override public CoverMeta get() {
                return feed.mCoverMeta;
            }
            @Override public void set(CoverMeta value) {
                feed.mCoverMeta = value;
            }
        });
        accessorRegistry.putTyped(CoverPicRecommendedCropWindow.class, new Accessor<CoverPicRecommendedCropWindow>() {
            @Override public CoverPicRecommendedCropWindow get() {
                return feed.mCoverPicRecommendedCropWindow;
            }
            @Override public void set(CoverPicRecommendedCropWindow value) {
                feed.mCoverPicRecommendedCropWindow = value;
            }
        });
        accessorRegistry.putTyped(ExtMeta.class, new Accessor<ExtMeta>() {
            @Override public ExtMeta get() {
                return feed.mExtMeta;
            }
            @Override public void set(ExtMeta value) {
                feed.mExtMeta = value;
            }
        });
        // Lookups by ShareViewModel.class read and write the mLivePushResolution field.
        accessorRegistry.putTyped(ShareViewModel.class, new Accessor<ShareViewModel>() {
            @Override public ShareViewModel get() {
                return feed.mLivePushResolution;
            }
            @Override public void set(ShareViewModel value) {
                feed.mLivePushResolution = value;
            }
        });
        accessorRegistry.putTyped(LiveStreamModel.class, new Accessor<LiveStreamModel>() {
            @Override public LiveStreamModel get() {
                return feed.mLiveStreamModel;
            }
            @Override public void set(LiveStreamModel value) {
                feed.mLiveStreamModel = value;
            }
        });
        accessorRegistry.putTyped(SearchCommodityBaseItem.class, new Accessor<SearchCommodityBaseItem>() {
            @Override public SearchCommodityBaseItem get() {
                // Lookups by SearchCommodityBaseItem.class read and write mSearchCommodityItem.
                return feed.mSearchCommodityItem;
            }
            @Override public void set(SearchCommodityBaseItem value) {
                feed.mSearchCommodityItem = value;
            }
        });
        accessorRegistry.putTyped(User.class, new Accessor<User>() {
            @Override public User get() {
                return feed.mUser;
            }
            @Override public void set(User value) {
                feed.mUser = value;
            }
        });
        accessorRegistry.putTyped(VideoQualityInfo.class, new Accessor<VideoQualityInfo>() {
            @Override public VideoQualityInfo get() {
                return feed.mVideoQualityInfo;
            }
            @Override public void set(VideoQualityInfo value) {
                feed.mVideoQualityInfo = value;
            }
        });
        accessorRegistry.putTyped(VoicePartyMeta.class, new Accessor<VoicePartyMeta>() {
            @Override public VoicePartyMeta get() {
                return feed.mVoicePartyMeta;
            }
            @Override public void set(VoicePartyMeta value) {
                feed.mVoicePartyMeta = value;
            }
        });

        // An IllegalArgumentException from this last putTyped is swallowed, so the accessors
        // registered above stay in place and writeTo returns normally.
        try {
            accessorRegistry.putTyped(LiveStreamFeed.class, new Accessor<LiveStreamFeed>() {
                @Override public LiveStreamFeed get() {
                    // Returns the captured feed itself, the same object the other accessors read
                    // from and write into.
                    return feed;
                }
            });
        } catch (IllegalArgumentException ignore) {
        }
    }
}
