// Stands in for the KCube tab framework's container view manager (the framework is not in the
// tree): keeps a container tab's pager and node in step. The pager's page becomes the node's
// selected child; a select asked of the node, or a child tab's request to be shown, moves the
// pager; once attached, the pager shows the node's selected child.
package he0;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import ce0.TabListener;
import ce0.TabNodeObserver;
import ee0.ContainerTabNode;
import fe0.ViewPagerProvider;

public class TabContainerViewManager {

    public final ViewPagerProvider viewPagerProvider;
    public final Fragment fragment;
    public final TabNodeHolder tabNodeHolder;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final PageChangeBinding pageChangeBinding;
    public final TabNodeObserver tabNodeObserver;
    public final ViewHost viewHost;
    public final TabListener registryListener;

    public TabContainerViewManager(ViewPagerProvider viewPagerProvider, ContainerTabNode tabNode,
            Fragment fragment) {
        this.viewPagerProvider = viewPagerProvider;
        this.fragment = fragment;
        tabNodeHolder = new TabNodeHolder(tabNode);
        pageChangeBinding = new PageChangeBinding(viewPagerProvider,
                new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        tabNode.onPageSelected(position);
                    }
                });
        tabNodeObserver = index -> handler.post(() -> viewPagerProvider.viewPager().setCurrentItem(index));
        tabNode.observable.observers.add(tabNodeObserver);
        viewHost = new ViewHost(viewPagerProvider.rootGroup());
        // Posted: the view is attached before the container binds the pager's adapter.
        viewHost.callback = () -> handler.post(
                () -> viewPagerProvider.viewPager().setCurrentItem(tabNode.selectedIndex(), false));
        registryListener = child -> {
            int index = tabNode.indexOf(child);
            if (index >= 0) {
                tabNode.select(index);
            }
        };
        tabNodeHolder.registry().add(registryListener);
    }
}
