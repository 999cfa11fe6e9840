/*
 * Contract for an object that exposes a pager id and its PageHost target.
 */
package app.kcmp.base;

import pager.PageHost;

import org.jetbrains.annotations.NotNull;

public interface PagerInfo {

    @NotNull
    String getPagerId();

    @NotNull
    PageHost getTarget();
}
