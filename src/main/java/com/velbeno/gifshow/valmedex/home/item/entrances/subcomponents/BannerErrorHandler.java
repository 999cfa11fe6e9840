/*
 * Error consumer for the banner fetch; passing it to subscribe keeps RxJava from routing failures
 * to its global error handler.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents;

import io.reactivex.functions.Consumer;

public final class BannerErrorHandler<T> implements Consumer<Throwable> {
    public static final BannerErrorHandler INSTANCE = new BannerErrorHandler<>();

    // Failed banner requests are ignored.
    @Override
    public final void accept(Throwable throwable) {
    }
}
