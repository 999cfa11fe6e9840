/*
 * Gson model whose only data is the optional ispCoop object; @JvmField exposes it as a plain
 * public field, which ProphetStartupConfig reads directly with no getter.
 */
package prophet;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.JvmField;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProphetStartupResponse implements Serializable {
    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final long serialVersionUID = 6098783196692185192L;

    @SerializedName("ispCoop")
    @Nullable
    @JvmField
    public ProphetIspCoopInfo mProphetIspCoopInfo;

    /**
     * Empty Kotlin companion built once for the static Companion field.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

    }
}
