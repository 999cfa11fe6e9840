/*
 * Supplies ConfirmComponent's lazily created confirm button. On first use it finds the TextView by
 * its id in the component's views. When PatchProxy returns a value other than
 * PatchProxyResult.class, it casts and returns that value instead.
 */
package app.clip.sprite;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

public final class ConfirmButtonProvider implements kotlin.jvm.functions.Function0 {

    public final /* synthetic */ ConfirmComponent component;

    public ConfirmButtonProvider(ConfirmComponent confirmComponent) {
        this.component = confirmComponent;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent uiComponent = this.component;
        Object apply = PatchProxy.applyOneRefsWithListener(uiComponent, null, ConfirmComponent.class, "4");
        TextView textView;
        if (apply != PatchProxyResult.class) {
            textView = (TextView) apply;
        } else {
            textView = (TextView) uiComponent.findViewById(R.id.valmedex_btn_confirm);
            // onMethodExit is reported only on the lookup path, not when the PatchProxy value is
            // used.
            PatchProxy.onMethodExit(ConfirmComponent.class, "4");
        }
        return textView;
    }
}
