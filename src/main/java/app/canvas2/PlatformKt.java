package app.canvas2;

import org.jetbrains.annotations.NotNull;

import zi2.l0_2;
import zi2.r1_2;

@r1_2("SMAP\nExpect.android.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Expect.android.kt\ncom/kwai/kcmp/compose/ui/Expect_androidKt\n+ 2 _Arrays.kt\nkotlin/collections/ArraysKt___ArraysKt\n+ 3 ListUtils.kt\ncom/kwai/kcmp/compose/ui/util/ListUtilsKt\n*L\n1#1,65:1\n6479#2:66\n35#3,5:67\n*S KotlinDebug\n*F\n+ 1 Expect.android.kt\ncom/kwai/kcmp/compose/ui/Expect_androidKt\n*L\n35#1:66\n36#1:67,5\n*E\n")
public final class PlatformKt {
    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }

    /**
     * True only for exactly the same runtime class. An instance of a subclass and an instance of
     * its parent count as different.
     */
    public static final boolean isSameClass(@NotNull Object obj, @NotNull Object obj2) {
        l0_2.p(obj, "a");
        l0_2.p(obj2, "b");
        return obj.getClass() == obj2.getClass();
    }
}
