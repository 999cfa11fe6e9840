/*
 * Runnable that opens a double-row card's jump link and then logs a click on the
 * CHUNJIE_FUNCTION_CARD element; RowsImageClickListener builds one per click and hands it to
 * LoginHelper.requireLogin.
 */
package app.valmedex.color;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexBaseComponent;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkWrap.DoubleRowsInfo;

import app.bramevio.ValmeDexPageJumper;

public final class ChunjieCardClickAction implements Runnable {
    public final DoubleRowsInfo info;
    public final ValmeDexRowsSpringComponent component;

    public ChunjieCardClickAction(DoubleRowsInfo info, ValmeDexRowsSpringComponent component) {
        this.info = info;
        this.component = component;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, ChunjieCardClickAction.class, "1")) {
            return;
        }
        DoubleRowsInfo it = this.info;
        // A null info or a null jump url skips only the navigation; the click is still logged
        // below.
        if (it != null) {
            String jumpUrl = it.getJumpUrl();
            if (jumpUrl != null) {
                ValmeDexPageJumper.INSTANCE.openUri(this.component.context(), jumpUrl);
            }
        }
        ValmeDexBaseComponent.logClick(this.component, "CHUNJIE_FUNCTION_CARD", null, 2, null);
    }
}
