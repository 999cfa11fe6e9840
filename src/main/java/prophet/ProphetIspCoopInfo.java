package prophet;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qj.c_2;

import zi2.w_2;

/**
 * All three fields may be null. The getters return them unchanged, so callers check each value.
 */
public final class ProphetIspCoopInfo implements Serializable {

    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final long serialVersionUID = -8692493591488661522L;

    @c_2("uid")
    @Nullable
    public String mUid;

    @c_2("relatedId")
    @Nullable
    public String mRelatedId;

    @c_2("host")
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
     * Companion holds no state, and the constructor that takes an argument ignores it.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(w_2 defaultConstructorMarker) {
        }

    }
}
