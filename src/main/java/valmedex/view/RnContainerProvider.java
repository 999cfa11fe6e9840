/*
 * Lazily supplies the activity's RN container view as a Function0. invoke hands the call to
 * PatchProxy, keyed by the activity class and index "22"; a patched result is cast to View and
 * returned directly, while the PatchProxyResult.class marker leads to findViewById followed by
 * onMethodExit. The view is null if the layout lacks the id.
 */
package valmedex.view;

import android.app.Activity;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.main.ValmeDexCreateRnActivity;

/**
 * 懒加载 RN 容器视图
 */
public final class RnContainerProvider implements kotlin.jvm.functions.Function0 {
    public final ValmeDexCreateRnActivity activity;

    public RnContainerProvider(ValmeDexCreateRnActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Activity host = this.activity;
        // Robust 补丁存在时直接使用补丁结果
        Object result = PatchProxy.applyOneRefsWithListener(host, null, ValmeDexCreateRnActivity.class, "22");
        View view;
        if (result != PatchProxyResult.class) {
            view = (View) result;
        } else {
            view = host.findViewById(com.kwai.valmedex.R.id.create_rn_continer);
            PatchProxy.onMethodExit(ValmeDexCreateRnActivity.class, "22");
        }
        return view;
    }
}
