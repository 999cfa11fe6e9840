/*
 * Click handler for an entrance item that passes the item's jump data to a shared opener with the
 * sticky flag turned off.
 */
package app.valmedex.entrance;

import android.view.View;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.ValmeDexHomeBigQuavoZa;

import valmedex.home.entrance.EntranceCommonModel;

import valmedex.model.EntranceConfig;

import kotlin.TuplesKt;

/**
 * On click, passes the item's jump URL, report value and login flag to
 * EntranceCommonModel.openJump.
 */
public final class JumpClickListener implements View.OnClickListener {
    public final ValmeDexHomeBigQuavoZa host;
    public final EntranceConfig.EntranceItem item;

    public JumpClickListener(ValmeDexHomeBigQuavoZa valmeDexHomeBigQuavoZa, EntranceConfig.EntranceItem item) {
        this.host = valmeDexHomeBigQuavoZa;
        this.item = item;
    }

    public final void onClick(final View view) {
        // A true patch-hook result skips the jump entirely.
        if (!PatchProxy.applyVoidOneRefs(view, this, JumpClickListener.class, "1")) {
            ValmeDexUiComponent component = this.host;
            // The host serves both as the component argument and as the source of the context; the
            // extra map holds the sticky key mapped to FALSE.
            EntranceCommonModel.openJump(component, component.context(), this.item.getJumpUrl(), this.item.getReportValue(), this.item.getNeedLogin(), MapsKt.hashMapOf(TuplesKt.to(EntranceCommonModel.getStickyKey(), Boolean.FALSE)));
        }
    }
}
