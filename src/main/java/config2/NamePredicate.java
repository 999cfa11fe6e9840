/*
 * Two-argument yes-or-no test over a pair of non-null strings.
 */
package config2;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;

@Metadata
public interface NamePredicate {
    boolean test(@NotNull String first, @NotNull String second);
}
