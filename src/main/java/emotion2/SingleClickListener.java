/*
 * Forwards a click to onSingleClick only if one second has passed since the last forwarded click.
 */
package emotion2;

import android.view.View;

/**
 * 防止连点
 */
public abstract class SingleClickListener implements View.OnClickListener {
    /**
     * Static, so the window is shared by every instance: a click on one view blocks clicks on all
     * others.
     */
    public static long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= 1000) {
            lastClickTime = now;
            onSingleClick(v);
        }
    }

    public abstract void onSingleClick(View v);
}
