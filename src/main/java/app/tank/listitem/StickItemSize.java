/*
 * Value holder for a sticky list cell's module name and its pixel width and height, with equality,
 * hashing and text form built from all three fields.
 */
package app.tank.listitem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class StickItemSize {
    @NotNull
    public String module;
    public int width;
    public int height;

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    public StickItemSize(@NotNull String module, int width, int height) {
        Intrinsics.checkParameterIsNotNull(module, "module");
        this.module = module;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The same instance returns true at once; otherwise module is compared with a null-safe
        // equality and width and height must match exactly.
        if (this != other) {
            if (!(other instanceof StickItemSize)) {
                return false;
            }

            StickItemSize that = (StickItemSize) other;
            if (!Intrinsics.areEqual(this.module, that.module)) {
                return false;
            }

            if (this.width != that.width) {
                return false;
            }

            if (this.height != that.height) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        String module = this.module;
        int moduleHash = 0;
        if (module != null) {
            moduleHash = module.hashCode();
        }

        // Combines the three fields with factor 31, so module hash h, width 1080 and height 300
        // give (h*31+1080)*31+300; a null module counts as 0.
        return ((moduleHash * 31 + this.width) * 31 + this.height);
    }

    @Override
    @NotNull
    public String toString() {
        return "StickItemSize(module=" + this.module + ", width=" + this.width + ", height=" + this.height + ")";
    }


}
