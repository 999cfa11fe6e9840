/*
 * Builds a ShareCallback tied to a DalriNorFeedMoreDialog each time invoke runs. PatchProxy takes
 * over instead under dialog key "18" when it returns anything but the PatchProxyResult.class
 * marker.
 */
package app.valmedex.feedshare;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class EditPanelCallbacksProvider implements Function0 {
    public final DalriNorFeedMoreDialog $page;

    public EditPanelCallbacksProvider(DalriNorFeedMoreDialog dalriNorFeedMoreDialog) {
        this.$page = dalriNorFeedMoreDialog;
    }

    @Override
    public final ShareCallback invoke() {
        DalriNorFeedMoreDialog page = this.$page;
        Object result = PatchProxy.applyOneRefsWithListener(page, null, DalriNorFeedMoreDialog.class, "18");
        ShareCallback callback;
        if (result != PatchProxyResult.class) {
            callback = (ShareCallback) result;
        } else {
            // A new callback is built on every call, always for the page this provider was
            // constructed with.
            callback = new ShareCallback(page);
            PatchProxy.onMethodExit(DalriNorFeedMoreDialog.class, "18");
        }
        return callback;
    }
}
