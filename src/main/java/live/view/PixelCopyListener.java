/*
 * Completion callback for a PixelCopy request made for the snapshot controller; it only logs a
 * failure code, and 0, which is PixelCopy.SUCCESS, produces no output.
 */
package live.view;

import android.view.PixelCopy;

import app.log4.LiveLog;

import com.velbeno.gifshow.live.widget.SurfaceSnapshotController;

import java.util.Objects;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final SurfaceSnapshotController controller;

    public PixelCopyListener(SurfaceSnapshotController controller) {
        this.controller = controller;
    }

    @Override
    public final void onPixelCopyFinished(int result) {
        Objects.requireNonNull(controller);
        if (result != 0) {
            LiveLog.log(controller.getLogTag(), "PixelCopy failed: " + result);
        }
    }
}
