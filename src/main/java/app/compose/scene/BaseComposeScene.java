/*
 * Drives a Compose scene through its lifetime: setContent installs a composition, render advances
 * one frame, processPointerEvent hands input to the SceneOwner, and close tears everything down.
 * Each of these entry points sets inContent, flushes pending snapshot changes, marks the calling
 * thread as owner of the SnapshotManager for the duration, and clears both in finally blocks.
 * invalidateIfNeeded recomputes needsFrame from the frame clock, the SnapshotManager's layout,
 * draw and queue state and the pointer dispatch state, and calls the host's invalidate callback
 * only when the scene is idle, open and has content. Subclasses supply the composition, layout,
 * drawing and pointer handling through the four abstract methods.
 */
package app.compose.scene;

import com.kwai.kcmp.compose.ui.FrameDispatchLoop;
import com.kwai.kcmp.compose.ui.input.pointer.PointerDispatchState;
import com.kwai.kcmp.compose.ui.input.pointer.PointerEventType;
import com.kwai.kcmp.compose.ui.node.LayoutNode2;
import com.kwai.kcmp.core.exception.KcmpExceptions;

import app.compose.slot.PauseController;

import graphics.Canvas;

import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composition;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocalContext;
import androidx.compose.runtime.CompositionLocalKt;

import input.PointerHitHandler;
import input.PointerInputEvent;

import java.util.List;

import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.canvas2.ChannelSendLambda;
import app.canvas2.LayoutDefaults;
import app.canvas2.PlatformKt;
import app.canvas2.ViewCanvas;

import snapshot.FrameQueue;
import snapshot.SnapshotManager;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nBaseComposeScene.kt\nKotlin\n*S Kotlin\n*F\n+ 1 BaseComposeScene.kt\ncom/kwai/kcmp/compose/ui/scene/BaseComposeScene\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 SnapshotInvalidationTracker.kt\ncom/kwai/kcmp/compose/ui/node/SnapshotInvalidationTracker\n+ 4 SnapshotState.kt\nandroidx/compose/runtime/SnapshotStateKt__SnapshotStateKt\n*L\n1#1,253:1\n93#1:264\n94#1,7:266\n102#1,4:279\n93#1:283\n94#1,7:285\n102#1,4:298\n93#1:302\n94#1,7:304\n102#1,4:317\n93#1:321\n94#1,7:323\n102#1,4:336\n1#2:254\n1#2:265\n1#2:284\n1#2:303\n1#2:322\n90#3,6:255\n90#3,6:273\n90#3,6:292\n90#3,6:311\n90#3,6:330\n81#4:261\n107#4,2:262\n*S KotlinDebug\n*F\n+ 1 BaseComposeScene.kt\ncom/kwai/kcmp/compose/ui/scene/BaseComposeScene\n*L\n144#1:264\n144#1:266,7\n144#1:279,4\n174#1:283\n174#1:285,7\n174#1:298,4\n211#1:302\n211#1:304,7\n211#1:317,4\n236#1:321\n236#1:323,7\n236#1:336,4\n144#1:265\n174#1:284\n211#1:303\n236#1:322\n100#1:255,6\n144#1:273,6\n174#1:292,6\n211#1:311,6\n236#1:330,6\n120#1:261\n120#1:262,2\n*E\n")
public abstract class BaseComposeScene implements ComposeScene {
   public static final int MAX_DEPTH = 8;
   /**
    * Written by the ComposeSceneFlagSetter handed to the PauseController at construction; while
    * true, render returns at once without flushing, laying out or drawing.
    */
   public boolean paused;
   @Nullable
   public Composition contentHandle;
   /**
    * Set once by close; afterwards setContent, render, dispatchUnsupported and processPointerEvent
    * throw IllegalStateException, and a second close throws as well.
    */
   public boolean closed;
   /**
    * True while setContent, render, dispatchUnsupported or processPointerEvent runs;
    * invalidateIfNeeded still updates needsFrame then but holds back the host callback, and
    * setContent, render and processPointerEvent call invalidateIfNeeded again once the flag is
    * cleared.
    */
   public boolean inContent;
   @NotNull
   public final ComposeSceneContext sceneContext;
   @NotNull
   public final kotlin.jvm.functions.Function0<Unit> invalidate;
   @NotNull
   public final PauseController pointerState;
   @NotNull
   public final SnapshotManager snapshotManager;
   @NotNull
   public final SceneOwner sceneOwner;
   /**
    * Frame clock whose awaiters force needsFrame to true; render sends each frame time to it, and
    * it calls back into invalidateIfNeeded through InvalidateIfNeededAction when awaiters arrive.
    */
   @NotNull
   public final androidx.compose.runtime.BroadcastFrameClock recomposer;
   /**
    * Holds the composition context, its job and the task and effect queues; hasPendingFrames
    * inspects its pending work and close cancels it.
    */
   @NotNull
   public final SceneRecomposer platformContext;
   /**
    * Starts true so hasPendingFrames reports work before the first invalidateIfNeeded; afterwards
    * it holds the last value invalidateIfNeeded computed.
    */
   public volatile boolean needsFrame;
   /**
    * Snapshot state behind getLayoutNodeOwner and setLayoutNodeOwner, created with structural
    * equality so setting an equal value is not recorded as a change.
    */
   @NotNull
   public final MutableState stateOwner;

