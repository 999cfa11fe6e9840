package com.kwai.kcmp.core.base;

import app.kcmp.base.ColorStop;
import app.kcmp.base.TimingAnimation;

import com.kwai.kcmp.core.layout.LayoutNode2;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import style.BackgroundStyle;

/**
 * The style props of a view, set through setProp, and the animation they are set under.
 */
public class Attr extends Props implements BackgroundStyle {
    /** Set while a props block runs under an animation; cleared once it has been applied. */
    public boolean hasAnimation;
    /** Animations by module name; the current module's one applies to a props block. */
    @Nullable
    public HashMap<String, TimingAnimation> animationMap;
    @Nullable
    public String animationKey;
    public boolean animating;

    public void setProp(@NotNull String key, @NotNull Object value) {
        putPropOrBind(key, value);
    }

    /** The layout node of this attr's view, or null while no view is found. */
    @Nullable
    public LayoutNode2 getFlexNode() {
        AbstractBaseView<?, ?> view = findView();
        return view != null ? view.getLayoutNode() : null;
    }

    public void setAnimationKey(@Nullable String animationKey) {
        this.animationKey = animationKey;
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }

    @Override
    public BackgroundStyle backgroundGradient(Direction direction, ColorStop[] colorStops) {
        return setBackgroundGradient(direction, colorStops);
    }

    /** Sets backgroundImage to a linear gradient: the direction, then each colour stop. */
    @NotNull
    public Attr setBackgroundGradient(@NotNull Direction direction, @NotNull ColorStop... colorStops) {
        StringBuilder gradient = new StringBuilder("linear-gradient(").append(direction.ordinal());
        for (ColorStop stop : colorStops) {
            gradient.append(',').append(stop);
        }
        setProp("backgroundImage", gradient.append(')').toString());
        return this;
    }
}
