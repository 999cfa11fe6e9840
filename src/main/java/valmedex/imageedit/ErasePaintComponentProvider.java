/*
 * Supplies on demand a new erase-paint edit component built from the host page model's erase-paint
 * state, in the form of a Kotlin Function0.
 */
package valmedex.imageedit;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.imageedit.ValmeDexImageEditFragment;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ValmeDexErasePaintEditComponent;

import kotlin.jvm.functions.Function0;

public final class ErasePaintComponentProvider implements Function0 {
    public final ValmeDexImageEditFragment.ImageEditPage imageEditHost;

    public ErasePaintComponentProvider(ValmeDexImageEditFragment.ImageEditPage imageEditPage) {
        this.imageEditHost = imageEditPage;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ValmeDexErasePaintEditComponent invoke() {
        ValmeDexImageEditFragment.ImageEditPage imageEditPage = this.imageEditHost;
        Object obj = PatchProxy.applyOneRefsWithListener(
                imageEditPage,
                null,
                ValmeDexImageEditFragment.ImageEditPage.class,
                "6");
        // Any value other than the PatchProxyResult.class sentinel replaces the default body and
        // is returned as is, skipping onMethodExit; only the default path builds a fresh component
        // and reports exit.
        if (obj != PatchProxyResult.class) {
            return (ValmeDexErasePaintEditComponent) obj;
        }
        ValmeDexErasePaintEditComponent component = new ValmeDexErasePaintEditComponent(imageEditPage.model().getErasePaintState());
        PatchProxy.onMethodExit(ValmeDexImageEditFragment.ImageEditPage.class, "6");
        return component;
    }
}