   /**
    * Order matters: the composition is disposed before its recomposer and job are cancelled, and
    * the task and effect queues are flushed last so anything queued by disposal or cancellation is
    * drained before close returns.
    */
   @Override
   public void close() {
      if (closed) {
         throw new IllegalStateException("ComposeScene is already closed");
      }
      // Set before disposal, so invalidateIfNeeded calls made while tearing down never reach the
      // host callback.
      closed = true;
      Composition composition = contentHandle;
      if (composition != null) {
         composition.dispose();
      }
      SceneRecomposer sceneRecomposer = platformContext;
      sceneRecomposer.recomposer.cancel();
      // Passing null cancels the job with the default cancellation cause.
      sceneRecomposer.job.cancel((java.util.concurrent.CancellationException) null);
      sceneRecomposer.flushTasks();
      sceneRecomposer.flushEffects();
   }

   @Override
   @Nullable
   public CompositionLocalContext getLayoutNodeOwner() {
      // Reading the snapshot state inside a composition or snapshot observer records the read, so
      // those readers are notified when setLayoutNodeOwner changes it.
      return (CompositionLocalContext) stateOwner.getValue();
   }

   @Override
   @NotNull
   public PauseController getPointerDispatcher() {
      return pointerState;
   }

   /**
    * Returns true if needsFrame is set; otherwise only if the SceneRecomposer's recomposer has
    * pending work or either its task or effect queue reports G0() as false.
    */
   @Override
   public boolean hasPendingFrames() {
      if (!needsFrame) {
         SceneRecomposer sceneRecomposer = platformContext;
         if (!sceneRecomposer.recomposer.getHasPendingWork() && !sceneRecomposer.pendingTasks.G0()
               && !sceneRecomposer.pendingEffects.G0()) {
            return false;
         }
      }
      return true;
   }

   /**
    * Clears needsLayout before performLayout, so a layout request raised during performLayout sets
    * the flag again and is not lost; render calls it, and the SceneOwner receives it as
    * DoLayoutAction.
    */
   public final void doLayout() {
      snapshotManager.needsLayout = false;
      performLayout();
   }

   @NotNull
   public final CompositionContext getSceneState() {
      // The composition context is the SceneRecomposer's recomposer, not the frame clock held in
      // this class's recomposer field.
      return platformContext.recomposer;
   }

   @NotNull
   public final SceneOwner getLayoutHost() {
      return sceneOwner;
   }

   @NotNull
   public final SnapshotManager getSnapshotManager() {
      return snapshotManager;
   }

   /**
    * Example: with no awaiters, needsLayout and needsDraw false, an empty frame queue and clean
    * pointer state, needsFrame becomes false and the host is not called; a single queued frame
    * entry turns it true.
    */
   public final void invalidateIfNeeded() {
      boolean needed;
      // When recomposer.getHasAwaiters() is true, a frame is always needed. Otherwise one is needed for pending
      // layout, draw, queued frame entries or dirty pointer state.
      if (!recomposer.getHasAwaiters()) {
         SnapshotManager tracker = snapshotManager;
         boolean pending;
         if (!tracker.needsLayout && !tracker.needsDraw) {
            FrameQueue queue = tracker.frameQueue;
            // Only emptiness is checked, under the queue's own lock; nothing is removed from the
            // queue here.
            synchronized (queue.lock) {
               pending = !queue.entries.isEmpty();
            }
         } else {
            pending = true;
         }
         needed = pending || sceneOwner.pointerDispatchState.dirty;
      } else {
         needed = true;
      }
      needsFrame = needed;
      // Ask the host for a new frame only outside of scene operations and while content is attached.
      if (needsFrame && !inContent && !closed && contentHandle != null) {
         invalidate.invoke();
      }
   }

   public final boolean isClosed() {
      return closed;
   }

