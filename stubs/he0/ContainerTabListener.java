// Stands in for the KCube tab framework's nested-scroll tab listener (the framework is not in the
// tree): when a child tab asks to be shown, the container's collapsed header (an AppBarLayout
// beside the pager) is expanded again.
package he0;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.appbar.AppBarLayout;

import ce0.TabListener;
import ce0.TabNode;
import ee0.ContainerTabNode;
import fe0.ViewPagerProvider;

public class ContainerTabListener implements TabListener {

    private final ContainerTabNode tabNode;
    private final ViewPagerProvider viewPagerProvider;

    public ContainerTabListener(ContainerTabNode tabNode, ViewPagerProvider viewPagerProvider) {
        this.tabNode = tabNode;
        this.viewPagerProvider = viewPagerProvider;
    }

    @Override
    public void onSelectRequest(TabNode child) {
        if (tabNode.indexOf(child) < 0 || !(viewPagerProvider.rootGroup().getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup container = (ViewGroup) viewPagerProvider.rootGroup().getParent();
        for (int i = 0; i < container.getChildCount(); i++) {
            View view = container.getChildAt(i);
            if (view instanceof AppBarLayout) {
                ((AppBarLayout) view).setExpanded(true, false);
            }
        }
    }
}
