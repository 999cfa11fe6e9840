/*
 * Observes PublishComponent's status value and restyles its operate button. Status 0 makes the
 * button unclickable and status 1 makes it clickable; null or any other value changes nothing.
 * When ValmeDexWorkFlags is enabled and the resource item supports fission, only the alpha changes
 * (0.5 or 1.0), so the fission background set in onBindModel stays; otherwise the background
 * switches between the white and black drawables. Every read of mOperateBtn throws if setupViews
 * has not assigned it yet.
 */
package valmedex.template2;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.bramevio.ValmeDexWorkFlags;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonStateObserver<T> implements Observer {
    public final PublishComponent component;

    @Override
    public void onChanged(Object obj) {
        Integer num = (Integer) obj;
        // When PatchProxy handles the call it returns true and nothing below runs.
        if (PatchProxy.applyVoidOneRefs(num, this, ButtonStateObserver.class, "1")) {
            return;
        }
        TextView textView = null;
        TextView textView2 = null;
        if (num != null && num.intValue() == 0) {
            TextView textView3 = this.component.mOperateBtn;
            if (textView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mOperateBtn");
            } else {
                textView = textView3;
            }
            textView.setClickable(false);
            // The flag and the resource item are read again on each change, so they reflect the
            // model at that moment rather than at bind time.
            if (ValmeDexWorkFlags.INSTANCE.isEnabled()) {
                ValmeDexWorkItem resourceModel = ((PublishComponent.PublishComponentModel) this.component.getViewModel()).getResourceModel();
                if (resourceModel != null && resourceModel.getSupportFission()) {
                    TextView textView4 = this.component.mOperateBtn;
                    if (textView4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mOperateBtn");
                    } else {
                        textView2 = textView4;
                    }
                    textView2.setAlpha(0.5f);
                    return;
                }
            }
            TextView textView5 = this.component.mOperateBtn;
            if (textView5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mOperateBtn");
            } else {
                textView2 = textView5;
            }
            // Status 0 on a non-fission button: the white background goes with the unclickable
            // state.
            textView2.setBackground(this.component.getDrawableRes(R.drawable.k_ling_widget_template_double_white_bg));
        } else if (num != null && num.intValue() == 1) {
            TextView textView6 = this.component.mOperateBtn;
            if (textView6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mOperateBtn");
            } else {
                textView = textView6;
            }
            textView.setClickable(true);
            if (ValmeDexWorkFlags.INSTANCE.isEnabled()) {
                ValmeDexWorkItem resourceModel2 = ((PublishComponent.PublishComponentModel) this.component.getViewModel()).getResourceModel();
                if (resourceModel2 != null && resourceModel2.getSupportFission()) {
                    TextView textView7 = this.component.mOperateBtn;
                    if (textView7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mOperateBtn");
                    } else {
                        textView2 = textView7;
                    }
                    textView2.setAlpha(1.0f);
                    return;
                }
            }
            TextView textView8 = this.component.mOperateBtn;
            if (textView8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mOperateBtn");
            } else {
                textView2 = textView8;
            }
            // Status 1 on a non-fission button: the black background goes with the clickable
            // state.
            textView2.setBackground(this.component.getDrawableRes(R.drawable.k_ling_widget_template_double_black_bg));
        }
    }

    public ButtonStateObserver(PublishComponent publishComponent) {
        this.component = publishComponent;
    }
}
