package yoda.cache;

import com.kwai.yoda.model.LaunchModel;

import zi2.l0_2;
import zi2.w_2;

/**
 * Identity is bizId alone. Two instances with the same bizId are equal and hash alike, even if
 * version, url or data differ.
 */
public final class BizInfo {
    public static final Companion Companion = new Companion((w_2) null);

    public BizInfo(@org.jetbrains.annotations.NotNull String bizId) {
        l0_2.q(bizId, "bizId");
        this.bizId = bizId;
        // Before any field is set, bizName and url are empty strings, version is 0, and data and
        // launchOptions are null.
        this.bizName = "";
        this.url = "";
    }

    @xi2.f_2
    @org.jetbrains.annotations.NotNull
    public final String bizId;
    @xi2.f_2
    @org.jetbrains.annotations.NotNull
    public String bizName;
    @xi2.f_2
    public int version;
    @xi2.f_2
    @org.jetbrains.annotations.NotNull
    public String url;
    @xi2.f_2
    @org.jetbrains.annotations.Nullable
    public Object data;
    @xi2.f_2
    @org.jetbrains.annotations.Nullable
    public LaunchModel launchOptions;

    @org.jetbrains.annotations.NotNull
    public String toString() {
        // Shows only bizId, with the label BizInfoDB.
        return "BizInfoDB(bizId=" + this.bizId + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(w_2 defaultConstructorMarker) {
        }
    }

    public boolean equals(@org.jetbrains.annotations.Nullable Object obj) {
        if (this != obj) {
            // Compares bizId only. Other fields are ignored.
            if (!(obj instanceof BizInfo) || !l0_2.g(this.bizId, ((BizInfo) obj).bizId)) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        String str = this.bizId;
        // A null bizId hashes to 0.
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }
}
