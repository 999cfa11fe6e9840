/*
 * Fills the home page's tab pager whenever the observed list changes. A non-empty list of
 * RewardItems yields one list fragment per item, typed by the item's name and titled by its
 * caption. An empty list falls back to four fixed tabs. Either path notifies the pager adapter and
 * sets the offscreen limit to keep every page retained, then posts SelectFirstTabRunnable if any
 * tabs exist.
 */
package hometab;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;
import com.velbeno.gifshow.valmedex.home.ValmeDexHomeTabPage;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListFragment;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel;

import java.util.List;

import valmedex.model.RewardListResponse;

import kotlin.Pair;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nValmeDexHomeTabPage.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexHomeTabPage.kt\ncom/velbeno/gifshow/valmedex/home/ValmeDexHomeTabPage$onPageCreated$8\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,272:1\n1872#2,3:273\n*S KotlinDebug\n*F\n+ 1 ValmeDexHomeTabPage.kt\ncom/velbeno/gifshow/valmedex/home/ValmeDexHomeTabPage$onPageCreated$8\n*L\n152#1:273,3\n*E\n")
public final class TabListObserver<T> implements Observer {
    public final ValmeDexHomeTabPage fragment;

    public TabListObserver(ValmeDexHomeTabPage valmeDexHomeTabPage) {
        this.fragment = valmeDexHomeTabPage;
    }

    @Override
    public void onChanged(Object o) {
        List list = (List) o;
        // A true result means a patch handled the list, and the first-tab selection at the end is
        // skipped too.
        if (PatchProxy.applyVoidOneRefs(list, this, TabListObserver.class, "1")) {
            return;
        }
        if (!list.isEmpty()) {
            ValmeDexHomeTabPage valmeDexHomeTabPage = this.fragment;
            int index = 0;
            for (Object obj : list) {
                int nextIndex = index + 1;
                // The index feeds the lazy-init flag. This check throws only if the count wraps
                // past Integer.MAX_VALUE.
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                }
                RewardListResponse.RewardItem rewardItem = (RewardListResponse.RewardItem) obj;
                ValmeDexHomeListFragment valmeDexHomeListFragment = new ValmeDexHomeListFragment();
                // Every dynamic tab, the first included, gets autoLoad false, unlike the
                // fallback's first tab, which keeps its default.
                valmeDexHomeListFragment.setAutoLoad(false);
                Bundle bundle = new Bundle();
                bundle.putString("home_page_type", rewardItem.getName());
                // Only index 0 is initialised eagerly: for three items the flags are false, true,
                // true.
                bundle.putBoolean("fragment_lazy_init", index != 0);
                valmeDexHomeListFragment.setArguments(bundle);
                // Tabs are appended to the existing list, not replacing it.
                valmeDexHomeTabPage.getFragment().getTabs().add(new Pair(rewardItem.getCaption(), valmeDexHomeListFragment));
                index = nextIndex;
            }
            androidx.viewpager.widget.PagerAdapter adapter = this.fragment.getFragment().getViewPage().getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // For example, 4 items give a limit of 3, so no page is dropped. A single item gives
            // 0, which ViewPager raises to its minimum of 1.
            this.fragment.getFragment().getViewPage().setOffscreenPageLimit(list.size() - 1);
        } else {
            // No tabs received: fall back to the built-in default tabs
            ValmeDexHomeTabPage valmeDexHomeTabPage = this.fragment;
            // The default tab setup has its own patch slot "4" on ValmeDexHomeTabPage; when a
            // patch takes it, no tabs are added here.
            if (!PatchProxy.applyVoid(valmeDexHomeTabPage, ValmeDexHomeTabPage.class, "4")) {
                // Each position 0 to 3 uses what findChildFragment returns for that index and
                // builds a new list fragment only when that is null.
                Fragment recommendFragment = valmeDexHomeTabPage.fragment.findChildFragment(0);
                if (recommendFragment == null) {
                    recommendFragment = new ValmeDexHomeListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("home_page_type", ValmeDexHomeListViewModel.ListType.RECOMMEND.getValue());
                    // The recommend tab loads eagerly, with lazy init false and autoLoad left
                    // unset. The other three set lazy init true and autoLoad false.
                    bundle.putBoolean("fragment_lazy_init", false);
                    recommendFragment.setArguments(bundle);
                }
                ValmeDexBaseFragment videoFragment = valmeDexHomeTabPage.fragment.findChildFragment(1);
                if (videoFragment == null) {
                    videoFragment = new ValmeDexHomeListFragment();
                    videoFragment.setAutoLoad(false);
                    Bundle bundle = new Bundle();
                    bundle.putString("home_page_type", ValmeDexHomeListViewModel.ListType.WORK_VIDEO.getValue());
                    bundle.putBoolean("fragment_lazy_init", true);
                    videoFragment.setArguments(bundle);
                }
                ValmeDexBaseFragment imageFragment = valmeDexHomeTabPage.fragment.findChildFragment(2);
                if (imageFragment == null) {
                    imageFragment = new ValmeDexHomeListFragment();
                    imageFragment.setAutoLoad(false);
                    Bundle bundle = new Bundle();
                    bundle.putString("home_page_type", ValmeDexHomeListViewModel.ListType.WORK_IMAGE.getValue());
                    bundle.putBoolean("fragment_lazy_init", true);
                    imageFragment.setArguments(bundle);
                }
                ValmeDexBaseFragment skitFragment = valmeDexHomeTabPage.fragment.findChildFragment(3);
                if (skitFragment == null) {
                    skitFragment = new ValmeDexHomeListFragment();
                    skitFragment.setAutoLoad(false);
                    Bundle bundle = new Bundle();
                    bundle.putString("home_page_type", ValmeDexHomeListViewModel.ListType.SKIT.getValue());
                    bundle.putBoolean("fragment_lazy_init", true);
                    skitFragment.setArguments(bundle);
                }
                // Tabs are added in the order recommend, video, image, skit, matching the child
                // indices 0 to 3 looked up above.
                valmeDexHomeTabPage.fragment.getTabs().add(new Pair(valmeDexHomeTabPage.fragment.getString(2131831794), recommendFragment));
                valmeDexHomeTabPage.fragment.getTabs().add(new Pair(valmeDexHomeTabPage.fragment.getString(2131831800), videoFragment));
                valmeDexHomeTabPage.fragment.getTabs().add(new Pair(valmeDexHomeTabPage.fragment.getString(2131831795), imageFragment));
                valmeDexHomeTabPage.fragment.getTabs().add(new Pair(valmeDexHomeTabPage.fragment.getString(2131844343), skitFragment));
                androidx.viewpager.widget.PagerAdapter adapter = valmeDexHomeTabPage.fragment.getViewPage().getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // Uses the count after appending, so with no earlier tabs the limit is 3.
                valmeDexHomeTabPage.fragment.getViewPage().setOffscreenPageLimit(valmeDexHomeTabPage.fragment.getTabs().size() - 1);
            }
        }
        // The check reads the tab list, not the input, so selection also follows the fallback. It
        // is skipped only when no tabs exist.
        if (!this.fragment.getFragment().getTabs().isEmpty()) {
            // Posting runs the selection on a later pass of the UI thread, after the adapter
            // notification above.
            this.fragment.getFragment().getTabLayout().post(new SelectFirstTabRunnable(this.fragment));
        }
    }
}
