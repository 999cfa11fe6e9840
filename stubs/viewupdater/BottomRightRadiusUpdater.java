// Stands in for a view updater of the maker's fork of the npm module react-native-bindingx, which no
// registry serves: a bound radius rounds the view's bottom-right corner.
package viewupdater;

import android.view.View;

public class BottomRightRadiusUpdater extends RadiusUpdater {

    @Override
    int left(View v, int radius) {
        return -radius;
    }

    @Override
    int top(View v, int radius) {
        return -radius;
    }
}
