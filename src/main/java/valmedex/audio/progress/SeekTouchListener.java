/*
 * Turns touches on the audio bar into progress ratios by dividing the touch x by the unplayed
 * image's measured width. For example, x = 150 on a 300-pixel width gives 0.5. ACTION_DOWN and
 * ACTION_UP or ACTION_CANCEL set or release the parent's intercept lock. ACTION_MOVE updates the
 * UI and applies the progress. Every event is consumed.
 */
package valmedex.audio.progress;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.internal.Intrinsics;

public final class SeekTouchListener implements View.OnTouchListener {
  public final AudioProgressComponent host;

  public SeekTouchListener(AudioProgressComponent host) {
    this.host = host;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    Object boolUi =
        PatchProxy.applyTwoRefs(view, event, this, SeekTouchListener.class, "1");
    if (boolUi != PatchProxyResult.class) {
      return ((Boolean) boolUi).booleanValue();
    }
    // The x value is used as is, so a touch left of the bar or past its width gives a ratio below
    // 0 or above 1.
    float progress = event.getX();
    // The parent may not intercept the drag until ACTION_UP or ACTION_CANCEL.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      view.getParent().requestDisallowInterceptTouchEvent(true);
    } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
      view.getParent().requestDisallowInterceptTouchEvent(false);
      ImageView unplayedImage = host.unplayedImage;
      if (unplayedImage == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mAudioUnPlayImage");
        unplayedImage = null;
      }
      // On release, only the drag progress is applied. The progress UI is not updated on this
      // path.
      host.applyDragProgress(progress / unplayedImage.getMeasuredWidth(), true);
    }

    // ACTION_MOVE moves the bar and applies the progress on every move.
    if (event.getAction() == MotionEvent.ACTION_MOVE) {
      ImageView unplayedImage = host.unplayedImage;
      if (unplayedImage == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mAudioUnPlayImage");
        unplayedImage = null;
      }
      float ratio = progress / unplayedImage.getMeasuredWidth();
      host.updateProgressUi(ratio);
      host.applyDragProgress(ratio, true);
    }
    // Returning true for every action keeps this view receiving the rest of the gesture.
    return true;
  }
}
