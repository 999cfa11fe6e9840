/*
 * Runnable that hides the view it was built with by setting it to GONE, so the view also takes no
 * layout space.
 */
package app.bramevio;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class HideViewTask implements Runnable {
    public final View view;

    public HideViewTask(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, HideViewTask.class, "1")) {
            return;
        }
        view.setVisibility(View.GONE);
    }
}
