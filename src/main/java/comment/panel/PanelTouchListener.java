/*
 * Handles touches on the panel's outer view. It either leaves them unconsumed, or it consumes them
 * and turns a release outside the content area into a click on the anchor view.
 */
package comment.panel;

import android.view.MotionEvent;
import android.view.View;

import com.kwai.component.tabs.panel.TabsPanelHostFragment;
import com.kwai.kling.R;

import app.exception.OrientationUtil;
import display.DisplayUtils;

public final class PanelTouchListener implements View.OnTouchListener {
    public final TabsPanelHostFragment host;
    public final View anchor;

    public PanelTouchListener(TabsPanelHostFragment tabsPanelHostFragment, View view) {
        this.host = tabsPanelHostFragment;
        this.anchor = view;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean consumed;
        // When passThroughTouch is set, every event returns false and is left unconsumed.
        if (host.config.passThroughTouch) {
            consumed = false;
        } else {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                View content = anchor.findViewById(R.id.content_nest);
                // A tap outside the content closes the panel
                if (motionEvent.getY() > content.getTop()) {
                    if (DisplayUtils.isTablet() && OrientationUtil.isLandscape()
                            && motionEvent.getX() < content.getLeft()) {
                        anchor.performClick();
                    }
                } else {
                    anchor.performClick();
                }
            }
            // In this branch every event is consumed, including moves and releases inside the
            // content.
            consumed = true;
        }
        return consumed;
    }
}
