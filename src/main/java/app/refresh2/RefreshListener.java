/*
 * Callback interface with one onRefresh method that takes no arguments.
 */
package app.refresh2;

import kotlin.Metadata;

@Metadata
public interface RefreshListener {
    void onRefresh();
}
