/*
 * Extends SafeStore with string writes and domain-scoped object writes, each returning a boolean.
 */
package storage;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata
public interface SafeStoreEditor extends SafeStore {

  boolean putString(@NotNull String key, @NotNull String value);

  boolean putValue(@NotNull String key, @NotNull String domain, @NotNull Object obj);
}
