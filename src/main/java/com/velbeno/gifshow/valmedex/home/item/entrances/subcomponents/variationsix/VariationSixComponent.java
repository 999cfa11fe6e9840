/*
 * Binds a layout with three card views, each found lazily through a finder and given a click
 * listener when the model is bound. The image-to-video and text-to-image cards get listeners built
 * from the component. The QuavoZa card's listener dispatches pager events into the bound
 * VariationSixModel, which registers that event type when it is constructed.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.variationsix;

import android.widget.LinearLayout;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.ValmeDexHomeQuavoZaPager;

import app.valmedex.component.BaseViewModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import wj1.ImageToVideoCardFinder;
import wj1.QuavoZaCardFinder;
import wj1.TextToImageCardFinder;

public final class VariationSixComponent extends ValmeDexUiComponent {

    /**
     * Each card view is resolved on the first getValue() and cached by the Lazy, so later binds
     * reuse the same view.
     */
    public final Lazy imageToVideoCard$delegate = LazyKt.lazy(new ImageToVideoCardFinder(this));
    public final Lazy textToImageCard$delegate = LazyKt.lazy(new TextToImageCardFinder(this));
    public final Lazy quavoZaCard$delegate = LazyKt.lazy(new QuavoZaCardFinder(this));

    /**
     * Registers the pager event type that QuavoZaEntranceClickListener dispatches through this
     * model.
     */
    public static final class VariationSixModel extends BaseViewModel {
        public VariationSixModel () {
            registerIntentType(ValmeDexHomeQuavoZaPager.QuavoZaPagerEvent.class);
        }
    }

    public VariationSixComponent(VariationSixModel model) {
        super(model);
        Intrinsics.checkNotNullParameter(model, "model");
    }

    @Override
    public int getLayoutRes() {
        return 2131558796;
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        // The cast throws ClassCastException if a model of any other type is bound.
        VariationSixModel data = (VariationSixModel) model;
        Intrinsics.checkNotNullParameter(data, "data");
        ((LinearLayout) imageToVideoCard$delegate.getValue()).setOnClickListener(new ImageToVideoClickListener(this));
        ((LinearLayout) textToImageCard$delegate.getValue()).setOnClickListener(new TextToImageClickListener(this));
        ((LinearLayout) quavoZaCard$delegate.getValue()).setOnClickListener(new QuavoZaEntranceClickListener(data));
    }
}
