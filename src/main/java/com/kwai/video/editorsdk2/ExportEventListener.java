package com.kwai.video.editorsdk2;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;

/**
 * Listener to watch the export process.
 */
public interface ExportEventListener {
  /**
   * Export progress
   *
   * @param exportTask task being processed
   * @param progress progress of the current task
   */
  void onProgress(ExportTask exportTask, double progress);

  /**
   * Export canceled
   *
   * @param exportTask task being canceled
   */
  void onCancelled(ExportTask exportTask);

  /**
   * Export finished
   *
   * @param exportTask task being finished
   */
  void onFinished(ExportTask exportTask, EditorSdk2.RenderRange[] firstLastFrameRange);

  /**
   * Export finished
   *
   * @param exportTask task being finished
   */
  default void onFinished(ExportTask exportTask, EditorSdk2.RenderRange[] firstLastFrameRange,
                          EditorSdk2.EncodeLowDiskOptCallback callback) {
  }

  /**
   * Export error
   *
   * @param exportTask task with an error during processing
   */
  void onError(ExportTask exportTask);

  /**
   * Export error
   *
   * @param exportTask task with an error during processing
   */
  default void onError(ExportTask exportTask, EditorSdk2.EncodeLowDiskOptCallback callback) {
  }

  /**
   * Optional callback. The default does nothing, so implementers may ignore per-frame timing.
   */
  default void onNewFrame(ExportTask exportTask, double elapsedTime) {
  }

  /**
   * Optional callback with the prepare-stage event. The default ignores it.
   */
  default void onPrepare(ExportTask exportTask, EditorSdk2.ExportEvent exportEvent) {
  }
}
