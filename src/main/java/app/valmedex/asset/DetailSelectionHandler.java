/*
 * Handles clicks on download options. When an option requires the switch dialog, it records the
 * requested watermark choice in a shared holder and opens watermark settings. Otherwise it
 * downloads the selected assets with the option's remove-watermark flag.
 */
package app.valmedex.asset;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.common.CommonAssetsPageViewModel;
import com.velbeno.gifshow.valmedex.assets.detail.component.ValmeDexDownloadInfoComponent;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.bramevio.ValmeDexPageJumper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * 下载选项点击处理
 */
public final class DetailSelectionHandler implements Function1 {
    /**
     * Mutable holder shared with whoever built this handler, so the value written here is visible
     * to other code holding the same ref.
     */
    public final Ref.ObjectRef<Boolean> removeWatermark;
    public final CommonAssetsPageViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        Ref.ObjectRef<Boolean> removeWatermark = this.removeWatermark;
        CommonAssetsPageViewModel viewModel = this.viewModel;
        ValmeDexDownloadInfoComponent.ViewModel2.ItemClickAction itemClickAction = (ValmeDexDownloadInfoComponent.ViewModel2.ItemClickAction) obj;
        // A non-sentinel patch result is returned and neither the settings screen nor the download
        // runs.
        Object result = PatchProxy.applyThreeRefsWithListener(removeWatermark, viewModel, itemClickAction, null, CommonAssetsPageViewModel.class, "36");
        Unit unit;
        if (result != PatchProxyResult.class) {
            unit = (Unit) result;
        } else {
            Intrinsics.checkNotNullParameter(itemClickAction, "it");
            if (itemClickAction.getNeedShowSwitchDialog()) {
                // The choice is only stored here; no download starts in this branch.
                removeWatermark.element = Boolean.valueOf(itemClickAction.getRemoveWater());
                ValmeDexPageJumper.INSTANCE.openWatermarkSetting(viewModel.getActivity());
            } else {
                viewModel.downloadAssets(itemClickAction.getRemoveWater());
            }
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(CommonAssetsPageViewModel.class, "36");
        }
        return unit;
    }

    public DetailSelectionHandler(Ref.ObjectRef<Boolean> removeWatermark, CommonAssetsPageViewModel viewModel) {
        this.removeWatermark = removeWatermark;
        this.viewModel = viewModel;
    }
}
