// Stands in for a manifest representation of the maker's video player SDK (com.kwai.video.player),
// which no registry serves: one quality a source is offered in.
package com.kwai.video.player.mid.manifest;

public interface RepInterface {
    int getId();

    String getQualityType();
}
