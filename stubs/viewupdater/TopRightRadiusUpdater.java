// Stands in for a view updater of the maker's fork of the npm module react-native-bindingx, which no
// registry serves: a bound radius rounds the view's top-right corner.
package viewupdater;

import android.view.View;

public class TopRightRadiusUpdater extends RadiusUpdater {

    @Override
    int left(View v, int radius) {
        return -radius;
    }

    @Override
    int bottom(View v, int radius) {
        return v.getHeight() + radius;
    }
}
