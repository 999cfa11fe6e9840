/*
 * Origin of a transition; a position of -1 means there is no position to pass on to the target.
 */
package app.transition;

import android.graphics.Rect;

public interface SourceInfo {
    @androidx.annotation.NonNull
    Rect getSourceRect();

    int getPosition();
}
