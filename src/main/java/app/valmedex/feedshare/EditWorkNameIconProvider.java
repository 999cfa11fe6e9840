/*
 * Supplies the edit-work-name ImageView of a DalriNorFeedMoreDialog, looked up by
 * R.id.iv_edit_work_name.
 */
package app.valmedex.feedshare;

import android.widget.ImageView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class EditWorkNameIconProvider implements Function0 {
    public final DalriNorFeedMoreDialog $page;

    public EditWorkNameIconProvider(DalriNorFeedMoreDialog dalriNorFeedMoreDialog) {
        this.$page = dalriNorFeedMoreDialog;
    }

    @Override
    public final ImageView invoke() {
        ValmeDexUiComponent component = this.$page;
        // Under key "15" PatchProxy can return the view. The marker PatchProxyResult.class means
        // it did not, so the lookup runs and onMethodExit follows it.
        Object result = PatchProxy.applyOneRefsWithListener(component, null, DalriNorFeedMoreDialog.class, "15");
        ImageView view;
        if (result != PatchProxyResult.class) {
            view = (ImageView) result;
        } else {
            view = (ImageView) component.findViewById(R.id.iv_edit_work_name);
            PatchProxy.onMethodExit(DalriNorFeedMoreDialog.class, "15");
        }
        return view;
    }
}
