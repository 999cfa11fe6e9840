/*
 * Supplies the fragment's current page info value: each get call reads getPageInfo().getValue()
 * anew, so the result follows later changes rather than a value fixed at construction.
 */
package webview.yoda;

import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebViewFragment;

import supply.ObjectSupplier;

public final class FragmentHeaderSupplier implements ObjectSupplier {
    public final KwaiYodaWebViewFragment fragment;

    @Override
    public final Object get() {
        BaseFragment fragment = this.fragment;
        int pageType = KwaiYodaWebViewFragment.PAGE_TYPE;
        return fragment.getPageInfo().getValue();
    }

    public FragmentHeaderSupplier(KwaiYodaWebViewFragment fragment) {
        this.fragment = fragment;
    }

}
