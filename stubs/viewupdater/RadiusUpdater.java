// Stands in for a view updater of the maker's fork of the npm module react-native-bindingx, which no
// registry serves: a bound radius rounds all corners of the view.
package viewupdater;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.alibaba.android.bindingx.plugin.react.RNViewUpdateService;

public class RadiusUpdater implements RNViewUpdateService.ViewUpdater {

    @Override
    public void update(View view, Object value) {
        if (!(value instanceof Number)) {
            return;
        }
        int radius = Math.round(((Number) value).floatValue());
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(left(v, radius), top(v, radius), right(v, radius), bottom(v, radius), radius);
            }
        });
        view.setClipToOutline(true);
    }

    // The rounded rectangle reaches past the sides whose corners stay square, so only the wanted
    // corners show rounded.
    int left(View v, int radius) {
        return 0;
    }

    int top(View v, int radius) {
        return 0;
    }

    int right(View v, int radius) {
        return v.getWidth();
    }

    int bottom(View v, int radius) {
        return v.getHeight();
    }
}
