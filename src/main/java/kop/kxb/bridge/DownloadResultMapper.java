/*
 * Stateless RxJava mapper that turns the ObviLioInfo emitted by queryInstalledBundle into a
 * BundleRecord through toKopBundle.
 */
package kop.kxb.bridge;

import io.reactivex.functions.Function;

import kop.bundle.BundleRecord;

import obvilio.ObviLioInfo;

public final class DownloadResultMapper implements Function<ObviLioInfo, BundleRecord> {
    public static final DownloadResultMapper INSTANCE = new DownloadResultMapper();

    @Override
    public BundleRecord apply(ObviLioInfo it) {
        return KopConvertersKt.toKopBundle(it);
    }
}
