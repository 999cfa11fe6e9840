/*
 * Contract for building the coroutine dispatcher a pager runs on, plus snapshot, which returns
 * another DispatcherFactory.
 */
package app.jalderel.scheduler;

import com.kwai.kcmp.core.base.PagerScopeCompat;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.CoroutineDispatcher;

// 为 Pager 提供 Dispatcher。
public interface DispatcherFactory {
    @NotNull
    CoroutineDispatcher createDispatcher(@NotNull PagerScopeCompat pagerScope);

    @NotNull
    DispatcherFactory snapshot();
}
