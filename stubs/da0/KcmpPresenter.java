// Stands in for the KCMP engine's page presenter, which no registry serves and which is not in the
// tree: it would render the named KCMP page into the container and follow the activity's
// lifecycle. With no engine, the container says that the page can't be shown here, and lifecycle
// calls do nothing.
package da0;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kwai.kling.R;

import java.util.Map;

public final class KcmpPresenter {

    public final Activity activity;

    public KcmpPresenter(Activity activity) {
        this.activity = activity;
    }

    public void render(ViewGroup container, String pageName, Map data) {
        TextView state = new TextView(container.getContext());
        state.setId(R.id.kcmp_engine_state);
        state.setText(R.string.kcmp_engine_absent);
        state.setTextColor(Color.DKGRAY);
        state.setTextSize(16);
        state.setGravity(Gravity.CENTER);
        int padding = Math.round(24 * container.getResources().getDisplayMetrics().density);
        state.setPadding(padding, padding, padding, padding);
        container.removeAllViews();
        container.addView(state, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void handleBack() {
    }

    public void onResumed() {
    }

    public void onPaused() {
    }

    public void onDestroyed() {
    }
}
