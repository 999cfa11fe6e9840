/*
 * Shares one lazily created Gson. getGson asks the lazy value, which calls GsonFactory the first
 * time and returns that same object on every later call.
 */
package app.bundle2;

import com.google.gson.Gson;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GsonHolder {

    public static final class Holder {
        public Holder() {}

        public Holder(DefaultConstructorMarker marker) {
        }

        public final Gson getGson() {
            return ((Gson) gsonLazy.getValue());
        }

    }

    public static final Holder instance = new Holder(null);
    public static final Lazy gsonLazy = LazyKt.lazy(GsonFactory.INSTANCE);
}
