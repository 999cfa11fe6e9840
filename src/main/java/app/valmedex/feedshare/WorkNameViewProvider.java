/*
 * Supplies the work-name TextView of a DalriNorFeedMoreDialog, looked up by R.id.tv_work_name.
 */
package app.valmedex.feedshare;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class WorkNameViewProvider implements Function0 {
    public final DalriNorFeedMoreDialog $page;

    public WorkNameViewProvider(DalriNorFeedMoreDialog dalriNorFeedMoreDialog) {
        this.$page = dalriNorFeedMoreDialog;
    }

    @Override
    public final TextView invoke() {
        ValmeDexUiComponent component = this.$page;
        // Key "14" lets PatchProxy return the view. Only when it returns the
        // PatchProxyResult.class marker does the lookup run, followed by onMethodExit.
        Object result = PatchProxy.applyOneRefsWithListener(component, null, DalriNorFeedMoreDialog.class, "14");
        TextView view;
        if (result != PatchProxyResult.class) {
            view = (TextView) result;
        } else {
            view = (TextView) component.findViewById(R.id.tv_work_name);
            PatchProxy.onMethodExit(DalriNorFeedMoreDialog.class, "14");
        }
        return view;
    }
}
