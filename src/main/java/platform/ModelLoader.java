/*
 * Loads a model for an Activity using a settable model path, taking a FaceCallback and a
 * ModelCallback.
 */
package platform;

import android.app.Activity;

import face.FaceCallback;

import app.verify.ModelCallback;

public interface ModelLoader {
    public String getModelPath();

    public void setModelPath(@androidx.annotation.NonNull String modelPath);

    public void load(@androidx.annotation.NonNull Activity ctx, FaceCallback uploadCallback, ModelCallback challengeCallback);
}
