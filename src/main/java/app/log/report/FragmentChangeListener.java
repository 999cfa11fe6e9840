package app.log.report;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

/**
 * Told when the fragment in front changes and when a page of a pager is selected.
 */
public interface FragmentChangeListener {

  void onFragmentChanged(@NotNull Fragment newFragment);

  void onPageSelected(int position);
}
