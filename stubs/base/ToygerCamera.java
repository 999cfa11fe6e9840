// Stands in for the face-verification SDK (the Toyger capture SDK behind com.veldavan.face.api.DTFacade),
// which no registry serves. Its camera: the capture page's preview in the camera container.
// No camera frames arrive under this host, so the preview stays dark and no face is ever seen.
package base;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class ToygerCamera {
    /** The preview's size (width x height of a portrait frame). */
    public static final int PREVIEW_WIDTH = 480;
    public static final int PREVIEW_HEIGHT = 640;

    private View preview;

    /** Opens the preview in the container; false without one. */
    public boolean open(Context context, FrameLayout container) {
        if (container == null) {
            return false;
        }
        preview = new View(context);
        preview.setBackgroundColor(Color.parseColor("#303030"));
        container.addView(preview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return true;
    }

    /** Whether the last frame showed a face: no frame ever comes here. */
    public boolean faceSeen() {
        return false;
    }

    public void close() {
        if (preview != null && preview.getParent() instanceof ViewGroup) {
            ((ViewGroup) preview.getParent()).removeView(preview);
        }
        preview = null;
    }
}
