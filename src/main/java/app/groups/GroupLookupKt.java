package app.groups;

import nj2.k_2;
import nj2.l_2;
import nj2.m_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import zh2.x0_2;

import zi2.Intrinsics;

public final class GroupLookupKt {
    /**
     * Only an m_2 supports lookup by name; any other l_2 makes this throw instead of returning
     * null.
     */
    @Nullable
    @x0_2(version = "1.2")
    public static final k_2 findGroup(@NotNull l_2 groups, @NotNull String name) {
        Intrinsics.p(groups, "<this>");
        Intrinsics.p(name, "name");
        m_2 namedGroups;
        if (groups instanceof m_2) {
            namedGroups = (m_2) groups;
        } else {
            namedGroups = null;
        }
        if (namedGroups == null) {
            throw new UnsupportedOperationException("Retrieving groups by name is not supported on this platform.");
        }
        // A null result can only come from namedGroups.get.
        return namedGroups.get(name);
    }
}
