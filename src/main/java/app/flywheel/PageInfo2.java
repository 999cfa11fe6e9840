/*
 * Pages supply a path; view and name default to null.
 */
package app.flywheel;

import android.view.View;

public interface PageInfo2 {
    String getPagePath();

    default View getPageView() {
        return null;
    }

    default String getPageName() {
        return null;
    }
}
