/*
 * Fills the picker list's empty hint TextView from resource ids held since construction: the icon
 * goes above the text, centred, and the text is the description, a line break, then the minor
 * line.
 */
package emptyhint;

import android.view.Gravity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import recyclerkit.RecyclerPageConfig;

/**
 * The comment video picker's empty state: its icon over its description and the smaller line under it.
 */
public final class VideoCommentSelectPageConfig implements RecyclerPageConfig {
    private final Fragment fragment;
    private final int emptyIcon;
    private final int emptyDesc;
    private final int emptyMinor;

    public VideoCommentSelectPageConfig(Fragment fragment, int emptyIcon, int emptyDesc, int emptyMinor) {
        this.fragment = fragment;
        this.emptyIcon = emptyIcon;
        this.emptyDesc = emptyDesc;
        this.emptyMinor = emptyMinor;
    }

    @Override
    public void applyEmptyHint(TextView emptyHint) {
        emptyHint.setCompoundDrawablesWithIntrinsicBounds(0, emptyIcon, 0, 0);
        emptyHint.setGravity(Gravity.CENTER);
        // Fragment.getString needs the fragment attached to a context; on a detached fragment it
        // throws.
        emptyHint.setText(fragment.getString(emptyDesc) + "\n" + fragment.getString(emptyMinor));
    }
}
