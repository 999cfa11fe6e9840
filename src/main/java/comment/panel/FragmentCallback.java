/*
 * Callback that receives a BaseFragment once that fragment is ready for use.
 */
package comment.panel;

import com.velbeno.gifshow.recycler.fragment.BaseFragment;

public interface FragmentCallback {

    void onFragmentReady(BaseFragment fragment);

}
