package overlay;

import android.app.Activity;
import android.view.ViewGroup;

import com.kwai.framework.activitycontext.ActivityContext;

/** The container of the screen in front, for views that must lie over everything on it. */
public final class TopContainerProvider {
    private TopContainerProvider() {
    }

    /** The front activity's decor view; null when no activity is in front. */
    public static ViewGroup getTopContainer() {
        Activity activity = ActivityContext.getInstance().getCurrentActivity();
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        return (ViewGroup) activity.getWindow().getDecorView();
    }
}
