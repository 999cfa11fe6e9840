package paging;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One page of a list the server hands out in pages: its items, and the cursor that asks for the
 * next page.
 */
public interface PagedList<T> {
    /** The cursor of the next page. */
    @NotNull
    String pageCursor();

    /** The page's items; null when the page holds no list. */
    @Nullable
    List<?> getList();

    /** The items as a list the caller may change, when they are kept in one; else null. */
    @SuppressWarnings("unchecked")
    @Nullable
    default ArrayList<T> mutableList() {
        List<?> list = getList();
        return list instanceof ArrayList ? (ArrayList<T>) list : null;
    }

    /** The response this page was read from. */
    @NotNull
    default Object originalData() {
        return this;
    }
}
