// Stands in for the KCube tab framework's decorator view holder (the framework is not in the tree):
// one view a decorator adds to a container, at position 0 top, 1 start, 2 end or 3 bottom, with an
// optional nested-scroll behavior for the container's content.
package sd0;

import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class DecoratorViewHolder {

    public int position = -1;

    public abstract View view();

    public CoordinatorLayout.Behavior<?> behavior() {
        return null;
    }

    public void onViewCreated(View containerView, Bundle savedInstanceState) {
    }

    public void onDestroy() {
    }
}
