/*
 * A singleton exposing feedEvents, a Lazy whose value ExploreRecoSetProvider.INSTANCE produces on
 * first access. Later reads reuse that value.
 */
package app.valmedex.feed;

import com.velbeno.gifshow.valmedex.feed.ExploreRecoSetProvider;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FeedHolder {

    @NotNull
    public static final FeedHolder INSTANCE = new FeedHolder();

    @NotNull
    public static final Lazy feedEvents = LazyKt.lazy(ExploreRecoSetProvider.INSTANCE);
}
