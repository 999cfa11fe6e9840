// Stands in for the play manifest of the maker's video player SDK (com.kwai.video.player), which
// no registry serves: the manifest JSON read into fields.
package com.kwai.video.player.mid.manifest.v2;

import com.google.gson.Gson;

public class KwaiManifest {

    private static final Gson GSON = new Gson();

    /** How the video is laid out for 3D viewing; 0 for a flat video. */
    public int mStereoType;

    public static KwaiManifest from(String json) {
        return GSON.fromJson(json, KwaiManifest.class);
    }
}
