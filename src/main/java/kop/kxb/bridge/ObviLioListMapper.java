/*
 * Converts a list of ObviLioInfo into a new BundleRecord list, element by element and in order,
 * through toKopBundle; listBundles applies it after ToDiskInfoMapper.
 */
package kop.kxb.bridge;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kop.bundle.BundleRecord;

import kotlin.collections.CollectionsKt;

import obvilio.ObviLioInfo;

public final class ObviLioListMapper implements Function<List<ObviLioInfo>, List<BundleRecord>> {
    public static final ObviLioListMapper INSTANCE = new ObviLioListMapper();

    @Override
    public List<BundleRecord> apply(List<ObviLioInfo> obviLioInfos) {
        // An empty input yields an empty list, and capacity equals the input size because a List
        // is always a Collection.
        ArrayList<BundleRecord> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(obviLioInfos, 10));
        for (ObviLioInfo bundle : obviLioInfos) {
            list.add(KopConvertersKt.toKopBundle(bundle));
        }
        return list;
    }
}
