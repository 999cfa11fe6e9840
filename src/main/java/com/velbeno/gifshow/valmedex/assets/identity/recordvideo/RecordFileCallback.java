/*
 * Turns CameraX recording events into RecordModel intents. Start events are ignored, the first
 * Status event dispatches StartRecord, and a successful Finalize dispatches StopRecord with the
 * output file's absolute path unless onStop requested the stop. Because Status events repeat, the
 * shared BooleanRef lets StartRecord go out only once while that flag stays set.
 */
package com.velbeno.gifshow.valmedex.assets.identity.recordvideo;

import androidx.camera.video.VideoRecordEvent;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.utility.KLogger;

import java.io.File;

import androidx.core.util.Consumer;

import recordstep.RecordCameraConstants;

import kotlin.jvm.internal.Ref;

public final class RecordFileCallback<T> implements Consumer {
    /**
     * Set to true on the first Status event and never cleared here, so later Status events
     * dispatch nothing.
     */
    public final Ref.BooleanRef doneFlag;
    public final RecordCameraComponent.RecordModel component;
    public final File outputFile;

    public RecordFileCallback(Ref.BooleanRef booleanRef, RecordCameraComponent.RecordModel recordModel, File file) {
        this.doneFlag = booleanRef;
        this.component = recordModel;
        this.outputFile = file;
    }

    @Override
    public void accept(Object obj) {
        VideoRecordEvent event = (VideoRecordEvent) obj;
        if (!PatchProxy.applyVoidOneRefs(event, this, RecordFileCallback.class, "1") && !(event instanceof VideoRecordEvent.Start)) {
            if (event instanceof VideoRecordEvent.Status) {
                Ref.BooleanRef flag = this.doneFlag;
                if (!flag.element) {
                    flag.element = true;
                    this.component.dispatchIntent(RecordCameraComponent.RecordAction.StartRecord.INSTANCE);
                }
            } else if (event instanceof VideoRecordEvent.Finalize) {
                VideoRecordEvent.Finalize finalizeEvent = (VideoRecordEvent.Finalize) event;
                // When the recording failed only its error code is logged, and no StopRecord is sent.
                if (finalizeEvent.hasError()) {
                    String str = RecordCameraConstants.TAG;
                    KLogger.error(str, "record error: " + finalizeEvent.getError());
                } else if (!this.component.stopRequested) {
                    String absolutePath = this.outputFile.getAbsolutePath();
                    FenmeRexModel fenmeRexModel = this.component;
                    fenmeRexModel.dispatchIntent(new RecordCameraComponent.RecordAction.StopRecord(absolutePath));
                }
            }
        }
    }
}
