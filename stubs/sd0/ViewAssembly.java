// Stands in for the KCube tab framework's view assembly (the framework is not in the tree): the
// container view of a container tab, a CoordinatorLayout when its content scrolls under a
// nested-scroll header, else a FrameLayout, holding the pager's root as its content.
package sd0;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ce0.TabConfig;

public class ViewAssembly {

    public final ViewGroup container;
    public final ViewGroup contentView;

    public ViewAssembly(TabConfig config, Context context, ViewGroup content, boolean scrollable) {
        contentView = content;
        if (scrollable) {
            container = new CoordinatorLayout(context);
            container.addView(content, new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            container = new FrameLayout(context);
            container.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        container.setTag(config.id);
    }

    public void applyGravity(ViewGroup.LayoutParams layoutParams, int gravity) {
        if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) layoutParams).gravity = gravity;
        } else if (layoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) layoutParams).gravity = gravity;
        }
    }
}
