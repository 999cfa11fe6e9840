/*
 * Shared no-op consumer used as the success handler for QR resolving, where only errors are acted
 * on.
 */
package app.qrcode.scan;

import qrrequest.ResolverConfig;

import io.reactivex.functions.Consumer;

public final class IgnoreResultConsumer implements Consumer<ResolverConfig> {
    public static final IgnoreResultConsumer INSTANCE = new IgnoreResultConsumer();

    @Override
    public final void accept(ResolverConfig it) {
    }
}
