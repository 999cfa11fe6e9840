// Stands in for the playback report of the maker's native video player (com.kwai.player), which
// no registry serves: the player's statistics as JSON.
package com.kwai.player.qos;

public class KwaiPlayerResultQos {
    public String videoStatJson;
    public String briefVideoStatJson;
}
