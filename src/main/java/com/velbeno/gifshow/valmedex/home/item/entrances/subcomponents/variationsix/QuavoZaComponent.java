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

import zh2.a0_2;
import zh2.y_2;

import zi2.l0_2;

/**
 * Entrance row with three buttons: image to video, text to image, and a pager tab switch.
 */
public final class QuavoZaComponent extends ValmeDexUiComponent {
    @NotNull
    public final y_2 imageToVideoButton;
    @NotNull
    public final y_2 pagerButton;
    @NotNull
    public final y_2 textToImageButton;

    @Override
    public int getLayoutRes() {
        return 2131558866;
    }

    @Override
    public void bindData(FenmeRexModel itemData) {
        QuavoZaModel data = (QuavoZaModel) itemData;
        if (PatchProxy.applyVoidOneRefs(data, this, QuavoZaComponent.class, "4")) {
            return;
        }
        l0_2.p(data, "data");
        // Each button lookup goes through its own patch hook. A patched value replaces the
        // holder's view.
        Object imageToVideo = PatchProxy.apply(this, QuavoZaComponent.class, "1");
        ((LinearLayout) (imageToVideo == PatchProxyResult.class ? this.imageToVideoButton.getValue() : imageToVideo)).setOnClickListener(new ImageToVideoClickListener(this));
        Object textToImage = PatchProxy.apply(this, QuavoZaComponent.class, "2");
        ((LinearLayout) (textToImage == PatchProxyResult.class ? this.textToImageButton.getValue() : textToImage)).setOnClickListener(new TextToImageClickListener(this));
        Object pager = PatchProxy.apply(this, QuavoZaComponent.class, "3");
        (pager != PatchProxyResult.class ? (LinearLayout) pager : (LinearLayout) this.pagerButton.getValue()).setOnClickListener(new PagerClickListener(data));
    }

    /**
     * Nothing to bind here, because the button holders are created in the constructor.
     */
    @Override
    public void doBindView() {
    }

    public QuavoZaComponent(@NotNull QuavoZaModel model) {
        super(model);
        l0_2.p(model, "model");
        // The holders are created after super(model), so they are set before any bindData.
        this.imageToVideoButton = a0_2.c(new ImageToVideoViewProvider(this));
        this.textToImageButton = a0_2.c(new TextToImageViewProvider(this));
        this.pagerButton = a0_2.c(new PagerEntranceViewProvider(this));
    }

    public static final class QuavoZaModel extends BaseViewModel {
        public QuavoZaModel() {
            if (PatchProxy.applyVoid(this, QuavoZaModel.class, "1")) {
                return;
            }
            // PagerClickListener dispatches PagerIntent.SwitchTab on this model, and that intent
            // type is registered here.
            registerIntentType(ValmeDexHomeQuavoZaPager.PagerIntent.class);
        }
    }
}
