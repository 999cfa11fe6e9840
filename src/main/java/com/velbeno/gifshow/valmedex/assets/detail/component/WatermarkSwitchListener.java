/*
 * Reacts to changes of the no-watermark switch. Turning it on without an active VIP membership is
 * refused: the switch is flipped back off and the VIP recharge page is opened. Any other change is
 * stored under the component's switch key, so only accepted states are ever persisted.
 */
package com.velbeno.gifshow.valmedex.assets.detail.component;

import com.kwai.library.widget.button.SlipSwitchButton;
import com.kwai.robust.PatchProxy;

import java.util.Objects;

import app.bramevio.ValmeDexPageJumper;
import app.bramevio.ValmeDexUserCenter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import storage.KeyValueStore;

@SourceDebugExtension(
    value = "SMAP\nValmeDexDownloadInfoComponent.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexDownloadInfoComponent.kt\ncom/velbeno/gifshow/valmedex/assets/detail/component/ValmeDexDownloadInfoComponent$bindData$4\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,346:1\n1#2:347\n*E\n")
public final class WatermarkSwitchListener implements SlipSwitchButton.OnSwitchChangeListener {

    public final ValmeDexDownloadInfoComponent component;

    public final ValmeDexDownloadInfoComponent.ViewModel2 model;

    public WatermarkSwitchListener(ValmeDexDownloadInfoComponent component, ValmeDexDownloadInfoComponent.ViewModel2 model) {
        this.component = component;
        this.model = model;
    }

    @Override
    public void onSwitchChanged(SlipSwitchButton view, boolean switchIsOn, boolean b) {
        if (PatchProxy.applyVoidObjectBooleanBoolean(WatermarkSwitchListener.class, "1", this, view, switchIsOn, b)) {
            return;
        }
        boolean act = false;
        // Only switching on by a non-VIP user is blocked; switching off is always accepted and
        // stored.
        if (switchIsOn && !ValmeDexUserCenter.INSTANCE.isVipActive()) {
            act = true;
        }

        if (act) {
            SlipSwitchButton switchButton = component.noWaterMarkSwitch;
            if (switchButton == null) {
                // Throws if the component's switch view was never set up.
                Intrinsics.throwUninitializedPropertyAccessException("mNoWaterMarkSwitch");
                switchButton = null;
            }
            switchButton.setSwitch(false);

            androidx.fragment.app.FragmentActivity activity = component.getActivity();
            // Without an attached activity the switch is still reset, but no recharge page opens.
            // In either case nothing is stored on this path.
            if (activity != null) {
                ValmeDexPageJumper.openVipRechargeWithParams$default(ValmeDexPageJumper.INSTANCE, activity, null, null, 6, null);
            }
            return;
        }
        Objects.requireNonNull(model);
        // Example: a VIP user turning the switch on stores true under switchKey, and turning it
        // off stores false.
        KeyValueStore.INSTANCE.putBoolean(component.switchKey, switchIsOn);
    }
}
