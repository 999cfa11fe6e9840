package feed.photo.filter;

/**
 * Configuration of a feed, as FeedFilter hands it out and FeedListener receives it. Its callers
 * use it only as a type.
 */
public class FeedInfo {
}
