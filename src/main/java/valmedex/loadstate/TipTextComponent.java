/*
 * Single tip line driven by TipTextModel. Its text is a MutableLiveData that starts as a string
 * resource, unlike the ObservableValue used by the other models here. setupViews finds the text
 * view, and onBindModel then observes the tip so TipTextObserver writes each value and hides the
 * view when the tip is empty. setupViews must run before the tip is delivered, because the
 * observer throws while tipTextView is unset.
 */
package valmedex.loadstate;

import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import app.exception.AppContext;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import app.valmedex.component.BaseViewModel;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class TipTextComponent extends ValmeDexUiComponent {

    /**
     * Set in setupViews and written by TipTextObserver.
     */
    public TextView tipTextView;

    public static final class TipTextModel extends BaseViewModel {
        @NotNull
        public MutableLiveData<String> tipText;

        @NotNull
        public final MutableLiveData<String> getTipText() {
            return this.tipText;
        }

        public TipTextModel() {
            if (!PatchProxy.applyVoid(this, TipTextModel.class, "1")) {
                // The tip defaults to a string resource read when the model is built.
                this.tipText = new MutableLiveData<>(AppContext.getString(2131826867));
            }
        }
    }

    @Override
    public void setupViews() {
        if (!PatchProxy.applyVoid(this, TipTextComponent.class, "2")) {
            this.tipTextView = (TextView) findViewById(R.id.valmedex_tip_text);
        }
    }

    public TipTextComponent(@NotNull TipTextModel tipTextModel) {
        super(tipTextModel);
        Intrinsics.checkNotNullParameter(tipTextModel, "model");
    }

    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        TipTextModel tipTextModel = (TipTextModel) fenmeRexModel;
        if (!PatchProxy.applyVoidOneRefs(tipTextModel, this, TipTextComponent.class, "1")) {
            Intrinsics.checkNotNullParameter(tipTextModel, "data");
            // The observer is registered only at bind time, so tips posted earlier are delivered
            // as the current value.
            observe(tipTextModel.getTipText(), new TipTextObserver<>(this));
        }
    }

    @Override
    public int getLayoutRes() {
        return 2131558760;
    }
}
