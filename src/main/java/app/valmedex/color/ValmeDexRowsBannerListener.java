/*
 * Listener for the rows component's banner view that writes state back into ValmeDexRowsComponent.
 * For each shown banner it stores the position and the banner URL as bannerKey, then calls
 * applyBackgroundColor. A click hands a ValmeDexRowsBannerClickTask to LoginHelper.requireLogin.
 * It then reports the component's material id, if there is one, and logs the click.
 */
package app.valmedex.color;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.widget.banner.BannerController;
import com.velbeno.gifshow.widget.banner.BannerView.Banner;

import app.bramevio.LoginHelper;
import card.anim.ReportEventHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Banner callbacks for ValmeDexRowsComponent. They track the current banner, log each banner's first
 * selection, and handle clicks.
 */
public final class ValmeDexRowsBannerListener implements BannerController.Listener {
    public final ValmeDexRowsComponent component;

    @Override
    public void onBannerShow(Banner model, int position) {
        if (PatchProxy.applyVoidObjectInt(
                ValmeDexRowsBannerListener.class,
                "2",
                this,
                model,
                position
        )) {
            return;
        }

        Intrinsics.checkNotNullParameter(model, "model");
        // The shown position is stored before the first-show check, and it is updated on every
        // show, repeats included.
        component.position = position;
        // getRowIndexes acts as a seen-set, so a position is logged only the first time it is
        // shown. For example, showing 0, 1 and then 0 again logs 0 and 1 once each.
        if (component.getRowIndexes().indexOf(position) == -1) {
            component.getRowIndexes().add(position);
            component.logEvent(
                    "ONE_CLICK_STYLE_CARD",
                    component.buildStatisticsParams(position)
            );
        }

        // bannerKey must be set before applyBackgroundColor, which is called right after it.
        component.bannerKey = model.url;
        component.applyBackgroundColor();
    }


    @Override
    public void onBannerClick(Banner model, int position) {
        if (PatchProxy.applyVoidObjectInt(
                ValmeDexRowsBannerListener.class,
                "1",
                this,
                model,
                position
        )) {
            return;
        }

        Intrinsics.checkNotNullParameter(model, "model");
        LoginHelper.INSTANCE.requireLogin(
                component.context(),
                new ValmeDexRowsBannerClickTask(model, this.component)
        );
        // The material report is skipped when the component has no material id. The login request
        // above is made either way.
        String materialId = this.component.getMaterialId();
        if (materialId != null) {
            ReportEventHelper.reportEvent(
                    this.component.getFeatureLibLogger(),
                    "MATERIAL",
                    materialId,
                    true,
                    false,
                    8,
                    null
            );
        }

        // This is logged with component.getCurrentPosition(), not with this click's position argument.
        component.logClick(
                "ONE_CLICK_STYLE_CARD",
                component.buildStatisticsParams(component.getCurrentPosition())
        );
    }

    public ValmeDexRowsBannerListener(ValmeDexRowsComponent component) {
        this.component = component;
    }
}
