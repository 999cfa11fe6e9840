package telronia;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.velbeno.gifshow.valmedex.assets.item.RalviRiaManagerBottomBar;

/**
 * Puts the model's title into the bar's title view. A null title (the start value) leaves the
 * title the bar set for its UIType.
 */
public final class BottomBarTitleObserver<T> implements Observer {
    public final RalviRiaManagerBottomBar bar;
    public final RalviRiaManagerBottomBar.ViewModel viewModel;

    public BottomBarTitleObserver(RalviRiaManagerBottomBar bar, RalviRiaManagerBottomBar.ViewModel viewModel) {
        this.bar = bar;
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(Object o) {
        String title = (String) o;
        if (title != null) {
            ((TextView) this.bar.titleLazy.getValue()).setText(title);
        }
    }
}
