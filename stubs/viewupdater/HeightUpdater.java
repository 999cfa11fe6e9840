// Stands in for a view updater of the maker's fork of the npm module react-native-bindingx, which no
// registry serves: a bound height sets the view's height in pixels.
package viewupdater;

import android.view.View;

import com.alibaba.android.bindingx.plugin.react.RNViewUpdateService;

public class HeightUpdater implements RNViewUpdateService.ViewUpdater {

    /** The updater of the other side; a binding moves both. */
    public WidthUpdater pairedUpdater;

    @Override
    public void update(View view, Object value) {
        if (!(value instanceof Number) || view.getLayoutParams() == null) {
            return;
        }
        view.getLayoutParams().height = Math.round(((Number) value).floatValue());
        view.requestLayout();
    }
}
