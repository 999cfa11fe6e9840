/*
 * Writes each tip string it receives into the item's status text view; unlike the title and
 * subtitle observers, it never calls updateVisibility, so the text block's collapse is left alone.
 */
package assetui;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.velbeno.gifshow.valmedex.assets.common.ValmeDexCommonAssetUiItem;

/**
 * Shows the tip in the status text, or hides it when the text is empty.
 */
public final class TipObserver<T> implements Observer {
    public final ValmeDexCommonAssetUiItem item;

    public TipObserver(ValmeDexCommonAssetUiItem item) {
        this.item = item;
    }

    @Override
    public void onChanged(Object o) {
        String text = (String) o;
        TextView statusText = this.item.getStatusText();
        // Null and the empty string both hide the view, and the old text stays set but unseen.
        if (text == null || text.length() == 0) {
            statusText.setVisibility(View.GONE);
        } else {
            statusText.setText(text);
            statusText.setVisibility(View.VISIBLE);
        }
    }
}
