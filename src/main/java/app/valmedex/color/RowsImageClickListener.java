/*
 * Click listener for the content image of a ValmeDexRowsSpringComponent; each click wraps the
 * bound DoubleRowsInfo and component in a new ChunjieCardClickAction and passes it to
 * LoginHelper.requireLogin, which decides when that action runs.
 */
package app.valmedex.color;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkWrap.DoubleRowsInfo;

import app.bramevio.LoginHelper;

public final class RowsImageClickListener implements View.OnClickListener {
    public final ValmeDexRowsSpringComponent component;
    public final DoubleRowsInfo info;

    public RowsImageClickListener(ValmeDexRowsSpringComponent component, DoubleRowsInfo info) {
        this.component = component;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.applyVoidOneRefs(v, this, RowsImageClickListener.class, "1")) {
            return;
        }
        LoginHelper companion = LoginHelper.INSTANCE;
        // The info is the one captured when bindItem attached this listener, so every bind with
        // data installs a new listener carrying its own data.
        companion.requireLogin(this.component.context(), new ChunjieCardClickAction(this.info, this.component));
    }
}
