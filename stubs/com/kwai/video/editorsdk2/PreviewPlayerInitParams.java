// Stand-in for the video editor engine (NorsaTra2 / editor SDK), which no registry serves; its
// native engine is not part of this build: no decoding/rendering here.
package com.kwai.video.editorsdk2;

import android.content.Context;

/** What a preview player is created with. */
public class PreviewPlayerInitParams {

    private final Context context;

    PreviewPlayerInitParams(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
