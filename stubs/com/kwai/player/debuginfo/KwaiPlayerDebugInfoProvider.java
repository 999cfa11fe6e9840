// Stands in for the player side of the debug panel of the maker's native video player
// (com.kwai.player), which no registry serves: a player the panel reads; the panel plugin that
// would read it is not part of this build.
package com.kwai.player.debuginfo;

public interface KwaiPlayerDebugInfoProvider {
}
