/*
 * Gson model for the ispCoop block of a startup response: three nullable strings read from the
 * keys "uid", "relatedId" and "host", each exposed through a plain getter.
 */
package prophet;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProphetIspCoopInfo implements Serializable {

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Fixed serialVersionUID; changing it stops Java serialization from reading instances written
     * with the old value.
     */
    public static final long serialVersionUID = -8692493591488661522L;

    @SerializedName("uid")
    @Nullable
    public String mUid;

    @SerializedName("relatedId")
    @Nullable
    public String mRelatedId;

    @SerializedName("host")
    @Nullable
    public String mHost;

    @Nullable
    public final String getMHost() {
        return this.mHost;
    }

    @Nullable
    public final String getMRelatedId() {
        return this.mRelatedId;
    }

    @Nullable
    public final String getMUid() {
        return this.mUid;
    }

    /**
     * Empty Kotlin companion; the DefaultConstructorMarker constructor is the one used to build
     * the static Companion field.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

    }
}
