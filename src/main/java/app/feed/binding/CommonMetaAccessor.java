/*
 * Reads and writes the mCommonMeta field of the CategoryFeed it was built with, so each get
 * returns the field's current value rather than one captured at construction.
 */
package app.feed.binding;

import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.model.CategoryFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class CommonMetaAccessor extends Accessor {
    public final CategoryFeedBinder provider;
    public final CategoryFeed target;

    public CommonMetaAccessor(CategoryFeedBinder provider, CategoryFeed target) {
        this.provider = provider;
        this.target = target;
    }

    @Override
    public Object get() {
        return target.mCommonMeta;
    }

    @Override
    public void set(Object value) {
        // A value that is not a CommonMeta throws ClassCastException before the field changes,
        // while null passes the cast and clears the field.
        CommonMeta val = (CommonMeta) value;
        target.mCommonMeta = val;
    }
}
