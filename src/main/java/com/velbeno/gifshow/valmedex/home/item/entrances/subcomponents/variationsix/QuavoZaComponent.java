/*
 * Entrance component with three tappable LinearLayout buttons, each found lazily, whose click
 * listeners are set when a model is bound. Two buttons open create pages, for image-to-video and
 * text-to-image, through their listener classes. The third sends a tab-switch intent through the
 * bound QuavoZaModel. setupViews does nothing, so every view lookup happens on the first access of
 * the lazy holders, which here is during onBindModel.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.variationsix;

import android.widget.LinearLayout;

import app.valmedex.component.BaseViewModel;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.ValmeDexHomeQuavoZaPager;

import lazyviews.ImageToVideoViewProvider;
import lazyviews.PagerEntranceViewProvider;
import lazyviews.TextToImageViewProvider;

import org.jetbrains.annotations.NotNull;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

public final class QuavoZaComponent extends ValmeDexUiComponent {
    @NotNull
    public final Lazy imageToVideoButton;
    @NotNull
    public final Lazy pagerButton;
    @NotNull
    public final Lazy textToImageButton;

    @Override
    public int getLayoutRes() {
        return 2131558866;
    }

    @Override
    public void onBindModel(FenmeRexModel itemData) {
        QuavoZaModel data = (QuavoZaModel) itemData;
        if (PatchProxy.applyVoidOneRefs(data, this, QuavoZaComponent.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(data, "data");
        // Each button comes from PatchProxy's result when it returns one, and otherwise from its
        // lazy holder; a result equal to PatchProxyResult.class means the call was not taken over.
        Object imageToVideo = PatchProxy.apply(this, QuavoZaComponent.class, "1");
        ((LinearLayout) (imageToVideo == PatchProxyResult.class ? this.imageToVideoButton.getValue() : imageToVideo)).setOnClickListener(new ImageToVideoClickListener(this));
        Object textToImage = PatchProxy.apply(this, QuavoZaComponent.class, "2");
        ((LinearLayout) (textToImage == PatchProxyResult.class ? this.textToImageButton.getValue() : textToImage)).setOnClickListener(new TextToImageClickListener(this));
        Object pager = PatchProxy.apply(this, QuavoZaComponent.class, "3");
        (pager != PatchProxyResult.class ? (LinearLayout) pager : (LinearLayout) this.pagerButton.getValue()).setOnClickListener(new PagerClickListener(data));
    }

    @Override
    public void setupViews() {
    }

    public QuavoZaComponent(@NotNull QuavoZaModel model) {
        super(model);
        Intrinsics.checkNotNullParameter(model, "model");
        this.imageToVideoButton = LazyKt.lazy(new ImageToVideoViewProvider(this));
        this.textToImageButton = LazyKt.lazy(new TextToImageViewProvider(this));
        this.pagerButton = LazyKt.lazy(new PagerEntranceViewProvider(this));
    }

    /**
     * Model for this component; registering PagerIntent lets the SwitchTab intents sent by
     * PagerClickListener be dispatched through it, unless PatchProxy takes over the constructor
     * and skips the registration.
     */
    public static final class QuavoZaModel extends BaseViewModel {
        public QuavoZaModel() {
            if (PatchProxy.applyVoid(this, QuavoZaModel.class, "1")) {
                return;
            }
            registerIntentType(ValmeDexHomeQuavoZaPager.PagerIntent.class);
        }
    }
}
