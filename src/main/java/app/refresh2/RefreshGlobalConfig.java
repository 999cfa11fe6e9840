/*
 * Holds the global pull-to-refresh settings: an enable flag, a flag that disables pull progress, a
 * width and height, file paths for the pull, refresh and background assets, and the background
 * size. All fields are public and mutable, and getters expose some of them. equals and hashCode
 * use all nine fields with value semantics. toString lists the fields in the same order that
 * equals compares them.
 */
package app.refresh2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshGlobalConfig {

    /**
     * Fields can be changed at any time and are read directly by equals and hashCode. Changing one
     * after the object is stored in a hash-based collection changes its hash.
     */
    @Nullable
    public String backgroundFilePath;
    public int backgroundHeight;
    public int backgroundWidth;

    @Nullable
    public String refreshFilePath;
    public int width;
    public int height;
    public boolean isEnable;
    public boolean isPullProgressDisable;

    @Nullable
    public String pullFilePath;

    public final int getHeight() {
        return this.height;
    }

    @Nullable
    public final String getPullFilePath() {
        return this.pullFilePath;
    }

    @Nullable
    public final String getRefreshFilePath() {
        return this.refreshFilePath;
    }

    public final int getWidth() {
        return this.width;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RefreshGlobalConfig)) {
            return false;
        }
        RefreshGlobalConfig refreshGlobalConfig = (RefreshGlobalConfig) other;
        // Paths are compared with Intrinsics.areEqual, which handles null, so two null paths count
        // as equal.
        return this.isEnable == refreshGlobalConfig.isEnable && this.isPullProgressDisable == refreshGlobalConfig.isPullProgressDisable && this.width == refreshGlobalConfig.width && this.height == refreshGlobalConfig.height && Intrinsics.areEqual(this.pullFilePath, refreshGlobalConfig.pullFilePath) && Intrinsics.areEqual(this.refreshFilePath, refreshGlobalConfig.refreshFilePath) && Intrinsics.areEqual(this.backgroundFilePath, refreshGlobalConfig.backgroundFilePath) && this.backgroundWidth == refreshGlobalConfig.backgroundWidth && this.backgroundHeight == refreshGlobalConfig.backgroundHeight;
    }

    @Override
    public int hashCode() {
        // Each boolean adds 1 or 0, and the running value is multiplied by 31 before each next
        // field is added. The fields are taken in the same order as in equals.
        int hash = (((((((this.isEnable ? 1 : 0) * 31) + (this.isPullProgressDisable ? 1 : 0)) * 31) + Integer.hashCode(this.width)) * 31) + Integer.hashCode(this.height)) * 31;
        String str = this.pullFilePath;
        // A null path adds 0, which agrees with equals treating two null paths as equal.
        int hashCode = (hash + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.refreshFilePath;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.backgroundFilePath;
        return ((((hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31) + Integer.hashCode(this.backgroundWidth)) * 31) + Integer.hashCode(this.backgroundHeight);
    }

    @Override
    @NotNull
    public String toString() {
        return "RefreshGlobalConfig(isEnable=" + this.isEnable + ", isPullProgressDisable=" + this.isPullProgressDisable + ", width=" + this.width + ", height=" + this.height + ", pullFilePath=" + ((Object) this.pullFilePath) + ", refreshFilePath=" + ((Object) this.refreshFilePath) + ", backgroundFilePath=" + ((Object) this.backgroundFilePath) + ", backgroundWidth=" + this.backgroundWidth + ", backgroundHeight=" + this.backgroundHeight + ')';
    }
}
