/*
 * Runnable that ValmeDexRowsBannerListener builds for one clicked banner. When run, it opens the
 * banner's target through ValmeDexPageJumper, using the rows component's context. It does nothing
 * when a PatchProxy hook handles the call or when the target is null.
 */
package app.valmedex.color;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.widget.banner.BannerView.Banner;

import app.bramevio.ValmeDexPageJumper;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nValmeDexRowsComponent.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexRowsComponent.kt\ncom/velbeno/gifshow/valmedex/home/list/item/ValmeDexRowsComponent$bindRecycleData$1$1$onBannerClick$1\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,331:1\n1#2:332\n*E\n")
public final class ValmeDexRowsBannerClickTask implements Runnable {
    public final Banner item;
    public final ValmeDexRowsComponent component;

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(
                this,
                ValmeDexRowsBannerClickTask.class,
                "1"
        )) {
            return;
        }

        String jumpUrl = item.target;
        // A null target means there is no link, so openUri is not called.
        if (jumpUrl != null) {
            ValmeDexPageJumper.INSTANCE.openUri(
                    this.component.context(),
                    jumpUrl
            );
        }
    }

    /**
     * The component is held until run, so its context is read only when the task actually runs.
     */
    public ValmeDexRowsBannerClickTask(Banner item, ValmeDexRowsComponent component) {
        this.item = item;
        this.component = component;
    }
}
