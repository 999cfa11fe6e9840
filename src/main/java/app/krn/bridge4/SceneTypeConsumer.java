package app.krn.bridge4;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Before a KRN container activity opens a link, tells the KRN host the scene it opens: the link's
 * bundle (nothing when the link names none).
 */
public final class SceneTypeConsumer {
    private SceneTypeConsumer() {
    }

    public static void setSceneType(Uri uri) {
        String bundleId = uri.getQueryParameter("bundleId");
        if (!TextUtils.isEmpty(bundleId)) {
            ElvoToDelegate.INSTANCE.setScene(bundleId, true);
        }
    }
}
