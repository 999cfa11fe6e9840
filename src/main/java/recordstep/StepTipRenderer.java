/*
 * Given a step index, looks up that step in the model's CaptureVideoParams, shows the step's tip
 * on the screen's submit button and refills the control container. The container gets one
 * dpToPxInt(54)-square TextView per number tip, then one arrow ImageView rotated by the step's
 * direction. PatchProxy may replace the whole call (key "24"), the number views (key "11") or the
 * arrow (key "12").
 */
package recordstep;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bramevio.ViewExtensionsKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.identity.recordvideo.BorderedCardBackground;
import com.velbeno.gifshow.valmedex.assets.identity.recordvideo.BorderedCardBackgroundAlt;
import com.velbeno.gifshow.valmedex.assets.identity.recordvideo.RecordStepComponent;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexTextExtensionKt;

import java.util.List;
import java.util.Locale;

import app.model7.CaptureVideoParams;
import app.model7.StepTimeItem;

import app.insets.NavigationBarHelper;

import app.valmedex.ui.ViewClickBinder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * 根据步骤序号从配置里取出对应提示，更新提示文字与数字/箭头提示布局。
 */
public final class StepTipRenderer implements kotlin.jvm.functions.Function1 {
    public final RecordStepComponent.RecordModel component;
    public final RecordStepComponent screen;

    public StepTipRenderer(RecordStepComponent.RecordModel component,
                           RecordStepComponent screen) {
        this.component = component;
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object p0) {
        // A null argument throws NullPointerException when unboxed.
        int it = (Integer) p0;
        Object patchResult = PatchProxy.applyObjectObjectIntWithListener(RecordStepComponent.class, "24", null, component, screen, it);
        // A non-sentinel result is returned as is, leaving every view untouched and skipping
        // onMethodExit.
        if (patchResult != PatchProxyResult.class) {
            return (Unit) patchResult;
        }
        CaptureVideoParams data = component.getData();
        List<StepTimeItem> steps = data != null ? data.getSteps() : null;
        // Missing data or steps leaves every view as it was, and the call just returns Unit.
        if (steps != null) {
            // The index is not range-checked; a value outside 0 to size minus 1 throws
            // IndexOutOfBoundsException.
            StepTimeItem step = steps.get(it);
            screen.getSubmitButton().setText(step.getTip());
            // Cleared before rebuilding so that views from the previous step do not accumulate
            // when the index changes.
            screen.getControlContainer().removeAllViews();
            List<String> numTips = step.getNumTip();
            if (numTips != null && !numTips.isEmpty()
                    && !PatchProxy.applyVoidOneRefs(numTips, screen, RecordStepComponent.class, "11")) {
                int count = numTips.size();
                for (int i = 0; i < count; i++) {
                    TextView textView = new TextView(screen.getActivity());
                    NavigationBarHelper gh = NavigationBarHelper.INSTANCE;
                    textView.setLayoutParams(new LinearLayout.LayoutParams(
                            gh.dpToPxInt(54), gh.dpToPxInt(54)));
                    textView.setGravity(Gravity.CENTER);
                    textView.setText(numTips.get(i));
                    // setTextSize(float) uses scaled pixels, so 22 follows the user's font scale.
                    textView.setTextSize(22.0f);
                    ValmeDexTextExtensionKt.applyFontWeight(textView, 500);
                    textView.setTextColor(Color.parseColor("#F9FBFC"));
                    ViewClickBinder.bind(textView, BorderedCardBackground.INSTANCE);
                    screen.getControlContainer().addView(textView);
                    // Spacers go only between items: three tips give tip, spacer, tip, spacer,
                    // tip.
                    if (i != numTips.size() - 1) {
                        ViewExtensionsKt.addSpacer(screen.getControlContainer(), 20.0f);
                    }
                }
            }
            String direction = step.getDirection();
            // Unlike key "11", key "12" is consulted before the null and empty checks, so it sees
            // every call, even one with a null direction.
            if (!PatchProxy.applyVoidOneRefs(direction, screen, RecordStepComponent.class, "12")
                    && direction != null && direction.length() != 0) {
                NavigationBarHelper gh = NavigationBarHelper.INSTANCE;
                int pad = gh.dpToPxInt(14);
                ImageView imageView = new ImageView(screen.getActivity());
                imageView.setLayoutParams(new LinearLayout.LayoutParams(
                        gh.dpToPxInt(54), gh.dpToPxInt(54)));
                imageView.setPadding(pad, pad, pad, pad);
                ViewClickBinder.bind(imageView, BorderedCardBackgroundAlt.INSTANCE);
                imageView.setImageResource(2131232002);
                screen.getControlContainer().addView(imageView);
                // Locale.ROOT keeps lowercasing independent of the device locale, so "LEFT" or
                // "Right" still match below.
                String lower = direction.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
                // 箭头图标默认朝上，按方向旋转
                switch (lower.hashCode()) {
                    // Each case matches on the hash and then confirms with equals; any other
                    // value, such as "up", leaves the rotation at zero.
                    case 3089570:
                        if (lower.equals("down")) {
                            imageView.setRotation(180.0f);
                            break;
                        }
                        break;
                    case 3317767:
                        if (lower.equals("left")) {
                            imageView.setRotation(-90.0f);
                            break;
                        }
                        break;
                    case 108511772:
                        if (lower.equals("right")) {
                            imageView.setRotation(90.0f);
                            break;
                        }
                        break;
                }
            }
        }
        Unit result = Unit.INSTANCE;
        PatchProxy.onMethodExit(RecordStepComponent.class, "24");
        return result;
    }
}
