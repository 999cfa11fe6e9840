package app.cylarex;

import app.util.NativeLibLoader;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

import zi2.l0_2;

@Metadata
public interface CylaRexSwitch {
    boolean isEnabled();

    public static final class DefaultImpls {
        /**
         * Every call loads the "cylarex" native library and then always reports enabled.
         */
        public static boolean isEnabled(@NotNull CylaRexSwitch this_) {
            l0_2.p(this_, "this");
            NativeLibLoader.load("cylarex");
            return true;
        }
    }
}
