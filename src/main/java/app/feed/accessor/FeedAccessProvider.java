/*
 * Registers a BaseFeed in an accessor registry twice: by the name "feedId" for its id, and by its
 * BaseFeed type for the feed itself.
 */
package app.feed.accessor;

import com.kwai.framework.model.feed.BaseFeed;
import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;

import composite.views.ValueSerializer;

public final class FeedAccessProvider implements ValueSerializer {
    @Override
    public void writeTo(AccessorRegistry registry, Object value) {
        BaseFeed feed = (BaseFeed) value;
        registry.registerByName("feedId", new FeedIdAccessor(this, feed));

        // An IllegalArgumentException here is swallowed, so the "feedId" entry registered above
        // stays in place.
        try {
            registry.registerByType(BaseFeed.class, new FeedAccessor(this, feed));
        } catch (IllegalArgumentException ignored) {
        }
    }
}
