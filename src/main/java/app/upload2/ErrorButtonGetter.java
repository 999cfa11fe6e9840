/*
 * A Function0 that returns the TitleBarPresenter's error button, found by id valmedex_button_error
 * and looked up again on every invoke.
 */
package app.upload2;

import android.widget.Button;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class ErrorButtonGetter implements Function0 {
    public final TitleBarPresenter component;

    @Override
    public final Object invoke() {
        ValmeDexUiComponent component = this.component;
        Object apply= PatchProxy.applyOneRefsWithListener(component, null, TitleBarPresenter.class, "14");
        Button button;
        if (apply != PatchProxyResult.class) {
            button = (Button) apply;
        } else {
            // The found view must be a Button. A null result passes the cast unchanged, while any
            // other view type throws ClassCastException.
            button = (Button) component.findViewById(R.id.valmedex_button_error);
            PatchProxy.onMethodExit(TitleBarPresenter.class, "14");
        }
        return button;
    }

    public ErrorButtonGetter(TitleBarPresenter titleBarPresenter) {
        this.component = titleBarPresenter;
    }
}
