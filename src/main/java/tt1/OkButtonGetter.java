/*
 * Supplies, as a Kotlin Function0, the OK Button of the RalviRiaOfAddFolderComponent it holds.
 * Every invoke runs the lookup again, since nothing is stored.
 */
package tt1;

import android.widget.Button;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.folder.item.RalviRiaOfAddFolderComponent;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

/**
 * @see RalviRiaOfAddFolderComponent
 */
public final class OkButtonGetter implements Function0 {
    public final RalviRiaOfAddFolderComponent component;

    public OkButtonGetter(RalviRiaOfAddFolderComponent ralviRiaOfAddFolderComponent) {
        this.component = ralviRiaOfAddFolderComponent;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent uiComponent = this.component;
        // A hot patch may supply the view in place of the lookup below.
        Object apply = PatchProxy.applyOneRefsWithListener(uiComponent, null, RalviRiaOfAddFolderComponent.class, "13");
        // When a patch answers, the result is anything but the PatchProxyResult.class sentinel. It
        // is cast to Button and returned without onMethodExit.
        if (apply != PatchProxyResult.class) {
            return (Button) apply;
        }
        // The cast throws ClassCastException if the view under this id is not a Button.
        Button button = (Button) uiComponent.findViewById(R.id.valmedex_btn_ok);
        // Matches the class and key passed to the apply call, and runs only when no patch
        // answered.
        PatchProxy.onMethodExit(RalviRiaOfAddFolderComponent.class, "13");
        return button;
    }
}
