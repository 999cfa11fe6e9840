/*
 * Runnable that invalidates the params controller of the given view model. getParamsController()
 * is called at run time rather than at construction, so the task acts on whichever controller the
 * model holds when it runs.
 */
package com.velbeno.gifshow.valmedex.create.characterdesign;

import com.kwai.robust.PatchProxy;

public final class ModelRefreshTask implements Runnable {
    public final ValmeDexCharacterDesignViewModel model;

    public ModelRefreshTask(ValmeDexCharacterDesignViewModel valmeDexCharacterDesignViewModel) {
        this.model = valmeDexCharacterDesignViewModel;
    }

    @Override
    public final void run() {
        if (!PatchProxy.applyVoid(this, ModelRefreshTask.class, "1")) {
            this.model.getParamsController().invalidate();
        }
    }
}
