/*
 * Shared, stateless factory that inflates the cache-clear popup layout.
 */
package app.cache.clear;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.kwai.kling.R;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;

public final class CacheClearPopupViewFactory implements PopupInterface.ViewFactory {
    public static final CacheClearPopupViewFactory instance;

    static {
        instance = new CacheClearPopupViewFactory();
    }

    @Override
    public final View createView(final Popup controlIndex, LayoutInflater group, final ViewGroup bundle, final Bundle fontName) {
        // Inflates with the container's context and attachToRoot false. The container supplies the
        // layout params, and attaching is left to the popup framework.
        return LayoutInflater.from(bundle.getContext()).inflate(R.layout.cache_clear_popup_view_factory, bundle, false);
    }
}
