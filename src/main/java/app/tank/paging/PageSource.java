package app.tank.paging;

import ji2.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import zh2.u0_2;

/**
 * The first page and each following page come from separate calls. The result arrives through the
 * continuation as PaginatedData wrapped in u0_2.
 */
public interface PageSource<T> {
    @Nullable
    Object loadFirstPage(@NotNull Continuation<? super u0_2<PaginatedData<T>>> continuation);

    @Nullable
    Object loadNextPage(@NotNull Continuation<? super u0_2<PaginatedData<T>>> continuation);
}
