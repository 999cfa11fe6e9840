package kxb.bundle.config;

import org.jetbrains.annotations.NotNull;

import qj.c_2;

import zi2.w_2;

public final class ResponseWrapper {

    /**
     * Companion holds no state, and both of its constructors do nothing.
     */
    public static final Companion Companion = new Companion(null);

    @NotNull
    @c_2("data")
    public final PlatformBundles data;
    @c_2("result")
    public final int result;

    @NotNull
    public final PlatformBundles getData() {
        return this.data;
    }

    public ResponseWrapper(int result, @NotNull PlatformBundles data) {
        this.result = result;
        this.data = data;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(w_2 marker) {
        }
    }
}
