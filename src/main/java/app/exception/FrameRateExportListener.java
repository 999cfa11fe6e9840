/*
 * Bridges an editor SDK export task to an RxJava emitter whose items are Pair values of output
 * file and progress fraction. Progress arrives with a null file. On finish, the exported file is
 * moved onto the target file and one final pair with that file and 1.0 is sent before completion.
 * The cancel and error paths also release the task, and errors reach the subscriber as exceptions.
 */
package app.exception;

import android.util.Pair;

import com.kwai.video.editorsdk2.ExportEventListener;
import com.kwai.video.editorsdk2.ExportTask;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.util.PostWorkErrorTips;
import com.velbeno.utility.KLogger;

import java.io.File;

import io.reactivex.ObservableEmitter;
import fileutil.FileUtils2;

public class FrameRateExportListener implements ExportEventListener {
  public final File outputFile;
  public final ObservableEmitter emitter;

  public FrameRateExportListener(File outputFile, ObservableEmitter emitter) {
    this.outputFile = outputFile;
    this.emitter = emitter;
  }

  /**
   * Progress is passed on as the SDK reports it, only narrowed to float; the file slot stays null
   * until export ends.
   */
  @Override
  public void onProgress(ExportTask exportTask, double v) {
    // Report progress during export
    emitter.onNext(new Pair<>(null, (float) v));
  }

  @Override
  public void onFinished(ExportTask exportTask, EditorSdk2.RenderRange[] renderRanges) {
    KLogger.f("BitmapUtil", "create video file, export path: " + exportTask.getFilePath());
    ExportTaskUtil.releaseTask(exportTask);
    // Move exported file to target output file
    FileUtils2.moveFile(new File(exportTask.getFilePath()), outputFile);
    // Report completion with final video file
    emitter.onNext(new Pair<>(outputFile, 1.0f));
    emitter.onComplete();
  }

  @Override
  public void onCancelled(ExportTask exportTask) {
    KLogger.f("BitmapUtil", "create video file task cancel");
    // Deletes the export at the task's own path, not the target file, and then releases the task.
    File outputFile = new File(exportTask.getFilePath());
    if (outputFile.exists()) {
      outputFile.delete();
    }
    ExportTaskUtil.releaseTask(exportTask);
  }



  @Override
  public void onError(ExportTask exportTask) {
    KLogger.f("BitmapUtil", "create video file error");
    EditorSdk2.NorsaTraError norsaTraError = exportTask.getError();
    String errorMsg = "adjustFrameRate FrameRatePromote export error,errorCode:" + norsaTraError.code() + ",errorMessage:" + norsaTraError.message() + ",errorType:" + norsaTraError.type();
    KLogger.l("BitmapUtil", errorMsg);
    ExportTaskUtil.releaseTask(exportTask);

    // Error code -28 maps to NoSpaceLeftException so subscribers can tell it apart; every other
    // code becomes a RuntimeException with the same message.
    if (norsaTraError.code() == -28) {
      emitter.onError(new PostWorkErrorTips.NoSpaceLeftException(errorMsg));
      return;
    }
    emitter.onError(new RuntimeException(errorMsg));
  }
}
