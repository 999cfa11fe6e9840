/*
 * Holds one loading-view configuration as a mutable value object whose equality, hash and text
 * form all cover the same twelve fields. Two configs are equal only when every field matches, with
 * nullable strings compared null-safely. The hash folds those fields in the same order that
 * `toString` prints them, so equal configs always hash alike.
 */
package krn.loading;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class KrnLoadingViewConfig {
    @Nullable
    public String name;

    @Nullable
    public String localPath;
    /**
     * Declared non-null, and `hashCode` calls `loadingType.hashCode()` with no null check, so this
     * must be assigned before the object is hashed or used as a map key.
     */
    @NotNull
    public String loadingType;
    @Nullable
    public String resUrl;
    @Nullable
    public String bgColor;
    /**
     * Like `loadingType`, this is dereferenced directly in `hashCode`, so leaving it at the
     * default null makes `hashCode` throw a NullPointerException.
     */
    @NotNull
    public String animationType;
    public int width;
    public int height;
    public int offsetTop;
    @Nullable
    public String loadingTextKey;
    @Nullable
    public String loadingText;
    public int timeout;

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // The `instanceof` test also rejects null, so `equals(null)` returns false without
        // reaching any field comparison.
        if (!(obj instanceof KrnLoadingViewConfig)) {
            return false;
        }
        KrnLoadingViewConfig krnLoadingViewConfig = (KrnLoadingViewConfig) obj;
        // `Intrinsics.areEqual` treats two nulls as equal and otherwise calls `equals`, so null
        // and a set value differ while two unset values match.
        if (!Intrinsics.areEqual(this.loadingType, krnLoadingViewConfig.loadingType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resUrl, krnLoadingViewConfig.resUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bgColor, krnLoadingViewConfig.bgColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.animationType, krnLoadingViewConfig.animationType)) {
            return false;
        }
        if (this.width != krnLoadingViewConfig.width) {
            return false;
        }
        if (this.height != krnLoadingViewConfig.height) {
            return false;
        }
        if (this.offsetTop != krnLoadingViewConfig.offsetTop) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loadingTextKey, krnLoadingViewConfig.loadingTextKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loadingText, krnLoadingViewConfig.loadingText)) {
            return false;
        }
        if (this.timeout != krnLoadingViewConfig.timeout) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, krnLoadingViewConfig.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localPath, krnLoadingViewConfig.localPath)) {
            return false;
        }
        return true;
    }

    /**
     * Builds the hash by starting with `loadingType` and, for each later field, multiplying the
     * running value by 31 and adding that field's hash, with 0 for a null string. With `resUrl`
     * null, for example, the first step yields `loadingType.hashCode() * 31 * 31` before `bgColor`
     * is added. Any field added to `equals` must also be added here.
     */
    public int hashCode() {
        int hashCode = ((this.loadingType.hashCode() * 31) + (this.resUrl == null ? 0 : this.resUrl.hashCode())) * 31;
        String bgColor = this.bgColor;
        return ((((((((((((((((((hashCode + (bgColor == null ? 0 : bgColor.hashCode())) * 31) + this.animationType.hashCode()) * 31) + Integer.hashCode(this.width)) * 31) + Integer.hashCode(this.height)) * 31) + Integer.hashCode(this.offsetTop)) * 31) + (this.loadingTextKey == null ? 0 : this.loadingTextKey.hashCode())) * 31) + (this.loadingText == null ? 0 : this.loadingText.hashCode())) * 31) + Integer.hashCode(this.timeout)) * 31) + (this.name == null ? 0 : this.name.hashCode())) * 31) + (this.localPath != null ? this.localPath.hashCode() : 0);
    }

    @NotNull
    public String toString() {
        // Prints the fields in hash order, with `name` and `localPath` last rather than in
        // declaration order.
        return "KrnLoadingViewConfig(loadingType=" + this.loadingType + ", resUrl=" + this.resUrl + ", bgColor=" + this.bgColor + ", animationType=" + this.animationType + ", width=" + this.width + ", height=" + this.height + ", offsetTop=" + this.offsetTop + ", loadingTextKey=" + this.loadingTextKey + ", loadingText=" + this.loadingText + ", timeout=" + this.timeout + ", name=" + this.name + ", localPath=" + this.localPath + ')';
    }
}
