package com.kwai.framework.imagebase;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.kwai.framework.init.InitModule;

import app.context.AppContextHolder;

/**
 * Starts the image pipeline (Fresco) the app's image views load through.
 */
public class ImageManagerInitModule extends InitModule {

    @Override
    public void onInit() {
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(AppContextHolder.getContext());
        }
    }
}
