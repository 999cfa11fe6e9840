/*
 * Observes a Boolean loading flag for the publish page and mirrors it in the UI: true starts the
 * refresh view's animation, shows it, and makes the host window ignore touches; false reverses all
 * three. The window step is skipped when the fragment has no activity, so the view still toggles
 * while detached.
 */
package com.velbeno.gifshow.valmedex.create.publish;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.Observer;

public final class LoadingObserver<T> implements Observer {
    public final ValmeDexPublishFragment.PublishPage page;

    public LoadingObserver(ValmeDexPublishFragment.PublishPage publishPage) {
        this.page = publishPage;
    }

    @Override
    public void onChanged(Object t) {
        // Unboxing means a null value throws NullPointerException.
        boolean booleanValue = ((Boolean) t).booleanValue();
        ValmeDexPublishFragment.PublishPage publishPage = page;
        // The early returns keep the true branch from falling into the hide-and-clear steps below.
        if (booleanValue) {
            publishPage.refreshView.startRefresh();
            publishPage.refreshView.setVisibility(View.VISIBLE);
            Activity activity = publishPage.publishFragment().getActivity();
            Window t1 = activity != null ? activity.getWindow() : null;
            Window window = t1;
            if (t1 != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                return;
            }
            return;
        }
        publishPage.refreshView.stopRefresh();
        publishPage.refreshView.setVisibility(View.GONE);
        Activity activity2 = publishPage.publishFragment().getActivity();
        Window t2 = activity2 != null ? activity2.getWindow() : null;
        Window window2 = t2;
        if (t2 != null) {
            window2.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }
}
