/*
 * Forwards each checked-state change of a compound button to ZenreVelModel as an
 * OriginalSoundTrackSwitchAction carrying the new state.
 */
package com.velbeno.gifshow.valmedex.create.zenrevel.component;

import android.widget.CompoundButton;

import com.kwai.robust.PatchProxy;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ZenreVelComponent.ZenreVelModel model;

    public CheckedChangeListener(ZenreVelComponent.ZenreVelModel zenreVelModel) {
        this.model = zenreVelModel;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        if (PatchProxy.applyVoidObjectBoolean(CheckedChangeListener.class, "1", this, compoundButton, checked)) {
            return;
        }
        // Calls to setChecked from code that change the state also arrive here, such as the one in
        // ZenreVelComponent.onBindModel.
        this.model.dispatchIntent(new ZenreVelAction.OriginalSoundTrackSwitchAction(checked));
    }
}
