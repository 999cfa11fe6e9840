// Stands in for the KCMP engine's page presenter, which no registry serves and which is not in the
// tree: it would render the named KCMP page into the container and follow the activity's
// lifecycle. With no engine, the container stays empty and lifecycle calls do nothing.
package da0;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.Map;

public final class KcmpPresenter {

    public final Activity activity;

    public KcmpPresenter(Activity activity) {
        this.activity = activity;
    }

    public void render(ViewGroup container, String pageName, Map data) {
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
