/*
 * Predicate interface that decides whether a given Fragment is accepted.
 */
package popup.internal;

import androidx.fragment.app.Fragment;

public interface FragmentFilter {
    boolean accepts(Fragment fragment);
}
