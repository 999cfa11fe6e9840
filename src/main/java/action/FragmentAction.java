package action;

import androidx.fragment.app.Fragment;

/**
 * An action of a page fragment handed to its page-engine units; the code tells the actions of one
 * fragment apart.
 */
public final class FragmentAction {
    private final Fragment fragment;
    private final int code;

    public FragmentAction(Fragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public int getCode() {
        return code;
    }
}
