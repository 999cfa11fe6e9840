package callback;

import androidx.fragment.app.Fragment;

/**
 * A callback of a page fragment handed to its page-engine units, which reach the fragment (its
 * view, lifecycle and view models) through it. The code tells the callbacks of one fragment apart.
 */
public final class FragmentCallback {
    private final Fragment fragment;
    private final int code;

    public FragmentCallback(Fragment fragment, int code) {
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
