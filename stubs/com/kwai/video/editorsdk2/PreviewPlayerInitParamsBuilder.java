// Stand-in for the video editor engine (NorsaTra2 / editor SDK), which no registry serves; its
// native engine is not part of this build: no decoding/rendering here.
package com.kwai.video.editorsdk2;

import android.content.Context;

public class PreviewPlayerInitParamsBuilder {

    private Context context;

    public PreviewPlayerInitParamsBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public PreviewPlayerInitParams build() {
        return new PreviewPlayerInitParams(context);
    }
}
