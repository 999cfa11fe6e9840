/*
 * Decides whether a fragment is accepted by matching its class against two lists. A match in
 * blacklist rejects the fragment, a match in whitelist then accepts it, and anything else is
 * rejected. A shared instance is reached through getInstance, and allowed classes are added with
 * addAllowedFragment.
 */
package app.exception;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentFilter implements popup.internal.FragmentFilter {
  public List<Class<? extends Fragment>> whitelist = new ArrayList<>();
  public List<Class<? extends Fragment>> blacklist = new ArrayList<>();

  public FragmentFilter() {
  }

  /**
   * The holder class creates the shared instance on first access, through the builder constructor
   * called with null.
   */
  public static FragmentFilter getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public FragmentFilter(FragmentFilterBuilder fragmentFilterBuilder) {
  }

  // Restricted classes are checked first, so they win over allowed ones.
  @Override
  public boolean accepts(Fragment fragment) {
    for (Class<? extends Fragment> restrictedFragmentClass : blacklist) {
      if (restrictedFragmentClass.isInstance(fragment)) {
        return false;
      }
    }
    for (Class<? extends Fragment> allowedFragmentClass : whitelist) {
      // isInstance also matches subclasses, so allowing a base class accepts every fragment
      // derived from it; a null fragment is never accepted.
      if (allowedFragmentClass.isInstance(fragment)) {
        return true;
      }
    }
    return false;
  }

  public void addAllowedFragment(@androidx.annotation.NonNull Class<? extends Fragment> fragmentClass) {
    // Duplicates are skipped, so adding the same class twice leaves one entry.
    if (!whitelist.contains(fragmentClass)) {
      whitelist.add(fragmentClass);
    }
  }

  public static class InstanceHolder {
    public static FragmentFilter INSTANCE = new FragmentFilter(null);
  }
}
