/*
 * Holds one cached business entry as stored in the yoda_biz_info table, with bizId as its only
 * fixed field and its identity. BizInfoDao_Impl fills the mutable fields from cursor rows and
 * writes them back. equals, hashCode and toString all look only at bizId.
 */
package yoda.cache;

import com.kwai.yoda.model.LaunchModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BizInfo {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Throws if bizId is null. bizName and url start as empty strings, version at 0, and data and
     * launchOptions at null until set.
     */
    public BizInfo(@org.jetbrains.annotations.NotNull String bizId) {
        Intrinsics.checkParameterIsNotNull(bizId, "bizId");
        this.bizId = bizId;
        this.bizName = "";
        this.url = "";
    }

    @kotlin.jvm.JvmField
    @org.jetbrains.annotations.NotNull
    public final String bizId;
    @kotlin.jvm.JvmField
    @org.jetbrains.annotations.NotNull
    public String bizName;
    @kotlin.jvm.JvmField
    public int version;
    @kotlin.jvm.JvmField
    @org.jetbrains.annotations.NotNull
    public String url;
    @kotlin.jvm.JvmField
    @org.jetbrains.annotations.Nullable
    public Object data;
    @kotlin.jvm.JvmField
    @org.jetbrains.annotations.Nullable
    public LaunchModel launchOptions;

    @org.jetbrains.annotations.NotNull
    public String toString() {
        return "BizInfoDB(bizId=" + this.bizId + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Two entries with the same bizId are equal even when their version, url or data differ.
     */
    public boolean equals(@org.jetbrains.annotations.Nullable Object obj) {
        if (this != obj) {
            if (!(obj instanceof BizInfo) || !Intrinsics.areEqual(this.bizId, ((BizInfo) obj).bizId)) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Hashes bizId alone to stay consistent with equals, so a hash set keeps one entry per bizId.
     */
    public int hashCode() {
        String str = this.bizId;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }
}
