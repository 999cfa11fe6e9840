/*
 * Applies a timbre chosen elsewhere to a SpeechSpeedPanel. It flags the panel's wrapper with the
 * same speakerId, scrolls to it, stores the speaker in the panel's model and redraws the list.
 */
package app.valmedex.zenrevel2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import valmedex.model.Tts;
import app.selection.SelectableWrapper;

/**
 * Reacts only to VoiceUiState.TimbreOnly (a timbre picked on the all-timbres page); other
 * VoiceUiState values fall through to Unit.
 */
public final class SpeakerSelectionLambda implements Function1 {
    public final SpeechSpeedPanel panel;

    public SpeakerSelectionLambda(SpeechSpeedPanel speechSpeedPanel) {
        this.panel = speechSpeedPanel;
    }

    @Override
    public final Object invoke(Object obj) {
        SpeechSpeedPanel speechSpeedPanel = this.panel;
        VoiceUiState resourceLoadInfo = (VoiceUiState) obj;
        // Patch key "29" covers the whole handler, while "12" below covers only the selection
        // step, so each can be replaced on its own.
        Object result = PatchProxy.applyTwoRefsWithListener(speechSpeedPanel, resourceLoadInfo, null, SpeechSpeedPanel.class, "29");
        Unit unit;
        if (result != PatchProxyResult.class) {
            unit = (Unit) result;
        } else {
            Intrinsics.checkNotNullParameter(resourceLoadInfo, "action");
            // Any other VoiceUiState is ignored and still returns Unit.
            if (resourceLoadInfo instanceof VoiceUiState.TimbreOnly) {
                Tts speaker = ((VoiceUiState.TimbreOnly) resourceLoadInfo).timbre;
                Objects.requireNonNull(speechSpeedPanel);
                if (!PatchProxy.applyVoidOneRefs(speaker, speechSpeedPanel, SpeechSpeedPanel.class, "12")) {
                    // Mark the matching speaker as selected and scroll to it
                    for (SelectableWrapper<Tts> selectableWrapper : speechSpeedPanel.getTimbreAdapter().getTimbres()) {
                        // Every wrapper's flag is reassigned, so afterwards only those with an
                        // equal speakerId are selected. If none match, all are cleared and no
                        // scroll happens.
                        selectableWrapper.setSelected(Intrinsics.areEqual(selectableWrapper.getData().getSpeakerId(), speaker.getSpeakerId()));
                        if (selectableWrapper.getSelected()) {
                            // The index comes from indexOf on the adapter's list, and each
                            // matching wrapper triggers its own scroll, so the last match decides
                            // the final position.
                            speechSpeedPanel.getTimbreRecyclerView().scrollToPosition(speechSpeedPanel.getTimbreAdapter().getTimbres().indexOf(selectableWrapper));
                        }
                    }
                    ((SpeechSpeedPanel.ZenreVelTtsModel) speechSpeedPanel.getViewModel()).setSelectedTimbre(speaker);
                    // A full refresh is used because any number of rows may have changed their
                    // flag.
                    speechSpeedPanel.getTimbreAdapter().notifyDataSetChanged();
                }
            }
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(SpeechSpeedPanel.class, "29");
        }
        return unit;
    }
}
