/*
 * Zero-argument function that returns the host component's watchedMs on each call, so the reader
 * gets the value current at that moment.
 */
package valmedex;

import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedItemComponent;

import kotlin.jvm.functions.Function0;

public final class DataProvider implements Function0 {
    public final ValmeDexFeedItemComponent host;

    public DataProvider(ValmeDexFeedItemComponent host) {
        this.host = host;
    }

    @Override
    public final Object invoke() {
        return this.host.watchedMs;
    }
}
