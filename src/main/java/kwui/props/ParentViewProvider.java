/*
 * Declares one accessor that returns a ViewGroup, which may be null.
 */
package kwui.props;

import android.view.ViewGroup;

import org.jetbrains.annotations.Nullable;

public interface ParentViewProvider {
    @Nullable
    ViewGroup getParentGroup();
}
