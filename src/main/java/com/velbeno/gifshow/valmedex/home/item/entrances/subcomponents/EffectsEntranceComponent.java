/*
 * Home section showing effect cards and an AI effect button. Binding an EffectsViewModel registers
 * an EffectsChangedObserver on its visibility value. It then starts the effect list request when
 * the model has a coroutine scope, and wires the AI effect button to AiEffectClickListener. Child
 * views come from lazy holders created with this component, so each is looked up on first access
 * and reused afterwards.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents;

import android.widget.LinearLayout;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import app.upslide.UpSlideManager;

import homeentrance.AiEffectButtonInitializer;
import homeentrance.ContainerInitializer;
import homeentrance.ExtraViewInitializer;
import homeentrance.TitleInitializer;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import valmedex.model.VideoItem;

import org.jetbrains.annotations.NotNull;

import observable.ObservableValue;

import app.valmedex.component.BaseViewModel;

public final class EffectsEntranceComponent extends ValmeDexUiComponent {

    /**
     * Each lazy holder receives this component and computes its view on the first getValue call,
     * then returns the same value.
     */
    @NotNull
    public final Lazy containerLayoutLazy = LazyKt.lazy(new ContainerInitializer(this));

    @NotNull
    public final Lazy titleViewLazy = LazyKt.lazy(new TitleInitializer(this));

    @NotNull
    public final Lazy aiEffectButtonLazy = LazyKt.lazy(new AiEffectButtonInitializer(this));

    @NotNull
    public final Lazy extraViewLazy = LazyKt.lazy(new ExtraViewInitializer(this));

    /**
     * Returns the PatchProxy result when one is supplied, otherwise the lazily created container
     * that receives the banner and effect cards.
     */
    public final LinearLayout getContainerLayout() {
        Object obj = PatchProxy.apply(this, EffectsEntranceComponent.class, "1");
        return obj != PatchProxyResult.class ? (LinearLayout) obj : (LinearLayout) this.containerLayoutLazy.getValue();
    }

    public EffectsEntranceComponent(@NotNull EffectsEntranceComponent.EffectsViewModel effectsViewModel) {
        super(effectsViewModel);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.valmedex_home_effects;
    }

    @Override
    public void onBindModel(FenmeRexModel componentViewModel) {
        EffectsViewModel viewModel = (EffectsViewModel) componentViewModel;
        if (!PatchProxy.applyVoidOneRefs(viewModel, this, EffectsEntranceComponent.class, "5")) {
            Intrinsics.checkNotNullParameter(viewModel, "data");
            // The observer rebuilds the cards on every change of the visibility value, so it is
            // registered before the list request is started.
            this.observe(viewModel.getVisibilityState(), new EffectsChangedObserver<>(viewModel, this));
            if (!PatchProxy.applyVoid(viewModel, EffectsEntranceComponent.EffectsViewModel.class, "3")) {
                kotlinx.coroutines.CoroutineScope scope = viewModel.getScope();
                // Without a coroutine scope no request is started and the items keep their empty
                // default.
                if (scope != null) {
                    EffectListRequestLambdaKt.EffectListRequestLambda(viewModel);
                }
            }

            // The AI effect button is the lazily created LinearLayout unless PatchProxy supplies
            // one. A new listener is set on every bind.
            Object button = PatchProxy.apply(this, EffectsEntranceComponent.class, "3");
            ((LinearLayout) (button == PatchProxyResult.class ? this.aiEffectButtonLazy.getValue() : button)).setOnClickListener(new AiEffectClickListener(this));
        }
    }

    @Override
    public void setupViews() {
    }

    /**
     * Caps the number of effect cards: 9 on a tablet and 4 otherwise, fixed when the component is
     * created.
     */
    public final int displayCount = UpSlideManager.isTablet() ? 9 : 4;

    public static final class EffectsViewModel extends BaseViewModel {

        @NotNull
        public List<VideoItem> items;
        @NotNull
        public ObservableValue<Boolean> visibilityState;

        @NotNull
        public final List<VideoItem> getItems() {
            return this.items;
        }

        @NotNull
        public final ObservableValue<Boolean> getVisibilityState() {
            return this.visibilityState;
        }

        public EffectsViewModel() {
            if (PatchProxy.applyVoid(this, EffectsViewModel.class, "1")) {
                return;
            }
            // Starts hidden with no items, so the observer shows the section only after non-empty
            // items arrive.
            this.visibilityState = new ObservableValue<>(false);
            this.items = CollectionsKt.emptyList();
        }
    }

}
