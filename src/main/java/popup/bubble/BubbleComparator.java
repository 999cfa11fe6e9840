/*
 * Orders bubbles for the priority queue that BubblePopupManager.createQueue builds, reading each
 * bubble's option through the owning manager.
 */
package popup.bubble;

import com.kwai.library.widget.popup.bubble.Bubble;

import java.util.Comparator;

public final class BubbleComparator<T> implements Comparator<T> {
    public final BubblePopupManager owner;

    public BubbleComparator(BubblePopupManager bubblePopupManager) {
        this.owner = bubblePopupManager;
    }

    @Override
    public int compare(T t, T t2) {
        Bubble bubble = (Bubble) t;
        Bubble bubble2 = (Bubble) t2;
        // Preferred bubbles first, then by option priority, then by order
        if (bubble.isPreferred() != bubble2.isPreferred()) {
            if (bubble.isPreferred()) {
                return -1;
            }
            if (bubble2.isPreferred()) {
                return 1;
            }
        }
        // A lower option priority sorts first: priorities 1 and 3 give -2, so the first bubble
        // comes ahead. Only equal priorities fall back to getOrder, with the smaller order first.
        int i = this.owner.getOption(bubble).priority - this.owner.getOption(bubble2).priority;
        return i != 0 ? i : (int) (bubble.getOrder() - bubble2.getOrder());
    }
}
