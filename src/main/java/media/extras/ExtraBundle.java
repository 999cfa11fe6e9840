/*
 * Plain mutable holder of two int indexes, an Android Bundle and an untyped payload, with no
 * behavior.
 */
package media.extras;

import android.os.Bundle;

public final class ExtraBundle {
    public int mEndIndex;
    public int mStartIndex;
    public Bundle bundle;
    public Object payload;
}
