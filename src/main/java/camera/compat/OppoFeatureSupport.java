/*
 * Bridges camera feature ids 1 and 2 to named features of the MediaManager singleton, using a
 * per-package key. getSupportedFeatures runs a chain of checks that can each stop early: it checks
 * the version and that the camera id is listed, then parses the capability JSON into the ids that
 * are enabled and supported at the preview size. enableFeatures turns a list of ids into a JSON
 * object of name-to-0/1 values and passes it to updateOMediaParams. Both methods re-fetch
 * MediaManager.getInstance() into the shared field on every call. Both also log and return an
 * empty list or false on nulls and runtime errors, rather than throwing.
 */
package camera.compat;

import android.content.Context;
import android.util.Size;

import app.camera2.PreviewSize;

import com.kwai.camerasdk.log.Log;

import omedia.MediaManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OppoFeatureSupport implements FeatureSupport {
    public MediaManager mediaManager;
    public String packageKey;
    /**
     * idToName and nameToId must stay mirror images. getSupportedFeatures iterates only nameToId,
     * while enableFeatures looks names up only in idToName, so a feature missing from either map
     * is silently skipped by one method.
     */
    public HashMap<Integer, String> idToName = new HashMap<Integer, String>() {
        {
            put(1, "OIS-Movie");
            put(2, "EIS");
        }
    };
    public HashMap<String, Integer> nameToId = new HashMap<String, Integer>() {
        {
            put("OIS-Movie", 1);
            put("EIS", 2);
        }
    };

    /**
     * With a null context or package name the method returns early and packageKey keeps its
     * default null, the same value an unrecognized package gets.
     */
    public OppoFeatureSupport(Context context) {
        if (context == null) {
            return;
        }
        String packageName = context.getPackageName();
        if (packageName == null) {
            return;
        }
        // Each host app has its own OMedia authorization key.
        if (packageName.equals("com.kwai.camerademo")) {
            this.packageKey = "YOUR_OMEDIA_AUTH_KEY_DEMO_APP";
        } else if (packageName.equals("com.kwai.video.westero")) {
            this.packageKey = "YOUR_OMEDIA_AUTH_KEY_VIDEO_APP";
        } else if (packageName.equals("com.smile.gifmaker")) {
            this.packageKey = "YOUR_OMEDIA_AUTH_KEY_MAIN_APP";
        } else {
            this.packageKey = null;
        }
    }

    @Override
    public ArrayList<Integer> getSupportedFeatures(String cameraId, PreviewSize previewSize) {
        Log.i("OppoCamera2Extend", "getSupportFeaturesBeforeCreateCaptureSession cameraId = " + cameraId + " previewSize = " + previewSize);
        // ret is returned on every exit path, so callers receive an empty list, never null.
        ArrayList<Integer> ret = new ArrayList<>();
        MediaManager instance = MediaManager.getInstance();
        this.mediaManager = instance;
        if (instance == null) {
            return ret;
        }
        try {
            String OMediaVersion = instance.getOMediaVersion(this.packageKey);
            if (OMediaVersion == null) {
                Log.i("OppoCamera2Extend", "OMediaVersion == null");
                return ret;
            }
            Log.i("OppoCamera2Extend", "OMediaVersion = " + OMediaVersion);
            String cameraIds = this.mediaManager.getOMediaCameraIds();
            // contains is a substring test on the returned string, so the id only has to appear
            // somewhere within it.
            if (cameraIds == null || !cameraIds.contains(cameraId)) {
                return ret;
            }
            String capabilty = this.mediaManager.getOMediaCameraCapability(cameraId);
            Log.i("OppoCamera2Extend", "capabilty = " + capabilty);
            if (capabilty != null && !capabilty.isEmpty()) {
                try {
                    JSONObject jsonObject = new JSONObject(capabilty);
                    for (Map.Entry<String, Integer> entry : this.nameToId.entrySet()) {
                        // A name counts only if its JSON value is exactly 1 (a missing key
                        // defaults to 0) and isFeatureSupported accepts the preview size. For
                        // example, {"EIS":1,"OIS-Movie":0} can add only 2. The order of ids
                        // follows HashMap iteration.
                        if (jsonObject.optInt(entry.getKey(), 0) == 1 && MediaManager.isFeatureSupported(capabilty, entry.getKey(), new Size(previewSize.getWidth2(), previewSize.getHeight2()))) {
                            ret.add(entry.getValue());
                        }
                    }
                } catch (JSONException e) {
                    Log.e("OppoCamera2Extend", "getOMediaCameraCapability jsonObject error : " + e.toString());
                }
            }
            return ret;
        } catch (RuntimeException e2) {
            Log.e("OppoCamera2Extend", "getSupportFeaturesBeforeCreateCaptureSession : " + e2.toString());
            return ret;
        }
    }

    @Override
    public boolean enableFeatures(ArrayList<Integer> features, boolean enable) {
        MediaManager instance = MediaManager.getInstance();
        this.mediaManager = instance;
        // result stays false unless updateOMediaParams is reached and returns true.
        boolean result = false;
        if (instance == null) {
            return false;
        }
        try {
            String OMediaVersion = instance.getOMediaVersion(this.packageKey);
            if (OMediaVersion == null) {
                Log.i("OppoCamera2Extend", "OMediaVersion == null");
                return false;
            }
            Log.i("OppoCamera2Extend", "OMediaVersion = " + OMediaVersion);
            JSONObject jsonObject = new JSONObject();
            // Unknown ids are skipped, and a repeated id rewrites the same key. For example,
            // features [2, 5] with enable true give {"EIS":1}.
            Iterator<Integer> it = features.iterator();
            while (it.hasNext()) {
                int m = it.next().intValue();
                String name = this.idToName.get(Integer.valueOf(m));
                if (name != null) {
                    int enableValue = enable ? 1 : 0;
                    try {
                        jsonObject.put(name, enableValue);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            Log.d("OppoCamera2Extend", "updateOMediaParams jsonObject : " + jsonObject.toString());
            // When no id was recognized, MediaManager is not asked to update and the method
            // reports false.
            if (jsonObject.length() > 0) {
                result = this.mediaManager.updateOMediaParams(jsonObject.toString());
            }
            Log.d("OppoCamera2Extend", "updateOMediaParams return : " + result);
            return result;
        } catch (RuntimeException e2) {
            Log.e("OppoCamera2Extend", "enableFeatureBeforeCreateCaptureSession : " + e2.toString());
            return result;
        }
    }
}
