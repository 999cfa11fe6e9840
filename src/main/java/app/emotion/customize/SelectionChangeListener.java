/*
 * Keeps the adapter's selectedTags in step with one emotion row's check box, using the emotion id
 * stored as the row's view tag. Adding checks for presence first, so the list never holds
 * duplicates, and removing an absent id does nothing.
 */
package app.emotion.customize;

import android.view.View;
import android.widget.CompoundButton;

/**
 * {@link EmotionAdapter.EmotionViewHolder}
 *
 */
public final class SelectionChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final EmotionAdapter.EmotionViewHolder holder;
    public final View view;

    public SelectionChangeListener(EmotionAdapter.EmotionViewHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean b) {
        final EmotionAdapter adapter = this.holder.getAdapter();

        final String tag = (String) view.getTag();
        if (b) {
            if (!adapter.getSelectedTags().contains(tag)) {
                adapter.getSelectedTags().add(tag);
            }
        } else {
            if (adapter.getSelectedTags().contains(tag)) {
                adapter.getSelectedTags().remove(tag);
            }
        }
        // The count is reported after every callback, even when nothing changed, such as when a
        // rebind sets the box to its current state.
        adapter.fragment.onSelectedCountChanged(adapter.getSelectedTags().size());
    }
}
