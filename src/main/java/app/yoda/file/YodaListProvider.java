/*
 * Supplies non-null string lists for a tag, either since a timestamp or up to a count of the
 * latest.
 */
package app.yoda.file;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata
public abstract interface YodaListProvider {
    @NotNull
    public abstract java.util.List<java.lang.String> listSince(@NotNull java.lang.String tag, long timestamp);


    @NotNull
    public abstract java.util.List<java.lang.String> listLatest(@NotNull java.lang.String tag, int count);


}
