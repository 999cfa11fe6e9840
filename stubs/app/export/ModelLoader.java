// Stands in for the face-verification SDK (the Toyger capture SDK behind com.veldavan.face.api.DTFacade),
// which no registry serves. Its face-model loader; no model can be downloaded here, so none is
// ready and a load answers that it failed.
package app.export;

import android.content.Context;

import com.veldavan.face.network.APICallback;

import java.io.File;
import java.util.List;

public final class ModelLoader {
    private ModelLoader() {
    }

    public static boolean isModelReady(Context context) {
        return false;
    }

    public static File getModelFile(Context context) {
        return null;
    }

    public static void loadModels(Context context, List<String> modelUrls, List<String> qualityModelUrls, boolean force,
            APICallback<String> callback) {
        if (callback != null) {
            callback.onError("MODEL_UNAVAILABLE", "no face model here", null);
        }
    }
}
