/*
 * Fragment whose view is a new PlaceHolderView built from requireContext(), which throws if the
 * fragment is not attached.
 */
package com.kwai.kcube.internal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class PlaceHolderFragment extends Fragment {
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return new widget.PlaceHolderView(requireContext());
  }
}
