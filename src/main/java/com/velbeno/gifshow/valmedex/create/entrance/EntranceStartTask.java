package com.velbeno.gifshow.valmedex.create.entrance;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import valmedex.create.entrance.CreateEntrancePageViewModel;

import valmedex.create.entrance2.SecondSingletonHolder;
import valmedex.create.entrance2.ValmeDexCreateEntranceBottom;
import valmedex.create.entrance2.ValmeDexCreateEntranceTop;

/**
 * Posted by ValmeDexCreateEntrancePage 20 ms after page creation. It keeps the view model so both
 * panels are reached through their shared component models.
 */
public final class EntranceStartTask implements Runnable {
    public final CreateEntrancePageViewModel viewModel;

    public EntranceStartTask(CreateEntrancePageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, EntranceStartTask.class, "1")) {
            return;
        }
        CreateEntrancePageViewModel model = this.viewModel;
        // Tells the top and bottom entrance panels to play their show animation.
        if (!PatchProxy.applyVoid(model, CreateEntrancePageViewModel.class, "2")) {
            FenmeRexModel primaryModel = model.primaryModel;
            if (!PatchProxy.applyVoid(primaryModel, ValmeDexCreateEntranceTop.ViewModel2.class, "1")) {
                primaryModel.dispatchLifecycleIntent(SecondSingletonHolder.INSTANCE);
            }
            FenmeRexModel secondaryModel = model.secondaryModel;
            if (!PatchProxy.applyVoid(secondaryModel, ValmeDexCreateEntranceBottom.ViewModel2.class, "1")) {
                secondaryModel.dispatchLifecycleIntent(SecondSingletonHolder.INSTANCE);
            }
        }
    }
}
