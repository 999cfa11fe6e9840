/*
 * Resolves a capture group by name from a Kotlin regex match result. It narrows the general group
 * collection to the named-group interface and hands the lookup to it.
 */
package app.groups;

import kotlin.text.MatchGroup;
import kotlin.text.MatchGroupCollection;
import kotlin.text.MatchNamedGroupCollection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.SinceKotlin;

import kotlin.jvm.internal.Intrinsics;

public final class GroupLookupKt {
    /**
     * Only a MatchNamedGroupCollection supports lookup by name; any other
     * MatchGroupCollection makes this throw instead of returning null.
     */
    @Nullable
    @SinceKotlin(version = "1.2")
    public static final MatchGroup findGroup(@NotNull MatchGroupCollection groups, @NotNull String name) {
        // A null receiver fails here with a NullPointerException naming "<this>", before any type
        // test runs.
        Intrinsics.checkNotNullParameter(groups, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        MatchNamedGroupCollection namedGroups;
        if (groups instanceof MatchNamedGroupCollection) {
            namedGroups = (MatchNamedGroupCollection) groups;
        } else {
            namedGroups = null;
        }
        if (namedGroups == null) {
            throw new UnsupportedOperationException("Retrieving groups by name is not supported on this platform.");
        }
        // Returns null when the named group did not take part in the match.
        return namedGroups.get(name);
    }
}
