package app.cylarex;

import monitorbase.NativeLibLoader;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

@Metadata
public interface CylaRexSwitch {
    boolean isEnabled();

    public static final class DefaultImpls {
        /**
         * Every call loads the "cylarex" native library and then always reports enabled.
         */
        public static boolean isEnabled(@NotNull CylaRexSwitch this_) {
            Intrinsics.checkNotNullParameter(this_, "this");
            NativeLibLoader.load("cylarex");
            return true;
        }
    }
}
