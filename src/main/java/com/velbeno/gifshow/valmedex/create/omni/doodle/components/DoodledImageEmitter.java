/*
 * Saves the doodle view's doodled image to a timestamped PNG in the app's external files
 * directory. A subscriber gets that File and then completion, or a single error. An error is sent
 * when the saved file is missing or empty, or when any exception is thrown while saving.
 */
package com.velbeno.gifshow.valmedex.create.omni.doodle.components;

import com.kwai.robust.PatchProxy;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.ObservableEmitter;

public final class DoodledImageEmitter<T> implements io.reactivex.ObservableOnSubscribe {
    public final ValmeDexOmniDoodleImageComponent component;

    public DoodledImageEmitter(ValmeDexOmniDoodleImageComponent component) {
        this.component = component;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        if (PatchProxy.applyVoidOneRefs(emitter, this, DoodledImageEmitter.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        try {
            File externalFilesDir = this.component.context().getExternalFilesDir(null);
            String path;
            // A missing external directory or a null path leaves the path empty.
            if (externalFilesDir == null || (path = externalFilesDir.getPath()) == null) {
                path = "";
            }
            // A null parent makes File use the child name alone, for example
            // 123_doodled_image.png, which is resolved against the working directory.
            File outputFile = new File(path.isEmpty() ? null : path, System.currentTimeMillis() + "_doodled_image.png");
            ValmeDexOmniDoodleImageComponent valmeDexOmniDoodleImageComponent = this.component;
            valmeDexOmniDoodleImageComponent.getDoodleView().saveDoodledImage(outputFile);
            // The file on disk is the only check of success: it must exist and hold at least one
            // byte.
            if (outputFile.exists() && outputFile.length() > 0) {
                emitter.onNext(outputFile);
                emitter.onComplete();
                return;
            }
            emitter.onError(new Exception("Failed to create doodled image file"));
        } catch (Exception e) {
            emitter.onError(e);
        }
    }
}
