/*
 * Orders KSDialogs for the scheduler's priority queue: urgent dialogs come first, then dialogs are
 * ranked by the priority in the scheduler's option, then by timestamp.
 */
package popup;

import com.kwai.library.widget.popup.dialog.KSDialog;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class DialogComparator<T> implements Comparator<KSDialog> {
    public final KwaiDialogScheduler mapper;

    public DialogComparator(KwaiDialogScheduler mapper) {
        this.mapper = mapper;
    }

    @Override
    public int compare(KSDialog b1, KSDialog b2) {
        Intrinsics.checkNotNullExpressionValue(b1, "b1");
        boolean urgent = b1.isUrgent();
        Intrinsics.checkNotNullExpressionValue(b2, "b2");
        if (urgent != b2.isUrgent()) {
            if (b1.isUrgent()) {
                return -1;
            } else if (b2.isUrgent()) {
                return 1;
            }
        }

        int c1 = mapper.getOption(b1).priority;
        int c2 = mapper.getOption(b2).priority;
        if (c1 != c2) {
            // Ascending by priority value: priorities 3 and 5 give -2, so the priority-3 dialog
            // sorts first.
            return c1 - c2;
        }
        // When priorities tie, the earlier timestamp sorts first.
        return (int) (b1.getTimestamp() - b2.getTimestamp());
    }
}
