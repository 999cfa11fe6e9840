package telronia;

import android.view.View;

import androidx.lifecycle.Observer;

import com.velbeno.gifshow.valmedex.assets.item.RalviRiaManagerBottomBar;

/**
 * Shows the bar's upload button while the value is true and hides it otherwise.
 */
public final class BottomBarShowUploadObserver<T> implements Observer {
    public final RalviRiaManagerBottomBar bar;

    public BottomBarShowUploadObserver(RalviRiaManagerBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public void onChanged(Object o) {
        ((View) this.bar.uploadLazy.getValue()).setVisibility(Boolean.TRUE.equals(o) ? View.VISIBLE : View.GONE);
    }
}
