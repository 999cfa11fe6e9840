/*
 * Selects a voice in the timbre list and rebuilds the emotion list for it. A click on an
 * unselected voice clears the old selection and marks the new one. Then, unless PatchProxy takes
 * over, it fills the emotions with the voice's own, stores the voice in the model, posts an
 * ExampleUrlRunnable and reports a VOICE_SELECTION action. Both affected rows are redrawn last.
 */
package app.valmedex.zenrevel2;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.kwai.robust.PatchProxy;

import java.util.ArrayList;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import valmedex.model.Emotion;
import valmedex.model.TtsSortKt;
import valmedex.model.Tts;
import app.selection.SelectableWrapper;

public final class TimbreItemClickListener2 implements View.OnClickListener {

    public final SelectableWrapper<Tts> item;

    public final int position;

    public final SpeechSpeedPanel.TimbreAdapter adapter;

    public final SpeechSpeedPanel component;

    public TimbreItemClickListener2(SelectableWrapper<Tts> item, int position, SpeechSpeedPanel.TimbreAdapter adapter, SpeechSpeedPanel component) {
        this.item = item;
        this.position = position;
        this.adapter = adapter;
        this.component = component;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Clicking the voice that is already selected does nothing at all, so there is no emotion
        // rebuild, action or redraw.
        if (!PatchProxy.applyVoidOneRefs(view, this, TimbreItemClickListener2.class, "1") && !this.item.getSelected()) {
            // Stays at the clicked row if no voice was selected; for example, moving from row 2 to
            // row 5 redraws row 5, then row 2.
            int selectedPosition = this.position;
            Iterable<SelectableWrapper<Tts>> timbres = this.adapter.getTimbres();
            SpeechSpeedPanel.TimbreAdapter timbreAdapter = this.adapter;
            for (SelectableWrapper<Tts> selectableWrapper : timbres) {
                if (selectableWrapper.getSelected()) {
                    selectedPosition = timbreAdapter.getTimbres().indexOf(selectableWrapper);
                }
                selectableWrapper.setSelected(false);
            }
            this.item.setSelected(true);
            SpeechSpeedPanel ttsPageComponent = this.component;
            SelectableWrapper<Tts> timbre = this.item;
            int index = this.position;
            // If PatchProxy handles this part, the emotions, model and action are left untouched,
            // but the selection change and row redraws still happen.
            if (!PatchProxy.applyVoidObjectInt(SpeechSpeedPanel.class, "5", ttsPageComponent, timbre, index)) {
                Iterable<Emotion> emotions = TtsSortKt.sortEnabledFirst(timbre.getData().getEmotions());
                // The capacity is the size of emotions when it is a collection, otherwise 10.
                ArrayList<SelectableWrapper<Emotion>> motions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(emotions, 10));
                for (Emotion emotion : emotions) {
                    // only the first emotion of the sorted list starts selected
                    motions.add(new SelectableWrapper<>(emotion, motions.isEmpty()));
                }
                ttsPageComponent.updateEmotions(motions);
                ((SpeechSpeedPanel.ZenreVelTtsModel) ttsPageComponent.getViewModel()).setSelectedTimbre(timbre.getData());
                // Posted to the main looper, so ExampleUrlRunnable runs only after this click
                // handler has returned.
                new Handler(Looper.getMainLooper()).post(new ExampleUrlRunnable(timbre));
                // The index is the clicked row position, and local is always the fixed value RECO.
                ttsPageComponent.sendAction("VOICE_SELECTION",
                        MapsKt.mapOf(TuplesKt.to("voices", timbre.getData().getName()), TuplesKt.to("index", Integer.valueOf(index)),
                        TuplesKt.to("local", "RECO")));
            }
            this.adapter.notifyItemChanged(this.position);
            this.adapter.notifyItemChanged(selectedPosition);
        }
    }
}
