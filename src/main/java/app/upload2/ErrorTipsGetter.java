/*
 * A Function0 that returns the TitleBarPresenter's error-tips TextView, id valmedex_error_tips,
 * looked up again on every invoke.
 */
package app.upload2;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class ErrorTipsGetter implements Function0 {
    public final TitleBarPresenter component;

    @Override
    public final Object invoke() {
        ValmeDexUiComponent component = this.component;
        Object apply= PatchProxy.applyOneRefsWithListener(component, null, TitleBarPresenter.class, "12");
        TextView view;
        // A PatchProxy result other than the marker replaces the lookup and skips onMethodExit.
        // Otherwise the found view is cast to TextView, which fails for any other view type.
        if (apply != PatchProxyResult.class) {
            view = (TextView) apply;
        } else {
            view = (TextView) component.findViewById(R.id.valmedex_error_tips);
            PatchProxy.onMethodExit(TitleBarPresenter.class, "12");
        }
        return view;
    }

    public ErrorTipsGetter(TitleBarPresenter titleBarPresenter) {
        this.component = titleBarPresenter;
    }
}
