package jsbridgeui;

import android.app.Activity;
import android.view.ViewGroup;

import com.kwai.framework.activitycontext.ActivityContext;

/** Where a bridge dialog that must sit above everything is laid: the top page's window. */
public final class DialogTopHelper {
    private DialogTopHelper() {
    }

    /** The decor view of the page on top; null without one. */
    public static ViewGroup getTopContainer() {
        Activity activity = ActivityContext.getInstance().getCurrentActivity();
        return activity == null ? null : (ViewGroup) activity.getWindow().getDecorView();
    }
}
