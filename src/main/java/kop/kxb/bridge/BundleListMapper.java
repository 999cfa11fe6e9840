/*
 * Converts a list of ObviLioInfo into a new list of BundleRecord, one element per input and in the
 * same order, through toKopBundle; mockUpdate uses the shared INSTANCE as the last step of its
 * Single.
 */
package kop.kxb.bridge;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kop.bundle.BundleRecord;

import kotlin.collections.CollectionsKt;

import obvilio.ObviLioInfo;

public final class BundleListMapper implements Function<List<ObviLioInfo>, List<BundleRecord>> {
    public static final BundleListMapper INSTANCE = new BundleListMapper();

    @Override
    public List<BundleRecord> apply(List<ObviLioInfo> it) {
        // Capacity equals the input size, since collectionSizeOrDefault falls back to 10 only for
        // an iterable that is not a Collection.
        ArrayList<BundleRecord> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(it, 10));
        for (ObviLioInfo bundle : it) {
            list.add(KopConvertersKt.toKopBundle(bundle));
        }
        return list;
    }
}
