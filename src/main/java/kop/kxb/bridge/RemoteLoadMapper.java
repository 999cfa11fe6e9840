/*
 * Stateless RxJava mapper that turns the ObviLioInfo emitted by fetchBundle in REMOTE_ONLY loads
 * into a BundleRecord through toKopBundle.
 */
package kop.kxb.bridge;

import io.reactivex.functions.Function;

import kop.bundle.BundleRecord;

import obvilio.ObviLioInfo;

public final class RemoteLoadMapper implements Function<ObviLioInfo, BundleRecord> {
    public static final RemoteLoadMapper INSTANCE = new RemoteLoadMapper();

    @Override
    public BundleRecord apply(ObviLioInfo it) {
        return KopConvertersKt.toKopBundle(it);
    }
}
