/*
 * Records the raw down position on the fragment and, on up, submits the text if the finger stayed
 * within doubleTouchSlop on both axes.
 */
package editorcallback;

import android.view.MotionEvent;
import android.view.View;

import com.velbeno.plugin.emotion.fragment.EmotionFloatEditorFragment;

/** A tap (not a drag) on the room above the editor ends the editing with the draft. */
public class PlaceholderTouchListener implements View.OnTouchListener {
    private final EmotionFloatEditorFragment mFragment;

    public PlaceholderTouchListener(EmotionFloatEditorFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        EmotionFloatEditorFragment fragment = mFragment;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                fragment.touchDownX = (int) event.getRawX();
                fragment.touchDownY = (int) event.getRawY();
                // Returning true on down is what makes this view receive the later up event.
                return true;
            case MotionEvent.ACTION_UP:
                // Both offsets must be strictly below the slop: with a slop of 20, a 19 px move
                // submits and a 20 px move does not.
                if (Math.abs(event.getRawX() - fragment.touchDownX) < fragment.doubleTouchSlop
                        && Math.abs(event.getRawY() - fragment.touchDownY) < fragment.doubleTouchSlop) {
                    fragment.submitText();
                }
                return true;
            default:
                // Every event is consumed, so touches here never reach the view's own handling.
                return true;
        }
    }
}
