package app.valmedex.zenrevel2;

import java.util.ArrayList;
import java.util.List;

import app.selection.SelectableWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import valmedex.model.Emotion;
import valmedex.model.Tts;
import valmedex.model.TtsSortKt;

/**
 * Takes a timbre chosen on the all-timbres page (VoiceUiState.TimbreOnly) into the TTS page: the
 * timbre becomes the selected row, added at the front when the list lacks it, and its emotions
 * replace the emotion list with the first one selected, as a tap on the row does.
 */
public final class TtsPageActionObserver implements Function1<Object, Unit> {
    public final SpeechSpeedPanel panel;

    public TtsPageActionObserver(SpeechSpeedPanel panel) {
        this.panel = panel;
    }

    @Override
    public Unit invoke(Object action) {
        if (!(action instanceof VoiceUiState.TimbreOnly)) {
            return Unit.INSTANCE;
        }
        Tts timbre = ((VoiceUiState.TimbreOnly) action).timbre;
        SpeechSpeedPanel.TimbreAdapter adapter = panel.getTimbreAdapter();
        List<SelectableWrapper<Tts>> timbres = adapter.getTimbres();
        SelectableWrapper<Tts> chosen = null;
        for (SelectableWrapper<Tts> item : timbres) {
            boolean same = item.getData().getSpeakerId() != null && item.getData().getSpeakerId().equals(timbre.getSpeakerId());
            item.setSelected(same && chosen == null);
            if (same && chosen == null) {
                chosen = item;
            }
        }
        if (chosen == null) {
            chosen = new SelectableWrapper<>(timbre, true);
            timbres.add(0, chosen);
        }
        adapter.notifyDataSetChanged();
        ((SpeechSpeedPanel.ZenreVelTtsModel) panel.getViewModel()).setSelectedTimbre(chosen.getData());
        List<Emotion> emotions = chosen.getData().getEmotions();
        List<SelectableWrapper<Emotion>> motions = new ArrayList<>();
        for (Emotion emotion : TtsSortKt.sortEnabledFirst(emotions)) {
            motions.add(new SelectableWrapper<>(emotion, emotions.indexOf(emotion) == 0));
        }
        // Rebinding the selected emotion row sets the model's selected emotion.
        panel.updateEmotions(motions);
        return Unit.INSTANCE;
    }
}
