package app.model.split;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import qj.c_2;

public final class SplitInfo {
    /**
     * Marked nullable, so check it before iterating.
     */
    @c_2("splits")
    @Nullable
    public List<Object> splits;
}
