/*
 * Runnable that ValmeDexBannerListener builds for one clicked banner. When run, it opens the
 * banner's target through ValmeDexPageJumper, using the list banner component's context. It does
 * nothing when a PatchProxy hook handles the call or when the target is null.
 */
package app.valmedex.color;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.widget.banner.BannerView.Banner;

import app.bramevio.ValmeDexPageJumper;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nValmeDexListBannerComponent.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexListBannerComponent.kt\ncom/velbeno/gifshow/valmedex/home/list/item/ValmeDexListBannerComponent$bindRecycleData$1$3$onBannerClick$1\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,70:1\n1#2:71\n*E\n")
public final class ValmeDexBannerClickTask implements Runnable {
    public final Banner item;
    public final ValmeDexListBannerComponent component;

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(
                this,
                ValmeDexBannerClickTask.class,
                "1"
        )) {
            return;
        }

        String itemUrl = this.item.target;
        // A null target means there is no link, so the task ends silently without calling openUri.
        if (itemUrl != null) {
            ValmeDexPageJumper.INSTANCE.openUri(
                    this.component.context(),
                    itemUrl
            );
        }
    }

    /**
     * Both references are kept until run, so the component's context is read when the task runs,
     * not when the click happened.
     */
    public ValmeDexBannerClickTask(Banner item, ValmeDexListBannerComponent component) {
        this.item = item;
        this.component = component;
    }
}
