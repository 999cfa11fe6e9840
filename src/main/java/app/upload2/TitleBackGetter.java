/*
 * A Function0 that returns the TitleBarPresenter's view with id valmedex_title_btn_back, looked up
 * again on every invoke.
 */
package app.upload2;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class TitleBackGetter implements Function0 {
    public final TitleBarPresenter component;

    @Override
    public final Object invoke() {
        ValmeDexUiComponent component = this.component;
        Object apply= PatchProxy.applyOneRefsWithListener(component, null, TitleBarPresenter.class, "13");
        View view;
        // Any value other than the PatchProxyResult marker is returned as the view. Only the
        // findViewById path calls onMethodExit.
        if (apply != PatchProxyResult.class) {
            view = (View) apply;
        } else {
            view = component.findViewById(R.id.valmedex_title_btn_back);
            PatchProxy.onMethodExit(TitleBarPresenter.class, "13");
        }
        return view;
    }

    public TitleBackGetter(TitleBarPresenter titleBarPresenter) {
        this.component = titleBarPresenter;
    }
}
