package activityutil;

import android.app.Activity;

import com.velbeno.gifshow.util.TranslucentHelper;

/**
 * Readies a gesture-back page before its content is set: its window turns translucent, so the
 * page below shows while this one is swiped away.
 */
public final class SwipeBackInitializer {
    public final Activity activity;

    public SwipeBackInitializer(Activity activity) {
        this.activity = activity;
    }

    public void install() {
        new TranslucentHelper(activity).convertToTranslucent();
    }
}
