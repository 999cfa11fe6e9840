/*
 * Runs a block of view changes as one animated step once layout information arrives. The callback
 * tags the view with the animation key and sets its "animation" prop to the timing parameters
 * while the block runs. It flags the view as animating around the block. It then lays out the node
 * if it is dirty, and only after that puts the earlier prop value back.
 */
package app.kcmp.base;

import com.kwai.kcmp.core.layout.LayoutInfo;
import com.kwai.kcmp.core.layout.LayoutNode2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationRunner implements Function1 {
    public final com.kwai.kcmp.core.base.Attr view;
    public final String key;
    public final TimingAnimation params;
    public final Function1 block;

    public AnimationRunner(com.kwai.kcmp.core.base.Attr view, String key, TimingAnimation params, Function1 block) {
        this.view = view;
        this.key = key;
        this.params = params;
        this.block = block;
    }

    @Override
    public final Object invoke(Object obj) {
        com.kwai.kcmp.core.base.Attr view = this.view;
        String key = this.key;
        TimingAnimation params = this.params;
        Function1 block = this.block;
        Intrinsics.checkNotNullParameter(((LayoutInfo)obj), "it");
        view.setAnimationKey(key);
        // Only a String earlier value is kept; any other type, or no value, is restored as an
        // empty string.
        Object previous = view.getProp("animation");
        String s = previous instanceof String ? ((String)previous) : null;
        if (s == null) {
            s = "";
        }
        view.setProp("animation", params.toString());
        view.setAnimating(true);
        block.invoke(view);
        view.setAnimating(false);
        LayoutNode2 node = view.getFlexNode();
        if (node != null && node.isDirty()) {
            view.getTarget().layoutIfNeeded();
        }
        view.setProp("animation", s);
        return Unit.INSTANCE;
    }
}
