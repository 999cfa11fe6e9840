/*
 * An RxJava error Consumer that writes each throwable to KLogger at debug level under a fixed tag.
 * It has no state, so the single INSTANCE is shared.
 */
package app.valmedex.feed;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.KLogger;

import io.reactivex.functions.Consumer;

public final class FeedLoadErrorLogger<T> implements Consumer {

    public static final FeedLoadErrorLogger INSTANCE = new FeedLoadErrorLogger();

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        Throwable it = (Throwable) obj;
        // If PatchProxy handles the call, nothing is logged.
        if (PatchProxy.applyVoidOneRefs(it, this, FeedLoadErrorLogger.class, "1")) {
            return;
        }
        KLogger.d("ValmeDexSingleItemFeedPageViewModel", "loadData error", it);
    }
}
