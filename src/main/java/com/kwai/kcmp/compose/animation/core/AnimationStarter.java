/*
 * A frame callback that starts an animation on its first frame. It receives the frame time in
 * nanoseconds and builds a new AnimationScope. That scope takes the stored initial value and spec,
 * plus the type converter and target value read from the stored Animation, and uses the frame time
 * for both of its time arguments. It then lets AnimationFrames.updateAnimationState apply that
 * frame, and finally publishes the scope through stateRef.
 */
package com.kwai.kcmp.compose.animation.core;

import animation.Animation;
import animation.AnimationScope;
import animation.AnimationState;
import animation.AnimationVector;
import animation.CancelCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class AnimationStarter implements Function1 {
    /**
     * Shared holder through which the caller reads the scope created on invocation; its element is
     * replaced on each call.
     */
    public final Ref.ObjectRef stateRef;
    public final Animation typeConverter;
    public final Function1 onFinished;
    public final Object initialValue;
    public final float normalizationThresholds;
    public final AnimationState playTimeNanos;
    public final AnimationVector spec;

    public AnimationStarter(Ref.ObjectRef objectRef, Object initialValue, Animation typeConverter, AnimationVector spec, AnimationState playTimeNanos, float normalizationThresholds, Function1 onFinished) {
        this.stateRef = objectRef;
        this.initialValue = initialValue;
        this.typeConverter = typeConverter;
        this.spec = spec;
        this.playTimeNanos = playTimeNanos;
        this.normalizationThresholds = normalizationThresholds;
        this.onFinished = onFinished;
    }

    @Override
    public final Object invoke(Object o) {
        Ref.ObjectRef objectRef = this.stateRef;
        // The argument must be a boxed Long: a null throws NullPointerException and any other type
        // throws ClassCastException.
        long frameTimeNanos = (Long) o;
        AnimationScope animationState = new AnimationScope<>(this.initialValue, this.typeConverter.getTypeConverter(), this.spec, frameTimeNanos, this.typeConverter.getTargetValue(), frameTimeNanos, true, new CancelCallback(this.playTimeNanos));
        AnimationFrames.updateAnimationState(animationState, frameTimeNanos, this.normalizationThresholds, this.typeConverter, this.playTimeNanos, this.onFinished);
        // Assigned only after updateAnimationState, so whoever reads stateRef sees the scope after
        // its first frame has been applied.
        objectRef.element = animationState;
        return Unit.INSTANCE;
    }
}
