/*
 * Restyles the submit button whenever the enabled LiveData changes. It runs in three passes over
 * the component's views: a style pass, gated by a patch hook and ValmeDexWorkFlags, that sets
 * text, background, text shader and mask visibility from the model's vipEnabled flag; an enabled
 * pass that changes alpha in VIP style or swaps background and text colour in plain style; and a
 * final bold typeface. Both submitButton and submitMask must have been assigned by setupViews, or
 * the checks throw naming the Kotlin property.
 */
package valmedex.publish2;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import kotlin.collections.CollectionsKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexVipStyleUtils;

import app.bramevio.ValmeDexWorkFlags;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitStateObserver<T> implements Observer {
    public final PublishSubmitComponent component;

    public SubmitStateObserver(PublishSubmitComponent publishSubmitComponent) {
        this.component = publishSubmitComponent;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        // A null posted to the LiveData fails at checkNotNull below instead of counting as false.
        Boolean bool = (Boolean) obj;
        if (PatchProxy.applyVoidOneRefs(bool, this, SubmitStateObserver.class, "1")) {
            return;
        }
        PublishSubmitComponent publishSubmitComponent = this.component;
        Boolean bool2 = bool;
        Intrinsics.checkNotNull(bool2);
        boolean booleanValue = bool2.booleanValue();
        Objects.requireNonNull(publishSubmitComponent);
        // When this hook reports handling the call, none of the three passes run.
        if (PatchProxy.applyVoidBoolean(PublishSubmitComponent.class, "4", publishSubmitComponent, booleanValue)) {
            return;
        }
        // Read once for the style pass; the enabled pass reads the flag and the model again.
        boolean vipEnabled = ((PublishSubmitComponent.PublishSubmitModel) publishSubmitComponent.getViewModel()).getVipEnabled();
        TextView textView = null;
        // The VIP pass runs only if hook "3" does not handle it and ValmeDexWorkFlags is enabled.
        // With the flag off, text, shader and mask are left as they were.
        if (!PatchProxy.applyVoidBoolean(PublishSubmitComponent.class, "3", publishSubmitComponent, vipEnabled) && ValmeDexWorkFlags.INSTANCE.isEnabled()) {
            if (vipEnabled) {
                // The two colour strings form the gradient handed to applyTextColors along with
                // 45.0f.
                ValmeDexVipStyleUtils.TextColors.Gradient gradientStyle = new ValmeDexVipStyleUtils.TextColors.Gradient(CollectionsKt.listOf(new String[]{"#FFE4AD",
                        "#FFF7EB"}));
                ValmeDexVipStyleUtils valmeDexVipStyleUtils = ValmeDexVipStyleUtils.INSTANCE;
                TextView textView2 = publishSubmitComponent.submitButton;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSubmitButton");
                    textView2 = null;
                }
                valmeDexVipStyleUtils.applyTextColors(textView2, gradientStyle, 45.0f);
                TextView textView3 = publishSubmitComponent.submitButton;
                if (textView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSubmitButton");
                    textView3 = null;
                }
                // Here the label is a literal, whereas the plain branch loads a string resource.
                textView3.setText("\u4e00\u952e\u53d1\u5e03\u5e76\u5206\u4eab");
                TextView textView4 = publishSubmitComponent.submitButton;
                if (textView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSubmitButton");
                    textView4 = null;
                }
                textView4.setBackground(publishSubmitComponent.getDrawableRes(2131232733));
                View view = publishSubmitComponent.submitMask;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSubmitMask");
                    view = null;
                }
                // The mask shows only in VIP style.
                view.setVisibility(View.VISIBLE);
            } else {
                TextView textView5 = publishSubmitComponent.submitButton;
                if (textView5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSubmitButton");
                    textView5 = null;
                }
                // Removing the shader drops any gradient from an earlier VIP pass so the plain
                // text colour is drawn again.
                textView5.getPaint().setShader(null);
                TextView textView6 = publishSubmitComponent.submitButton;
                if (textView6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSubmitButton");
                    textView6 = null;
                }
                textView6.setText(publishSubmitComponent.getString(2131841545));
                View view2 = publishSubmitComponent.submitMask;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSubmitMask");
                    view2 = null;
                }
                // GONE, so the mask takes no space in plain style.
                view2.setVisibility(View.GONE);
            }
        }
        // Example: with the flag on and vipEnabled true, true sets alpha 1.0 on button and mask
        // and false sets 0.5; otherwise true sets drawable 2131232095 with #000000 text and false
        // sets 2131232097 with #7A000000 text. The plain branch also runs when the flag is off,
        // though the style pass then left text and mask untouched.
        if (booleanValue) {
            // This re-check does not consult hook 3, so it can pick VIP alpha even when that hook
            // skipped the VIP styling.
            if (ValmeDexWorkFlags.INSTANCE.isEnabled() && ((PublishSubmitComponent.PublishSubmitModel) publishSubmitComponent.getViewModel()).getVipEnabled()) {
                TextView textView7 = publishSubmitComponent.submitButton;
                if (textView7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSubmitButton");
                    textView7 = null;
                }
                // In VIP style the background stays and only alpha marks the state.
                textView7.setAlpha(1.0f);
                View view3 = publishSubmitComponent.submitMask;
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSubmitMask");
                    view3 = null;
                }
                view3.setAlpha(1.0f);
            } else {
                TextView textView8 = publishSubmitComponent.submitButton;
                if (textView8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSubmitButton");
                    textView8 = null;
                }
                textView8.setBackground(publishSubmitComponent.getDrawableRes(2131232095));
                TextView textView9 = publishSubmitComponent.submitButton;
                if (textView9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSubmitButton");
                    textView9 = null;
                }
                textView9.setTextColor(Color.parseColor("#000000"));
            }
        } else if (ValmeDexWorkFlags.INSTANCE.isEnabled() && ((PublishSubmitComponent.PublishSubmitModel) publishSubmitComponent.getViewModel()).getVipEnabled()) {
            TextView textView10 = publishSubmitComponent.submitButton;
            if (textView10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSubmitButton");
                textView10 = null;
            }
            textView10.setAlpha(0.5f);
            View view4 = publishSubmitComponent.submitMask;
            if (view4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSubmitMask");
                view4 = null;
            }
            view4.setAlpha(0.5f);
        } else {
            TextView textView11 = publishSubmitComponent.submitButton;
            if (textView11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSubmitButton");
                textView11 = null;
            }
            textView11.setBackground(publishSubmitComponent.getDrawableRes(2131232097));
            TextView textView12 = publishSubmitComponent.submitButton;
            if (textView12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSubmitButton");
                textView12 = null;
            }
            // The eight-digit string leads with an alpha pair, so the disabled text is translucent
            // black.
            textView12.setTextColor(Color.parseColor("#7A000000"));
        }
        // textView starts null and is replaced only when submitButton is set; the throw call
        // leaves first otherwise.
        TextView textView13 = publishSubmitComponent.submitButton;
        if (textView13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSubmitButton");
        } else {
            textView = textView13;
        }
        // Bold is set after every change, whichever branch ran.
        textView.setTypeface(Typeface.DEFAULT_BOLD);
    }
}
