// Stands in for a view updater of the maker's fork of the npm module react-native-bindingx, which no
// registry serves: a bound radius rounds the view's top-left corner.
package viewupdater;

import android.view.View;

public class TopLeftRadiusUpdater extends RadiusUpdater {

    @Override
    int right(View v, int radius) {
        return v.getWidth() + radius;
    }

    @Override
    int bottom(View v, int radius) {
        return v.getHeight() + radius;
    }
}
