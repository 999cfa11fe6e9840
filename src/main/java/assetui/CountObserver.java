package assetui;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.velbeno.gifshow.valmedex.assets.common.ValmeDexCommonAssetUiItem;

/**
 * Shows the count in the progress view while it is above 0, and hides the view at 0.
 */
public final class CountObserver<T> implements Observer {
    public final ValmeDexCommonAssetUiItem item;

    public CountObserver(ValmeDexCommonAssetUiItem item) {
        this.item = item;
    }

    @Override
    public void onChanged(Object o) {
        Integer count = (Integer) o;
        View progressView = (View) this.item.progressView.getValue();
        if (count == null || count.intValue() <= 0) {
            progressView.setVisibility(View.GONE);
        } else {
            if (progressView instanceof TextView) {
                ((TextView) progressView).setText(String.valueOf(count.intValue()));
            }
            progressView.setVisibility(View.VISIBLE);
        }
    }
}
