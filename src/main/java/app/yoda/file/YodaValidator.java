/*
 * Decides whether a given non-null tag is allowed, returning a boolean.
 */
package app.yoda.file;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata
public abstract interface YodaValidator {
    public abstract boolean isAllowed(@NotNull java.lang.String tag);
}
