/*
 * Joins a root view to a lazily created ComposeScene. The mediator owns the scene, a touch router
 * that turns native touch points into scene pointer events, and frame-ticking state kept in the
 * scene's pause controller. The constructor marks the container for superTouch and attaches
 * consume, move, dispatch and press listeners to its touch view, and every one of them sends
 * events through the same router. The consumingTouch flag is shared by those handlers: the press
 * handler sets it and the consume handler clears it. A scene invalidation sets a visible count to
 * 2, and each drainFrameCallbacks call spends one of those to render a frame.
 */
package kcmp.compose.scene;

import app.clock.Clock;
import app.compose.scene.ComposeScene;
import app.compose.scene.PointerInputEvent;
import app.compose.slot.PauseController;
import app.compose.slot.SlotProviderKt;
import app.compose.slot.SlotState;
import app.kr.image.ImageProps;
import app.kr.image.ImageTouchView;
import app.kr.image.KRootView;
import com.kwai.kcmp.compose.ui.input.pointer.PointerEventType;
import com.kwai.kcmp.compose.ui.input.pointer.PointerType;
import com.kwai.kcmp.compose.ui.platform.PlatformLocals;
import com.kwai.kcmp.core.base.event.EventName;
import compose.layer.LayerClip;
import compose.layer.TouchRouter;
import geometry.Offset;
import geometry.OffsetKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import listener.ConsumeListener;
import listener.DispatchListener;
import listener.MoveListener;
import listener.PressListener;
import org.jetbrains.annotations.NotNull;
import platform.PlatformState;
import touch.TouchPoint;
import kotlin.jvm.functions.Function2;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/* compiled from: KCMPSceneMediator.kt */
public final class ComposeSceneMediator {
    @NotNull
    public static final Companion Companion = new Companion(null);
    public static final int SIZE_CAP = 8;
    /**
     * Builds the scene from an invalidation callback and this mediator's coroutine context; only
     * the scene lazy calls it.
     */
    public final Function2<kotlin.jvm.functions.Function0<Unit>, kotlin.coroutines.CoroutineContext, ComposeScene> composeSceneFactory;
    @NotNull
    public final KRootView container;
    /**
     * Multiplies every touch coordinate inside the router before the point reaches the scene.
     */
    public final float density;
    public boolean enabled;
    @NotNull
    public final kotlin.coroutines.CoroutineContext coroutineContext;
    /**
     * Set to true by TouchPressHandler and to false by TouchConsumeHandler. TouchDispatchHandler
     * passes the current value as its cancel flag, so a press-handled gesture is sent with the
     * cancel marker.
     */
    public boolean consumingTouch;
    @NotNull
    public final PlatformState platformState;
    @NotNull
    public final kotlin.Lazy scene$delegate;
    @NotNull
    public final kotlin.Lazy touchDispatcher$delegate;
    @NotNull
    public final LayerClip windowInfo;

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The first call builds the router; its dispatch calls getScene, which forces the scene into
     * existence.
     */
    public final TouchRouter getTouchDispatcher() {
        return (TouchRouter) this.touchDispatcher$delegate.getValue();
    }

    /**
     * The count is assigned rather than incremented, so any number of invalidations between ticks
     * still yields at most two renders.
     */
    public final void onComposeSceneInvalidate() {
        getScene().getPointerDispatcher().setVisibleCount(2);
    }

    /**
     * The tick time is read before checking the count, and render receives it as the frame time.
     * Example: a count of 2 renders and leaves 1, the next call renders and leaves 0, and a third
     * call does nothing.
     */
    public final void drainFrameCallbacks() {
        Objects.requireNonNull(Clock.INSTANCE);
        long tickStartNanos = System.nanoTime();
        PauseController controller = getScene().getPointerDispatcher();
        if (controller.getVisibleCount() > 0) {
            controller.setVisibleCount(controller.getVisibleCount() - 1);
            getScene().render(null, tickStartNanos);
        }
    }

    /**
     * The controller's flag is written before dispatchPaused is called. Enabling also calls
     * onComposeSceneInvalidate, which resets the count to 2 so the next ticks render even if
     * nothing was invalidated while ticking was off.
     */
    public final void setFrameTickingEnabled(boolean enabled) {
        PauseController pauseController = getScene().getPointerDispatcher();
        pauseController.enabled = enabled;
        pauseController.dispatchPaused();
        if (enabled) {
            onComposeSceneInvalidate();
        }
    }

    /**
     * Builds a new TouchReleaseHandler on every call and passes it, wrapped in a MoveListener, to
     * addListener under the touch-move event name, with before passed through unchanged.
     */
    public final void addTouchMoveHandler(ImageTouchView touchView, boolean before) {
        TouchReleaseHandler handler = new TouchReleaseHandler(this);
        Objects.requireNonNull(touchView);
        Intrinsics.checkNotNullParameter(handler, "handler");
        touchView.addListener(EventName.TOUCH_MOVE.getValue(), new MoveListener(handler), before);
    }

