/*
 * Stateless RxJava mapper that turns the ObviLioInfo emitted by loadBundle for modes other than
 * REMOTE_ONLY into a BundleRecord through toKopBundle.
 */
package kop.kxb.bridge;

import io.reactivex.functions.Function;

import kop.bundle.BundleRecord;

import obvilio.ObviLioInfo;

public final class LoadResultMapper implements Function<ObviLioInfo, BundleRecord> {
    public static final LoadResultMapper INSTANCE = new LoadResultMapper();

    @Override
    public BundleRecord apply(ObviLioInfo it) {
        return KopConvertersKt.toKopBundle(it);
    }
}
