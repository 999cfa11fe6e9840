/*
 * Kotlin platform hook that reads and attaches suppressed exceptions through Throwable's own
 * methods when the SDK level is 19 or higher, and otherwise defers to the base
 * PlatformImplementations. The SDK level is read once, by reflection, into SdkVersionHolder.sdkInt
 * when that class initialises. When it cannot be read, the Throwable methods are used.
 */
package app.suppress;

import kotlin.collections.ArraysKt;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.internal.PlatformImplementations;

import kotlin.jvm.JvmField;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

public class ThrowableSuppressor extends PlatformImplementations {
    @Override // PlatformImplementations
    @NotNull
    public List<Throwable> getSuppressed(@NotNull Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Example: sdkInt 18 fails the check, so the base implementation answers instead.
        if (isSdkAtLeast(19)) {
            Throwable[] suppressed = exception.getSuppressed();
            Intrinsics.checkNotNullExpressionValue(suppressed, "getSuppressed(...)");
            // Wraps the array from Throwable.getSuppressed as a List.
            return ArraysKt.asList(suppressed);
        }
        return super.getSuppressed(exception);
    }

    // An unknown SDK version counts as new enough.
    public final boolean isSdkAtLeast(int version) {
        Integer sdkInt = SdkVersionHolder.sdkInt;
        // Example: sdkInt 21 with version 19 gives true, and sdkInt 18 gives false.
        return sdkInt == null || sdkInt.intValue() >= version;
    }

    @Override // PlatformImplementations
    public void addSuppressed(@NotNull Throwable cause, @NotNull Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (isSdkAtLeast(19)) {
            // Records exception in the suppressed list of cause.
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }

    @SourceDebugExtension("SMAP\nJDK7PlatformImplementations.kt\nKotlin\n*S Kotlin\n*F\n+ 1 JDK7PlatformImplementations.kt\nkotlin/internal/jdk7/JDK7PlatformImplementations$ReflectSdkVersion\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,38:1\n1#2:39\n*E\n")
    public static final class SdkVersionHolder {
        @NotNull
        public static final SdkVersionHolder instance = new SdkVersionHolder();

        @Nullable
        @JvmField
        public static final Integer sdkInt = sdkInt();

        public SdkVersionHolder() {
        }

        // Reads Build.VERSION.SDK_INT reflectively; null when it is unavailable or not positive.
        private static Integer sdkInt() {
            Class<?> buildClass;
            Integer valOf;
            try {
                // Where android.os.Build is absent, this lookup throws, the catch below sets null,
                // and every isSdkAtLeast call then returns true.
                buildClass = Class.forName("android.os.Build$VERSION");
                Object value = buildClass.getField("SDK_INT").get(null);
                // A field value that is not an Integer is treated as unreadable.
                valOf = value instanceof Integer ? (Integer) value : null;
            } catch (Throwable ignored) {
                valOf = null;
            }
            // Zero or negative values also become null, for example a reported 0.
            return (valOf != null && valOf > 0) ? valOf : null;
        }
    }
}
