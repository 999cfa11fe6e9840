/*
 * Drives a row of three icon buttons bound to a VideoEditViewModel. Each icon and an overlay
 * LinearLayout are resolved lazily through provider lambdas, once, on first access. onBindModel
 * subscribes icon observers to the model's three Boolean ObservableValues so the icon images
 * follow the flags. It also attaches click listeners built from the model to the icons and the
 * overlay. Each getter asks the patch proxy first and uses the lazy value only when the proxy
 * returns the PatchProxyResult.class sentinel.
 */
package app.valmedex.videomask;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import org.jetbrains.annotations.NotNull;

import app.valmedex.component.BaseViewModel;
import observable.ObservableValue;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class VideoEditComponent extends ValmeDexUiComponent {
    /**
     * RedoViewProvider runs on the first getValue, and its result is cached for every later
     * getFirstIcon call.
     */
    @NotNull
    public final Lazy firstIcon$delegate = LazyKt.lazy(new RedoViewProvider(this));

    @NotNull
    public final Lazy overlayContainer;
    @NotNull
    public final Lazy secondIcon$delegate = LazyKt.lazy(new UndoViewProvider(this));
    @NotNull
    public final Lazy thirdIcon$delegate = LazyKt.lazy(new ClearViewProvider(this));
    @NotNull
    public final VideoEditComponent.VideoEditViewModel viewModel3;

    public VideoEditComponent(@NotNull VideoEditComponent.VideoEditViewModel videoEditViewModel) {
        super(videoEditViewModel);
        Intrinsics.checkNotNullParameter(videoEditViewModel, "vm");
        this.viewModel3 = videoEditViewModel;
        this.overlayContainer = LazyKt.lazy(new ContainerViewProvider(this));
    }

    /**
     * When the proxy returns the sentinel, the lazily found ImageView is returned; otherwise the
     * proxy's value is. getSecondIcon and getThirdIcon follow the same pattern.
     */
    public final ImageView getFirstIcon() {
        Object apply = PatchProxy.apply(this, VideoEditComponent.class, "1");
        return apply != PatchProxyResult.class ? (ImageView) apply : (ImageView) this.firstIcon$delegate.getValue();
    }

    public final ImageView getSecondIcon() {
        Object apply = PatchProxy.apply(this, VideoEditComponent.class, "2");
        return apply != PatchProxyResult.class ? (ImageView) apply : (ImageView) this.secondIcon$delegate.getValue();
    }

    public final ImageView getThirdIcon() {
        Object apply = PatchProxy.apply(this, VideoEditComponent.class, "3");
        return apply != PatchProxyResult.class ? (ImageView) apply : (ImageView) this.thirdIcon$delegate.getValue();
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        // The model arrives typed as the base FenmeRexModel and is cast, so binding any other
        // model type throws ClassCastException.
        VideoEditComponent.VideoEditViewModel videoEditViewModel = (VideoEditComponent.VideoEditViewModel) model;
        if (!PatchProxy.applyVoidOneRefs(videoEditViewModel, this, VideoEditComponent.class, "5")) {
            Intrinsics.checkNotNullParameter(videoEditViewModel, "data");
            observe(videoEditViewModel.getShowSecondIcon(), new FirstIconObserver(this));
            observe(videoEditViewModel.getShowFirstIcon(), new SecondIconObserver(this));
            observe(videoEditViewModel.getShowThirdIcon(), new ThirdIconObserver(this));
            // Each listener captures the model, not this component, so click handling works
            // through the model.
            getSecondIcon().setOnClickListener(new PostMaskClickListener(videoEditViewModel));
            getFirstIcon().setOnClickListener(new ActionClickListener(videoEditViewModel));
            getThirdIcon().setOnClickListener(new ActionClickListener2(videoEditViewModel));
            // Inline form of an overlay-container getter under patch index "4": the proxy's value
            // if it is not the sentinel, else the lazy container. Setting any click listener makes
            // the LinearLayout clickable, so taps on it are consumed there instead of reaching
            // views behind it.
            Object apply = PatchProxy.apply(this, VideoEditComponent.class, "4");
            ((LinearLayout) (apply == PatchProxyResult.class ? this.overlayContainer.getValue() : apply)).setOnClickListener(NoOpClickListener2.INSTANCE);
        }
    }

    @Override
    public int getLayoutRes() {
        // Raw layout resource id of the view this component inflates.
        return 2131559069;
    }

    @Override
    public void setupViews() {
    }

    /**
     * Holds three icon flags and three icon click callbacks. Observers in VideoEditComponent turn
     * the flags into icon images.
     */
    public static final class VideoEditViewModel extends BaseViewModel {
        @NotNull
        public Function0<Unit> firstIconClick;
        @NotNull
        public Function0<Unit> secondIconClick;
        @NotNull
        public ObservableValue<Boolean> showFirstIcon;
        @NotNull
        public ObservableValue<Boolean> showSecondIcon;
        @NotNull
        public ObservableValue<Boolean> showThirdIcon;
        @NotNull
        public Function0<Unit> thirdIconClick;

        public VideoEditViewModel() {
            if (!PatchProxy.applyVoid(this, VideoEditViewModel.class, "1")) {
                // A single Boolean.FALSE seeds all three flags, so every flag starts false.
                Boolean valueOf = Boolean.FALSE;
                this.showFirstIcon = new ObservableValue<>(valueOf);
                this.showSecondIcon = new ObservableValue<>(valueOf);
                this.showThirdIcon = new ObservableValue<>(valueOf);
                this.firstIconClick = NoopAction.INSTANCE;
                this.secondIconClick = UnitSupplier2.INSTANCE;
                // The click callbacks start with preset Function0 values; thirdIconClick's
                // UnitSupplier does nothing and returns Unit.
                this.thirdIconClick = UnitSupplier.INSTANCE;
            }
        }

        /**
         * Each getter returns the same ObservableValue instance every time, so observers
         * registered in onBindModel see later changes made through it.
         */
        @NotNull
        public final ObservableValue<Boolean> getShowFirstIcon() {
            return this.showFirstIcon;
        }

        @NotNull
        public final ObservableValue<Boolean> getShowSecondIcon() {
            return this.showSecondIcon;
        }

        @NotNull
        public final ObservableValue<Boolean> getShowThirdIcon() {
            return this.showThirdIcon;
        }
    }
}
