/*
 * Uses one attached view as a transition target: size, screen position and snapshot all come from
 * the view, and hide and show toggle its visibility. The view is held only while it is attached to
 * a window; the attach listener releases it on detach. release restores visibility and drops the
 * view, except in landscape. setSnapshot ends an exit: it posts the bitmap on the event bus, shows
 * the view again and unregisters cacheKey from TransitionRegistry.
 */
package app.transition;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.velbeno.gifshow.util.rx.RxBus;

import androidx.core.view.ViewCompat;

import device.DeviceUtils;

import registry.TransitionRegistry;

import util.DimensionUtils;

import app.exception.OptionalUtils;

public class ViewTransitionTarget implements TransitionTarget {
    public View view;
    public int cacheKey;
    /**
     * When false, no snapshot is captured and setViewVisibility leaves the view alone.
     */
    public boolean snapshotEnabled = true;
    /**
     * Detaching from the window releases the view, so a view that is no longer shown is not used
     * as a target.
     */
    public final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {

        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            release();
        }
    };

    /**
     * A view that is not attached yet is dropped at once, leaving the target not ready.
     */
    public ViewTransitionTarget(View view) {
        this.view = view;
        bindView();
    }

    @Override
    public void setSnapshot(Bitmap bitmap) {
        // Posts without a null check, so subscribers may receive a null bitmap.
        RxBus.INSTANCE.post(new BitmapEvent(bitmap));
        OptionalUtils.ifNonNull(view, new ShowViewConsumer(this));
        // Removes this target from the registry under cacheKey.
        TransitionRegistry.unregister(cacheKey);
    }

    @Override
    public void show() {
        OptionalUtils.ifNonNull(view, new RevealViewConsumer(this));
    }

    @Override
    public void hide() {
        View target = this.view;
        if (target == null) {
            return;
        }
        OptionalUtils.ifNonNull(target, new HideViewConsumer(this));
    }

    @Override
    public boolean isReady() {
        return view != null;
    }

    @Override
    public int[] getScreenLocation() {
        int[] location = new int[2];
        View target = this.view;
        if (target != null) {
            target.getLocationOnScreen(location);
        }
        return location;
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its measured size. Returns null when there is
     * no view, snapshots are off, or the view is not measured. A CardView is clipped to its corner
     * radius, so the corners stay transparent.
     */
    @Override
    public Bitmap captureSnapshot() {
        View target = this.view;
        if (target != null && snapshotEnabled && target.getMeasuredWidth() > 0 && target.getMeasuredHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(target.getMeasuredWidth(), target.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            if (target instanceof CardView) {
                float radius = ((CardView) target).getRadius();
                Path path = new Path();
                path.addRoundRect(new RectF(0, 0, target.getWidth(), target.getHeight()), radius, radius, Path.Direction.CW);
                canvas.clipPath(path);
            }
            target.draw(canvas);
            return bitmap;
        }
        return null;
    }

    /**
     * Laid-out width and height, or 0,0 without a view; DragDismissHelper divides by these in its
     * fit calculations.
     */
    @Override
    public int[] getSize() {
        int[] size = new int[2];
        View target = this.view;
        if (target != null) {
            size[0] = target.getWidth();
            size[1] = this.view.getHeight();
        }
        return size;
    }

    /**
     * In landscape it leaves the view, its listener and its visibility untouched. Otherwise it
     * removes the listener, makes the view visible and drops it, after which a second call does
     * nothing.
     */
    @Override
    public void release() {
        View target = this.view;
        boolean landscape = false;
        if (target != null) {
            Resources resources = target.getResources();
            if (resources != null) {
                Configuration configuration = resources.getConfiguration();
                landscape = configuration != null && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
            }
        }
        if (landscape) {
            return;
        }
        if (this.view != null) {
            this.view.removeOnAttachStateChangeListener(attachListener);
            setViewVisibility(this.view, true);
            this.view = null;
        }
    }

    /**
     * Keeps the view only if it is attached and then listens for detachment; otherwise the target
     * becomes not ready.
     */
    public final void bindView() {
        View target = this.view;
        if (target != null && ViewCompat.isAttachedToWindow(target)) {
            this.view.addOnAttachStateChangeListener(attachListener);
        } else {
            this.view = null;
        }
    }

    @Override
    public void setSnapshotEnabled(boolean enabled) {
        this.snapshotEnabled = enabled;
    }

    /**
     * Swaps views, releasing the old one first under the old snapshot flag. skipSnapshot true then
     * turns off both snapshots and visibility changes for the new view. A null view is ignored.
     */
    @Override
    public void setViewWithFlag(View view, boolean skipSnapshot) {
        if (view != null) {
            release();
            this.view = view;
            bindView();
            snapshotEnabled = !skipSnapshot;
        }
    }

    @Override
    public void setView(View view) {
        if (view != null) {
            release();
            this.view = view;
            bindView();
            snapshotEnabled = true;
        }
    }

    /**
     * Applies a show or hide unless an override intercepts it or snapshots are off. A hide is
     * skipped on a foldable device in portrait whose configuration text contains that window
     * marker, so the view stays visible there. Hidden views use INVISIBLE and keep their layout
     * space.
     */
    public final void setViewVisibility(View v, boolean show) {
        if (interceptVisibility(v, show)) {
            return;
        }


        if (!snapshotEnabled) {
            return;
        }
        boolean skipSetVisibility = false;
        if (!show) {
            View vv = view;
            if (vv != null) {
                Activity activity = DimensionUtils.getActivity(vv);
                if (activity != null && DeviceUtils.isFoldable(activity) && activity.getResources().getConfiguration().toString().contains("hw-magic-windows") && activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    skipSetVisibility = true;
                }
            }
        }
        if (skipSetVisibility) {
            return;
        }

        v.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Event that setSnapshot posts on the bus with the snapshot, which may be null.
     */
    public static class BitmapEvent {
        public final Bitmap bitmap;

        public BitmapEvent(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }
}
