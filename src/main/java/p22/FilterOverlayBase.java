// The assets module's filter overlay: the panel a filter dialog shows. attach builds
// its view for the activity; its one button (a word, no art) hides the overlay again.
package p22;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import s22.FilterPageModel;

public class FilterOverlayBase {
    protected final FilterPageModel model;
    private View view;

    public FilterOverlayBase(FilterPageModel model) {
        this.model = model;
    }

    public void attach(FragmentActivity activity) {
        view = createView(activity);
    }

    /** The overlay's view; null before attach. */
    public View view() {
        return view;
    }

    protected View createView(Context context) {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView done = new TextView(context);
        done.setText(android.R.string.ok);
        done.setGravity(Gravity.CENTER);
        done.setMinHeight((int) (44 * context.getResources().getDisplayMetrics().density));
        done.setOnClickListener(v -> model.setOverlayVisible(false));
        panel.addView(done, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return panel;
    }

    public FilterPageModel model() {
        return model;
    }
}
