/*
 * Gson-mapped upload result, read from the JSON keys result and error_msg, with value equality
 * over both fields.
 */
package app.upload4;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class UploadResultInfo {
    @SerializedName("result")
    public int result;

    @SerializedName("error_msg")
    @Nullable
    public String errorMsg;

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof UploadResultInfo) {
            UploadResultInfo uploadResultInfo = (UploadResultInfo) obj;
            // The int is compared directly and errorMsg through areEqual, which accepts two nulls.
            if (this.result == uploadResultInfo.result && Intrinsics.areEqual(this.errorMsg, uploadResultInfo.errorMsg)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For example, result 2 with errorMsg null hashes to 62; an absent result key leaves the
        // int at 0.
        int i = this.result * 31;
        String str = this.errorMsg;
        return i + (str != null ? str.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "UploadResultInfo(result=" + this.result + ", errorMsg=" + this.errorMsg + ")";
    }
}
