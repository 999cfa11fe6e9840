package app.offline;

import org.jetbrains.annotations.Nullable;

import qj.c_2;

import annotations.f_2;

public final class ResourceItem {

    @c_2("resource_id")
    @Nullable
    @f_2
    public String resourceId;

    /**
     * -1 until set, which matches the not-found result of ResourceRanges.findRange.
     */
    @c_2("curRange")
    @f_2
    public int curRange = -1;
}
