/*
 * Handles taps on the publish title bar's back button: the click goes first to the owning
 * component's backClick callback, and only when that returns false is the host activity finished,
 * if there is one.
 */
package valmedex.publish2;

import android.app.Activity;
import android.view.View;

import com.kwai.robust.PatchProxy;

public final class BackClickListener implements View.OnClickListener {
    public final PublishTitleComponent component;

    public BackClickListener(PublishTitleComponent publishTitleComponent) {
        this.component = publishTitleComponent;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, BackClickListener.class, "1")) {
            return;
        }
        // The callback returns true when it handled the back press itself
        if (this.component.backClick.invoke().booleanValue()) {
            return;
        }
        // No activity means nothing is finished.
        Activity hostActivity = this.component.getActivity();
        if (hostActivity != null) {
            hostActivity.finish();
        }
    }
}
