package overlay;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;

import com.kwai.framework.activitycontext.ActivityContext;

/** The container of the screen in front, for views that must lie over everything on it. */
public final class TopContainerProvider {
    private TopContainerProvider() {
    }

    /**
     * The decor view of the front activity's top window: the last dialog or sheet shown over the page
     * (the system lays a later window on top), else the page's; null when no activity is in front.
     */
    public static ViewGroup getTopContainer() {
        Activity activity = ActivityContext.getInstance().getCurrentActivity();
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        ViewGroup top = (ViewGroup) activity.getWindow().getDecorView();
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (view instanceof ViewGroup && view.isShown() && view.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) view.getLayoutParams()).token == activity.getWindow().getAttributes().token) {
                top = (ViewGroup) view;
            }
        }
        return top;
    }
}
