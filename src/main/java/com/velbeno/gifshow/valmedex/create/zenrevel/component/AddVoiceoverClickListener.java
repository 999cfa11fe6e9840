/*
 * Handles a tap on the add-voiceover control by sending a confirm intent to the audio-track
 * component's view model and then reporting an "ADD_VOICEOVER" action through the same component.
 */
package com.velbeno.gifshow.valmedex.create.zenrevel.component;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexBaseComponent;

public final class AddVoiceoverClickListener implements View.OnClickListener {
    public final ValmeDexZenreVelAudioTrackComponent component;

    public AddVoiceoverClickListener(ValmeDexZenreVelAudioTrackComponent zenreVelAudioTrackComponent) {
        this.component = zenreVelAudioTrackComponent;
    }

    @Override
    public final void onClick(View view) {
        // When PatchProxy reports that it handled the click, neither the intent nor the action is
        // sent.
        if (PatchProxy.applyVoidOneRefs(view, this, AddVoiceoverClickListener.class, "1")) {
            return;
        }
        this.component.getViewModel().dispatchIntent(ZenreVelAction.ConfirmOutAction.INSTANCE);
        this.component.sendAction("ADD_VOICEOVER");
    }
}
