/*
 * Assembles the result page header from five child components, each attached to a stub id: loading
 * top info, success top info, failure image, button bar and list title. Each child is built from
 * its own part of a ValmeDexResultPageHeaderViewModel. onBindModel subscribes to VIP recharge
 * events, so a paid VIP purchase switches the loading top info's show status to its VIP state.
 */
package com.velbeno.gifshow.valmedex.generate.item2;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.common.event.ValmeDexRechargeVipEvent;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ResultPageComponent extends ValmeDexUiComponent {
    public ResultPageComponent(@NotNull ValmeDexResultPageHeaderViewModel model) {
        super(model);
        Intrinsics.checkNotNullParameter(model, "model");
    }

    @Override
    public int getLayoutRes() {
        return 2131559011;
    }

    /**
     * Children are created here rather than in onBindModel. Each call adds a new set of five
     * children.
     */
    @Override
    public void bindModel(FenmeRexModel fenmeRexModel) {
        ValmeDexResultPageHeaderViewModel valmeDexResultPageHeaderViewModel = (ValmeDexResultPageHeaderViewModel) fenmeRexModel;
        if (PatchProxy.applyVoidOneRefs(valmeDexResultPageHeaderViewModel, this, ResultPageComponent.class, "2")) return;

        Intrinsics.checkNotNullParameter(valmeDexResultPageHeaderViewModel, "data");

        // VipRechargeResultConsumer later writes to the same top-info sub-model passed here, so
        // the header model is the link between the event and this child.
        addChildComponent(new ValmeDexResultPageTopInfoOnLoading(valmeDexResultPageHeaderViewModel.getTopInfoViewModel()), R.id.valmedex_stub_result_page_top_info);
        addChildComponent(new ResultTopInfoComponent(valmeDexResultPageHeaderViewModel.imageStateModel), R.id.valmedex_stub_result_page_top_info_success);
        addChildComponent(new FailImageComponent(valmeDexResultPageHeaderViewModel.failedStateModel), R.id.valmedex_stub_result_page_top_info_fail);
        addChildComponent(new ResultButtonBarComponent(valmeDexResultPageHeaderViewModel.getTaskTypeModel()), R.id.valmedex_stub_result_page_button_bar);
        addChildComponent(new ResultListTitleComponent(valmeDexResultPageHeaderViewModel.getExperienceModel()),R.id.valmedex_stub_list_title);
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        ValmeDexResultPageHeaderViewModel valmeDexResultPageHeaderViewModel = (ValmeDexResultPageHeaderViewModel) fenmeRexModel;
        if (PatchProxy.applyVoidOneRefs(valmeDexResultPageHeaderViewModel, this, ResultPageComponent.class, "1")) return;

        Intrinsics.checkNotNullParameter(valmeDexResultPageHeaderViewModel, "data");
        // The consumer holds the header model, not this component. It changes the top-info show
        // status only after a paid VIP recharge.
        subscribeEvent(ValmeDexRechargeVipEvent.class, new VipRechargeResultConsumer<>(valmeDexResultPageHeaderViewModel));
    }
}
