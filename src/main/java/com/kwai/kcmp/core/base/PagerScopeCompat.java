/*
 * A deprecated pager scope that exposes a pager id and a key setter. Its Companion resolves the
 * PageHost by looking up that id in ModuleRegistry.
 */
package com.kwai.kcmp.core.base;

import app.kcmp.base.PagerInfo;

import kotlin.Deprecated;
import kotlin.ReplaceWith;

import org.jetbrains.annotations.NotNull;

import bridge.ModuleRegistry;

import pager.PageHost;

@Deprecated(
    message = "Use PagerScope instead",
    replaceWith = @ReplaceWith(expression = "PagerScope", imports = {})
)
public interface PagerScopeCompat extends PagerInfo {
    @Override
    @NotNull
    String getPagerId();
    void setKey(@NotNull String str);

    public final class Companion {
        @NotNull
        public static PageHost getTarget(@NotNull PagerScopeCompat pagerId) {
            // The lookup depends on getPagerId, so the id must be set before this is called.
            return ModuleRegistry.INSTANCE.findPager(pagerId.getPagerId());
        }
    }
}
