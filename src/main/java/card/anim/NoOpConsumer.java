/*
 * Shared RxJava success consumer for the event report. It casts each value to
 * ValmeDexCommunityHistoryDataWrapper and discards it, so a value of another type throws
 * ClassCastException.
 */
package card.anim;

import app.valmedex.assets.ValmeDexCommunityHistoryDataWrapper;

public final class NoOpConsumer<T> implements io.reactivex.functions.Consumer {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer<>();

    @Override
    public void accept(Object o) {
        // The result is ignored.
        ValmeDexCommunityHistoryDataWrapper dataWrapper = (ValmeDexCommunityHistoryDataWrapper) o;
    }
}
