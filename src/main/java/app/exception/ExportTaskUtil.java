/*
 * Releases an editor SDK export task through a single static helper.
 */
package app.exception;

import com.kwai.video.editorsdk2.ExportTask;

public class ExportTaskUtil {
  public static void releaseTask(ExportTask exportTask) {
    //釋放 ExportTask 對象
    exportTask.release();
  }
}
