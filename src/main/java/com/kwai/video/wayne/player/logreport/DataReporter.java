package com.kwai.video.wayne.player.logreport;

import com.kwai.player.qos.KwaiPlayerResultQos;

/** Given the player's playback report when the player is released. */
public interface DataReporter {
    void report(KwaiPlayerResultQos qos);
}
