/*
 * Builds the publish submit bar from a layout: setupViews looks up the submit button, a mask view
 * and a guide container, then onBindModel attaches a SubmitClickListener to the button and a
 * SubmitStateObserver to the model's enabled LiveData. Binding reads submitButton, so setupViews
 * must have assigned it first or an uninitialized-property exception is thrown. The nested model
 * carries the enabled flag, a vipEnabled flag for styling and an optional action listener that a
 * click forwards to.
 */
package valmedex.publish2;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.view.PublishGuideRuleDialog;

import app.valmedex.component.BaseViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class PublishSubmitComponent extends ValmeDexUiComponent {
    public TextView submitButton;
    /**
     * Shown, hidden and faded along with the button by SubmitStateObserver.
     */
    public View submitMask;

    public PublishSubmitComponent(@NotNull PublishSubmitModel publishSubmitModel) {
        super(publishSubmitModel);
        Intrinsics.checkNotNullParameter(publishSubmitModel, "model");
    }

    @Override // com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        PublishSubmitModel publishSubmitModel = (PublishSubmitModel) fenmeRexModel;
        if (PatchProxy.applyVoidOneRefs(publishSubmitModel, this, PublishSubmitComponent.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(publishSubmitModel, "data");
        TextView textView = this.submitButton;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSubmitButton");
            textView = null;
        }
        // The listener keeps the model, so the enabled check happens at tap time, not at bind
        // time.
        textView.setOnClickListener(new SubmitClickListener(publishSubmitModel));
        MutableLiveData<Boolean> enabledLiveData = publishSubmitModel.getEnabledLiveData();
        observe(enabledLiveData, new SubmitStateObserver<>(this));
    }

    @Override // com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
    public int getLayoutRes() {
        return 2131559003;
    }

    @Override // com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
    public void setupViews() {
        if (PatchProxy.applyVoid(this, PublishSubmitComponent.class, "2")) {
            return;
        }
        View findViewById = findViewById(R.id.tv_submit);
        // Cast to TextView; if the layout's view with this id is of another type, this throws.
        this.submitButton = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.v_spring_earn_points);
        this.submitMask = findViewById2;
        View findViewById3 = findViewById(R.id.publishGuideContainer);
        findViewById3.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                FragmentActivity activity;
                FragmentManager supportFragmentManager;
                // The dialog opens only when an activity and its fragment manager are both
                // available; otherwise the tap is ignored.
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1") || (activity = PublishSubmitComponent.this.getActivity()) == null || (supportFragmentManager = activity.getSupportFragmentManager()) == null) {
                    return;
                }
                PublishGuideRuleDialog.Companion.newInstance().show(supportFragmentManager, "publish_guide");
            }
        });
    }

    public static final class PublishSubmitModel extends BaseViewModel {

        @Nullable
        public FenmeRexModel.IntAction actionListener;
        /**
         * Picks VIP or plain styling in SubmitStateObserver.
         */
        public boolean vipEnabled;

        @NotNull
        public MutableLiveData<Boolean> enabledLiveData;

        @NotNull
        public final MutableLiveData<Boolean> getEnabledLiveData() {
            return this.enabledLiveData;
        }

        public final boolean getVipEnabled() {
            return this.vipEnabled;
        }

        public PublishSubmitModel() {
            if (PatchProxy.applyVoid(this, PublishSubmitModel.class, "1")) {
                return;
            }
            // Starts false, so taps are ignored and the button is styled as disabled until true is
            // posted.
            this.enabledLiveData = new MutableLiveData<>(Boolean.FALSE);
        }
    }
}
