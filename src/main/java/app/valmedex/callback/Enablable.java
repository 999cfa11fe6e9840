/*
 * Declares one query reporting whether the implementer is enabled.
 */
package app.valmedex.callback;

import kotlin.Metadata;

@Metadata
public interface Enablable {

    boolean isEnabled();
}
