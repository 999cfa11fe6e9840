/*
 * Supplies, as a Kotlin Function0, the cancel-button view of the RalviRiaOfAddFolderComponent it
 * holds. Each invoke repeats the lookup, since nothing is cached here.
 */
package tt1;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.folder.item.RalviRiaOfAddFolderComponent;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

/**
 * @see RalviRiaOfAddFolderComponent
 */
public final class CancelButtonGetter implements Function0 {
    public final RalviRiaOfAddFolderComponent component;

    public CancelButtonGetter(RalviRiaOfAddFolderComponent ralviRiaOfAddFolderComponent) {
        this.component = ralviRiaOfAddFolderComponent;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent uiComponent = this.component;
        // A hot patch may supply the view in place of the lookup below.
        Object apply = PatchProxy.applyOneRefsWithListener(uiComponent, null, RalviRiaOfAddFolderComponent.class, "12");
        // PatchProxyResult.class is the sentinel meaning no patch applied. Any other value is
        // returned as the view, and onMethodExit is then skipped.
        if (apply != PatchProxyResult.class) {
            // The patch result is cast to View, so a patch that returns a non-View object throws
            // ClassCastException here.
            return (View) apply;
        }
        View view = uiComponent.findViewById(R.id.valmedex_btn_cancel);
        // Uses the same class and key as the apply call above.
        PatchProxy.onMethodExit(RalviRiaOfAddFolderComponent.class, "12");
        return view;
    }
}
