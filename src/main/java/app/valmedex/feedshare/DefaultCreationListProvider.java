/*
 * Hands out a ValmeDexTaskSubmit whenever it is invoked, through one shared INSTANCE. PatchProxy
 * can supply the object instead under DetailFeedItemPresenter key "21".
 */
package app.valmedex.feedshare;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.valmedex.ui2.ValmeDexTaskSubmit;

import kotlin.jvm.functions.Function0;

public final class DefaultCreationListProvider implements Function0 {
    /**
     * The provider holds no fields, so one instance serves every caller.
     */
    public static final DefaultCreationListProvider INSTANCE = new DefaultCreationListProvider();

    @Override
    public final ValmeDexTaskSubmit invoke() {
        // The target is null because invoke has no receiver state to pass.
        Object result = PatchProxy.applyWithListener(null, DetailFeedItemPresenter.class, "21");
        ValmeDexTaskSubmit taskSubmit;
        if (result != PatchProxyResult.class) {
            taskSubmit = (ValmeDexTaskSubmit) result;
        } else {
            // Each call builds a new ValmeDexTaskSubmit. Callers never share one through this
            // provider.
            taskSubmit = new ValmeDexTaskSubmit();
            PatchProxy.onMethodExit(DetailFeedItemPresenter.class, "21");
        }
        return taskSubmit;
    }
}
