/*
 * Turns a fetched bundle list into info objects inside a stream. It makes one object per entry, in
 * the same order, each created with the source tag "UNKNOWN".
 */
package app.bundle2;

import app.bundle.cleanup.LocalBundleEntry;

import bundle.config.BundleListResult;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import obvilio.ObviLioInfo;

public final class ResultToInfoMapper<T, R> implements io.reactivex.functions.Function {
    public static final ResultToInfoMapper instance = new ResultToInfoMapper<>();

    @Override
    public Object apply(final Object o) {
        final BundleListResult bundleListResult = (BundleListResult) o;
        final Iterable<LocalBundleEntry> bundles = bundleListResult.getBundles();
        // The list is presized to the bundle count when bundles is a Collection, and to 10
        // otherwise.
        final ArrayList<ObviLioInfo> list = new ArrayList<ObviLioInfo>(CollectionsKt.collectionSizeOrDefault(bundles, 10));
        for (final LocalBundleEntry localBundleEntry : bundles) {
            list.add(ObviLioInfo.FACTORY.create(localBundleEntry, "UNKNOWN"));
        }
        return list;
    }
}
