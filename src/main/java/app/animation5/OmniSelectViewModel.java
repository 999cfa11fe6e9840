/*
 * View model for a panel that slides in and out. updateState publishes ViewState objects that
 * ViewStateObserver turns into root-view changes, and sendEvent dispatches ViewEvent objects
 * carrying the int progress passed to the animation callbacks. The constructor registers ViewEvent
 * as an intent type, and showing mirrors the kind of the last state passed through updateState.
 */
package app.animation5;

import app.valmedex.component.BaseViewModel;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexBaseComponent;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class OmniSelectViewModel extends BaseViewModel {

    /**
     * Events sent by HideProgressCallback and ShowCompleteCallback each time they are invoked,
     * each holding the int argument that the callback received.
     */
    public abstract static class ViewEvent {

        public static final class HideProgressEvent extends ViewEvent {
            public final int progress;

            public HideProgressEvent(int progress) {
                super(null);
                this.progress = progress;
            }
        }

        public static final class ShowCompleteEvent extends ViewEvent {
            public final int progress;

            public ShowCompleteEvent(int progress) {
                super(null);
                this.progress = progress;
            }
        }

        public ViewEvent() {
        }

        /**
         * Nested subclasses call super(null) and arrive here, and the marker argument is ignored.
         */
        public ViewEvent(DefaultConstructorMarker defaultConstructorMarker) {
        }

    }

    /**
     * Panel states published through updateState. ViewStateObserver handles each of the three
     * subtypes and throws NoWhenBranchMatchedException for any other.
     */
    public abstract static class ViewState {

        /**
         * This callback runs when HideProgressCallback is invoked with a true flag, and dismiss
         * builds one that passes 0 on to its own caller.
         */
        public static final class HideState extends ViewState {
            @NotNull
            public final Function0<Unit> callback;

            public HideState(@NotNull Function0<Unit> callback) {
                super(null);
                Intrinsics.checkNotNullParameter(callback, "callback");
                this.callback = callback;
            }
        }

        /**
         * This callback receives the progress int when ShowCompleteCallback is invoked with a true
         * flag, and ViewStateObserver acts on this state only while the root view is GONE.
         */
        public static final class ShowCompleteState extends ViewState {
            @NotNull
            public final Function1<Integer, Unit> callback;

            public ShowCompleteState(@NotNull Function1<? super Integer, Unit> callback) {
                super(null);
                Intrinsics.checkNotNullParameter(callback, "callback");
                // The wildcard type is narrowed so the callback can be stored in the field and
                // invoked with an Integer.
                this.callback = (Function1<Integer, Unit>) callback;
            }
        }

        /**
         * This callback receives the root view's measured height, which MeasureHeightRunnable
         * reads after the view has been made visible with no offset.
         */
        public static final class ShowState extends ViewState {
            @NotNull
            public final Function1<Integer, Unit> callback;

            public ShowState(@NotNull Function1<? super Integer, Unit> callback) {
                super(null);
                Intrinsics.checkNotNullParameter(callback, "callback");
                this.callback = (Function1<Integer, Unit>) callback;
            }
        }

        public ViewState() {
        }

        public ViewState(DefaultConstructorMarker defaultConstructorMarker) {
        }

    }

    /**
     * A true PatchProxy.applyVoid result returns before ViewEvent is registered.
     */
    public OmniSelectViewModel() {
        if (PatchProxy.applyVoid(this, OmniSelectViewModel.class, "1")) {
            return;
        }
        registerIntentType(ViewEvent.class);
    }

    /**
     * Publishes a ShowCompleteState, which sets showing to true. The null check runs after the
     * PatchProxy hook, so a patched call returns before it.
     */
    public final void setShowCompleteListener(@NotNull Function1<? super Integer, Unit> showComplete) {
        if (PatchProxy.applyVoidOneRefs(showComplete, this, OmniSelectViewModel.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(showComplete, "showComplete");
        updateState(new ViewState.ShowCompleteState(showComplete));
    }

    /**
     * Publishes a ViewState to the components that observe it; each gets it on the main thread
     * while its lifecycle is at least created.
     */
    public final void updateState(@NotNull ViewState state) {
        // A show or show-complete state opens the panel and a hide state closes it.
        this.showing = !(state instanceof ViewState.HideState);
        dispatchLifecycleIntent(state);
    }

    // Whether the last state sent opens the panel.
    public boolean showing;

    public final boolean isShowing() {
        return this.showing;
    }

    /**
     * Hides the panel; the callback runs with 0 once the hide has finished.
     */
    public final void dismiss(@NotNull final Function1<? super Integer, Unit> callback) {
        // The wrapper ignores the hide's own result and always passes 0 to the caller's callback,
        // then returns Unit.
        updateState(new ViewState.HideState(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                callback.invoke(0);
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Registers an observer for states of the given class for as long as the component lives.
     */
    public final <T> void observe(@NotNull ValmeDexBaseComponent<?> component, @NotNull Class<T> clazz, @NotNull Function1<? super T, Unit> observer) {
        onInAction(component, clazz, observer);
    }

    /**
     * Sends a ViewEvent to the listeners registered with onAction.
     */
    public final void sendEvent(@NotNull ViewEvent event) {
        dispatchIntent(event);
    }
}
