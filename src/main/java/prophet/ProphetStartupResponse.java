package prophet;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qj.c_2;

import annotations.f_2;

import zi2.w_2;

public final class ProphetStartupResponse implements Serializable {
    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final long serialVersionUID = 6098783196692185192L;

    /**
     * Null when the response has no ispCoop block. ProphetStartupConfig logs and stores it in
     * either case.
     */
    @c_2("ispCoop")
    @Nullable
    @f_2
    public ProphetIspCoopInfo mProphetIspCoopInfo;

    public static final class Companion {
        public Companion() {
        }

        public Companion(w_2 defaultConstructorMarker) {
        }

    }
}
