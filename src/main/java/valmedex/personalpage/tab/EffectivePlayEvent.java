/*
 * Value object carrying one work id; equality, hash code and string form all derive from that id
 * alone. Each of these three methods first asks PatchProxy, and any result other than the
 * PatchProxyResult.class marker is returned in place of the computed one.
 */
package valmedex.personalpage.tab;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EffectivePlayEvent {
    @NotNull
    public final String workId;

    /**
     * A null id is rejected here, so hashCode can call workId.hashCode() with no null check.
     */
    public EffectivePlayEvent(@NotNull String workId) {
        Intrinsics.checkNotNullParameter(workId, "workId");
        this.workId = workId;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, EffectivePlayEvent.class, "5");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EffectivePlayEvent)) {
            return false;
        }
        // Events compare equal when their id strings are equal. For example, two events built with
        // "a1" are equal and share one hash code, which keeps equals and hashCode consistent.
        if (!Intrinsics.areEqual(this.workId, ((EffectivePlayEvent) obj).workId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, EffectivePlayEvent.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        return this.workId.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, EffectivePlayEvent.class, "3");
        return apply != PatchProxyResult.class ? (String) apply : "EffectivePLayEvent(workId=" + this.workId + ")";
    }
}
