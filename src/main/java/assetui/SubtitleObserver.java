package assetui;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.velbeno.gifshow.valmedex.assets.common.ValmeDexCommonAssetUiItem;

/**
 * Shows the subtitle in the hint line, or hides the line when the text is empty; the text block then
 * collapses if the title is hidden too.
 */
public final class SubtitleObserver<T> implements Observer {
    public final ValmeDexCommonAssetUiItem item;

    public SubtitleObserver(ValmeDexCommonAssetUiItem item) {
        this.item = item;
    }

    @Override
    public void onChanged(Object o) {
        String text = (String) o;
        View hintView = this.item.getHintView();
        if (text == null || text.length() == 0) {
            hintView.setVisibility(View.GONE);
        } else {
            if (hintView instanceof TextView) {
                ((TextView) hintView).setText(text);
            }
            hintView.setVisibility(View.VISIBLE);
        }
        this.item.updateVisibility();
    }
}
