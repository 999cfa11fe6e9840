/*
 * Holds five string identifiers, with field-by-field equality, a matching hash and a readable
 * toString; only did has an accessor.
 */
package app.upload4;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class AppParams {
    @NotNull
    public String kpn;

    @NotNull
    public String appVersion;

    @NotNull
    public String userId;

    @NotNull
    public String did;

    @NotNull
    public String gid;

    @NotNull
    public final String getDid() {
        return this.did;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AppParams) {
            AppParams appParams = (AppParams) obj;
            // Intrinsics.areEqual treats two nulls as equal, so null fields compare equal despite
            // the NotNull marks.
            if (Intrinsics.areEqual(this.kpn, appParams.kpn) && Intrinsics.areEqual(this.appVersion, appParams.appVersion) && Intrinsics.areEqual(this.userId, appParams.userId) && Intrinsics.areEqual(this.did, appParams.did) && Intrinsics.areEqual(this.gid, appParams.gid)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        String str = this.kpn;
        // Uses a 31-multiplier hash with null counted as 0; for example, all fields null gives 0,
        // and kpn "a" (hash 97) with the rest null gives 97 × 31⁴ = 89,581,537.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str1 = this.appVersion;
        int hashCode1 = (hashCode + (str1 != null ? str1.hashCode() : 0)) * 31;
        String str2 = this.userId;
        int hashCode2 = (hashCode1 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.did;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.gid;
        return hashCode3 + (str4 != null ? str4.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        // Prints the fields as stored, with null printed as "null".
        return "AppParams(kpn=" + this.kpn + ", appVersion=" + this.appVersion + ", userId=" + this.userId + ", did=" + this.did + ", gid=" + this.gid + ")";
    }
}
