/*
 * Supplies the share LinearLayout of a DalriNorFeedMoreDialog, found by R.id.ll_share_container in
 * the dialog.
 */
package app.valmedex.feedshare;

import android.widget.LinearLayout;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class CreationShareContainerProvider implements Function0 {
    public final DalriNorFeedMoreDialog $page;

    public CreationShareContainerProvider(DalriNorFeedMoreDialog dalriNorFeedMoreDialog) {
        this.$page = dalriNorFeedMoreDialog;
    }

    @Override
    public final LinearLayout invoke() {
        ValmeDexUiComponent component = this.$page;
        // Key "13" asks PatchProxy first. Only the marker result PatchProxyResult.class sends
        // control to findViewById, after which onMethodExit closes the call.
        Object result = PatchProxy.applyOneRefsWithListener(component, null, DalriNorFeedMoreDialog.class, "13");
        LinearLayout layout;
        if (result != PatchProxyResult.class) {
            layout = (LinearLayout) result;
        } else {
            layout = (LinearLayout) component.findViewById(R.id.ll_share_container);
            PatchProxy.onMethodExit(DalriNorFeedMoreDialog.class, "13");
        }
        return layout;
    }
}
