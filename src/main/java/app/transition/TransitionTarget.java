/*
 * Contract for the place a dismissed page flies back into. A target reports where it sits on
 * screen and its size, supplies and receives a snapshot bitmap, and can be hidden and shown while
 * an overlay stands in for it. The optional geometry returns null by default, which makes
 * DragDismissHelper use simple mode or fall back to getSize.
 */
package app.transition;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import app.ui.Releasable;

public interface TransitionTarget extends Releasable {
    /**
     * Returning true lets an implementation take over a visibility change; ViewTransitionTarget
     * then skips its own.
     */
    default boolean interceptVisibility(View view, boolean visibility) {
        return false;
    }

    void show();

    void hide();

    boolean isReady();

    default Rect getContentRect() {
        return null;
    }

    default Rect getOuterRect() {
        return null;
    }

    default int[] getOffset() {
        return new int[2];
    }

    default Rect getTargetRect() {
        return null;
    }

    default Bitmap getCoverBitmap() {
        return null;
    }

    default void setSnapshotEnabled(boolean enabled) {
    }

    default void setViewWithFlag(View view, boolean skipSnapshot) {
    }

    default void setView(View view) {
    }

    int[] getScreenLocation();

    Bitmap captureSnapshot();

    void setSnapshot(Bitmap bitmap);

    int[] getSize();

    default void prepare() {
    }

    /**
     * Inert target that is never ready, so a helper using it would take the plain fade-out exit.
     */
    TransitionTarget EMPTY = new TransitionTarget() {
        @Override
        public int[] getScreenLocation() {
            return new int[2];
        }

        @Override
        public Bitmap captureSnapshot() {
            return null;
        }

        @Override
        public void setSnapshot(Bitmap bitmap) {
        }

        @Override
        public int[] getSize() {
            return new int[2];
        }

        @Override
        public void show() {
        }

        @Override
        public void hide() {
        }

        @Override
        public boolean isReady() {
            return false;
        }

        @Override
        public void release() {
        }
    };
}
