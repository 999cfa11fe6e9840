/*
 * Pauses playback as soon as a touch starts on the view.
 */
package app.video.clip;

import android.view.MotionEvent;
import android.view.View;

public final class TouchPauseListener implements View.OnTouchListener {
    public final VideoCustomClipViewStub presenter;
    public TouchPauseListener(VideoCustomClipViewStub presenter) { this.presenter = presenter; }
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        VideoCustomClipViewStub stub = this.presenter;
        if (event.getAction() == MotionEvent.ACTION_DOWN){
            stub.pausePlayback();
            // Consumes ACTION_DOWN; every other action returns false and is left to the view.
            return true;
        }
        return false;
    }
}
