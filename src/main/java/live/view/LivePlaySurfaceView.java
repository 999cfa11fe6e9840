/*
 * SurfaceView for live playback that forwards its attach, detach and surface lifecycle to a
 * snapshot controller bound to the parent view. Attaching binds the controller to the nearest
 * lifecycle owner among the parent's contexts. Detaching unbinds it and drops the snapshot bitmap
 * unless told to keep it, and surface destruction triggers a snapshot. The player id is mirrored
 * onto the controller so both log under matching tags.
 */
package live.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import app.log4.LiveLog;

import com.velbeno.gifshow.live.widget.SurfaceSnapshotController;

@SuppressLint("ViewConstructor")
public class LivePlaySurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    public final SurfaceSnapshotController snapshotController;
    public int waynePlayerId = -1;

    public LivePlaySurfaceView(Context context, ViewGroup parent) {
        super(context);
        // Registered on its own holder so surface creation and destruction reach the controller;
        // other callbacks can be added to the same holder alongside it.
        getHolder().addCallback(this);
        snapshotController = new SurfaceSnapshotController(parent);
    }

    @SuppressWarnings("unused")
    public Bitmap getLastSnapshotBitmap() {
        // Null once a detach has cleared it, unless remain-snapshot was set for that detach.
        return snapshotController.snapshotBitmap;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        SurfaceSnapshotController controller = snapshotController;
        controller.attached = true;
        LiveLog.log(controller.getLogTag(), "onAttach");
        // Walk the wrapped contexts up to the first lifecycle owner
        Context context = controller.parent.getContext();
        LifecycleOwner owner = null;
        // Only ContextWrapper links are checked; the walk ends at the first non-wrapper context,
        // and if no owner is found no observer is registered.
        while (context instanceof ContextWrapper) {
            if (context instanceof LifecycleOwner) {
                owner = (LifecycleOwner) context;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (owner != null) {
            // Removed first so the controller observes a single lifecycle owner even after
            // repeated attaches.
            controller.removeLifecycleObserver();
            controller.lifecycleOwner = owner;
            owner.getLifecycle().addObserver(controller.lifecycleObserver);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SurfaceSnapshotController controller = snapshotController;
        controller.attached = false;
        LiveLog.log(controller.getLogTag(), "onDetach");
        controller.removeLifecycleObserver();
        if (controller.snapshotBitmap != null && !controller.remainSnapshot) {
            controller.snapshotView.setImageBitmap(null);
            // The snapshot view lets go of the bitmap before anything else, and the bitmap is
            // recycled only when the controller does not skip recycling.
            if (!controller.skipRecycle) {
                controller.snapshotBitmap.recycle();
            }
            controller.snapshotBitmap = null;
        }
        // Reset on every detach, so a remain-snapshot request covers only the next detach.
        controller.remainSnapshot = false;
    }

    public final String getLogTag() {
        return "[" + waynePlayerId + "] " + "LivePlaySurfaceView";
    }

    public void setWaynePlayerId(int id) {
        waynePlayerId = id;
        snapshotController.waynePlayerId = id;
    }

    public void setRemainSnapshot(boolean remain) {
        LiveLog.log(getLogTag(), "set remain snapshot" + remain);
        snapshotController.remainSnapshot = remain;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        LiveLog.log(snapshotController.getLogTag(), "onSurfaceCreated");
        snapshotController.surfaceHolder = holder;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LiveLog.log(snapshotController.getLogTag(), "onSurfaceDestroyed");
        snapshotController.surfaceHolder = holder;
        // The holder is stored on the controller first, then the snapshot is requested while the
        // destroy callback is still running.
        snapshotController.takeSnapshot();
    }
}
