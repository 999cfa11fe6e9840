package app.tank.paging;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Result;

/**
 * The first page and each following page come from separate calls. The result arrives through the
 * continuation as PaginatedData wrapped in Result.
 */
public interface PageSource<T> {
    @Nullable
    Object loadFirstPage(@NotNull Continuation<? super Result<PaginatedData<T>>> continuation);

    @Nullable
    Object loadNextPage(@NotNull Continuation<? super Result<PaginatedData<T>>> continuation);
}
