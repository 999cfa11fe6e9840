/*
 * Drives a reference image editing panel. Taps on its buttons, option containers and brush seek
 * bar become ComponentAction intents sent through the view model's dispatchIntent. Four observers
 * copy the view model's title, button-enabled and option-visibility values back onto the views.
 * The aSelected and bSelected flags track which option was last enabled, so repeated taps do not
 * resend the same intent; resetSelection, the replace button and the clear button each drop both
 * flags. Views are looked up lazily by id, and each method first offers the call to PatchProxy.
 */
package com.velbeno.gifshow.valmedex.create.imgreferarea.component;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import java.util.Objects;

import observable.ObservableValue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.valmedex.component.BaseViewModel;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class ReferImageAreaComponent extends ValmeDexUiComponent<ReferImageAreaComponent.ReferImageViewModel> {
    /**
     * True once option A has been enabled and option B has not been tapped since; bSelected is the
     * mirror for option B. No handler sets one flag true without setting the other false, so at
     * most one is true.
     */
    public boolean aSelected;
    public boolean bSelected;

    /**
     * Each view below is found by id on the first getValue and then cached. Most are read through
     * getters; the title, clear button and seek bar are fetched inline in TitleObserver and
     * setupViews.
     */
    @NotNull
    public final Lazy titleView = LazyKt.lazy(() -> findViewById(R.id.valmedex_refer_title));

    @NotNull
    public final Lazy primaryButton = LazyKt.lazy(() -> findViewById(R.id.valmedex_refer_first_button));

    @NotNull
    public final Lazy secondaryButton = LazyKt.lazy(() -> findViewById(R.id.valmedex_refer_second_button));

    @NotNull
    public final Lazy defaultOptionView = LazyKt.lazy(() -> findViewById(R.id.valmedex_refer_image_edit_default_container));

    @NotNull
    public final Lazy modeButton = LazyKt.lazy(() -> findViewById(R.id.valmedex_create_image_edit_bar_replace));

    @NotNull
    public final Lazy clearButton = LazyKt.lazy(() -> findViewById(R.id.valmedex_edit_bar_recover_btn));

    @NotNull
    public final Lazy optionAView = LazyKt.lazy(() -> findViewById(R.id.valmedex_image_edit_option_container_a));

    @NotNull
    public final Lazy optionBView = LazyKt.lazy(() -> findViewById(R.id.valmedex_hair_region_container));

    @NotNull
    public final Lazy brushSeekBar = LazyKt.lazy(() -> findViewById(R.id.valmedex_brush_size_seek_bar));

    public ReferImageAreaComponent(@NotNull ReferImageViewModel referImageViewModel) {
        super(referImageViewModel);
    }

    public final View getDefaultOptionView() {
        // PatchProxy returns PatchProxyResult.class when it does not handle the call; any other
        // value is used as the view. The getters below follow the same pattern under their own
        // keys.
        Object apply = PatchProxy.apply(this, ReferImageAreaComponent.class, "4");
        return apply != PatchProxyResult.class ? (View) apply : (View) this.defaultOptionView.getValue();
    }

    public final View getModeButton() {
        Object apply = PatchProxy.apply(this, ReferImageAreaComponent.class, "5");
        return apply != PatchProxyResult.class ? (View) apply : (View) this.modeButton.getValue();
    }

    public final View getOptionAView() {
        Object apply = PatchProxy.apply(this, ReferImageAreaComponent.class, "7");
        return apply != PatchProxyResult.class ? (View) apply : (View) this.optionAView.getValue();
    }

    public final View getSecondaryButton() {
        Object apply = PatchProxy.apply(this, ReferImageAreaComponent.class, "3");
        return apply != PatchProxyResult.class ? (View) apply : (View) this.secondaryButton.getValue();
    }

    public final View getPrimaryButton() {
        Object apply = PatchProxy.apply(this, ReferImageAreaComponent.class, "2");
        return apply != PatchProxyResult.class ? (View) apply : (View) this.primaryButton.getValue();
    }

    public final View getOptionBView() {
        Object apply = PatchProxy.apply(this, ReferImageAreaComponent.class, "8");
        return apply != PatchProxyResult.class ? (View) apply : (View) this.optionBView.getValue();
    }

    /**
     * Marks the default option as selected and the mode button as unselected, and tells the view
     * model with ResetAction. It also drops both option flags, so the next tap on A or B
     * dispatches its enable intent again. Runs from the default option's click handler and from
     * TitleObserver on every title change.
     */
    public final void resetSelection() {
        if (PatchProxy.applyVoid(this, ReferImageAreaComponent.class, "13")) {
            return;
        }
        setViewSelected(getDefaultOptionView(), true);
        setViewSelected(getModeButton(), false);
        getViewModel().dispatchIntent(ComponentAction.ResetAction.INSTANCE);
        this.aSelected = false;
        this.bSelected = false;
    }

    @Override
    public boolean onBackPressed() {
        Object apply = PatchProxy.apply(this, ReferImageAreaComponent.class, "12");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        // While the panel is visible, back is consumed and turned into CloseAction; this method
        // hides nothing itself. When the panel is not visible, the parent class handles back.
        if (getRootView().getVisibility() == View.VISIBLE) {
            getViewModel().dispatchIntent(ComponentAction.CloseAction.INSTANCE);
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onBindModel(ReferImageViewModel fenmeRexModel) {
        ReferImageViewModel referImageViewModel = fenmeRexModel;
        if (PatchProxy.applyVoidOneRefs(referImageViewModel, this, ReferImageAreaComponent.class, "10")) {
            return;
        }
        // Each observer holds this component and writes straight to its views. They set the title
        // text (with a selection reset), the primary and secondary enabled state with dimming, and
        // the visibility of both option containers.
        observe(referImageViewModel.getTitleData(), new TitleObserver<>(this));
        observe(referImageViewModel.getPrimaryEnabled(), new PrimaryButtonObserver<>(this));
        observe(referImageViewModel.getSecondaryEnabled(), new SecondaryButtonObserver<>(this));
        observe(referImageViewModel.getVisibleState(), new OptionVisibilityObserver<>(this));
    }

    @Override
    public int getLayoutRes() {
        return 2131558746;
    }

    /**
     * Applies the selected state to the view and to its direct children only; grandchildren keep
     * theirs. For a container holding an icon and a label, all three end up selected.
     */
    public final void setViewSelected(View view, boolean z) {
        if (PatchProxy.applyVoidObjectBoolean(ReferImageAreaComponent.class, "11", this, view, z)) {
            return;
        }
        view.setSelected(z);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i2 = 0; i2 < viewGroup.getChildCount(); i2++) {
                viewGroup.getChildAt(i2).setSelected(z);
            }
        }
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, ReferImageAreaComponent.class, "14")) {
            return;
        }
        // A no-op listener makes the root clickable, so taps on empty panel space stop here
        // instead of reaching views underneath.
        getRootView().setOnClickListener(EmptyClickListener.INSTANCE);
        findViewById(R.id.valmedex_edit_bar_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                // The close button and a back press while visible both send CloseAction.
                ReferImageAreaComponent.this.getViewModel().dispatchIntent(ComponentAction.CloseAction.INSTANCE);
            }
        });
        getPrimaryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                // Comparing against Boolean.TRUE means a null or false value sends nothing, even
                // if a click still arrives.
                if (Objects.equals(ReferImageAreaComponent.this.getViewModel().getPrimaryEnabled().getValue(), Boolean.TRUE)) {
                    ReferImageAreaComponent.this.getViewModel().dispatchIntent(ComponentAction.PrimaryOptionAction.INSTANCE);
                }
            }
        });
        getSecondaryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                if (Objects.equals(ReferImageAreaComponent.this.getViewModel().getSecondaryEnabled().getValue(), Boolean.TRUE)) {
                    ReferImageAreaComponent.this.getViewModel().dispatchIntent(ComponentAction.SecondaryOptionAction.INSTANCE);
                }
            }
        });
        // Matches the state resetSelection produces, but without dispatching ResetAction during
        // setup.
        setViewSelected(getDefaultOptionView(), true);
        getDefaultOptionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                ReferImageAreaComponent.this.resetSelection();
            }
        });
        getModeButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                // view is the mode button itself. Selecting it deselects the default option, and
                // ReplaceAction is sent on every tap, unlike the option A and B handlers.
                ReferImageAreaComponent.this.setViewSelected(view, true);
                ReferImageAreaComponent referImageAreaComponent = ReferImageAreaComponent.this;
                ReferImageAreaComponent.this.setViewSelected(referImageAreaComponent.getDefaultOptionView(), false);
                ReferImageAreaComponent.this.getViewModel().dispatchIntent(ComponentAction.ReplaceAction.INSTANCE);
                ReferImageAreaComponent.this.aSelected = false;
                ReferImageAreaComponent.this.bSelected = false;
            }
        });
        // The clear button is fetched inline: PatchProxy key "6" is checked first, then the lazy
        // field.
        Object clearResult = PatchProxy.apply(this, ReferImageAreaComponent.class, "6");
        ((View) (clearResult == PatchProxyResult.class ? this.clearButton.getValue() : clearResult)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                // Clearing resets both flags but, unlike resetSelection, leaves the selected state
                // of the default option and mode button untouched.
                ReferImageAreaComponent.this.getViewModel().dispatchIntent(ComponentAction.ClearSelectionAction.INSTANCE);
                ReferImageAreaComponent.this.aSelected = false;
                ReferImageAreaComponent.this.bSelected = false;
            }
        });
        getOptionAView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                // EnableAAction is sent only when A was not already marked, and tapping B clears
                // this flag. For example, taps A, A, B, A send EnableAAction, EnableBAction,
                // EnableAAction.
                if (!ReferImageAreaComponent.this.aSelected) {
                    ReferImageAreaComponent.this.aSelected = true;
                    ReferImageAreaComponent.this.getViewModel().dispatchIntent(ComponentAction.EnableAAction.INSTANCE);
                }
                ReferImageAreaComponent.this.bSelected = false;
            }
        });
        getOptionBView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                // Mirror of the option A handler: EnableBAction goes out only on the first tap
                // since B was last cleared, and option A's flag is dropped.
                if (!ReferImageAreaComponent.this.bSelected) {
                    ReferImageAreaComponent.this.bSelected = true;
                    ReferImageAreaComponent.this.getViewModel().dispatchIntent(ComponentAction.EnableBAction.INSTANCE);
                }
                ReferImageAreaComponent.this.aSelected = false;
            }
        });
        findViewById(R.id.valmedex_refer_image_edit_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                // Confirm is forwarded unconditionally, whatever the button states or option flags
                // are.
                ReferImageAreaComponent.this.getViewModel().dispatchIntent(ComponentAction.ConfirmAction.INSTANCE);
            }
        });
        // A single action instance is reused for every progress update
        final ComponentAction.BrushSizeChangedAction brushSizeChangedAction = new ComponentAction.BrushSizeChangedAction(0.0f);
        // The seek bar is fetched inline like the clear button, under PatchProxy key "9".
        Object seekBarResult = PatchProxy.apply(this, ReferImageAreaComponent.class, "9");
        (seekBarResult != PatchProxyResult.class ? (SeekBar) seekBarResult : (SeekBar) this.brushSeekBar.getValue())
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i2, boolean z) {
                // The PatchProxy keys "1", "2" and "3" identify the three listener methods and are
                // matched with getClass() of this anonymous listener.
                if (PatchProxy.applyVoidObjectIntBoolean(getClass(), "1", this, seekBar, i2, z)) {
                    return;
                }
                ReferImageViewModel viewModel = ReferImageAreaComponent.this.getViewModel();
                ReferImageAreaComponent.ComponentAction.BrushSizeChangedAction brushSizeChangedAction2 = brushSizeChangedAction;
                // Progress is divided by 100, so progress 37 gives percent 0.37. It is dispatched
                // for user drags and programmatic changes alike, because the fromUser flag is not
                // checked.
                brushSizeChangedAction2.percent = i2 / 100.0f;
                viewModel.dispatchIntent(brushSizeChangedAction2);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (PatchProxy.applyVoidOneRefs(seekBar, this, getClass(), "2")) {
                    return;
                }
                // SeekStartAction and SeekStopAction bracket a touch drag, around the size updates
                // the drag produces.
                ReferImageAreaComponent.this.getViewModel().dispatchIntent(ComponentAction.SeekStartAction.INSTANCE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (PatchProxy.applyVoidOneRefs(seekBar, this, getClass(), "3")) {
                    return;
                }
                ReferImageAreaComponent.this.getViewModel().dispatchIntent(ComponentAction.SeekStopAction.INSTANCE);
            }
        });
    }

    /**
     * Intents this panel dispatches to ReferImageViewModel. Every subtype except
     * BrushSizeChangedAction is stateless and reached through its INSTANCE singleton; only the
     * brush size action carries a value.
     */
    public static abstract class ComponentAction {

        public static final class BrushSizeChangedAction extends ComponentAction {
            /**
             * Seek bar progress divided by 100. It is mutable so setupViews can overwrite it
             * before each dispatch.
             */
            public float percent;

            public BrushSizeChangedAction(float f) {
                super();
                this.percent = f;
            }

            @Override
            public boolean equals(@Nullable Object obj) {
                Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, BrushSizeChangedAction.class, "5");
                if (applyOneRefs != PatchProxyResult.class) {
                    return ((Boolean) applyOneRefs).booleanValue();
                }
                // Value equality on percent via Float.compare: NaN equals NaN, while 0.0 and -0.0
                // count as different.
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof BrushSizeChangedAction)) {
                    return false;
                }
                BrushSizeChangedAction brushSizeChangedAction = (BrushSizeChangedAction) obj;
                return Float.compare(this.percent, brushSizeChangedAction.percent) == 0;
            }

            @Override
            public int hashCode() {
                Object apply = PatchProxy.apply(this, BrushSizeChangedAction.class, "4");
                if (apply != PatchProxyResult.class) {
                    return ((Number) apply).intValue();
                }
                // Float.hashCode uses the same bit pattern that Float.compare relies on, so equal
                // actions hash alike.
                return Float.hashCode(this.percent);
            }

            @Override
            @NotNull
            public String toString() {
                Object apply = PatchProxy.apply(this, BrushSizeChangedAction.class, "3");
                if (apply != PatchProxyResult.class) {
                    return (String) apply;
                }
                return "BrushSizeChanged(percent=" + this.percent + ")";
            }
        }

        public static final class ClearSelectionAction extends ComponentAction {

            @NotNull
            public static final ClearSelectionAction INSTANCE = new ClearSelectionAction();

            public ClearSelectionAction() {
                super();
            }
        }

        public static final class CloseAction extends ComponentAction {

            @NotNull
            public static final CloseAction INSTANCE = new CloseAction();

            public CloseAction() {
                super();
            }
        }

        public static final class ConfirmAction extends ComponentAction {

            @NotNull
            public static final ConfirmAction INSTANCE = new ConfirmAction();

            public ConfirmAction() {
                super();
            }
        }

        public static final class EnableAAction extends ComponentAction {

            @NotNull
            public static final EnableAAction INSTANCE = new EnableAAction();

            public EnableAAction() {
                super();
            }
        }

        public static final class EnableBAction extends ComponentAction {

            @NotNull
            public static final EnableBAction INSTANCE = new EnableBAction();

            public EnableBAction() {
                super();
            }
        }

        public static final class PrimaryOptionAction extends ComponentAction {

            @NotNull
            public static final PrimaryOptionAction INSTANCE = new PrimaryOptionAction();

            public PrimaryOptionAction() {
                super();
            }
        }

        public static final class ReplaceAction extends ComponentAction {

            @NotNull
            public static final ReplaceAction INSTANCE = new ReplaceAction();

            public ReplaceAction() {
                super();
            }
        }

        public static final class ResetAction extends ComponentAction {

            @NotNull
            public static final ResetAction INSTANCE = new ResetAction();

            public ResetAction() {
                super();
            }
        }

        public static final class SecondaryOptionAction extends ComponentAction {

            @NotNull
            public static final SecondaryOptionAction INSTANCE = new SecondaryOptionAction();

            public SecondaryOptionAction() {
                super();
            }
        }

        public static final class SeekStartAction extends ComponentAction {

            @NotNull
            public static final SeekStartAction INSTANCE = new SeekStartAction();

            public SeekStartAction() {
                super();
            }
        }

        public static final class SeekStopAction extends ComponentAction {

            @NotNull
            public static final SeekStopAction INSTANCE = new SeekStopAction();

            public SeekStopAction() {
                super();
            }
        }

        public ComponentAction() {
        }
    }

    /**
     * Holds the observable state that ReferImageAreaComponent renders; the component reads these
     * values and sends intents back through dispatchIntent.
     */
    public static final class ReferImageViewModel extends BaseViewModel {

        @NotNull
        public ObservableValue<String> titleData;

        @NotNull
        public ObservableValue<Boolean> visibleState;

        @NotNull
        public ObservableValue<Boolean> primaryEnabled;

        @NotNull
        public ObservableValue<Boolean> secondaryEnabled;

        /**
         * Starts with an empty title, both buttons disabled and the options hidden.
         * registerIntentType receives ComponentAction, the base type of every intent the panel
         * dispatches.
         */
        public ReferImageViewModel() {
            if (PatchProxy.applyVoid(this, ReferImageViewModel.class, "1")) {
                return;
            }
            this.titleData = new ObservableValue<>("");
            this.primaryEnabled = new ObservableValue<>(Boolean.FALSE);
            this.secondaryEnabled = new ObservableValue<>(Boolean.FALSE);
            this.visibleState = new ObservableValue<>(Boolean.FALSE);
            registerIntentType(ComponentAction.class);
        }

        @NotNull
        public final ObservableValue<Boolean> getPrimaryEnabled() {
            return this.primaryEnabled;
        }

        @NotNull
        public final ObservableValue<Boolean> getSecondaryEnabled() {
            return this.secondaryEnabled;
        }

        @NotNull
        public final ObservableValue<String> getTitleData() {
            return this.titleData;
        }

        @NotNull
        public final ObservableValue<Boolean> getVisibleState() {
            return this.visibleState;
        }
    }
}
