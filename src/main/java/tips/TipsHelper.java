package tips;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kwai.kling.R;

/** Shows a tip in place of a list page's rows. */
public final class TipsHelper {
    private TipsHelper() {
    }

    /** Puts the tip of the type into the page's row container and gives the tip's view. */
    public static View showTips(View pageRoot, TipsType type) {
        ViewGroup container = pageRoot.findViewById(R.id.entry_container);
        container.removeAllViews();
        View tips = LayoutInflater.from(pageRoot.getContext()).inflate(R.layout.push_setting_tips_empty, container, false);
        container.addView(tips);
        return tips;
    }
}
