/*
 * Declares one query for an optional title string, which may be null.
 */
package app.valmedex.callback;

import kotlin.Metadata;

import org.jetbrains.annotations.Nullable;

@Metadata
public interface TitleProvider {

    @Nullable
    String getTitle();
}
