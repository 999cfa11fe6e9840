/*
 * Converts the list of locally stored entries into info objects, keeping their order, each tagged
 * with the source "DISK". It works like ResultToInfoMapper but takes a plain list.
 */
package app.bundle2;

import app.bundle.cleanup.LocalBundleEntry;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import obvilio.ObviLioInfo;

public final class ToDiskInfoMapper<T, R> implements io.reactivex.functions.Function {

    public static final ToDiskInfoMapper instance = new ToDiskInfoMapper<>();

    @Override
    public Object apply(final Object o) {
        final List<LocalBundleEntry> list = (List<LocalBundleEntry>) o;
        // Since a List is a Collection, the new list is presized to the input's exact size.
        final ArrayList<ObviLioInfo> list2 = new ArrayList<ObviLioInfo>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (final LocalBundleEntry localBundleEntry : list) {
            list2.add(ObviLioInfo.FACTORY.create(localBundleEntry, "DISK"));
        }
        return list2;
    }
}
