/*
 * Returns the TextView with id tv_text from the LoadingComponent on each invoke. A PatchProxy
 * replacement result is returned instead when one is offered.
 */
package app.zenrevel.binding;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.LoadingComponent;

import kotlin.jvm.functions.Function0;

public final class TextViewSupplier implements Function0 {
    public final LoadingComponent component;

    public TextViewSupplier(LoadingComponent loadingComponent){
        this.component = loadingComponent;
    }

    @Override
    public final Object invoke(){
        LoadingComponent loadingComponent = this.component;
        // A result other than the PatchProxyResult.class sentinel is cast to TextView and
        // returned, skipping the lookup and the exit notification.
        Object patchResult = PatchProxy.applyOneRefsWithListener(loadingComponent, null, LoadingComponent.class, "7");
        if (patchResult != PatchProxyResult.class) {
            return (TextView) patchResult;
        }
        TextView findViewById2 = (TextView) this.component.findViewById2(R.id.tv_text);
        // The exit call mirrors the entry key and runs only on the normal path.
        PatchProxy.onMethodExit(LoadingComponent.class, "7");
        return findViewById2;
    }
}
