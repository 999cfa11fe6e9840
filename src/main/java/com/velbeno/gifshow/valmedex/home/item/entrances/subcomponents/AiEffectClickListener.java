/*
 * Opens the create page for the AI effect task when the effects entrance's AI effect button is
 * tapped. The listener keeps the owning component and uses that component's context to navigate,
 * with default values for the other arguments.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents;

import android.content.Context;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageTaskType;

import valmedex.home.entrance.EntranceCommonModel;

public final class AiEffectClickListener implements View.OnClickListener {
    public AiEffectClickListener(EffectsEntranceComponent effectsEntranceComponent) {
        this.component = effectsEntranceComponent;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, AiEffectClickListener.class, "1")) {
            return;
        }
        ValmeDexUiComponent component = this.component;
        Context context = component.context();
        // If PatchProxy reports this EntranceCommonModel call as handled, the default create-page
        // navigation below does not run.
        if (!PatchProxy.applyVoidTwoRefs(component, context, null, EntranceCommonModel.class, "4")) {
            EntranceCommonModel.openCreatePageWithDefaults(component, context, ValmeDexCreatePageTaskType.AI_EFFECT, null, 4, null);
        }
    }

    public final EffectsEntranceComponent component;
}
