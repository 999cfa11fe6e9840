// Stands in for the KCube tab framework's view pager provider (the framework is not in the tree): a
// ViewPager (with an id of its own, as fragment pages need) filling a FrameLayout root.
package fe0;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import ae0.TabPagerHolder;

public class ViewPagerProviderImpl implements ViewPagerProvider {

    private final FrameLayout root;
    private final ViewPager viewPager;

    public ViewPagerProviderImpl(Context context) {
        root = new FrameLayout(context);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public ViewGroup rootGroup() {
        return root;
    }

    @Override
    public ViewPager viewPager() {
        return viewPager;
    }

    @Override
    public void bindAdapter(TabPagerHolder<?> holder) {
        viewPager.setAdapter(holder == null ? null : holder.adapter());
    }

    @Override
    public void addListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    @Override
    public void removeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.removeOnPageChangeListener(listener);
    }
}
