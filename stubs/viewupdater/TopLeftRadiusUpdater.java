// Stands in for a view updater of the maker's fork of the npm module react-native-bindingx, which no
// registry serves: a bound radius rounds the view's top-left corner.
package viewupdater;

import android.view.View;

import com.alibaba.android.bindingx.plugin.react.RNViewUpdateService;

import android.graphics.Outline;
import android.view.ViewOutlineProvider;

public class TopLeftRadiusUpdater implements RNViewUpdateService.ViewUpdater {

    @Override
    public void update(View view, Object value) {
        if (!(value instanceof Number)) {
            return;
        }
        float radius = ((Number) value).floatValue();
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                int r = Math.round(radius);
                outline.setRoundRect(0, 0, v.getWidth() + r, v.getHeight() + r, radius);
            }
        });
        view.setClipToOutline(true);
    }
}
