/*
 * Holds two values per instance that are built on first access: a Class-keyed concurrent map and a
 * PublishSubject, each made by its factory's INSTANCE.
 */
package valmedex.mainthread;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LazyRegistry {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Kotlin's lazy with no mode is synchronized, so concurrent first reads still build one map.
     */
    public final Lazy classCache = LazyKt.lazy(ClassMapFactory.INSTANCE);
    public final Lazy subject = LazyKt.lazy(DefaultSubjectFactory.INSTANCE);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
