package app.animation5;

import app.valmedex.component.BaseViewModel;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

import yi2.a_2;
import yi2.l_2;

import zh2.b2_2;

import zi2.l0_2;
import zi2.w_2;

/**
 * Holds the visibility states read by ViewStateObserver and the progress events sent back by the
 * hide and show callbacks.
 */
public class OmniSelectViewModel extends BaseViewModel {

    /**
     * Sent by HideProgressCallback and ShowCompleteCallback; each carries the int those callbacks
     * receive.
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

        public ViewEvent(w_2 defaultConstructorMarker) {
        }

    }

    /**
     * ViewStateObserver handles exactly these three subclasses; any other subclass makes it throw
     * NoWhenBranchMatchedException.
     */
    public abstract static class ViewState {

        public static final class HideState extends ViewState {
            @NotNull
            public final a_2<b2_2> callback;

            public HideState(@NotNull a_2<b2_2> callback) {
                super(null);
                l0_2.p(callback, "callback");
                this.callback = callback;
            }
        }

        public static final class ShowCompleteState extends ViewState {
            @NotNull
            public final l_2<Integer, b2_2> callback;

            public ShowCompleteState(@NotNull l_2<? super Integer, b2_2> callback) {
                super(null);
                l0_2.p(callback, "callback");
                // The unchecked cast holds because this callback is only ever invoked with an
                // Integer.
                this.callback = (l_2<Integer, b2_2>) callback;
            }
        }

        public static final class ShowState extends ViewState {
            @NotNull
            public final l_2<Integer, b2_2> callback;

            public ShowState(@NotNull l_2<? super Integer, b2_2> callback) {
                super(null);
                l0_2.p(callback, "callback");
                this.callback = (l_2<Integer, b2_2>) callback;
            }
        }

        public ViewState() {
        }

        public ViewState(w_2 defaultConstructorMarker) {
        }

    }

    public OmniSelectViewModel() {
        if (PatchProxy.applyVoid(this, OmniSelectViewModel.class, "1")) {
            return;
        }
        // ViewEvent is registered here, before any callback can send its subclasses.
        registerIntentType(ViewEvent.class);
    }

    public final void setShowCompleteListener(@NotNull l_2<? super Integer, b2_2> showComplete) {
        if (PatchProxy.applyVoidOneRefs(showComplete, this, OmniSelectViewModel.class, "3")) {
            return;
        }
        l0_2.p(showComplete, "showComplete");
        // ViewStateObserver acts on this state only while the root view is GONE; otherwise it is
        // ignored.
        updateState(new ViewState.ShowCompleteState(showComplete));
    }
}
