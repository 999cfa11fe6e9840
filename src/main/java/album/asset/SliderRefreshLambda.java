/*
 * Re-applies the slider's start padding when it has changed, then always asks the asset adapter to
 * refresh its layout.
 */
package album.asset;

import com.velbeno.gifshow.album_v2.view.ElveNorFragmentV2;

import ui.rx.AssetListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import gallery.slider.SliderLayout;

public final class SliderRefreshLambda extends Lambda implements Function1 {
    public final ElveNorFragmentV2 fragment;

    public SliderRefreshLambda(ElveNorFragmentV2 fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p0) {
        invoke((Boolean) p0);
        return Unit.INSTANCE;
    }

    /**
     * The Boolean argument is not read, so any emission, including null, triggers the same work.
     */
    public final void invoke(Boolean b) {
        SliderLayout slider = this.fragment.slider;
        if (slider != null) {
            ElveNorFragmentV2 elveNorFragmentV2 = this.fragment;
            float sp = elveNorFragmentV2.getSliderStartPadding();
            // Sync and refresh run only when the padding actually differs, which avoids redundant
            // slider redraws.
            if (sp != slider.getStartPadding()) {
                slider.setStartPadding(sp);
                elveNorFragmentV2.syncSlider();
                slider.refresh();
            }
        }
        // The adapter layout refresh runs even when there is no slider.
        AssetListAdapter assetListAdapter = this.fragment.mAssetListAdapter;
        assetListAdapter.refreshLayout();
    }
}
