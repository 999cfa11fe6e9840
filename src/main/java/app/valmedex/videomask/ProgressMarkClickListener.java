/*
 * Listens for taps on nodes of the progress mark view and moves playback to the tapped node.
 */
package app.valmedex.videomask;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.videomaskselect.item.view.ValmeDexProgressMarkView;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressMarkClickListener implements ValmeDexProgressMarkView.NodeClickListener {
    public final AudioProgressComponent component;

    public ProgressMarkClickListener(AudioProgressComponent audioProgressComponent) {
        this.component = audioProgressComponent;
    }

    @Override // com.velbeno.gifshow.valmedex.create.videomaskselect.item.view.ValmeDexProgressMarkView.NodeClickListener
    public final void onNodeClick(ValmeDexProgressMarkView.ProgressNode progressNode) {
        if (PatchProxy.applyVoidOneRefs(progressNode, this, ProgressMarkClickListener.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(progressNode, "it");
        // The ratio is set first so the bar shows the node position. The seek with true then uses
        // the same percent, the same flag a touch release passes.
        this.component.setProgressRatio(progressNode.getPositionPercent());
        this.component.onSeek(progressNode.getPositionPercent(), true);
    }
}
