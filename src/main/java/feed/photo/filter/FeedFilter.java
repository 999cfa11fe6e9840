package feed.photo.filter;

import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.gifshow.entity.QPhoto;

/**
 * Feed filter.
 */
public interface FeedFilter {

    /**
     * whether Feed is filtered.
     *
     * @return true: filtered. false: normal.
     */
    boolean isFeedFiltered(BaseFeed baseFeed);

    /**
     * whether Feed is AD.
     *
     * @param baseFeed Feed
     * @return true: AD. false: normal.
     */
    boolean isAdFeed(BaseFeed baseFeed);

    /**
     * whether photo is filtered.
     *
     * @return true: filtered. false: normal.
     */
    boolean isPhotoFiltered(QPhoto photo);

    /**
     * Get whether Feed matches the given position.
     *
     * @param baseFeed Feed
     * @param position position
     * @return true: matched. false: not matched.
     */
    boolean isFeedAtPosition(BaseFeed baseFeed, int position);

    /**
     * Get Feed configuration.
     *
     * @param baseFeed Feed
     * @return FeedInfo
     */
    FeedInfo getFeedInfo(BaseFeed baseFeed);

    /**
     * whether Feed is LIVE.
     *
     * @param baseFeed Feed
     * @return true: LIVE. false: normal.
     */
    boolean isLiveFeed(BaseFeed baseFeed);

    /*
     * whether configuration conditions are matched.
     *
     * @param feedInfo configuration of Feed
     * @return true: matched, false: not matched.
     */
    boolean isInfoMatched(FeedInfo feedInfo);

    /**
     * Resolves a feed type from the feed plus its expanded and low-quality flags.
     */
    int getFeedType(@androidx.annotation.NonNull BaseFeed baseFeed, boolean isExpanded, boolean isLowQuality);

    /**
     * The checks from here to isPhotoFollowed take a single photo. The ones after that take a
     * whole feed.
     */
    boolean isPhotoLiked(QPhoto qPhoto);

    boolean isPhotoSpecial(QPhoto qPhoto);
    boolean isPhotoHidden(QPhoto qPhoto);

    boolean isPhotoFollowed(QPhoto qPhoto);

    boolean isFeedAllowed(BaseFeed baseFeed);

    boolean isFeedPlayable(BaseFeed baseFeed);

    boolean isFeedLocked(BaseFeed baseFeed);

    boolean isFeedPinned(BaseFeed baseFeed);
}
