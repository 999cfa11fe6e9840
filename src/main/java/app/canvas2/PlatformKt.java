/*
 * Small platform helpers: reading the calling thread's id and testing whether two objects share
 * exactly the same runtime class.
 */
package app.canvas2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nExpect.android.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Expect.android.kt\ncom/kwai/kcmp/compose/ui/Expect_androidKt\n+ 2 _Arrays.kt\nkotlin/collections/ArraysKt___ArraysKt\n+ 3 ListUtils.kt\ncom/kwai/kcmp/compose/ui/util/ListUtilsKt\n*L\n1#1,65:1\n6479#2:66\n35#3,5:67\n*S KotlinDebug\n*F\n+ 1 Expect.android.kt\ncom/kwai/kcmp/compose/ui/Expect_androidKt\n*L\n35#1:66\n36#1:67,5\n*E\n")
public final class PlatformKt {
    public static final long currentThreadId() {
        // Returns the id of whichever thread calls it; ids are unique among live threads but can
        // be reused after a thread ends.
        return Thread.currentThread().getId();
    }

    public static final boolean isSameClass(@NotNull Object obj, @NotNull Object obj2) {
        Intrinsics.checkNotNullParameter(obj, "a");
        Intrinsics.checkNotNullParameter(obj2, "b");
        // Compares exact classes, so a subclass instance never matches an instance of its parent
        // class; both arguments must be non-null.
        return obj.getClass() == obj2.getClass();
    }
}
