/*
 * Orders reflection Field objects alphabetically by name.
 */
package app.canvas2;

import java.lang.reflect.Field;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nComparisons.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Comparisons.kt\nkotlin/comparisons/ComparisonsKt__ComparisonsKt$compareBy$2\n+ 2 Expect.android.kt\ncom/kwai/kcmp/compose/ui/Expect_androidKt\n*L\n1#1,102:1\n35#2:103\n*E\n")
public final class FieldNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Both arguments must be Field instances or the cast throws; names are compared with
        // String ordering, so upper case sorts before lower case.
        return ComparisonsKt.compareValues(((Field) first).getName(), ((Field) second).getName());
    }
}
