/*
 * Runs a Kotlin callback on a view's Attr, optionally wrapped in animation setup, depending on a
 * Boolean argument. When the argument is true, the callback is applied directly. When it is false,
 * the class picks a TimingAnimation keyed by the current module's name and writes it as the
 * "animation" prop. It then resets the node's animation state in the manager's live session,
 * installs an AnimationStateHandler, and starts the next queued animation. After that it runs the
 * callback and finally undoes the animation prop, requesting layout if the flex node became dirty.
 */
package com.kwai.kcmp.core.base;

import bridge.ModuleRegistry;

import kotlin.collections.CollectionsKt;

import com.kwai.kcmp.core.layout.LayoutNode2;

import app.kcmp.base.AnimationManager;
import app.kcmp.base.AnimationState;
import app.kcmp.base.AnimationStateHandler;
import app.kcmp.base.TimingAnimation;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

public final class AnimationToggleAction implements Function1 {

    public final BaseView view;
    public final Function1 callback;

    @Override
    public final Object invoke(Object p1) {
        final AbstractBaseView view = this.view;
        final Function1 function1 = this.callback;
        // The argument must be a Boolean; any other type, or null, fails here before any prop is
        // touched.
        boolean isRunning = ((Boolean) p1).booleanValue();
        Attr props = (Attr) view.getAttr();
        // The true path skips all animation handling, so the callback's prop writes apply without
        // an "animation" prop.
        if (isRunning) {
            function1.invoke(props);
        } else {
            HashMap<String, TimingAnimation> map = props.animationMap;
            if (map != null) {
                String currentKey = ModuleRegistry.INSTANCE.getCurrent().getName();
                // A null module name falls back to the empty string, so an animation stored under
                // "" is used in that case.
                if (currentKey == null) currentKey = "";
                TimingAnimation currentAnimation = map.get(currentKey);
                if (currentAnimation != null) {
                    // The flag records that an animation prop was written, so the cleanup after
                    // the callback knows to clear it.
                    props.hasAnimation = true;
                    props.putPropValue("animation", ((Object) currentAnimation).toString());
                }
            }

            AnimationManager animationManager = props.getTarget().getAnimationManager();
            if (animationManager != null) {
                int nodeId = props.getNodeId();
                // The same handler becomes the state's listener and also receives the first
                // animation directly.
                AnimationStateHandler trigger = new AnimationStateHandler(props);
                Intrinsics.checkNotNullParameter(trigger, "trigger");
                String sessionId = animationManager.getSessionId();
                // With a live session, the node's existing state is reset: cursor back to 0, no
                // current animation. The queue is passed to CollectionsKt.toList before it is cleared, because
                // clearing first would lose its contents.
                if (sessionId != null) {
                    Pair key = animationManager.keyOf(sessionId, nodeId);
                    AnimationState state = (AnimationState) animationManager.getStates().get(key);
                    if (state != null) {
                        state.cursor = 0;
                        state.current = null;
                        state.finished = CollectionsKt.toList(state.queue);
                        state.queue.clear();
                    }
                }

                AnimationState next = animationManager.stateFor(nodeId);
                if (next != null) {
                    // The listener is set before nextAnimation is pulled, and a null next
                    // animation leaves the handler installed but not invoked.
                    next.listener = trigger;
                    TimingAnimation controller = next.nextAnimation();
                    if (controller != null) {
                        trigger.invoke(controller);
                    }
                }
            }

            Function1 event = function1;
            // The callback runs after the animation state is prepared, so its prop writes happen
            // while the "animation" prop is still set.
            event.invoke(props);

            if (props.hasAnimation) {
                props.hasAnimation = false;
                LayoutNode2 node = props.getFlexNode();
                // A missing flex node counts as clean, so no layout is requested.
                boolean needsLayout = node != null && node.isDirty();
                if (needsLayout) {
                    props.getTarget().requestLayout();
                }

                // The "animation" prop is overwritten with an empty string rather than removed.
                props.putPropValue("animation", "");

                AnimationManager afterManager = props.getTarget().getAnimationManager();
                if (afterManager != null) {
                    int nodeId = props.getNodeId();
                    String sessionId = afterManager.getSessionId();
                    if (sessionId != null) {
                        Pair key = afterManager.keyOf(sessionId, nodeId);
                        AnimationState state = (AnimationState) afterManager.getStates().get(key);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    public AnimationToggleAction(BaseView $view, Function1 $callback) {
        this.view = $view;
        this.callback = $callback;
    }
}
