/*
 * Reads and writes the mScheme string of its CategoryFeed, which is the value CategoryFeedBinder
 * pairs with the "SCHEME" key.
 */
package app.feed.binding;

import com.kuaishou.model.CategoryFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class SchemeAccessor extends Accessor {
    public final CategoryFeedBinder provider;
    public final CategoryFeed target;

    public SchemeAccessor(CategoryFeedBinder provider, CategoryFeed target) {
        this.provider = provider;
        this.target = target;
    }

    @Override
    public Object get() {
        return target.mScheme;
    }

    @Override
    public void set(Object value) {
        // A value that is not a String fails the cast with ClassCastException, while null is
        // stored as it is.
        String val = (String) value;
        target.mScheme = val;
    }
}
