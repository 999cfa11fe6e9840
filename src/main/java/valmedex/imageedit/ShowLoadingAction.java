/*
 * Sets the host page's window flag to true when invoked; NavigateToResultAction sets it back to
 * false.
 */
package valmedex.imageedit;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.imageedit.ValmeDexImageEditFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowLoadingAction implements Function0 {
    public final ValmeDexImageEditFragment.ImageEditPage imageEditHost;

    public ShowLoadingAction(ValmeDexImageEditFragment.ImageEditPage imageEditPage) {
        this.imageEditHost = imageEditPage;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        ValmeDexImageEditFragment.ImageEditPage imageEditPage = this.imageEditHost;
        Object obj = PatchProxy.applyOneRefsWithListener(
                imageEditPage,
                null,
                ValmeDexImageEditFragment.ImageEditPage.class,
                "8");
        // A result other than the PatchProxyResult.class sentinel is returned in place of the
        // body, so the flag is not set and onMethodExit is not called.
        if (obj != PatchProxyResult.class) {
            return (Unit) obj;
        }
        imageEditPage.setWindowFlag(true);
        PatchProxy.onMethodExit(ValmeDexImageEditFragment.ImageEditPage.class, "8");
        return Unit.INSTANCE;
    }
}
