/*
 * Maps a stored bundle entry to a bundle info tagged "DISK"; queryInstalledBundleWith applies it
 * to the highest allowed entry before the rule checks.
 */
package app.bundle2;

import obvilio.ObviLioInfo;
import app.bundle.cleanup.LocalBundleEntry;
import io.reactivex.functions.Function;

public final class DiskBundleMapper<T, R> implements Function<LocalBundleEntry, ObviLioInfo> {
    public static final DiskBundleMapper INSTANCE = new DiskBundleMapper<>();

    @Override
    public ObviLioInfo apply(LocalBundleEntry localBundleEntry) {
        return ObviLioInfo.FACTORY.create(localBundleEntry, "DISK");
    }
}
