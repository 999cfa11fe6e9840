/*
 * Applies timing parameters to a view as a lasting setting: a non-null value marks the view as
 * having an animation and stores the parameters' text in its "animation" prop. A null value
 * changes nothing.
 */
package app.kcmp.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimationStateHandler implements Function1 {
    public final com.kwai.kcmp.core.base.Attr view;

    public AnimationStateHandler(com.kwai.kcmp.core.base.Attr view) {
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        com.kwai.kcmp.core.base.Attr view = this.view;
        TimingAnimation animation = (TimingAnimation)obj;
        if (animation != null) {
            view.hasAnimation = true;
            view.setProp("animation", animation.toString());
        }
        return Unit.INSTANCE;
    }
}
