package app.valmedex.zenrevel2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.robust.PatchProxy;

/**
 * Handles a click on the local voiceover. It plays or pauses the dub player, passes
 * "UPLOAD_LOCAL_VOICEOVER" with operation PLAY to the owner, then pauses the history preview
 * player and redraws the history rows, whose icons follow that player.
 */
public final class LocalVoiceoverPlayClickListener implements View.OnClickListener {
    public final ZenreVelDubPageComponent.ViewModel2 voiceoverPanel;
    public final ZenreVelDubPageComponent owner;

    public LocalVoiceoverPlayClickListener(ZenreVelDubPageComponent.ViewModel2 viewModel2, ZenreVelDubPageComponent owner) {
        this.voiceoverPanel = viewModel2;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, LocalVoiceoverPlayClickListener.class, "1")) {
            return;
        }
        this.voiceoverPanel.getDubPlayer().togglePlayPause();
        this.owner.sendAction("UPLOAD_LOCAL_VOICEOVER", kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("operation", "PLAY")));
        this.voiceoverPanel.getAudioPlayer().pause();
        RecyclerView.Adapter adapter = this.owner.getRecyclerView().getAdapter();
        // The adapter stays null until one is set, for example by ResultListObserver for a
        // non-empty list. In that case this step is skipped.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
