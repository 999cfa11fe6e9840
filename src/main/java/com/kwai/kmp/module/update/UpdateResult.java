package com.kwai.kmp.module.update;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import gl2.l0_2;
import gl2.w_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * parseMessage returns exactly one of these two subclasses.
 */
public abstract class UpdateResult {
    public static final int $stable = 0;

    public UpdateResult(w_2 marker) {
    }

    public UpdateResult() {
    }

    /**
     * Compare against INSTANCE. equals is not overridden here, so two separately created NoUpdate
     * objects compare unequal.
     */
    public static final class NoUpdate extends UpdateResult {
        public static final int $stable = 0;

        @NotNull
        public static final NoUpdate INSTANCE = new NoUpdate();

        public NoUpdate() {
            super(null);
        }
    }

    /**
     * Equality and hashCode depend only on info, so two dialogs built from equal UpgradeInfo
     * values are equal and hash the same.
     */
    public static final class ShowUpgradeDialog extends UpdateResult {
        public static final int $stable = 8;
        @NotNull
        public final UpgradeInfo info;

        @NotNull
        public final UpgradeInfo getInfo() {
            return info;
        }

        public ShowUpgradeDialog(@NotNull UpgradeInfo info) {
            super(null);
            l0_2.p(info, "info");
            this.info = info;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            Object patched = PatchProxy.applyOneRefs(other, this, UpdateResult.ShowUpgradeDialog.class, "5");
            if (patched != PatchProxyResult.class) {
                return (Boolean) patched;
            }
            if (this == other) {
                return true;
            }
            if (!(other instanceof UpdateResult.ShowUpgradeDialog)) {
                return false;
            }
            UpdateResult.ShowUpgradeDialog that = (UpdateResult.ShowUpgradeDialog) other;
            if (!l0_2.g(info, that.info)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Object patched = PatchProxy.apply(this, UpdateResult.ShowUpgradeDialog.class, "4");
            if (patched != PatchProxyResult.class) {
                return ((Number) patched).intValue();
            }
            return info.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            Object patched = PatchProxy.apply(this, UpdateResult.ShowUpgradeDialog.class, "3");
            if (patched != PatchProxyResult.class) {
                return (String) patched;
            }
            return "ShowUpgradeDialog(info=" + info + ")";
        }
    }
}
