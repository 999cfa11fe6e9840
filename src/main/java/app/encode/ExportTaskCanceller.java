/*
 * Adapts an editor SDK ExportTask to RxJava's Cancellable, so cancelling the holder cancels that
 * export.
 */
package app.encode;

import com.kwai.video.editorsdk2.ExportTask;

import io.reactivex.functions.Cancellable;

public final class ExportTaskCanceller implements Cancellable {
    public final ExportTask exportTask;

    public ExportTaskCanceller(ExportTask exportTask2) {
        exportTask = exportTask2;
    }

    @Override
    public final void cancel() {
        exportTask.cancel();
    }
}
