/*
 * Supplies an entry's current tags; null or empty output means the entry has no tags.
 */
package app.tagsync;

import java.util.Set;

public interface TagSupplier {
    Set<String> getTags();
}
