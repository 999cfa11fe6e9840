/*
 * Marks objects that supply a non-null string id, beyond GrootIdProvider.
 */
package app.identity;

import app.groot.GrootIdProvider;

public interface Identifiable extends GrootIdProvider {
    @androidx.annotation.NonNull
    String getId();
}
