/*
 * Shows one image in the result page header, chosen by whether generation failed. The nested model
 * holds an observable fail flag that starts at false. setupViews must run before binding so the
 * image view field is set. onBindModel then registers a FailImageObserver, which swaps the
 * drawable whenever the flag changes.
 */
package com.velbeno.gifshow.valmedex.generate.item2;

import android.widget.ImageView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import app.valmedex.component.BaseViewModel;

import org.jetbrains.annotations.NotNull;

import observable.ObservableValue;

import kotlin.jvm.internal.Intrinsics;

public final class FailImageComponent extends ValmeDexUiComponent {

    public static final class FailImageModel extends BaseViewModel {
        public FailImageModel() {
            if (PatchProxy.applyVoid(this, FailImageModel.class, "1")) return;
            // A new model reports no failure until a caller sets the flag to true.
            this.failFlag = new ObservableValue<>(Boolean.FALSE);
        }

        @NotNull
        public final ObservableValue<Boolean> getFailFlag() {
            return failFlag;
        }

        @NotNull
        public ObservableValue<Boolean> failFlag;

    }
    public FailImageComponent(@NotNull FailImageModel viewModel) {
        super(viewModel);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    }

    @Override
    public int getLayoutRes() {
        return 2131559014;
    }


    /**
     * Set in setupViews. FailImageObserver reads this field directly and throws if it is still
     * null.
     */
    public ImageView mFailImageView;
    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, FailImageComponent.class, "2")) return;

        mFailImageView = (ImageView) findViewById2(R.id.valmedex_work_fail_image);
    }

    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        // The cast runs before the patch check and the null check, so a model of another type
        // fails here with ClassCastException.
        FailImageModel failImageModel = (FailImageModel) fenmeRexModel;
        if (PatchProxy.applyVoidOneRefs(failImageModel, this, FailImageComponent.class, "1")) return;

        Intrinsics.checkNotNullParameter(failImageModel, "data");
        // Each call to onBindModel registers one more observer on the same flag.
        observe(failImageModel.getFailFlag(), new FailImageObserver<>(this));
    }

}
