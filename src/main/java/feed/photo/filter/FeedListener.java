package feed.photo.filter;

import com.velbeno.gifshow.entity.QPhoto;

import java.util.List;

/**
 * Feed listener.
 */
public interface FeedListener {

    /**
     * @param feedInfo configuration of Feed
     */
    void onAttach(FeedInfo feedInfo);

    /**
     * @param feedInfo configuration of Feed
     */
    void onDetach(FeedInfo feedInfo);

    /**
     * @param feedInfo configuration of Feed
     * @param tag      tag
     */
    void onTagChanged(FeedInfo feedInfo, String tag);

    /**
     * when FeedInfo select state changes.
     */
    void onSelectChanged(FeedInfo feedInfo, boolean selected);

    /**
     * whether it handles corresponding Feed.
     *
     * @param feedInfo configuration of Feed
     * @return true: handles, false: not handles
     */
    boolean canHandle(FeedInfo feedInfo);

    /**
     * Get PhotoHolder.
     *
     * @param feedInfo configuration of Feed
     */
    PhotoHolder getPhotoSource(FeedInfo feedInfo);

    /**
     * whether Feed can be loaded.
     *
     * @param feedInfo configuration of Feed
     */
    boolean canLoad(FeedInfo feedInfo);
    /**
     * Visibility and expansion are asked per FeedInfo, as with canHandle and canLoad.
     */
    boolean isVisible(FeedInfo feedInfo);

    boolean isExpanded(FeedInfo feedInfo);

    /**
     * Receives the photos from one load as a single list.
     */
    void onPhotosLoaded(List<QPhoto> list);
}
