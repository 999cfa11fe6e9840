/*
 * Reads and writes the mCoverMeta field of the CategoryFeed it was built with, so each get returns
 * the field's current value rather than one captured at construction.
 */
package app.feed.binding;

import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.model.CategoryFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class CoverMetaAccessor extends Accessor {
    public final CategoryFeedBinder provider;
    public final CategoryFeed target;

    public CoverMetaAccessor(CategoryFeedBinder provider, CategoryFeed target) {
        this.provider = provider;
        this.target = target;
    }

    @Override
    public Object get() {
        return target.mCoverMeta;
    }

    @Override
    public void set(Object value) {
        // A value that is not a CoverMeta throws ClassCastException before the field changes,
        // while null passes the cast and clears the field.
        CoverMeta val = (CoverMeta) value;
        target.mCoverMeta = val;
    }
}
