// Stands in for the KOP bundle cache SDK's config (kop.cache), which no registry serves: the
// context the cache works in.
package kop.cache;

import android.content.Context;

public final class KskConfig {

    private final Context context;

    public KskConfig(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
