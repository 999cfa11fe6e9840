/*
 * Creates a tab strip item from a context that may be null, and must return a non-null TabItem.
 */
package album2;

import android.content.Context;

import com.kwai.library.widget.viewpager.tabstrip.TabItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TabStripFactory {
    @NotNull
    TabItem<?> createTabStrip(@Nullable Context context);
}
