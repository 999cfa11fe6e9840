/*
 * Accessor that hands back the BaseFeed it was built with; FeedAccessProvider creates one for each
 * feed and registers it under the BaseFeed type.
 */
package app.feed.accessor;

import com.kwai.framework.model.feed.BaseFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class FeedAccessor extends Accessor {
    public final FeedAccessProvider provider;
    public final BaseFeed feed;

    public FeedAccessor(FeedAccessProvider provider, BaseFeed feed) {
        this.provider = provider;
        this.feed = feed;
    }

    @Override
    public Object get() {
        return feed;
    }
}
