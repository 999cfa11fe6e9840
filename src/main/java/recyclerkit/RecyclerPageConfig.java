package recyclerkit;

import android.widget.TextView;

/**
 * How a list page shows its empty state: it fills the page's empty hint.
 */
public interface RecyclerPageConfig {
    void applyEmptyHint(TextView emptyHint);
}
