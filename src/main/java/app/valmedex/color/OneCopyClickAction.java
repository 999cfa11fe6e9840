/*
 * Runnable that the one-copy button in ValmeDexRowsComponent passes to LoginHelper.requireLogin;
 * it opens the component's jumpUrl as it stands when run executes, not as it was at click time.
 */
package app.valmedex.color;

import com.kwai.robust.PatchProxy;

import app.bramevio.ValmeDexPageJumper;

public final class OneCopyClickAction implements Runnable {
    public final ValmeDexRowsComponent component;

    public OneCopyClickAction(ValmeDexRowsComponent component) {
        this.component = component;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, OneCopyClickAction.class, "1")) {
            return;
        }
        ValmeDexRowsComponent valmeDexRowsComponent = this.component;
        String jumpUrl = valmeDexRowsComponent.jumpUrl;
        // Nothing happens when the last bind gave no jump url.
        if (jumpUrl != null) {
            ValmeDexPageJumper.INSTANCE.openUri(valmeDexRowsComponent.context(), jumpUrl);
        }
    }
}
