/*
 * Returns the CategoryFeed object it was built with, and overrides only get, so this class never
 * replaces the feed reference.
 */
package app.feed.binding;

import com.kuaishou.model.CategoryFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class FeedAccessor extends Accessor {
    public final CategoryFeedBinder provider;
    public final CategoryFeed target;

    public FeedAccessor(CategoryFeedBinder provider, CategoryFeed target) {
        this.provider = provider;
        this.target = target;
    }

    @Override
    public Object get() {
        return target;
    }
}
