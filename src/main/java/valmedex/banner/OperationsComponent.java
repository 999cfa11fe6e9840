/*
 * Shows a page title whose text and opacity both follow an OperationsModel. setupViews looks up
 * the title view, and onBindModel subscribes OperationsTitleObserver and OperationsAlphaObserver
 * to the model's title and alpha. Both observers write into pageTitle and throw if it has not been
 * looked up yet.
 */
package valmedex.banner;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.valmedex.component.BaseViewModel;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import kotlin.jvm.internal.Intrinsics;

import observable.ObservableValue;

import org.jetbrains.annotations.NotNull;

public final class OperationsComponent extends com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent {
    public TextView pageTitle;

    public OperationsComponent(@NotNull OperationsModel model) {
        super(model);
        Intrinsics.checkNotNullParameter(model, "model");
    }

    @Override
    public int getLayoutRes() {
        return 2131558969;
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        OperationsModel data = (OperationsModel) model;
        if (!PatchProxy.applyVoidOneRefs(data, this, valmedex.banner.OperationsComponent.class, "1")) {
            Intrinsics.checkNotNullParameter(data, "data");
            this.observe(data.getTitle(), (Observer) (new valmedex.banner.OperationsTitleObserver(this)));
            this.observe(data.getAlpha(), (Observer)(new valmedex.banner.OperationsAlphaObserver(this)));
        }

    }

    @Override
    public void setupViews() {
        // If PatchProxy reports the call as handled, pageTitle stays unset and both observers will
        // throw.
        if (!PatchProxy.applyVoid(this, valmedex.banner.OperationsComponent.class, "2")) {
            this.pageTitle = (TextView)this.findViewById(R.id.tv_operations_title);
        }

    }

    /**
     * Both values start in their empty or zero form: an empty title, and alpha 0.0, which leaves
     * the title fully transparent if that value reaches the observer.
     */
    public static final class OperationsModel extends BaseViewModel {
        @NotNull
        public ObservableValue<String> title;
        @NotNull
        public ObservableValue<Float> alpha;

        @NotNull
        public final ObservableValue<String> getTitle() {
            return this.title;
        }

        @NotNull
        public final ObservableValue<Float> getAlpha() {
            return this.alpha;
        }

        public OperationsModel() {
            if (!PatchProxy.applyVoid(this, valmedex.banner.OperationsComponent.OperationsModel.class, "1")) {
                this.title = new ObservableValue("");
                this.alpha = new ObservableValue(0.0F);
            }
        }
    }
}
