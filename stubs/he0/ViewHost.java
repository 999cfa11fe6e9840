// Stands in for the KCube tab framework's view host (the framework is not in the tree): calls its
// callback when the container's pager root is attached to a window.
package he0;

import android.view.View;

public class ViewHost implements View.OnAttachStateChangeListener {

    public interface Callback {
        void onAttached();
    }

    public Callback callback;

    public ViewHost(View root) {
        root.addOnAttachStateChangeListener(this);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (callback != null) {
            callback.onAttached();
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
