/*
 * Keeps a single selection in the emotion list: clicking an enabled emotion clears every selection
 * in the adapter, selects the clicked one and redraws both the old and new rows.
 */
package app.valmedex.zenrevel2;

import android.view.View;

import com.kwai.robust.PatchProxy;

import valmedex.model.Emotion;
import app.selection.SelectableWrapper;

public final class MotionItemClickListener implements View.OnClickListener {

    public final SelectableWrapper<Emotion> item;

    public final int position;

    public final SpeechSpeedPanel.MotionAdapter adapter;

    public MotionItemClickListener(SelectableWrapper<Emotion> item, int position, SpeechSpeedPanel.MotionAdapter adapter) {
        this.item = item;
        this.position = position;
        this.adapter = adapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Disabled emotions ignore clicks; an emotion that is already selected is still processed,
        // so its own row is redrawn twice.
        if (!PatchProxy.applyVoidOneRefs(view, this, MotionItemClickListener.class, "1") && this.item.getData().getEnable()) {
            // Defaults to the clicked row, so if nothing was selected only that row is refreshed;
            // for example, clicking row 3 after row 1 notifies rows 1 and 3.
            int selectedPosition = this.position;
            Iterable<SelectableWrapper<Emotion>> motions = this.adapter.getMotions();
            SpeechSpeedPanel.MotionAdapter motionAdapter = this.adapter;
            for (SelectableWrapper<Emotion> selectableWrapper : motions) {
                if (selectableWrapper.getSelected()) {
                    selectedPosition = motionAdapter.getMotions().indexOf(selectableWrapper);
                }
                selectableWrapper.setSelected(false);
            }
            this.item.setSelected(true);
            this.adapter.notifyItemChanged(selectedPosition);
            this.adapter.notifyItemChanged(this.position);
        }
    }
}
