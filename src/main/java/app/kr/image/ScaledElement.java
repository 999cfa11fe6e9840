/*
 * An OmniEditComponent subclass carrying a level, an offset and a scale. Setting the scale to a
 * new value asks the element node to refresh, but only if that node is a RefreshableView.
 */
package app.kr.image;

import org.jetbrains.annotations.NotNull;

import com.kwai.kcmp.core.base.ElementNode;
import com.kwai.kcmp.core.views.RefreshableView;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class ScaledElement extends OmniEditComponent {
    @NotNull
    public static final Companion DEFAULT = new Companion(null);

    public int level = 8;

    public float offset;

    public float scale;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final float getOffset() {
        return this.offset;
    }

    public final void setScale(float scale) {
        RefreshableView refreshableView = null;
        // Only a change triggers the refresh. 0.0 and -0.0 compare equal, so switching between
        // them does not refresh, while NaN never equals itself and refreshes on every call.
        if (!(this.scale == scale)) {
            this.scale = scale;
            ElementNode elementNode = getElementNode();
            if (!(elementNode instanceof RefreshableView)) {
                elementNode = null;
            }
            // When the node is missing or not refreshable, the new scale is stored with no
            // refresh.
            if (elementNode != null) {
                refreshableView = (RefreshableView) elementNode;
            }
            if (refreshableView != null) {
                refreshableView.refresh();
            }
        }
    }
}