   /**
    * Replaces the whole content: the pointer dispatch state is reset, queued tasks are flushed,
    * the old composition is disposed and a new one is created from a lambda that provides this
    * scene around the caller's content.
    */
   @Override
   public void setContent(@NotNull kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, Unit> content) {
      Intrinsics.checkNotNullParameter(content, "content");
      if (closed) {
         throw new IllegalStateException("ComposeScene is closed");
      }
      inContent = true;
      try {
         // Pending snapshot changes are applied before ownership is claimed and before the old
         // composition is disposed.
         snapshotManager.flushChanges();
         SnapshotManager tracker = snapshotManager;
         try {
            // The calling thread owns the SnapshotManager for the rest of the call; the finally
            // block releases it even when an exception escapes.
            tracker.setOwnerThread(PlatformKt.currentThreadId());
            // Re-checked after flushChanges, since closed may have changed after the check at the
            // top of the method.
            if (isClosed()) {
               throw new IllegalStateException("ComposeScene is closed");
            }
            PointerDispatchState dispatchState = getLayoutHost().pointerDispatchState;
            // Any pending pointer event is discarded here, so it is not dispatched to the new
            // content.
            dispatchState.dirty = false;
            dispatchState.pendingEvent = null;
            platformContext.flushTasks();
            Composition composition = contentHandle;
            if (composition != null) {
               composition.dispose();
            }
            // The group key 447250673 must match the key passed to ComposerKt.traceEventStart below.
            contentHandle = createContentHandle((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(447250673, true, new kotlin.jvm.functions.Function2() {
               @Override
               public Object invoke(Object composerArg, Object changedArg) {
                  androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                  int changed = ((Number) changedArg).intValue();
                  // When the low two bits of changed equal 2 and composer.getSkipping() is true, the body is
                  // skipped via composer.skipToGroupEnd(). For example, changed = 6 gives 6 & 3 = 2.
                  if ((changed & 3) == 2 && composer.getSkipping()) {
                     composer.skipToGroupEnd();
                  } else {
                     if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(447250673, changed, -1,
                              "com.kwai.kcmp.compose.ui.scene.BaseComposeScene.setContent.<anonymous>.<anonymous> (BaseComposeScene.kt:156)");
                     }
                     // SceneLocals.INSTANCE.provide(BaseComposeScene.this) makes this scene
                     // available to the caller's content as a composition local.
                     CompositionLocalKt.CompositionLocalProvider(SceneLocals.INSTANCE.provide(BaseComposeScene.this), content, composer, ProvidedValue.$stable);
                     if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                     }
                  }
                  return Unit.INSTANCE;
               }
            }));
            // A second flush runs tasks queued while the new composition was being created.
            platformContext.flushTasks();
         } finally {
            tracker.setOwnerThread(null);
         }
      } finally {
         inContent = false;
      }
      // Runs after inContent is cleared, so the host callback may fire.
      invalidateIfNeeded();
   }

   @Override
   public void setLayoutNodeOwner(@Nullable CompositionLocalContext layoutNodeOwner) {
      stateOwner.setValue(layoutNodeOwner);
   }

   /**
    * Runs one frame in a fixed order: flush tasks, send the frame time to the clock, lay out,
    * flush effects, let the SceneOwner finish the frame, clear needsDraw, then draw; while paused
    * it returns before even the closed check.
    */
   @Override
   public void render(@Nullable Canvas canvas, long timeNanos) {
      if (paused) {
         return;
      }
      if (closed) {
         throw new IllegalStateException("ComposeScene is closed");
      }
      inContent = true;
      try {
         snapshotManager.flushChanges();
         SnapshotManager tracker = snapshotManager;
         try {
            tracker.setOwnerThread(PlatformKt.currentThreadId());
            platformContext.flushTasks();
            // Frame awaiters resume with timeNanos before doLayout, so state they change is laid
            // out in this same frame.
            recomposer.sendFrame(timeNanos);
            doLayout();
            platformContext.flushEffects();
            getLayoutHost().afterFrame();
            // Cleared before renderFrame, so a draw request raised while drawing sets it again and
            // the next invalidateIfNeeded asks for another frame.
            getSnapshotManager().needsDraw = false;
            // When the caller passes a null canvas, a fresh ViewCanvas is drawn into.
            renderFrame(canvas != null ? canvas : new ViewCanvas());
         } finally {
            tracker.setOwnerThread(null);
         }
      } finally {
         inContent = false;
      }
      invalidateIfNeeded();
   }

   /**
    * Wires the helpers back to this scene: they receive callbacks that write paused, call
    * invalidateIfNeeded, call doLayout and call processPointerInputEvent.
    */
   public BaseComposeScene(@NotNull kotlin.coroutines.CoroutineContext coroutineContext, @NotNull ComposeSceneContext composeSceneContext, @NotNull kotlin.jvm.functions.Function0<Unit> invalidate) {
      Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
      Intrinsics.checkNotNullParameter(composeSceneContext, "composeSceneContext");
      Intrinsics.checkNotNullParameter(invalidate, "invalidate");
      this.sceneContext = composeSceneContext;
      this.invalidate = invalidate;
      this.pointerState = new PauseController(new ComposeSceneFlagSetter(this));
      this.snapshotManager = new SnapshotManager(new InvalidateIfNeededRef(this));
      this.sceneOwner = new SceneOwner(new DoLayoutAction(this), new ProcessPointerInputAction(this));
      this.recomposer = new androidx.compose.runtime.BroadcastFrameClock(new InvalidateIfNeededAction(this));
      // The frame clock must already exist here, because the SceneRecomposer is built on it.
      this.platformContext = new SceneRecomposer(coroutineContext, this.recomposer);
      this.needsFrame = true;
      this.stateOwner = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
      // Starts the shared frame dispatch loop and snapshot write observer only once.
      if (LayoutDefaults.defaultSpecHorizontal.compareAndSet(0, 1)) {
         // Capacity 1 with SUSPEND: a sender suspends while one item is already waiting in the
         // channel.
         kotlinx.coroutines.channels.Channel channel = kotlinx.coroutines.channels.ChannelKt.Channel(1, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
         kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
               new FrameDispatchLoop(channel, null));
         // Every global snapshot write is passed through ChannelSendLambda into the same channel
         // that FrameDispatchLoop was given.
         androidx.compose.runtime.snapshots.Snapshot.Companion.registerGlobalWriteObserver(new ChannelSendLambda(channel));
      }
   }

   /**
    * Uses the same closed check, inContent flag and owner-thread setup as the other entry points,
    * but only reports an error and never calls invalidateIfNeeded.
    */
   @Override
   public void dispatchUnsupported(int eventType, long timeNanos, long pointerId, long value, int device, @Nullable Object extra) {
      if (closed) {
         throw new IllegalStateException("ComposeScene is closed");
      }
      inContent = true;
      try {
         snapshotManager.flushChanges();
         SnapshotManager tracker = snapshotManager;
         try {
            tracker.setOwnerThread(PlatformKt.currentThreadId());
            KcmpExceptions.report("invalid invoke");
            // report never returns normally
            throw null;
         } finally {
            tracker.setOwnerThread(null);
         }
      } finally {
         inContent = false;
      }
   }

   /**
    * Press and release events update the pointer dispatcher before the closed check: a press sets
    * controller.paused to true, a release sets it to false, and dispatchPaused is called either
    * way, even on a closed scene.
    */
   @Override
   public int processPointerEvent(int eventType, @NotNull List<FeedItemComponent> pointers, long timeNanos, long rawX,
         @Nullable Object screenY, @Nullable PointerHitHandler pointerId, @Nullable LayoutNode2 node) {
      Intrinsics.checkNotNullParameter(pointers, "pointers");
      PointerEventType.Companion kinds = PointerEventType.Companion;
      if (PointerEventType.matches(eventType, kinds.getPress())
            || PointerEventType.matches(eventType, kinds.getRelease())) {
         PauseController controller = getPointerDispatcher();
         controller.paused = PointerEventType.matches(eventType, kinds.getPress());
         controller.dispatchPaused();
      }
      if (closed) {
         throw new IllegalStateException("ComposeScene is closed");
      }
      inContent = true;
      int result;
      try {
         snapshotManager.flushChanges();
         SnapshotManager tracker = snapshotManager;
         try {
            tracker.setOwnerThread(PlatformKt.currentThreadId());
            // The SceneOwner's result is returned to the caller unchanged, after
            // invalidateIfNeeded has run.
            result = getLayoutHost().processPointerEvent(eventType, pointers, timeNanos, rawX, screenY, pointerId, node);
         } finally {
            tracker.setOwnerThread(null);
         }
      } finally {
         inContent = false;
      }
      invalidateIfNeeded();
      return result;
   }

   /**
    * Called by setContent with the wrapped content; the returned Composition becomes contentHandle
    * and is disposed on the next setContent or on close.
    */
   @NotNull
   public abstract Composition createContentHandle(@NotNull kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, Unit> content);

   /**
    * Receives the caller's canvas, or a new ViewCanvas when render was given null; it runs after
    * layout, effects and afterFrame.
    */
   public abstract void renderFrame(@NotNull Canvas canvas);

   /**
    * Called by doLayout after needsLayout has been cleared.
    */
   public abstract void performLayout();

   /**
    * Target of the ProcessPointerInputAction handed to the SceneOwner at construction.
    */
   public abstract void processPointerInputEvent(@NotNull PointerInputEvent event);
}
