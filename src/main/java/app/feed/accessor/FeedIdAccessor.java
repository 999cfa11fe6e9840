/*
 * Accessor that reads the id of the BaseFeed it holds on each get call; FeedAccessProvider
 * registers it under the name "feedId".
 */
package app.feed.accessor;

import com.kwai.framework.model.feed.BaseFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class FeedIdAccessor extends Accessor {
    public final FeedAccessProvider provider;
    public final BaseFeed feed;

    public FeedIdAccessor(FeedAccessProvider provider, BaseFeed feed) {
        this.provider = provider;
        this.feed = feed;
    }

    @Override
    public Object get() {
        return feed.getId();
    }
}
