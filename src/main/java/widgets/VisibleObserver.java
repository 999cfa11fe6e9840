package widgets;

import android.view.View;

import androidx.lifecycle.Observer;

import com.velbeno.gifshow.valmedex.my.published.item.ValmeDexMyPublishedListHeadComponent;

/**
 * Mirrors visibleState onto the head's container: true shows it, false hides it (GONE).
 */
public final class VisibleObserver<T> implements Observer {
    public final ValmeDexMyPublishedListHeadComponent component;

    public VisibleObserver(ValmeDexMyPublishedListHeadComponent component) {
        this.component = component;
    }

    @Override
    public void onChanged(Object obj) {
        Boolean visible = (Boolean) obj;
        component.container.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }
}
