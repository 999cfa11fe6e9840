/*
 * Contract for a slider's item model: it converts positions and offsets to indexes, tracks
 * selection, range and scale, and reports item moves.
 */
package post.widget.popup;

import android.view.View;

public interface SliderDelegate {
    void setSelectedIndex(int index);

    int positionToIndex(float position);

    void setOffset(float offset);

    float getItemOffset(View view, int index);

    int getItemCount();

    int offsetToIndex(float offset);

    void onItemMoved(View fromView, View toView, float fraction);

    void setScale(float scale);

    int getSelectedIndex();

    void setRange(int start, int end);

    float getScale();

    void attachItem(View view);
}
