/*
 * Click handler for one tab of a SegmentToggleView: it maps the tab to index 0 if it is the left
 * tab and 1 otherwise, and on a change stores the index, refreshes the tabs' state, then notifies
 * the listener.
 */
package app.valmedex.prompt;

import android.view.View;
import android.widget.TextView;

import com.kwai.robust.PatchProxy;

public final class SegmentClickListener implements android.view.View.OnClickListener {
    public final TextView tab;
    public final SegmentToggleView toggle;

    @Override
    public final void onClick(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, SegmentClickListener.class, "1")) {
            int index;
            if (this.tab == this.toggle.leftTab) {
                index = 0;
            } else {
                index = 1;
            }

            // Clicking the already selected tab does nothing, so the listener hears only real
            // changes.
            if (index != this.toggle.selectedIndex) {
                this.toggle.selectedIndex = index;
                this.toggle.updateSelectedState();
                SegmentToggleView.SegmentSelectionListener listener = this.toggle.getListener();
                if (listener != null) {
                    listener.onSelected(this.toggle.selectedIndex);
                }

            }
        }
    }

    public SegmentClickListener(TextView tab, SegmentToggleView toggle) {
        this.tab = tab;
        this.toggle = toggle;
    }
}
