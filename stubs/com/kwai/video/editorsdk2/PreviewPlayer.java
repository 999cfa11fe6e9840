// Stand-in for the video editor engine (NorsaTra2 / editor SDK), which no registry serves; its
// native engine is not part of this build: no decoding/rendering here.
package com.kwai.video.editorsdk2;

import android.os.Handler;
import android.os.Looper;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.kwai.video.minecraft.model.EditorSdk2V2;
import com.kwai.video.norsatra2.NorsaTra2InternalErrorException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Plays a project in preview. Without the engine nothing can be played: loading a project or
 * playing reports an error to the listener (on the main thread, as the engine does) and the
 * player never plays. It keeps the project, loop, A/V sync, position and consumers it is given.
 */
public class PreviewPlayer {

    /** The code of the error this stand-in reports. */
    public static final int ERROR_NO_ENGINE = -1;

    public EditorSdk2V2.VideoEditorProject mProject;

    private final PreviewPlayerInitParams params;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, PerfEntryConsumer> perfConsumers = new HashMap<>();
    private PreviewEventListenerV2 listener;
    private PreviewPlayerQosListener qosListener;
    private EditorSdk2.NorsaTraError error;
    private boolean loop;
    private boolean avSync;
    private double currentTime;
    private boolean released;

    public PreviewPlayer(PreviewPlayerInitParams params) {
        this.params = params;
    }

    public void setPreviewEventListener(PreviewEventListenerV2 listener) {
        this.listener = listener;
    }

    public void updateProject() throws NorsaTra2InternalErrorException {
        checkNotReleased();
        reportNoEngine();
    }

    public void updateProjectAndMagicData() throws IOException, NorsaTra2InternalErrorException {
        updateProject();
    }

    public void play() {
        if (!released) {
            reportNoEngine();
        }
    }

    public void pause() {
    }

    public boolean isPlaying() {
        return false;
    }

    public void seek(double second) {
        currentTime = Math.max(0, second);
    }

    public double getCurrentTime() {
        return currentTime;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setAVSync(boolean avSync) {
        this.avSync = avSync;
    }

    /** The last error, or null when there was none. */
    public EditorSdk2.NorsaTraError getError() {
        return error;
    }

    public PreviewPlayerDetailedStats getDetailedStats() {
        return new PreviewPlayerDetailedStats();
    }

    public PreviewPlayerDetailedStats consumeDetailedStats() {
        return new PreviewPlayerDetailedStats();
    }

    public String getDebugInfo() {
        return "PreviewPlayer(no engine) time=" + currentTime + " loop=" + loop + " avSync=" + avSync;
    }

    public void addPerfConsumer(String key, PerfEntryConsumer consumer) {
        perfConsumers.put(key, consumer);
    }

    public void removePerfConsumer(String key) {
        perfConsumers.remove(key);
    }

    public void startRealtimeQosWithListener(PreviewPlayerQosListener listener) {
        qosListener = listener;
    }

    public void stopRealtimeQos() {
        qosListener = null;
    }

    public void release() {
        released = true;
        listener = null;
        perfConsumers.clear();
        qosListener = null;
    }

    private void checkNotReleased() throws NorsaTra2InternalErrorException {
        if (released) {
            throw new NorsaTra2InternalErrorException("player released");
        }
    }

    private void reportNoEngine() {
        EditorSdk2.NorsaTraError noEngine = new EditorSdk2.NorsaTraError();
        noEngine.setCode(ERROR_NO_ENGINE);
        noEngine.setMessage("the video editor engine is not available");
        error = noEngine;
        mainHandler.post(() -> {
            PreviewEventListenerV2 current = listener;
            if (current != null) {
                current.onError(this);
            }
        });
    }
}
