/*
 * Search action of the banner title that ActivityBannerComponent.onBindBizModel builds. On click
 * it calls the model's data getter, if one is set. Then, when the component has an activity, it
 * opens the search screen, passes false to the toggle callback and reports a QUERY_ENTRY page
 * content event.
 */
package valmedex;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexBaseComponent;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.search.ValmeDexSearchActivity;

import java.util.Objects;

import app.evmero.report.EvmeroLogger;
import app.bramevio.ValmeDexPageJumper;

import kotlin.jvm.internal.Intrinsics;

public final class SearchClickListener implements View.OnClickListener {

    public final ActivityBannerComponent.ActivityBannerModel bannerModel;
    public final ActivityBannerComponent bannerComponent;

    public SearchClickListener(ActivityBannerComponent.ActivityBannerModel bannerModel,
                               ActivityBannerComponent bannerComponent) {
        this.bannerModel = bannerModel;
        this.bannerComponent = bannerComponent;
    }

    @Override
    public final void onClick(View it) {
        if (PatchProxy.applyVoidOneRefs(it, this, SearchClickListener.class, "1")) {
            return;
        }
        FenmeRexModel.Supplier2<ValmeDexSkitWorkMixData> dataGetter =
                this.bannerModel.dataGetter;
        if (dataGetter != null) {
            ValmeDexSkitWorkMixData valmeDexSkitWorkMixData =
                    dataGetter.get();
        }

        ValmeDexBaseComponent valmeDexBaseComponent = this.bannerComponent;
        ActivityBannerComponent.ActivityBannerModel model =
                this.bannerModel;
        Context context = valmeDexBaseComponent.getActivity();
        // Without an activity, none of the steps below run, including the toggle callback and the
        // report.
        if (context != null) {
            ValmeDexPageJumper valmeDexPageJumper = ValmeDexPageJumper.INSTANCE;
            Objects.requireNonNull(valmeDexPageJumper);
            // Proxy key 61 of the page jumper can replace starting ValmeDexSearchActivity. The
            // toggle callback and the report still run either way.
            if (!PatchProxy.applyVoidOneRefs(context, valmeDexPageJumper, ValmeDexPageJumper.class, "61")) {
                Intrinsics.checkNotNullParameter(context, "context");
                context.startActivity(new Intent(context, ValmeDexSearchActivity.class));
            }

            FenmeRexModel.Consumer<Boolean> toggleCallback = model.toggleCallback;
            if (toggleCallback != null) {
                toggleCallback.accept(Boolean.FALSE);
            }
            // The report asks the component for its activity again instead of reusing context.
            EvmeroLogger.reportPageContent(valmeDexBaseComponent.getActivity(),
                    "QUERY_ENTRY", "");
        }
    }
}
