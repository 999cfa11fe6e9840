/*
 * Runs one video-recording step screen. It resolves its views lazily, binds a RecordModel's
 * capture parameters to a title, a multi-segment progress bar and a start button, and finishes the
 * hosting activity when stopped. The constructor only wires Lazy delegates, so each view is looked
 * up on its first getter call. Each getter first asks PatchProxy and uses that answer unless it is
 * the PatchProxyResult.class sentinel. setupViews sets the container margin and click bindings,
 * and onBindModel registers the RecordAction handler and, when the model carries data, hooks the
 * progress-bar callbacks to the model.
 */
package com.velbeno.gifshow.valmedex.assets.identity.recordvideo;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kwai.performance.overhead.battery.animation.AnimationOptimizer;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.view.MultiProgressBar;

import app.model7.CaptureVideoParams;

import app.valmedex.component.BaseViewModel;

import app.insets.NavigationBarHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import recordstep.BackClickHandler;
import recordstep.CloseButtonProvider;
import recordstep.ComponentClickHandler;
import recordstep.ComponentResetAction;
import recordstep.DescViewProvider;
import recordstep.HeaderLayoutProvider;
import recordstep.NumbContainerProvider;
import recordstep.ProgressBarProvider;
import recordstep.ProgressTimesBinder;
import recordstep.StartRecordButtonProvider;
import recordstep.StepMessageViewProvider;
import recordstep.StepTipRenderer;
import recordstep.TitleViewProvider;

import util.DimensionUtils;

