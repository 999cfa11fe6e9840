package assetui;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.velbeno.gifshow.valmedex.assets.common.ValmeDexCommonAssetUiItem;

/**
 * Shows the title, at most maxWidthDp wide, or hides it (View.GONE) when the text is empty; the
 * title and hint block then collapses if the hint is hidden too.
 */
public final class TitleObserver<T> implements Observer {
    public final ValmeDexCommonAssetUiItem item;
    public final int maxWidthDp;

    public TitleObserver(ValmeDexCommonAssetUiItem item, int maxWidthDp) {
        this.item = item;
        this.maxWidthDp = maxWidthDp;
    }

    @Override
    public void onChanged(Object o) {
        String text = (String) o;
        TextView titleView = this.item.getTitleView();
        if (text == null || text.length() == 0) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setMaxWidth((int) (this.maxWidthDp * titleView.getResources().getDisplayMetrics().density));
            titleView.setText(text);
            titleView.setVisibility(View.VISIBLE);
        }
        this.item.updateVisibility();
    }
}
