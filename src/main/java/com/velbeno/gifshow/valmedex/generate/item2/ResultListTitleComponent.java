/*
 * Shows a title above the result list. The model holds an observable title string that starts
 * empty. onBindModel registers a ResultListTitleObserver, which writes non-blank titles into the
 * title view. The view is created lazily through ListTitleProvider on first access, since
 * setupViews does nothing here.
 */
package com.velbeno.gifshow.valmedex.generate.item2;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import app.valmedex.component.BaseViewModel;

import org.jetbrains.annotations.NotNull;

import observable.ObservableValue;

import result.ListTitleProvider;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

public final class ResultListTitleComponent extends ValmeDexUiComponent {

    public static final class ResultListTitleModel extends BaseViewModel {
        public ResultListTitleModel() {
            if (PatchProxy.applyVoid(this, ResultListTitleModel.class, "1")) return;
            // The observer ignores blank titles, so this initial value leaves the view's layout
            // text in place until a real title is set.
            this.titleText = new ObservableValue<>("");
        }

        @NotNull
        public final ObservableValue<String> getTitleText() {
            return titleText;
        }

        @NotNull
        public ObservableValue<String> titleText;

    }
    public ResultListTitleComponent(@NotNull ResultListTitleModel model) {
        super(model);
        Intrinsics.checkNotNullParameter(model, "model");
    }

    @Override
    public int getLayoutRes() {
        return 2131559012;
    }

    @Override
    public void setupViews() {
    }

    @NotNull
    public final Lazy titleView = LazyKt.lazy(new ListTitleProvider(this));

    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        ResultListTitleModel resultListTitleModel = (ResultListTitleModel) fenmeRexModel;
        // Returns early when PatchProxy handles the bind, and then no observer is registered.
        if (PatchProxy.applyVoidOneRefs(resultListTitleModel, this, ResultListTitleComponent.class, "2")) return;

        Intrinsics.checkNotNullParameter(resultListTitleModel, "data");
        observe(resultListTitleModel.getTitleText(),new ResultListTitleObserver<>(this));
    }
}
