/*
 * Casts the object to a CategoryFeed and hands the registry four accessors for it: its common
 * meta, its cover meta, its scheme string and the feed itself. Each accessor is paired with a
 * class or with the "SCHEME" string, and holds this binder and the feed.
 */
package app.feed.binding;

import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.model.CategoryFeed;
import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;

public final class CategoryFeedBinder implements am1.a_2 {
    public CategoryFeedBinder() {
    }

    @Override
    public void a(AccessorRegistry registry, Object object) {
        CategoryFeed value = (CategoryFeed) object;
        registry.h(CommonMeta.class, new CommonMetaAccessor(this, value));
        registry.h(CoverMeta.class, new CoverMetaAccessor(this, value));
        registry.i("SCHEME", new SchemeAccessor(this, value));
        // An IllegalArgumentException from this last call is dropped, so the three earlier calls
        // still stand.
        try{
            registry.h(CategoryFeed.class, new FeedAccessor(this, value));
        }catch (IllegalArgumentException e){
            // ignored
        }
    }
}
