/*
 * Models the outcome of handling one SSE message: either nothing to show, or an upgrade dialog
 * carrying its UpgradeInfo. UpdateSseManager.parseMessage returns NoUpdate for each failed,
 * filtered or mismatched case. It returns ShowUpgradeDialog only when an upgrade passes both the
 * update filter and the channel match.
 */
package com.kwai.kmp.module.update;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class UpdateResult {
    public static final int $stable = 0;

    public UpdateResult(DefaultConstructorMarker marker) {
    }

    public UpdateResult() {
    }

    public static final class NoUpdate extends UpdateResult {
        public static final int $stable = 0;

        /**
         * parseMessage returns this one shared instance for every no-update case, so callers can
         * test with == as well as instanceof.
         */
        @NotNull
        public static final NoUpdate INSTANCE = new NoUpdate();

        public NoUpdate() {
            super(null);
        }
    }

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
            Intrinsics.checkNotNullParameter(info, "info");
            this.info = info;
        }

        /**
         * Two dialogs are equal when their infos are equal under UpgradeInfo.equals, so the same
         * payload decoded twice compares equal. Like every override here, it first lets PatchProxy
         * supply the answer, with PatchProxyResult.class meaning no replacement.
         */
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
            if (!Intrinsics.areEqual(info, that.info)) {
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
            // Consistent with equals, the hash comes only from info.
            return info.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            Object patched = PatchProxy.apply(this, UpdateResult.ShowUpgradeDialog.class, "3");
            if (patched != PatchProxyResult.class) {
                return (String) patched;
            }
            // The text takes the form ShowUpgradeDialog(info=...), using info's own toString.
            return "ShowUpgradeDialog(info=" + info + ")";
        }
    }
}
