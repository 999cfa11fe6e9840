/*
 * Handles toggles of the no-watermark switch. Turning it on without an active membership reverts
 * the switch and opens the membership recharge page. Every other toggle not handled by a patch is
 * saved under the WATER_MARK_SWITCH key in the key-value store.
 */
package downloadtasks;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.DownloadMediaComponent;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.DownloadMediaComponent.ViewModel2;
import com.velbeno.gifshow.valmedex.assets.detail.view.StateSwitchView;

import app.bramevio.ValmeDexPageJumper;
import app.bramevio.ValmeDexUserCenter;

import storage.KeyValueStore;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class WaterMarkSwitchHandler implements Function2 {
    public final DownloadMediaComponent component;
    public final ViewModel2 model;

    public WaterMarkSwitchHandler(DownloadMediaComponent component, ViewModel2 model) {
        this.component = component;
        this.model = model;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DownloadMediaComponent downloadMediaComponent = this.component;
        ViewModel2 viewModel2 = this.model;
        StateSwitchView stateSwitchView = (StateSwitchView) obj;
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        // The patch hook is consulted only when isSupport2 reports support; otherwise the body
        // runs directly.
        if (PatchProxy.isSupport2(DownloadMediaComponent.class, "8")) {
            Object applyFourRefsWithListener = PatchProxy.applyFourRefsWithListener(downloadMediaComponent, viewModel2, stateSwitchView, Boolean.valueOf(booleanValue), null, DownloadMediaComponent.class, "8");
            if (applyFourRefsWithListener != PatchProxyResult.class) {
                return (Unit) applyFourRefsWithListener;
            }
        }
        // The switch view argument is only null-checked; the revert below goes through the
        // component's own switch field.
        Intrinsics.checkNotNullParameter(stateSwitchView, "<unused var>");
        // Removing the watermark needs an active membership; otherwise revert the switch and open the membership page
        if (booleanValue && !ValmeDexUserCenter.INSTANCE.isVipActive()) {
            StateSwitchView stateSwitchView2 = downloadMediaComponent.mNoWaterMarkSwitch;
            if (stateSwitchView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mNoWaterMarkSwitch");
                stateSwitchView2 = null;
            }
            // Reverting happens before the page opens, and nothing is stored, so the saved
            // preference keeps its earlier value.
            stateSwitchView2.setChecked(false);
            androidx.fragment.app.FragmentActivity activity = downloadMediaComponent.getActivity();
            // Without an activity, the switch is still reverted but no page opens.
            if (activity != null) {
                ValmeDexPageJumper.openVipRechargeWithParams$default(ValmeDexPageJumper.INSTANCE, activity, null, null, 6, null);
            }
        } else {
            // Example: turning the switch off stores false regardless of membership, while turning
            // it on stores true only for an active member.
            KeyValueStore.INSTANCE.putBoolean("WATER_MARK_SWITCH", booleanValue);
        }
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(DownloadMediaComponent.class, "8");
        return unit;
    }
}
