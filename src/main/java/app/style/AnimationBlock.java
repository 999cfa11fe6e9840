package app.style;

import app.kcmp.base.TimingAnimation;

import com.kwai.kcmp.core.base.Props;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Applies a props block under an animation: the props carry the animation while the block sets
 * them, and none after.
 */
public final class AnimationBlock implements Function0<Unit> {
    public final Props props;
    public final String key;
    public final TimingAnimation animation;
    public final Function1<? super Props, Unit> block;

    public AnimationBlock(Props props, String key, TimingAnimation animation, Function1<? super Props, Unit> block) {
        this.props = props;
        this.key = key;
        this.animation = animation;
        this.block = block;
    }

    @Override
    public Unit invoke() {
        props.putPropValue("animation", animation.toString());
        block.invoke(props);
        props.putPropValue("animation", "");
        return Unit.INSTANCE;
    }
}