import app.valmedex.ui.ViewClickBinder;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class RecordStepComponent extends ValmeDexUiComponent {
    /**
     * Each delegate is created in the constructor and, within this class, read only through its
     * matching getter; the wrapped view is not resolved until getValue is first called.
     */
    @NotNull
    public final Lazy actionButton$delegate;
    @NotNull
    public final Lazy closeButton$delegate;
    @NotNull
    public final Lazy controlContainer$delegate;
    @NotNull
    public final Lazy hintView$delegate;
    @NotNull
    public final Lazy lottieContainer$delegate;
    @NotNull
    public final Lazy progressBar$delegate;
    @NotNull
    public final Lazy submitButton$delegate;
    @NotNull
    public final Lazy titleView$delegate;

    /**
     * Intent values that RecordModel registers in its constructor; both subclasses are stateless
     * singletons.
     */
    public abstract static class StepAction {

        public static final class ProgressComplete extends StepAction {

            @NotNull
            public static final ProgressComplete INSTANCE = new ProgressComplete();

            public ProgressComplete() {
                super();
            }

            /**
             * Equality is by type alone, so a freshly built ProgressComplete equals INSTANCE, and
             * the constant hashCode keeps hashed lookups consistent with that.
             */
            @Override
            public boolean equals(@Nullable Object other) {
                if (this == other) {
                    return true;
                }
                return other instanceof ProgressComplete;
            }

            @Override
            public int hashCode() {
                return 731500698;
            }

            @Override
            @NotNull
            public String toString() {
                return "ProgressComplete";
            }
        }

        public static final class ClickStart extends StepAction {

            @NotNull
            public static final ClickStart INSTANCE = new ClickStart();

            public ClickStart() {
                super();
            }

            @Override
            public boolean equals(@Nullable Object other) {
                if (this == other) {
                    return true;
                }
                return other instanceof ClickStart;
            }

            @Override
            public int hashCode() {
                return 1685018830;
            }

            @Override
            @NotNull
            public String toString() {
                return "ClickStart";
            }
        }

        public StepAction() {
        }
    }

    /**
     * Actions sent back to this component. ProgressTimesBinder handles them once onBindModel has
     * registered it.
     */
    public abstract static class RecordAction {

        /**
         * Stateless singleton with the same type-only equality and constant hashCode as the
         * StepAction cases.
         */
        public static final class RecordStart extends RecordAction {

            @NotNull
            public static final RecordStart INSTANCE = new RecordStart();

            public RecordStart() {
                super();
            }

            @Override
            public boolean equals(@Nullable Object other) {
                if (this == other) {
                    return true;
                }
                return other instanceof RecordStart;
            }

            @Override
            public int hashCode() {
                return 458782888;
            }

            @Override
            @NotNull
            public String toString() {
                return "RecordStart";
            }
        }

        public RecordAction() {
        }
    }

    /**
     * Model behind this component; data is the only state it exposes, and onBindModel skips all
     * capture-specific wiring while it is null.
     */
    public static final class RecordModel extends BaseViewModel {

        @Nullable
        public CaptureVideoParams data;

        public RecordModel() {
            // When PatchProxy handles construction, registerIntentType is skipped and StepAction
            // is not registered.
            if (PatchProxy.applyVoid(this, RecordModel.class, "1")) {
                return;
            }
            registerIntentType(StepAction.class);
        }

        @Nullable
        public final CaptureVideoParams getData() {
            return this.data;
        }
    }

    /**
     * Only the Lazy wrappers are built here; none of the eight providers runs until its getter is
     * first called, so construction touches no view.
     */
    public RecordStepComponent(@NotNull RecordModel model) {
        super(model);
        this.lottieContainer$delegate = LazyKt.lazy(new HeaderLayoutProvider(this));
        this.closeButton$delegate = LazyKt.lazy(new CloseButtonProvider(this));
        this.progressBar$delegate = LazyKt.lazy(new ProgressBarProvider(this));
        this.hintView$delegate = LazyKt.lazy(new DescViewProvider(this));
        this.titleView$delegate = LazyKt.lazy(new TitleViewProvider(this));
        this.controlContainer$delegate = LazyKt.lazy(new NumbContainerProvider(this));
        this.actionButton$delegate = LazyKt.lazy(new StartRecordButtonProvider(this));
        this.submitButton$delegate = LazyKt.lazy(new StepMessageViewProvider(this));
    }

    /**
     * Returns PatchProxy's result whenever it is not the PatchProxyResult.class sentinel;
     * otherwise the delegate resolves the FrameLayout on first use and reuses it after that. The
     * other getters follow the same pattern, each with its own patch index.
     */
    private FrameLayout getLottieContainer() {
        Object apply = PatchProxy.apply(this, RecordStepComponent.class, "1");
        return apply == PatchProxyResult.class ? (FrameLayout) this.lottieContainer$delegate.getValue() : (FrameLayout) apply;
    }

    public final LinearLayout getControlContainer() {
        Object apply = PatchProxy.apply(this, RecordStepComponent.class, "6");
        return apply != PatchProxyResult.class ? (LinearLayout) apply : (LinearLayout) this.controlContainer$delegate.getValue();
    }

    private ImageView getCloseButton() {
        Object apply = PatchProxy.apply(this, RecordStepComponent.class, "2");
        return apply != PatchProxyResult.class ? (ImageView) apply : (ImageView) this.closeButton$delegate.getValue();
    }

    public final TextView getTitleView() {
        Object apply = PatchProxy.apply(this, RecordStepComponent.class, "5");
        return apply != PatchProxyResult.class ? (TextView) apply : (TextView) this.titleView$delegate.getValue();
    }

    public final TextView getActionButton() {
        Object apply = PatchProxy.apply(this, RecordStepComponent.class, "7");
        return apply != PatchProxyResult.class ? (TextView) apply : (TextView) this.actionButton$delegate.getValue();
    }

    public final TextView getSubmitButton() {
        Object apply = PatchProxy.apply(this, RecordStepComponent.class, "8");
        return apply != PatchProxyResult.class ? (TextView) apply : (TextView) this.submitButton$delegate.getValue();
    }

    public final MultiProgressBar getProgressBar() {
        Object apply = PatchProxy.apply(this, RecordStepComponent.class, "3");
        return apply != PatchProxyResult.class ? (MultiProgressBar) apply : (MultiProgressBar) this.progressBar$delegate.getValue();
    }

    @Override
    public int getLayoutRes() {
        return 2131558737;
    }

    @Override
    public void onBindModel(FenmeRexModel data) {
        // The cast assumes the bound model is a RecordModel; any other FenmeRexModel raises
        // ClassCastException before the patch check runs.
        RecordModel recordModel = (RecordModel) data;
        if (PatchProxy.applyVoidOneRefs(recordModel, this, RecordStepComponent.class, "9")) {
            return;
        }
        // Registered before the null check on data, so RecordAction values reach
        // ProgressTimesBinder even when no capture parameters are present.
        recordModel.onInAction(this, RecordAction.class, new ProgressTimesBinder(this));
        CaptureVideoParams captureParams = recordModel.getData();
        if (captureParams != null) {
            getTitleView().setText(captureParams.getIntroductionTitle());
            // StepTipRenderer receives both the model and this component, whereas
            // ComponentResetAction, set next, receives only the model.
            getProgressBar().setOnItemChange(new StepTipRenderer(recordModel, this));
            getProgressBar().setOnCompleted(new ComponentResetAction(recordModel));
            // The action button's click handler is set only when data exists; without capture
            // parameters the button keeps only the binding made in setupViews.
            NavigationBarHelper.INSTANCE.setThrottledClickListener(getActionButton(), new ComponentClickHandler(recordModel));
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.applyVoid(this, RecordStepComponent.class, "14")) {
            return;
        }
        super.onStop();
        // Stop the progress animation before the page is closed
        MultiProgressBar bar = getProgressBar();
        // If PatchProxy takes over this step, the animator set is left untouched, but the activity
        // is still finished below.
        if (!PatchProxy.applyVoid(bar, MultiProgressBar.class, "4")) {
            AnimatorSet animatorSet = bar.animatorSet;
            if (animatorSet != null) {
                AnimationOptimizer.cancel(animatorSet);
            }
            // Listeners are cleared after the cancel call, so nothing registered on the set runs
            // for any later start or end of it.
            AnimatorSet currentAnimatorSet = bar.animatorSet;
            if (currentAnimatorSet != null) {
                currentAnimatorSet.removeAllListeners();
            }
        }
        // Stopping this component closes the whole screen; when no activity is attached, nothing
        // is finished.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, RecordStepComponent.class, "13")) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = getLottieContainer().getLayoutParams();
        // Only margin-capable layout params can take a top margin; with any other kind the
        // container keeps its current position.
        ViewGroup.MarginLayoutParams params = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (params != null) {
            // Pushes the container below the status bar; for example, a 72 px status bar gives a
            // 72 px top margin, replacing any top margin set in the layout.
            params.topMargin = DimensionUtils.getStatusBarHeight(context());
        }
        NavigationBarHelper ktxAndroid = NavigationBarHelper.INSTANCE;
        ImageView closeButton = getCloseButton();
        ktxAndroid.setThrottledClickListener(closeButton, new BackClickHandler(this));
        // Runs in setupViews whether or not data exists, unlike the click handler that onBindModel
        // adds to the same button.
        ViewClickBinder.bind(getActionButton(), DimmedBackground.INSTANCE);
    }
}
