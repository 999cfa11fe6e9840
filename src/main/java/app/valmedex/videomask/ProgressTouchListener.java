/*
 * Turns touches on the progress bar into seeks. The ratio is the touch x over the measured width
 * of mAudioUnPlayImage. DOWN marks isTouching, records startX and stops the parent from
 * intercepting the gesture. MOVE past 5dp from the start seeks with false while the finger is
 * moving. UP or CANCEL clears the flag, lets the parent intercept again and seeks with true when
 * the release qualifies. isTouching and startX are Ref holders supplied from outside, so their
 * values persist between events and can be shared with other code.
 */
package app.valmedex.videomask;

import android.view.MotionEvent;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import util.DimensionUtils;

public final class ProgressTouchListener implements View.OnTouchListener {
    public final Ref.BooleanRef isTouching;
    public final Ref.FloatRef startX;
    public final AudioProgressComponent component;

    public ProgressTouchListener(Ref.BooleanRef booleanRef, Ref.FloatRef floatRef, AudioProgressComponent audioProgressComponent) {
        this.isTouching = booleanRef;
        this.startX = floatRef;
        this.component = audioProgressComponent;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(view, motionEvent, this, ProgressTouchListener.class, "1");
        if (applyTwoRefs != PatchProxyResult.class) {
            return ((Boolean) applyTwoRefs).booleanValue();
        }
        float x = motionEvent.getX();
        int action = motionEvent.getAction();
        View unPlayImage = null;
        if (action == MotionEvent.ACTION_DOWN) {
            this.isTouching.element = true;
            this.startX.element = x;
            // Without this, a scrolling parent could take over the gesture and the bar would get
            // no further events.
            view.getParent().requestDisallowInterceptTouchEvent(true);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            this.isTouching.element = false;
            view.getParent().requestDisallowInterceptTouchEvent(false);
            View image = this.component.mAudioUnPlayImage;
            if (image == null) {
                // Throws if mAudioUnPlayImage has not been assigned before the first release.
                Intrinsics.throwUninitializedPropertyAccessException("mAudioUnPlayImage");
                image = null;
            }
            float width = image.getMeasuredWidth();
            // On release, seek when tap-to-seek is on or the finger moved more than 5dp
            if (x > 0.0F && (((AudioProgressComponent.AudioProgressModel) this.component.getModel()).seekOnTap
                    || Math.abs(x - this.startX.element) > DimensionUtils.dpToPx(5.0F))) {
                AudioProgressComponent component = this.component;
                // For x = 150 and a measured width of 300, the ratio is 0.5. The x > 0 test above
                // skips releases at or left of the view's left edge.
                float ratio = x / width;
                component.setProgressRatio(ratio);
                this.component.onSeek(ratio, true);
            }
        }
        // While dragging beyond 5dp, follow the finger without finishing the seek
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE && Math.abs(x - this.startX.element) > DimensionUtils.dpToPx(5.0F)) {
            View image = this.component.mAudioUnPlayImage;
            if (image == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAudioUnPlayImage");
            } else {
                unPlayImage = image;
            }
            // The MOVE path reads the same width source as release, so live and final seeks map x
            // the same way.
            float width = unPlayImage.getMeasuredWidth();
            if (x > 0.0F) {
                AudioProgressComponent component = this.component;
                float ratio = x / width;
                component.setProgressRatio(ratio);
                // false marks an in-progress seek during the drag, unlike the true passed on
                // release.
                this.component.onSeek(ratio, false);
            }
        }
        // Returns true for every event so the view keeps receiving the rest of the gesture.
        return true;
    }
}
