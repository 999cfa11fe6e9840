/*
 * UI component for a publish tip with a text label and a button, backed by PublishTipModel and its
 * visibility LiveData. setupViews must run before onBindModel, because binding reads the button
 * field and throws if it is still unset. Binding attaches a TipTextObserver that relabels the
 * button when the flag changes. It also attaches a ButtonClickListener that uses the same flag to
 * choose what a tap opens. The model's flag starts false.
 */
package app.valmedex.workitem;

import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import app.valmedex.component.BaseViewModel;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class PublishTipComponent extends ValmeDexUiComponent {
    public TextView button;
    public TextView tipText;

    public PublishTipComponent(@NotNull PublishTipModel model) {
        super(model);
    }

    @Override
    public int getLayoutRes() {
        return 2131559002;
    }

    @Override
    public void onBindModel(@NotNull FenmeRexModel model) {
        // The cast runs before the PatchProxy check, so a model of another type throws even when
        // the call would be handled there.
        PublishTipComponent.PublishTipModel data = (PublishTipComponent.PublishTipModel) model;
        if (!PatchProxy.applyVoidOneRefs(model, this, PublishTipComponent.class, "1")) {
            Intrinsics.checkNotNullParameter(model, "data");
            this.observe(data.getVisibleLiveData(), new TipTextObserver<>(this));
            TextView button = this.button;
            if (button == null) {
                // Throws UninitializedPropertyAccessException naming mTvButton, so the listener is
                // never set on a missing button.
                Intrinsics.throwUninitializedPropertyAccessException("mTvButton");
                button = null;
            }
            button.setOnClickListener(new ButtonClickListener(this));
        }

    }

    @Override
    public void setupViews() {
        if (!PatchProxy.applyVoid(this, PublishTipComponent.class, "2")) {
            this.tipText = (TextView) this.findViewById2(R.id.valmedex_tip_text);
            // Binding depends on this lookup; if it returns null, onBindModel throws.
            this.button = (TextView) this.findViewById2(R.id.tv_button);
        }

    }

    public static final class PublishTipModel extends BaseViewModel {
        @NotNull
        public MutableLiveData<Boolean> visibleLiveData;

        @NotNull
        public final MutableLiveData<Boolean> getVisibleLiveData() {
            return this.visibleLiveData;
        }

        public PublishTipModel() {
            if (PatchProxy.applyVoid(this, PublishTipComponent.PublishTipModel.class, "1")) {
                return;
            }
            // The tip starts hidden, so the button shows the false label and a tap opens the
            // create page until the flag becomes true.
            visibleLiveData = new MutableLiveData<>(Boolean.FALSE);
        }
    }

}