    /**
     * Composable that provides a remembered SlotState and this mediator's platformState to content
     * through CompositionLocalProvider. Bits 1-2 of $changed describe content and bits 4-5
     * describe this mediator. When the caller leaves a slot at 0, the composer is asked instead,
     * which records 4 or 32 if the argument changed and 2 or 16 if it did not.
     */
    public final void ProvideLocals(Function2<? super androidx.compose.runtime.Composer, ? super Integer, Unit> content, androidx.compose.runtime.Composer $composer, int $changed) {
        Object obj;
        androidx.compose.runtime.Composer $composer2 = $composer.startRestartGroup(-1786055895);
        int $dirty = $changed;
        // Example: $changed of 0 with content unchanged gives $dirty 2, and an unchanged mediator
        // then adds 16, giving 18.
        if (($changed & 6) == 0) {
            int i = 4;
            if (!$composer2.changedInstance(content)) {
                i = 2;
            }
            $dirty |= i;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changedInstance(this) ? 32 : 16;
        }
        // The group is skipped only when both arguments are known unchanged (2 and 16, totalling
        // 18), bit 0 is clear, and the composer allows skipping. ContentRecomposeWrapper sets bit
        // 0 to force a rerun.
        if (($dirty & 19) == 18 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-1786055895, $dirty, -1, "com.kwai.kcmp.compose.KCMPSceneMediator.ProvideComposeSceneMediatorCompositionLocals (KCMPSceneMediator.kt:225)");
            }
            // The SlotState is remembered inside a replaceable group, so it survives
            // recompositions. The first pass finds Empty and stores a new instance, and later
            // passes reuse that instance.
            $composer2.startReplaceableGroup(-775502613);
            Object param = $composer2.rememberedValue();
            if (param == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                SlotState slotState = new SlotState();
                $composer2.updateRememberedValue(slotState);
                obj = slotState;
            } else {
                obj = param;
            }
            SlotState slotState2 = (SlotState) obj;
            $composer2.endReplaceableGroup();
            ProvidedValue[] slots = {SlotProviderKt.getDefaultSlotState().provides(slotState2), PlatformLocals.getPlatformState().provides(this.platformState)};
            // Shifting left by 3 moves content's flags from the first-argument bits (1-3) to the
            // second-argument bits (4-6), e.g. $dirty 18 gives 144 & 112 = 16.
            androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(slots, content, $composer2, ProvidedValue.$stable | (($dirty << 3) & 112));
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when nothing in this group can be invalidated. Otherwise
        // the registered wrapper reruns this method with the same content and the original
        // $changed.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ContentRecomposeWrapper(this, content, $changed));
        }
    }

    /**
     * Listeners are attached in this order: first the consume listener, then a move listener with
     * before set to true, then the dispatch and press touch listeners with false.
     */
    public ComposeSceneMediator(@NotNull KRootView container, @NotNull LayerClip windowInfo, @NotNull kotlin.coroutines.CoroutineContext coroutineContext, float density, @NotNull Function2<? super kotlin.jvm.functions.Function0<Unit>, ? super kotlin.coroutines.CoroutineContext, ? extends ComposeScene> composeSceneFactory) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(windowInfo, "windowInfo");
        Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
        Intrinsics.checkNotNullParameter(composeSceneFactory, "composeSceneFactory");
        this.container = container;
        this.windowInfo = windowInfo;
        this.coroutineContext = coroutineContext;
        this.density = density;
        this.composeSceneFactory = (Function2) composeSceneFactory;
        this.platformState = new PlatformState();
        // Neither lazy runs here, so the scene factory is not called until the first getScene.
        this.scene$delegate = LazyKt.lazy(new ComposeSceneCreator(this));
        this.touchDispatcher$delegate = LazyKt.lazy(() -> new TouchRouter() {
            @Override
            public int dispatch(List<TouchPoint> touches, int type, long timestamp, boolean cancel) {
                Intrinsics.checkNotNullParameter(touches, "touches");
                ComposeScene scene = ComposeSceneMediator.this.getScene();
                ComposeSceneMediator mediator = ComposeSceneMediator.this;
                // The list is presized to the touch count, or 10 when the collection's size is
                // unknown.
                ArrayList<PointerInputEvent> list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(touches, 10));
                for (TouchPoint point : touches) {
                    float x = point.x;
                    float scale = mediator.density;
                    // touch coordinates are scaled by the density into scene pixels
                    long position = OffsetKt.Offset(x * scale, point.y * scale);
                    // The third argument is false only for a Down dispatch, so Move and Up
                    // dispatches set it to true on every point.
                    list.add(new PointerInputEvent(point.id, position,
                            !PointerEventType.equalsImpl(type, PointerEventType.Companion.getDown()),
                            PointerType.Companion.getTouch(), 0.0F, null, 48, null));
                }
                // A cancel request is tagged with the native event string "cancel"; otherwise null
                // is sent.
                String nativeEvent = cancel ? "cancel" : null;
                return scene.sendPointerEvent(type, list, Offset.Companion.getZero(), timestamp, nativeEvent, null, null);
            }

            @Override
            public boolean hitTest(float x, float y) {
                return true;
            }
        });
        ((ImageProps) container.getProps()).putPropOrBind("superTouch", Boolean.TRUE);
        ImageTouchView touchView = (ImageTouchView) container.getTouchView();
        TouchConsumeHandler handler = new TouchConsumeHandler(this, touchView);
        Objects.requireNonNull(touchView);
        Intrinsics.checkNotNullParameter(handler, "handler");
        touchView.addConsumeListener(new ConsumeListener(touchView, handler, true));
        addTouchMoveHandler(touchView, true);
        TouchDispatchHandler handler2 = new TouchDispatchHandler(this);
        Intrinsics.checkNotNullParameter(handler2, "handler");
        touchView.addTouchListener(new DispatchListener(touchView, handler2, false));
        TouchPressHandler handler3 = new TouchPressHandler(this);
        Intrinsics.checkNotNullParameter(handler3, "handler");
        touchView.interceptTouch = false;
        touchView.addTouchListener(new PressListener(touchView, handler3, false));
    }

    /**
     * The first call runs ComposeSceneCreator, which calls composeSceneFactory; later calls return
     * the same scene.
     */
    public final ComposeScene getScene() {
        return (ComposeScene) this.scene$delegate.getValue();
    }
}
