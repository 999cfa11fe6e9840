/*
 * No-argument callback that returns, boxed as a Boolean, the result of showPublishGuideIfNeeded on
 * the captured ValmeDexPublishFragment.
 */
package app.valmedex.publish;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.publish.ValmeDexPublishFragment;

public final class PublishFragmentFlagAction implements kotlin.jvm.functions.Function0 {
    public final ValmeDexPublishFragment $this_bindViewModel;

    @Override
    public final Boolean invoke() {
        ValmeDexPublishFragment valmeDexPublishFragment = $this_bindViewModel;
        // The PatchProxy key is ValmeDexPublishFragment.PublishPage with "9", matching onMethodExit
        // below.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(valmeDexPublishFragment, null, ValmeDexPublishFragment.PublishPage.class, "9");
        // A PatchProxy result other than the PatchProxyResult.class marker is cast to Boolean and
        // returned instead of the fragment call, and onMethodExit is then skipped.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (Boolean) applyOneRefsWithListener;
        }

        // Unless PatchProxy replaces the call, the fragment method runs on each invocation, and
        // its result is passed through unchanged.
        Boolean valueOf = Boolean.valueOf(valmeDexPublishFragment.showPublishGuideIfNeeded());
        PatchProxy.onMethodExit(ValmeDexPublishFragment.PublishPage.class, "9");
        return valueOf;
    }

    public PublishFragmentFlagAction(ValmeDexPublishFragment valmeDexPublishFragment) {
        $this_bindViewModel = valmeDexPublishFragment;
    }
}
