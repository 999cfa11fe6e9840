// Stands in for the debug-panel listener of the maker's native video player (com.kwai.player),
// which no registry serves: the panel hands it to its plugins, none of which report here.
package com.kwai.player.debuginfo;

public interface OnPluginReportListener {
}
