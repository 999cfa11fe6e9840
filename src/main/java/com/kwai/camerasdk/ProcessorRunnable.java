/*
 * Deferred step that registers a GL processor with a Daenerys instance on its render thread. When
 * run, it does nothing if the instance is already disposed; otherwise it remembers a main-group
 * crop-and-flip processor and queues a ProcessorTask on the render thread.
 */
package com.kwai.camerasdk;

import com.kwai.camerasdk.models.GlProcessorGroup;
import com.kwai.camerasdk.preprocess.CropAndFlipProcessor;

import app.resource.NativeResource;
import core.ProcessorTask;

import java.lang.ref.WeakReference;

public final class ProcessorRunnable implements Runnable {
    public final Daenerys daenerysInstance;
    public final NativeResource processor;
    public final GlProcessorGroup processorGroup;

    public ProcessorRunnable(Daenerys daenerys, NativeResource nativeResource, GlProcessorGroup glProcessorGroup) {
        this.daenerysInstance = daenerys;
        this.processor = nativeResource;
        this.processorGroup = glProcessorGroup;
    }

    @Override
    public final void run() {
        Daenerys daenerys = this.daenerysInstance;
        NativeResource nativeResource = this.processor;
        GlProcessorGroup glProcessorGroup = this.processorGroup;
        // Checked at run time rather than at construction, so a disposal in between skips
        // registration.
        if (!daenerys.disposed) {
            if ((nativeResource instanceof CropAndFlipProcessor) && glProcessorGroup == GlProcessorGroup.kMainGroup) {
                // Held weakly, so this reference does not keep the processor alive.
                daenerys.cropAndFlipProcessorRef = new WeakReference<>((CropAndFlipProcessor) nativeResource);
            }
            daenerys.runOnRenderThread(new ProcessorTask(daenerys, nativeResource, glProcessorGroup, false));
        }
    }
}
