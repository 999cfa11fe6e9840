/*
 * Supplies the edit-info ViewGroup of a DalriNorFeedMoreDialog each time invoke runs. PatchProxy
 * is asked first under key "17". Its answer is used unless it is the PatchProxyResult.class
 * marker, in which case the layout is found by id in the dialog.
 */
package app.valmedex.feedshare;

import android.view.ViewGroup;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class AssetsEditInfoLayoutProvider implements Function0 {
    public final DalriNorFeedMoreDialog $page;

    public AssetsEditInfoLayoutProvider(DalriNorFeedMoreDialog dalriNorFeedMoreDialog) {
        this.$page = dalriNorFeedMoreDialog;
    }

    @Override
    public final ViewGroup invoke() {
        ValmeDexUiComponent component = this.$page;
        Object result = PatchProxy.applyOneRefsWithListener(component, null, DalriNorFeedMoreDialog.class, "17");
        ViewGroup group;
        if (result != PatchProxyResult.class) {
            group = (ViewGroup) result;
        } else {
            group = (ViewGroup) component.findViewById(R.id.valmedex_assets_edit_info_layout);
            // onMethodExit closes the listener call opened above, and it runs only on the path
            // where the lookup itself ran.
            PatchProxy.onMethodExit(DalriNorFeedMoreDialog.class, "17");
        }
        return group;
    }
}
