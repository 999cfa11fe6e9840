/*
 * UI component with a cancel button, a confirm button and a circular loading view, bound to
 * AudioItemViewModel. The button and the loading view come from lazy holders and are resolved on
 * first access. setupViews attaches click listeners that dispatch a Cancel or Confirm intent and
 * log an OPERATION event. onBindModel tints the loading ring and observes the model's prompt
 * through StatusTextObserver, so a non-empty prompt replaces the button text and shows the loading
 * view.
 */
package com.velbeno.gifshow.valmedex.create.audio.item;

import android.view.View;
import android.widget.TextView;

import app.valmedex.sprite.ConfirmButtonGetter;
import app.valmedex.sprite.LoadingViewGetter;

import kotlin.collections.MapsKt;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.view.ValmeDexCircleLoadingView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;

import observable.ObservableValue;

import org.jetbrains.annotations.NotNull;

import app.exception.AppContext;

import app.valmedex.component.BaseViewModel;

public final class AudioItemComponent extends ValmeDexUiComponent {

    /**
     * Built in the constructor from ConfirmButtonGetter. getPlayButton resolves it the first time
     * and reuses it after that.
     */
    @NotNull
    public final Lazy playButton$delegate;

    @NotNull
    public final Lazy loadingView$delegate;

    /**
     * Returns PatchProxy's result when it differs from the PatchProxyResult.class sentinel.
     * Otherwise it returns the lazily resolved view, which Kotlin's lazy computes once and caches.
     */
    public final ValmeDexCircleLoadingView getLoadingView() {
        Object result = PatchProxy.apply(this, AudioItemComponent.class, "2");
        if (result != PatchProxyResult.class) {
            return (ValmeDexCircleLoadingView) result;
        }
        return (ValmeDexCircleLoadingView) loadingView$delegate.getValue();
    }

    public final TextView getPlayButton() {
        Object result = PatchProxy.apply(this, AudioItemComponent.class, "1");
        if (result != PatchProxyResult.class) {
            return (TextView) result;
        }
        return (TextView) playButton$delegate.getValue();
    }

    public AudioItemComponent(@NotNull AudioItemViewModel viewMode) {
        super(viewMode);
        // Only the lazy wrappers are created here, and the getters run when a view is first
        // requested.
        this.playButton$delegate = LazyKt.lazy(new ConfirmButtonGetter(this));
        this.loadingView$delegate = LazyKt.lazy(new LoadingViewGetter(this));
    }

    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    @Override
    public void onBindModel(@NotNull FenmeRexModel data) {
        // The cast requires the bound model to be an AudioItemViewModel; any other type throws
        // ClassCastException here.
        AudioItemViewModel itemModel = (AudioItemViewModel) data;
        if (!PatchProxy.applyVoidOneRefs(itemModel, this, AudioItemComponent.class, "3")) {
            this.getLoadingView().setRingColor(AppContext.getColor(R.color.flying_gold));
            // From now on, every prompt change switches the button text and the loading view
            // through StatusTextObserver.
            this.observe(itemModel.getPrompt(), new StatusTextObserver<>(this));
        }
    }

    @Override
    public int getLayoutRes() {
        return 2131558682;
    }

    @Override
    public void setupViews() {
        if (!PatchProxy.applyVoid(this, AudioItemComponent.class, "4")) {
            // The cancel button is looked up by id, and the confirm button comes from the lazy
            // getter.
            this.findViewById(R.id.valmedex_btn_cancel).setOnClickListener(new CancelClickListener());
            this.getPlayButton().setOnClickListener(new ConfirmClickListener());
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker ignore) {
            this();
        }
    }


    /**
     * Inner listener that uses the outer component's view model. It dispatches the Cancel
     * singleton first and then logs operation "CANCEL".
     */
    public final class CancelClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View view) {

            if (!PatchProxy.applyVoidOneRefs(view, this, CancelClickListener.class, "1")) {

                ((AudioItemViewModel) getViewModel()).dispatchIntent(AudioItemViewModel.OperationEvent.Cancel.INSTANCE);
                logEvent("OPERATION", MapsKt.mapOf(TuplesKt.to("operation", "CANCEL")));
            }
        }
    }


    /**
     * Same shape as the cancel listener: it dispatches Confirm and logs operation "CONFIRM_USE".
     */
    public final class ConfirmClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View view) {

            if (!PatchProxy.applyVoidOneRefs(view, this, ConfirmClickListener.class, "1")) {

                ((AudioItemViewModel) getViewModel()).dispatchIntent(AudioItemViewModel.OperationEvent.Confirm.INSTANCE);
                logEvent("OPERATION", MapsKt.mapOf(TuplesKt.to("operation", "CONFIRM_USE")));
            }
        }
    }


    /**
     * Holds the prompt text and accepts OperationEvent intents from the buttons.
     */
    public static final class AudioItemViewModel extends BaseViewModel {

        /**
         * 音频处理中的提示
         * @see StatusTextObserver
         */
        @NotNull
        public ObservableValue<String> prompt;

        @NotNull
        public final ObservableValue<String> getPrompt() {
            return this.prompt;
        }

        /**
         * Registering OperationEvent lets GarveRaViewModel attach its export handler for these
         * intents.
         */
        public AudioItemViewModel() {
            if (!PatchProxy.applyVoid(this, AudioItemViewModel.class, "1")) {
                // The prompt starts as "", so the first observed value shows the idle state.
                this.prompt = new ObservableValue<>("");
                this.registerIntentType(OperationEvent.class);
            }
        }

        /**
         * Closed set of two operations. Each subtype exposes one shared INSTANCE, and the
         * listeners always dispatch those instances.
         */
        public abstract static class OperationEvent {

            public OperationEvent() {
            }

            public OperationEvent(DefaultConstructorMarker constructorMarker) {
                this();
            }

            public static final class Cancel extends OperationEvent {

                /**
                 * 取消
                 */
                @NotNull
                public static final Cancel INSTANCE;

                public Cancel() {
                    super((DefaultConstructorMarker) null);
                }

                static {
                    // Created once when the class initializes. Every Cancel dispatch uses this
                    // object.
                    INSTANCE = new Cancel();
                }
            }


            public static final class Confirm extends OperationEvent {

                /**
                 * 确认使用
                 */
                @NotNull
                public static final Confirm INSTANCE;

                public Confirm() {
                    super((DefaultConstructorMarker) null);
                }

                static {
                    INSTANCE = new Confirm();
                }
            }
        }



    }
}
