/*
 * Supplies a BaseFragment through a single getter.
 */
package app.action;

import app.exception.Marker;

import com.velbeno.gifshow.recycler.fragment.BaseFragment;

public interface FragmentProvider extends Marker {

    BaseFragment getFragment();
}
