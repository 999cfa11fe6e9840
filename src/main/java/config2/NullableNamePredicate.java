/*
 * Same two-string test shape as NamePredicate, but either argument may be null.
 */
package config2;

import org.jetbrains.annotations.Nullable;

import kotlin.Metadata;

@Metadata
public interface NullableNamePredicate {
    boolean test(@Nullable String first, @Nullable String second);
}
