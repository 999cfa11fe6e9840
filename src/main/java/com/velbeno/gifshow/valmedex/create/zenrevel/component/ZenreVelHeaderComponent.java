/*
 * Builds the screen's header bar. On bind it replaces the root view's top padding with the status
 * bar height and observes the title and resource values of HeaderViewModel. It also attaches click
 * listeners to the back button and the container, each built on the bound view model. The title,
 * back button and container views come from lazy delegates, so each is created on its first use.
 */
package com.velbeno.gifshow.valmedex.create.zenrevel.component;

import util.DimensionUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import org.jetbrains.annotations.NotNull;

import app.valmedex.component.BaseViewModel;
import app.zenrevel.binding.ApplyButtonProvider;
import app.zenrevel.binding.ZenreVelAudioResource;
import app.zenrevel.binding.TitleBackButtonProvider;
import app.zenrevel.binding.TitleViewProvider;

import observable.ObservableValue;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

public final class ZenreVelHeaderComponent extends ValmeDexUiComponent {

    @NotNull
    public final Lazy titleView$delegate = LazyKt.lazy(new TitleViewProvider(this));

    @NotNull
    public final Lazy backButton$delegate = LazyKt.lazy(new TitleBackButtonProvider(this));

    @NotNull
    public final Lazy container$delegate = LazyKt.lazy(new ApplyButtonProvider(this));

    /**
     * Holds the two observable values the header watches. When PatchProxy handles the constructor,
     * both fields stay null and no intent type is registered.
     */
    public static final class HeaderViewModel extends BaseViewModel {

        @NotNull
        public ObservableValue<ZenreVelAudioResource> resourceData;

        @NotNull
        public ObservableValue<String> titleData;

        public HeaderViewModel() {
            if (PatchProxy.applyVoid(this, HeaderViewModel.class, "1")) {
                return;
            }
            // The title starts as an empty string and the resource starts as null; these are the
            // values observed on the first bind.
            this.titleData = new ObservableValue<>("");
            this.resourceData = new ObservableValue<>(null);
            registerIntentType(ZenreVelAction.class);
        }

        @NotNull
        public final ObservableValue<ZenreVelAudioResource> getResourceData() {
            return this.resourceData;
        }

        @NotNull
        public final ObservableValue<String> getTitleData() {
            return this.titleData;
        }
    }

    public ZenreVelHeaderComponent(@NotNull HeaderViewModel viewModel) {
        super(viewModel);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    }

    public final RelativeLayout getContainer() {
        Object apply = PatchProxy.apply(this, ZenreVelHeaderComponent.class, "3");
        // Returns PatchProxy's value when it supplies one; otherwise returns the lazy container,
        // which is resolved on the first call only.
        return apply != PatchProxyResult.class ? (RelativeLayout) apply : (RelativeLayout) this.container$delegate.getValue();
    }

    @Override
    public int getLayoutRes() {
        // header component layout
        return 2131558924;
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        HeaderViewModel data = (HeaderViewModel) model;
        if (PatchProxy.applyVoidOneRefs(data, this, ZenreVelHeaderComponent.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(data, "data");
        View rootView = getRootView();
        // Leave room for the status bar at the top
        rootView.setPadding(rootView.getPaddingLeft(), DimensionUtils.getStatusBarHeight(rootView.getContext()), rootView.getPaddingRight(), rootView.getPaddingBottom());
        observe(data.getTitleData(), new PromptTextObserver<>(this));
        // Gets the back button the way a getter would: PatchProxy's value if one is given,
        // otherwise the lazy backButton value. Either one is cast to ImageView.
        Object apply = PatchProxy.apply(this, ZenreVelHeaderComponent.class, "2");
        ((ImageView) (apply == PatchProxyResult.class ? this.backButton$delegate.getValue() : apply)).setOnClickListener(new ActionClickListener(data));
        getContainer().setOnClickListener(new ConditionalClickListener(data));
        // resourceData starts as null, and the observer is handed that null as well.
        observe(data.getResourceData(), new AlphaObserver<>(this));
    }
}
