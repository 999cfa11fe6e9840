/*
 * UI component for a bar that shows a count and a close control, driven by AssetsCountBarModel.
 * The model holds two observable values, visible (starting true) and count (starting 0), and
 * accepts BatchDownloadingEvent intents. onBindModel connects visible to BarVisibilityObserver,
 * count to CountObserver, and the close view's click to ExitViewClickListener, which dispatches an
 * ExitEvent back into the same model. Views are created lazily through providers that receive this
 * component, and setupViews starts the root as GONE.
 */
package com.velbeno.gifshow.valmedex.assets.item;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Objects;

import telronia.CloseButtonProvider;
import assetsui.CountViewProvider;
import observable.ObservableValue;
import app.valmedex.component.BaseViewModel;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class AssetsCountBarComponent extends ValmeDexUiComponent {
    /**
     * Both Lazy fields create their view through a provider on first getValue and return that same
     * instance afterwards.
     */
    @NotNull
    public final Lazy batchDownloadingView;
    @NotNull
    public final Lazy countView;

    /**
     * Holds the state the bar observes; changes to count and visible reach the view only through
     * the observers attached in onBindModel.
     */
    public static final class AssetsCountBarModel extends BaseViewModel {
        @NotNull
        public ObservableValue<Integer> count;
        @NotNull
        public ObservableValue<Boolean> visible;

        /**
         * Base class registered as the model's intent type; ExitEvent is the subtype that carries
         * the clicked view.
         */
        public static abstract class BatchDownloadingEvent {

            public static final class ExitEvent extends BatchDownloadingEvent {
                @NotNull
                public final View view;

                public ExitEvent(@NotNull View view) {
                    super();
                    this.view = view;
                }

                /**
                 * Equality and the hash depend only on the wrapped view, so two exit events from
                 * the same view are equal; in each of these methods a PatchProxy result takes
                 * precedence when one is returned.
                 */
                @Override
                public boolean equals(@Nullable Object obj) {
                    Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, ExitEvent.class, "5");
                    if (applyOneRefs != PatchProxyResult.class) {
                        return ((Boolean) applyOneRefs).booleanValue();
                    }
                    if (this == obj) {
                        return true;
                    }
                    if (!(obj instanceof ExitEvent)) {
                        return false;
                    }
                    return Objects.equals(this.view, ((ExitEvent) obj).view);
                }

                @Override
                public int hashCode() {
                    Object apply = PatchProxy.apply(this, ExitEvent.class, "4");
                    if (apply != PatchProxyResult.class) {
                        return ((Number) apply).intValue();
                    }
                    return this.view.hashCode();
                }

                @Override
                @NotNull
                public String toString() {
                    Object apply = PatchProxy.apply(this, ExitEvent.class, "3");
                    if (apply != PatchProxyResult.class) {
                        return (String) apply;
                    }
                    // Produces text such as Exit(view=...) built from the view's own toString.
                    StringBuilder sb = new StringBuilder();
                    sb.append("Exit(view=");
                    sb.append(this.view);
                    sb.append(')');
                    return sb.toString();
                }
            }

            public BatchDownloadingEvent() {
            }
        }

        public AssetsCountBarModel() {
            // All initialisation sits inside the guard, so a patch that takes over the constructor
            // also replaces the registration and the initial values.
            if (!PatchProxy.applyVoid(this, AssetsCountBarModel.class, "1")) {
                registerIntentType(BatchDownloadingEvent.class);
                this.visible = new ObservableValue<>(Boolean.TRUE);
                this.count = new ObservableValue<>(0);
            }
        }

        @NotNull
        public final ObservableValue<Integer> getCount() {
            return this.count;
        }

        @NotNull
        public final ObservableValue<Boolean> getVisible() {
            return this.visible;
        }
    }

    public AssetsCountBarComponent(@NotNull AssetsCountBarModel assetsCountBarModel) {
        super(assetsCountBarModel);
        this.countView = LazyKt.lazy(new CountViewProvider(this));
        this.batchDownloadingView = LazyKt.lazy(new CloseButtonProvider(this));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_valmedex_assets_count_bar;
    }

    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        AssetsCountBarModel assetsCountBarModel = (AssetsCountBarModel) fenmeRexModel;
        // The observers and the click listener are attached only when no patch has taken over
        // binding.
        if (!PatchProxy.applyVoidOneRefs(assetsCountBarModel, this, AssetsCountBarComponent.class, "3")) {
            observe(assetsCountBarModel.getVisible(), new BarVisibilityObserver<>(this));
            observe(assetsCountBarModel.getCount(), new CountObserver<>(this));
            // PatchProxyResult.class is the not-handled sentinel: any other result is used as the
            // close view, otherwise the Lazy supplies it.
            Object apply = PatchProxy.apply(this, AssetsCountBarComponent.class, "2");
            ((View) (apply == PatchProxyResult.class ? this.batchDownloadingView.getValue() : apply)).setOnClickListener(new ExitViewClickListener(assetsCountBarModel));
        }
    }

    @Override
    public void setupViews() {
        if (!PatchProxy.applyVoid(this, AssetsCountBarComponent.class, "6")) {
            // The root starts GONE, which is the state BarVisibilityObserver checks before running
            // its branch that makes the view visible and slides it into place.
            getRootView().setVisibility(View.GONE);
        }
    }
}
