/*
 * Holds one page of loaded items and whether more pages follow; PageSource delivers it, wrapped in
 * Result, from each page load. Equality, hashing and text form use both fields.
 */
package app.tank.paging;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class PaginatedData<T> {
    public static final int $stable = 8;
    public final boolean hasMore;
    @NotNull
    public final List<T> items;

    public final boolean getHasMore() {
        return this.hasMore;
    }

    @NotNull
    public final List<T> getItems() {
        return this.items;
    }

    public PaginatedData(@NotNull List<? extends T> items, boolean hasMore) {
        Intrinsics.checkNotNullParameter(items, "items");
        // Stores the caller's list reference as given rather than a copy.
        this.items = (List<T>) items;
        this.hasMore = hasMore;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (!(other instanceof PaginatedData)) {
                return false;
            }

            PaginatedData that = (PaginatedData) other;
            // Items are compared with the lists' own equals, so two different lists with the same
            // elements in the same order match.
            if (!Intrinsics.areEqual(this.items, that.items)) {
                return false;
            }

            if (this.hasMore != that.hasMore) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // For an items hash of 10 and hasMore false this gives 10*31+1237 = 1547.
        return this.items.hashCode() * 31 + Boolean.hashCode(this.hasMore);
    }

    @Override
    @NotNull
    public String toString() {
        return "PaginatedData(items=" + this.items + ", hasMore=" + this.hasMore + ")";
    }
}
