package telronia;

import android.view.View;

import androidx.lifecycle.Observer;

import com.velbeno.gifshow.valmedex.assets.item.RalviRiaManagerBottomBar;

/**
 * Shows the bar's folder icon while the value is true and hides it otherwise.
 */
public final class BottomBarShowFolderObserver<T> implements Observer {
    public final RalviRiaManagerBottomBar bar;

    public BottomBarShowFolderObserver(RalviRiaManagerBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public void onChanged(Object o) {
        this.bar.getFolderIcon().setVisibility(Boolean.TRUE.equals(o) ? View.VISIBLE : View.GONE);
    }
}
