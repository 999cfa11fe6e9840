/*
 * Orders zip entries by the number in their classesN.dex name, counting classes.dex as 1 so that
 * it sorts before classes2.dex. Both names are reduced to an integer by the same rewrite steps,
 * and the two integers are compared.
 */
package app.antispam;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.zip.ZipEntry;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

// 按 classesN.dex 中的序号排序，classes.dex 视为 1
public final class ApkEntryComparator<T> implements Comparator {
    @Override
    public final int compare(final Object t1, final Object t2) {
        String name = ((ZipEntry) t1).getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        String number;
        int compare;
        // Example: "classes.dex" becomes "classes1.dex", then "1.dex", then "1"; "classes10.dex"
        // becomes 10, so it sorts after classes2 numerically. A remainder that is not an integer
        // makes parseInt throw.
        number = StringsKt.replace(name, "classes.dex", "classes1.dex", false);
        number = StringsKt.replace(number, "classes", "", false);
        number = StringsKt.replace(number, ".dex", "", false);
        compare = ComparisonsKt.compareValues(Integer.parseInt(number), Integer.parseInt(StringsKt.replace(StringsKt.replace(StringsKt.replace(((ZipEntry) t2).getName(), "classes.dex", "classes1.dex", false), "classes", "", false), ".dex", "", false)));
        return compare;
    }
}
